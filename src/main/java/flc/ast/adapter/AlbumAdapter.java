/*
 * Binds each album file to item_album, loading its thumbnail with Glide and showing the bare file
 * name.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import fanx.ispy.ghjk.R;

import java.io.File;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * The album's video files, each with a thumbnail, its name, a look area and a delete button.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<File> {
    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(100));
        addItemProvider(new AlbumItemProvider());
    }

    public class AlbumItemProvider extends BaseItemProvider<File> {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, File item) {
            // Glide is given the File itself, so for a video it decodes a frame to use as the
            // thumbnail.
            Glide.with(getContext()).load(item).into((ImageView) baseViewHolder.getView(R.id.ivAlbumItemImg));
            // getName drops the folder path, e.g. /a/b/clip gives clip.
            baseViewHolder.setText(R.id.tvAlbumItemName, item.getName());
        }
    }
}
