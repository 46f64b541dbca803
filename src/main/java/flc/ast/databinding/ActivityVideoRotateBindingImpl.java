/*
 * Builds the rotate screen's binding from its inflated layout. viewIds gives ten view ids the
 * slots 1 to 10, mapBindings fills an eleven-slot array from the root, and the private constructor
 * casts the slots and passes them to ActivityVideoRotateBinding. The slot-0 root must be a
 * LinearLayout. Without variables, the dirty flag only tracks a requested rebind: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings tests it.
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

public class ActivityVideoRotateBindingImpl extends ActivityVideoRotateBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    
    /**
     * -1 has every bit set, so hasPendingBindings is true before the first executeBindings.
     * invalidateAll then writes 1 and executeBindings writes 0.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvVideoRotateBack, 1);
        viewIds.put(R.id.ivVideoRotateSave, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.videoView, 4);
        viewIds.put(R.id.ivVideoPlay, 5);
        viewIds.put(R.id.tvVideoTime, 6);
        viewIds.put(R.id.tvVideoRotateLeft90, 7);
        viewIds.put(R.id.tvVideoRotateRight90, 8);
        viewIds.put(R.id.tvVideoRotateHor180, 9);
        viewIds.put(R.id.tvVideoRotateVer180, 10);
    }

    public ActivityVideoRotateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 for the root and 1 to 10 from viewIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private ActivityVideoRotateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order 3, 5, 2, 1, 9, 7, 8, 10, 6, 4. Slot 5 (R.id.ivVideoPlay)
        // precedes slot 2 (R.id.ivVideoRotateSave), and the six TextView slots run 1, 9, 7, 8, 10,
        // 6. Because they share a type, a misordered slot compiles and silently binds the wrong
        // view.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[3], (ImageView) bindings[5], (ImageView) bindings[2], (TextView) bindings[1], (TextView) bindings[9], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[6], (VideoView) bindings[4]);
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
        // Requested after the lock is released. The rebind it schedules calls executeBindings,
        // which resets the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered 0 observable fields, so returning false tells the library
        // nothing changed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and ignores variable.
        return true;
    }
}
