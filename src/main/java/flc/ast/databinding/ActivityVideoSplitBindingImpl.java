/*
 * Binds the split screen's layout to ActivityVideoSplitBinding. viewIds maps six view ids to slots
 * 1 to 6, mapBindings fills a seven-slot array from the inflated root, and the private constructor
 * casts the slots in the parent's parameter order. With no variables or expressions, the methods
 * below only manage a pending-rebind flag that executeBindings clears without touching any view.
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

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoSplitBindingImpl extends ActivityVideoSplitBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    
    /**
     * -1 sets every bit, so a rebind reads as pending until the first executeBindings. Later
     * values are 1 or 0 only.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvVideoSplitBack, 1);
        viewIds.put(R.id.ivVideoSplitSave, 2);
        viewIds.put(R.id.videoView, 3);
        viewIds.put(R.id.ivVideoPlay, 4);
        viewIds.put(R.id.tvVideoTime, 5);
        viewIds.put(R.id.rvSplitList, 6);
    }

    public ActivityVideoSplitBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: viewIds uses 1 to 6 and slot 0 holds the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIds));
    }

    private ActivityVideoSplitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameters take slots 4, 2, 6, 1, 5, 3 in that order. For example, slot 4
        // (R.id.ivVideoPlay) is the first argument even though it is the fourth id listed, so
        // edits to viewIds must be mirrored here.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (ImageView) bindings[2], (StkRecycleView) bindings[6], (TextView) bindings[1], (TextView) bindings[5], (VideoView) bindings[3]);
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
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were declared to the superclass, so there is nothing to react to.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable field exists, so the value is dropped and every id is reported as accepted.
        return true;
    }
}
