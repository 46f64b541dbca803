package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the nine views of the video text screen. Each field is set once in the constructor and
 * must be non-null.
 */
public abstract class ActivityVideoTextBinding extends ViewDataBinding {
    @NonNull
    public final EditText editText;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoTextSave;
    @NonNull
    public final ImageView ivVideoTextShow;
    @NonNull
    public final StkRecycleView rvColorList;
    @NonNull
    public final TextStickerView stickerView;
    @NonNull
    public final TextView tvVideoTextBack;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Views must be passed in this exact order. The three ImageViews and the two TextViews share
     * types, so a swapped argument compiles but binds the wrong view. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields to track.
     */
    public ActivityVideoTextBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, ImageView ivVideoPlay, ImageView ivVideoTextSave, ImageView ivVideoTextShow, StkRecycleView rvColorList, TextStickerView stickerView, TextView tvVideoTextBack, TextView tvVideoTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editText = editText;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoTextSave = ivVideoTextSave;
        this.ivVideoTextShow = ivVideoTextShow;
        this.rvColorList = rvColorList;
        this.stickerView = stickerView;
        this.tvVideoTextBack = tvVideoTextBack;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
