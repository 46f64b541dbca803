/*
 * Stores the split screen's six views as final @NonNull fields. ActivityVideoSplitBindingImpl
 * finds them in the inflated layout and passes them to the constructor. Unlike the filter and
 * music bindings, there is no container view, only two ImageViews, a StkRecycleView, two TextViews
 * and a VideoView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoSplitBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoSplitSave;
    @NonNull
    public final StkRecycleView rvSplitList;
    @NonNull
    public final TextView tvVideoSplitBack;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Views must be passed in this order, which is not their layout order. _localFieldCount goes to
     * ViewDataBinding as the number of observable fields to track.
     */
    public ActivityVideoSplitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivVideoPlay, ImageView ivVideoSplitSave, StkRecycleView rvSplitList, TextView tvVideoSplitBack, TextView tvVideoTime, VideoView videoView) {
        // The parent constructor runs first, as the language requires. The count and root pass
        // straight through.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoSplitSave = ivVideoSplitSave;
        this.rvSplitList = rvSplitList;
        this.tvVideoSplitBack = tvVideoSplitBack;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
