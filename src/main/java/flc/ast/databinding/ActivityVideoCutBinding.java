package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Holds the views of the trim screen. Each field is set once in the constructor and is never
 * reassigned.
 */
public abstract class ActivityVideoCutBinding extends ViewDataBinding {
    @NonNull
    public final ScrollClipVideoTrackView trackView;
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoCutSave;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final TextView tvVideoCutBack;
    @NonNull
    public final TextView tvTailorStartTime;
    @NonNull
    public final TextView tvTailorEndTime;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Views must be passed in this parameter order (the alphabetical order of their layout ids:
     * bottomTrackView, container, ivVideoCutSave, ivVideoPlay, tvVideoCutBack, tvVideoCutLeft,
     * tvVideoCutRight, tvVideoTime, videoView). _localFieldCount goes to ViewDataBinding as the
     * number of observable fields to track.
     */
    public ActivityVideoCutBinding(Object _bindingComponent, View _root, int _localFieldCount, ScrollClipVideoTrackView trackView, StkEvent1Container container, ImageView ivVideoCutSave, ImageView ivVideoPlay, TextView tvVideoCutBack, TextView tvTailorStartTime, TextView tvTailorEndTime, TextView tvVideoTime, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trackView = trackView;
        this.container = container;
        this.ivVideoCutSave = ivVideoCutSave;
        this.ivVideoPlay = ivVideoPlay;
        this.tvVideoCutBack = tvVideoCutBack;
        this.tvTailorStartTime = tvTailorStartTime;
        this.tvTailorEndTime = tvTailorEndTime;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
