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
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    @NonNull
    public final ImageView thirdImage;
    @NonNull
    public final StkRecycleView recycleView;
    @NonNull
    public final TextStickerView stickerView;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final VideoView videoView;

    /**
     * Views must be passed in this exact order. The three ImageViews and the two TextViews share
     * types, so a swapped argument compiles but binds the wrong view. i goes to ViewDataBinding as
     * the number of observable fields to track.
     */
    public ActivityVideoTextBinding(Object obj, View view, int i, EditText editText, ImageView firstImage, ImageView secondImage, ImageView thirdImage, StkRecycleView recycleView, TextStickerView stickerView, TextView firstText, TextView secondText, VideoView videoView) {
        super(obj, view, i);
        this.editText = editText;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.recycleView = recycleView;
        this.stickerView = stickerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.videoView = videoView;
    }
}
