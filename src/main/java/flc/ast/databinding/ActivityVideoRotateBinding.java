package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of the rotate screen. Each field is set once in the constructor and is never
 * reassigned.
 */
public abstract class ActivityVideoRotateBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoRotateSave;
    @NonNull
    public final TextView tvVideoRotateBack;
    @NonNull
    public final TextView tvVideoRotateHor180;
    @NonNull
    public final TextView tvVideoRotateLeft90;
    @NonNull
    public final TextView tvVideoRotateRight90;
    @NonNull
    public final TextView tvVideoRotateVer180;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Views must be passed in this parameter order, which is not their layout order.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
     */
    public ActivityVideoRotateBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivVideoPlay, ImageView ivVideoRotateSave, TextView tvVideoRotateBack, TextView tvVideoRotateHor180, TextView tvVideoRotateLeft90, TextView tvVideoRotateRight90, TextView tvVideoRotateVer180, TextView tvVideoTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoRotateSave = ivVideoRotateSave;
        this.tvVideoRotateBack = tvVideoRotateBack;
        this.tvVideoRotateHor180 = tvVideoRotateHor180;
        this.tvVideoRotateLeft90 = tvVideoRotateLeft90;
        this.tvVideoRotateRight90 = tvVideoRotateRight90;
        this.tvVideoRotateVer180 = tvVideoRotateVer180;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
