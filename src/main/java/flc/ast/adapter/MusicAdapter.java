/*
 * Binds MyMusicBean entries to item_music, showing each name and image and styling the playing
 * entry. The first row is handled differently: its image is always kp_wu, whatever image resource
 * its bean holds.
 */
package flc.ast.adapter;

import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import flc.ast.bean.MyMusicBean;

import com.chad.library.adapter.base.provider.BaseItemProvider;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MusicAdapter extends StkProviderMultiAdapter<MyMusicBean> {
    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new MusicItemProvider());
    }

    public class MusicItemProvider extends BaseItemProvider<MyMusicBean> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, MyMusicBean item) {
            baseViewHolder.setText(R.id.tvMusicItemName, item.name);
            // This checks the adapter position, so whichever bean sits at index 0 gets kp_wu, and
            // every later row shows getImgRes().
            int res = baseViewHolder.getAdapterPosition() == 0 ? R.drawable.kp_wu : item.getImgRes();
            baseViewHolder.setImageResource(R.id.ivMusicItemImg, res);
            // The playing row shows the selection mark with opaque black text. Other rows hide the
            // mark and use black with 0x50 alpha, about a third opaque.
            if (item.playing) {
                baseViewHolder.getView(R.id.ivMusicItemSel).setVisibility(View.VISIBLE);
                baseViewHolder.setTextColor(R.id.tvMusicItemName, Color.parseColor("#000000"));
            } else {
                baseViewHolder.getView(R.id.ivMusicItemSel).setVisibility(View.GONE);
                baseViewHolder.setTextColor(R.id.tvMusicItemName, Color.parseColor("#50000000"));
            }
        }
    }
}
