/*
 * Keeps the music screen's seven views as final @NonNull fields. ActivityVideoMusicBindingImpl
 * locates them in the inflated layout and supplies them through the constructor. Besides
 * ImageView, TextView and VideoView widgets, it holds a StkEvent1Container named container and a
 * StkRecycleView named rvMusicList.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoMusicBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoMusicSave;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final StkRecycleView rvMusicList;
    @NonNull
    public final TextView tvVideoMusicBack;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Views arrive in this parameter order, which is not their layout order. _localFieldCount is
     * passed to ViewDataBinding as the number of observable fields to track.
     */
    public ActivityVideoMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivVideoMusicSave, ImageView ivVideoPlay, StkRecycleView rvMusicList, TextView tvVideoMusicBack, TextView tvVideoTime, VideoView videoView) {
        // Java requires the parent constructor to run before the fields are set. It gets the
        // component, root and field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoMusicSave = ivVideoMusicSave;
        this.ivVideoPlay = ivVideoPlay;
        this.rvMusicList = rvMusicList;
        this.tvVideoMusicBack = tvVideoMusicBack;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
