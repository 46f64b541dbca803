/*
 * Lists video paths in item_split. Each row has a Glide-loaded preview, its duration in mm:ss from
 * MediaUtil, and an add mark controlled by the public selectedIndex.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class SplitAdapter extends StkProviderMultiAdapter<String> {

    /**
     * The add mark appears on the row at position selectedIndex - 1. The default 0 shows it on no
     * row, and 3 shows it on the third row, position 2. Rows must be refreshed after this changes.
     */
    public int selectedIndex = 0;

    public SplitAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(105));
        addItemProvider(new SplitItemProvider());
    }

    public class SplitItemProvider extends BaseItemProvider<String> {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_split;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
            Glide.with(getContext()).load(item).into((ImageView) baseViewHolder.getView(R.id.ivSplitItemImg));
            // The duration is read from the file on every bind and is not cached in the adapter.
            baseViewHolder.setText(R.id.tvSplitItemTime, TimeUtil.getMmss(MediaUtil.getDuration(item)));
            baseViewHolder.getView(R.id.ivSplitItemAdd).setVisibility(selectedIndex - 1 == baseViewHolder.getAdapterPosition() ? View.VISIBLE : View.GONE);
        }
    }
}
