/*
 * Holds the seven views of the video filter screen in final @NonNull fields.
 * ActivityVideoFilterBindingImpl finds them in the inflated layout and passes them to the
 * constructor in its parameter order. container is a StkEvent1Container and rvFilterList a
 * StkRecycleView, alongside standard ImageView, TextView and VideoView widgets.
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

public abstract class ActivityVideoFilterBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivVideoFilterSave;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final StkRecycleView rvFilterList;
    @NonNull
    public final TextView tvVideoFilterBack;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * The views are passed in this order, which is not their layout order. _localFieldCount is
     * handed to ViewDataBinding as the number of observable fields to track.
     */
    public ActivityVideoFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivVideoFilterSave, ImageView ivVideoPlay, StkRecycleView rvFilterList, TextView tvVideoFilterBack, TextView tvVideoTime, VideoView videoView) {
        // The superclass constructor runs first, as Java requires, before any view field is
        // assigned. _localFieldCount is forwarded without change.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivVideoFilterSave = ivVideoFilterSave;
        this.ivVideoPlay = ivVideoPlay;
        this.rvFilterList = rvFilterList;
        this.tvVideoFilterBack = tvVideoFilterBack;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
