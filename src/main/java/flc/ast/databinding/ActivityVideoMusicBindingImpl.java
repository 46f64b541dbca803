/*
 * Connects the music screen's layout to ActivityVideoMusicBinding. viewIds assigns slots 1 to 7 to
 * seven view ids, mapBindings fills an eight-slot array by walking the inflated root, and the
 * private constructor casts each slot and passes it in the parent's order. There are no
 * expressions to evaluate, so executeBindings only resets the dirty flag that invalidateAll sets
 * and hasPendingBindings reads.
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

import fanx.ispy.ghjk.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoMusicBindingImpl extends ActivityVideoMusicBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    
    /**
     * Begins at -1 with every bit set, so a rebind counts as pending until executeBindings first
     * runs. Afterwards it is only ever 1 or 0.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvVideoMusicBack, 1);
        viewIds.put(R.id.ivVideoMusicSave, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.videoView, 4);
        viewIds.put(R.id.ivVideoPlay, 5);
        viewIds.put(R.id.tvVideoTime, 6);
        viewIds.put(R.id.rvMusicList, 7);
    }

    public ActivityVideoMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the highest viewIds slot (7) plus one, leaving slot 0 for the root view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ActivityVideoMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view arguments come from slots 3, 2, 5, 7, 1, 6, 4. Slot 5 (R.id.ivVideoPlay) and
        // slot 2 (R.id.ivVideoMusicSave) are both ImageViews, so swapping them would compile and
        // bind the wrong button.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[3], (ImageView) bindings[2], (ImageView) bindings[5], (StkRecycleView) bindings[7], (TextView) bindings[1], (TextView) bindings[6], (VideoView) bindings[4]);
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
        // Runs outside the synchronized block, after the flag is already 1, so the scheduled
        // rebind sees the pending state.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (count 0 in the constructor), so there is never a
        // change to act on.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing variable.
        return true;
    }
}
