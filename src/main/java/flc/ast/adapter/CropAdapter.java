/*
 * Binds MyCropBean items to the item_crop layout. The constructor registers a single-span provider
 * and a view-type-1 item provider. Each row shows the bean's image and name, with a check mark
 * visible only while selected is true.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import flc.ast.bean.MyCropBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {
    public CropAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(88));
        addItemProvider(new CropItemProvider());
    }

    public class CropItemProvider extends BaseItemProvider<MyCropBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_crop;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyCropBean item) {
            baseViewHolder.setImageResource(R.id.ivCropItemImg, item.imgRes);
            baseViewHolder.setText(R.id.tvCropItemName, item.getName());
            // GONE takes the mark out of the layout on unselected rows. After a bean's selected
            // flag changes, its row must be notified before the mark updates.
            baseViewHolder.getView(R.id.ivCropItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
