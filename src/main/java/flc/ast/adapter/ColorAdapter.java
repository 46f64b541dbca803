/*
 * Draws each MyColorBean into item_color: the swatch background comes from the bean's colour
 * string, and a mark appears only on selected beans.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import flc.ast.bean.MyColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Colour choices: a swatch of the colour and a mark on the selected one.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {
    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(50));
        addItemProvider(new ColorItemProvider());
    }

    public class ColorItemProvider extends BaseItemProvider<MyColorBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyColorBean item) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such
            // as one missing the leading #.
            baseViewHolder.setBackgroundColor(R.id.ivColorItemColor, Color.parseColor(item.getColor()));
            // GONE rather than INVISIBLE means unselected items reserve no space for the mark;
            // only beans whose selected field is true show it.
            baseViewHolder.getView(R.id.ivColorItemSel).setVisibility(item.selected ? View.VISIBLE : View.GONE);
        }
    }
}
