package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Holds the views of the background colour screen. Each field is set once in the constructor and
 * is never reassigned.
 */
public abstract class ActivityVideoBgBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoBgBack;
    @NonNull
    public final ImageView ivVideoBgSave;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final StkRecycleView rvVideoBgColor;
    @NonNull
    public final TextView tvVideoBgTime;
    @NonNull
    public final VideoView videoView;
    @NonNull
    public final View viewVideoBgColor;

    /**
     * Views must be passed in this parameter order, which is not their layout order.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
     */
    public ActivityVideoBgBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivVideoBgBack, ImageView ivVideoBgSave, ImageView ivVideoPlay, StkRecycleView rvVideoBgColor, TextView tvVideoBgTime, VideoView videoView, View viewVideoBgColor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoBgBack = ivVideoBgBack;
        this.ivVideoBgSave = ivVideoBgSave;
        this.ivVideoPlay = ivVideoPlay;
        this.rvVideoBgColor = rvVideoBgColor;
        this.tvVideoBgTime = tvVideoBgTime;
        this.videoView = videoView;
        this.viewVideoBgColor = viewVideoBgColor;
    }
}
