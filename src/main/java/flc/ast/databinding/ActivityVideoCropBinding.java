/*
 * Declares the typed view holder for the video crop screen. ActivityVideoCropBindingImpl finds the
 * seven views in the inflated layout and hands them to the constructor, which stores each one in a
 * final field for screen code to read. Every field carries @NonNull, so each view passed in is
 * expected to be present.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.CutView;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoCropBinding extends ViewDataBinding {
    @NonNull
    public final CutView cutView;
    @NonNull
    public final ImageView ivVideoCropSave;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final StkRecycleView rvCropList;
    @NonNull
    public final TextView tvVideoCropBack;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final MyFullScreen videoView;

    /**
     * Views must be passed in this parameter order, which is not their layout order.
     * _localFieldCount goes to ViewDataBinding as the number of observable fields to track.
     */
    public ActivityVideoCropBinding(Object _bindingComponent, View _root, int _localFieldCount, CutView cutView, ImageView ivVideoCropSave, ImageView ivVideoPlay, StkRecycleView rvCropList, TextView tvVideoCropBack, TextView tvVideoTime, MyFullScreen videoView) {
        // The ViewDataBinding constructor must run before any field is assigned, as Java requires.
        // It receives the binding component, the root view and the observable-field count
        // unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cutView = cutView;
        this.ivVideoCropSave = ivVideoCropSave;
        this.ivVideoPlay = ivVideoPlay;
        this.rvCropList = rvCropList;
        this.tvVideoCropBack = tvVideoCropBack;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
