/*
 * Holds final, non-null references to two ImageViews and a VideoView of one layout, set once by
 * the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayBack;

    @NonNull
    public final ImageView ivVideoPlay;

    @NonNull
    public final VideoView videoView;

    /**
     * Parameters arrive in field order; the subclass passes slots 1, 2 and 3 in that order.
     */
    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlayBack, ImageView ivVideoPlay, VideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayBack = ivPlayBack;
        this.ivVideoPlay = ivVideoPlay;
        this.videoView = videoView;
    }
}
