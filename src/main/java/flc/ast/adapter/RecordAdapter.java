/*
 * Fills item_record for each history entry: Glide loads the thumbnail from the path or URL string,
 * and the label is the part after the last slash.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The play history: each item is a video file path or URL, shown with a thumbnail and its name.
 */
public class RecordAdapter extends StkProviderMultiAdapter<String> {
    public RecordAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new RecordItemProvider());
    }

    public class RecordItemProvider extends BaseItemProvider<String> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_record;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, String item) {
            // Glide takes the string as its source, whether it is a local path or a URL.
            Glide.with(getContext()).load(item).into((ImageView) baseViewHolder.getView(R.id.ivRecordItemImg));
            // "/sdcard/Movies/a.mp4" shows "a.mp4"; with no slash, lastIndexOf gives -1, so the
            // whole string is shown.
            baseViewHolder.setText(R.id.tvRecordItemName, item.substring(item.lastIndexOf('/') + 1));
        }
    }
}
