/*
 * Builds each banner page in code as a full-size, centre-cropped ImageView. Each page is filled
 * with its item's thumbnail through Glide, using the context passed in.
 */
package flc.ast.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import stark.common.bean.StkResBean;

/**
 * Banner pages: each shows its item's thumbnail across the whole banner.
 */
public class MyBannerAdapter extends BannerAdapter<StkResBean, MyBannerAdapter.ImageHolder> {
    private final Context context;

    public MyBannerAdapter(List<StkResBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The opaque background shows until the image loads, or stays if it never does.
        imageView.setBackgroundColor(0xFF37474F);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, StkResBean data, int position, int size) {
        // itemView is the ImageView made in onCreateHolder, so the cast holds; position and size
        // are not used.
        Glide.with(context).load(data.getThumbUrl()).into((ImageView) holder.itemView);
    }

    /**
     * Holds only the image view; binding reads it back through itemView.
     */
    public static class ImageHolder extends RecyclerView.ViewHolder {
        public ImageHolder(@NonNull ImageView view) {
            super(view);
        }
    }
}
