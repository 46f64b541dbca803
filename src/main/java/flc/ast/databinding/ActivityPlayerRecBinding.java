/*
 * Holds final, non-null references to eight views of one layout: a CameraView, four ImageViews, a
 * FrameLayout, a TextView and a VideoView, each set once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

/**
 * Typed references to the recording screen's views.
 */
public abstract class ActivityPlayerRecBinding extends ViewDataBinding {
    /**
     * CameraView comes from the camera library imported here and is filled from slot 3.
     */
    @NonNull
    public final CameraView cameraView;

    @NonNull
    public final ImageView ivPlayerRecBack;

    @NonNull
    public final ImageView ivPlayerRecReset;

    @NonNull
    public final ImageView ivPlayerRecStart;

    @NonNull
    public final ImageView ivVideoPlay;

    /**
     * Filled from slot 4; in the id table, videoView takes slot 5 and ivVideoPlay slot 6 after it.
     */
    @NonNull
    public final FrameLayout playerRecVideoContainer;

    @NonNull
    public final TextView tvPlayerRecTime;

    @NonNull
    public final VideoView videoView;

    /**
     * The subclass passes its casts in exactly this (field) order.
     */
    public ActivityPlayerRecBinding(Object _bindingComponent, View _root, int _localFieldCount, CameraView cameraView, ImageView ivPlayerRecBack, ImageView ivPlayerRecReset, ImageView ivPlayerRecStart, ImageView ivVideoPlay, FrameLayout playerRecVideoContainer, TextView tvPlayerRecTime, VideoView videoView) {
        // _localFieldCount is forwarded unchanged; the shown subclass passes 0, and the final
        // fields below can only be written after this call.
        super(_bindingComponent, _root, _localFieldCount);
        this.cameraView = cameraView;
        this.ivPlayerRecBack = ivPlayerRecBack;
        this.ivPlayerRecReset = ivPlayerRecReset;
        this.ivPlayerRecStart = ivPlayerRecStart;
        this.ivVideoPlay = ivVideoPlay;
        this.playerRecVideoContainer = playerRecVideoContainer;
        this.tvPlayerRecTime = tvPlayerRecTime;
        this.videoView = videoView;
    }
}
