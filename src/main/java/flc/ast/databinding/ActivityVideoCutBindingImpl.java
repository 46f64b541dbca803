/*
 * Binds the video cut screen's views to ActivityVideoCutBinding. viewIds gives each of nine view
 * ids a slot from 1 to 9, mapBindings fills a ten-slot array from the inflated root, and the
 * private constructor casts the slots and passes them to the parent. The slot-0 root must be a
 * LinearLayout for its cast to succeed. The binding holds no variables, so its dirty flag only
 * records that a rebind was requested, and executeBindings simply clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.banshengyanyu.bottomtrackviewlib.clip.ScrollClipVideoTrackView;

import fanx.ispy.ghjk.R;

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityVideoCutBindingImpl extends ActivityVideoCutBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    
    /**
     * -1 sets every bit, so a pending rebind is reported until the first executeBindings.
     * invalidateAll and executeBindings then use only 1 and 0.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvVideoCutBack, 1);
        viewIds.put(R.id.ivVideoCutSave, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.videoView, 4);
        viewIds.put(R.id.ivVideoPlay, 5);
        viewIds.put(R.id.tvVideoTime, 6);
        viewIds.put(R.id.bottomTrackView, 7);
        viewIds.put(R.id.tvVideoCutLeft, 8);
        viewIds.put(R.id.tvVideoCutRight, 9);
    }

    public ActivityVideoCutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 1 to 9 come from viewIds, and 0 is left for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, viewIds));
    }

    private ActivityVideoCutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are taken from slots 7, 3, 2, 5, 1, 8, 9, 6, 4 in that order. Four TextViews
        // and two ImageViews share types, so a swapped slot still compiles but binds the wrong
        // view.
        super(bindingComponent, root, 0, (ScrollClipVideoTrackView) bindings[7], (StkEvent1Container) bindings[3], (ImageView) bindings[2], (ImageView) bindings[5], (TextView) bindings[1], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[6], (VideoView) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released. The rebind it asks for runs executeBindings, which
        // sets the flag back to 0.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent constructor was given 0 observable fields, so none are watched and false
        // reports that nothing needs rebinding.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id and ignores variable.
        return true;
    }
}
