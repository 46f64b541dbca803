/*
 * Finds the crop screen's seven views in an inflated layout and binds them to
 * ActivityVideoCropBinding. The static viewIds table gives each view id a slot, mapBindings fills
 * an eight-slot array from the root, and the private constructor casts the slots and passes them
 * in the parent's parameter order. There are no variables or expressions, so the dirty-flag
 * methods only record whether a rebind is pending, and executeBindings writes nothing to the
 * views.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fanx.ispy.ghjk.R;

import flc.ast.utils.MyFullScreen;

import stark.common.basic.view.CutView;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoCropBindingImpl extends ActivityVideoCropBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first
     * executeBindings. After that only the values 1 (set by invalidateAll) and 0 (set by
     * executeBindings) occur.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvVideoCropBack, 1);
        viewIds.put(R.id.ivVideoCropSave, 2);
        viewIds.put(R.id.videoView, 3);
        viewIds.put(R.id.cutView, 4);
        viewIds.put(R.id.ivVideoPlay, 5);
        viewIds.put(R.id.tvVideoTime, 6);
        viewIds.put(R.id.rvCropList, 7);
    }

    public ActivityVideoCropBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 8 is one more than the highest slot in viewIds (7), so every mapped view has a
        // place. Slot 0 is the one index viewIds never assigns.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private ActivityVideoCropBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order. Slot 4 (R.id.cutView) is the first view
        // argument and slot 1 (R.id.tvVideoCropBack) is the fifth, so changing either viewIds or
        // this argument list means changing the other too.
        super(bindingComponent, root, 0, (CutView) bindings[4], (ImageView) bindings[2], (ImageView) bindings[5], (StkRecycleView) bindings[7], (TextView) bindings[1], (TextView) bindings[6], (MyFullScreen) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so executeBindings runs once after
        // construction and clears it.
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and does not store variable.
        return true;
    }
}
