/*
 * Fills ActivityMovieMoreBinding's seven view fields from an inflated layout and runs a one-flag
 * rebind cycle with nothing to bind. mapBindings walks the root into an array keyed by
 * sViewsWithIds. The private constructor casts the slots in superclass order and ends by marking
 * the binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under
 * the object's monitor.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import fanx.ispy.ghjk.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityMovieMoreBindingImpl extends ActivityMovieMoreBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, so the 7 ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMovieMoreBack, 1);
        sViewsWithIds.put(R.id.tvMovieMoreTitle, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.rvMovieMoreList1, 4);
        sViewsWithIds.put(R.id.rvMovieMoreList2, 5);
        sViewsWithIds.put(R.id.rvMovieMoreList3, 6);
        sViewsWithIds.put(R.id.rvMovieMoreList4, 7);
    }

    public ActivityMovieMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus 7 ids. It must stay one above the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityMovieMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is cast to SmartRefreshLayout and goes second, slots 4 to 7 feed the four lists
        // in order, and slot 2 is passed last; this is the superclass parameter order, not slot
        // order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (SmartRefreshLayout) bindings[3]
            , (StkRecycleView) bindings[4]
            , (StkRecycleView) bindings[5]
            , (StkRecycleView) bindings[6]
            , (StkRecycleView) bindings[7]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set here, so any nonzero value, the initial all ones
                // included, means a rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Called after the monitor is released, so the lock covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change report never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so this only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
