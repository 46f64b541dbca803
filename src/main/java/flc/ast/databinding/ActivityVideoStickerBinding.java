/*
 * Holds the sticker screen's eight views in final @NonNull fields. ActivityVideoStickerBindingImpl
 * locates them in the inflated layout and passes them through the constructor. Alongside
 * ImageView, TextView and VideoView widgets, it carries a StkEvent1Container, a StkRecycleView for
 * the sticker list, and a StickerView from com.stark.imgedit.view stored under ivStickerView.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.StickerView;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class ActivityVideoStickerBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final StickerView ivStickerView;
    @NonNull
    public final ImageView ivVideoPlay;
    @NonNull
    public final ImageView ivVideoStickerSave;
    @NonNull
    public final StkRecycleView rvStickerList;
    @NonNull
    public final TextView tvVideoStickerBack;
    @NonNull
    public final TextView tvVideoTime;
    @NonNull
    public final VideoView videoView;

    /**
     * Views arrive in this parameter order, which is not their layout order. ivStickerView is a
     * StickerView, not an ImageView. _localFieldCount is passed to ViewDataBinding as the number of
     * observable fields to track.
     */
    public ActivityVideoStickerBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, StickerView ivStickerView, ImageView ivVideoPlay, ImageView ivVideoStickerSave, StkRecycleView rvStickerList, TextView tvVideoStickerBack, TextView tvVideoTime, VideoView videoView) {
        // The parent constructor must run before the eight fields are assigned. It receives
        // _bindingComponent, _root and _localFieldCount as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivStickerView = ivStickerView;
        this.ivVideoPlay = ivVideoPlay;
        this.ivVideoStickerSave = ivVideoStickerSave;
        this.rvStickerList = rvStickerList;
        this.tvVideoStickerBack = tvVideoStickerBack;
        this.tvVideoTime = tvVideoTime;
        this.videoView = videoView;
    }
}
