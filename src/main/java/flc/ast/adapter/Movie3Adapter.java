/*
 * Binds StkResBean entries to item_movie3 as a plain row with a thumbnail, a name and a
 * description, and no score or stars. The constructor registers a single-span provider with 145
 * next to the view-type-1 item provider.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResBean;

public class Movie3Adapter extends StkProviderMultiAdapter<StkResBean> {
    public Movie3Adapter() {
        addItemProvider(new StkSingleSpanProvider<>(145));
        addItemProvider(new Movie3ItemProvider());
    }

    public class Movie3ItemProvider extends BaseItemProvider<StkResBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_movie3;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, StkResBean item) {
            // Glide loads the thumbnail URL into the row's image and ties the request to the
            // adapter's context. The name and description are set as plain text from the bean.
            Glide.with(getContext()).load(item.getThumbUrl()).into((ImageView) baseViewHolder.getView(R.id.ivMovie3ItemImg));
            baseViewHolder.setText(R.id.tvMovie3ItemName, item.getName());
            baseViewHolder.setText(R.id.tvMovie3ItemDesc, item.getDesc());
        }
    }
}
