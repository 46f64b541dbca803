/*
 * Shows each sticker choice in item_sticker by setting its image from the drawable id the item
 * holds.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Sticker choices: each item is a drawable id, shown as its image.
 */
public class StickerAdapter extends StkProviderMultiAdapter<Integer> {
    public StickerAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(80));
        addItemProvider(new StickerItemProvider());
    }

    public class StickerItemProvider extends BaseItemProvider<Integer> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_sticker;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Integer item) {
            // The Integer is unboxed to a resource id, so a null item throws NullPointerException;
            // the id must refer to a drawable.
            baseViewHolder.setImageResource(R.id.ivStickerItemImg, item);
        }
    }
}
