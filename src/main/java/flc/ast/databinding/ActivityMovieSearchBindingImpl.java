/*
 * Fills ActivityMovieSearchBinding's seven view fields from an inflated layout, with no variables
 * to bind. mapBindings walks the root into an array keyed by sViewsWithIds, and the private
 * constructor casts each slot and passes it on in superclass order. The constructor then marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's monitor.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fanx.ispy.ghjk.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class ActivityMovieSearchBindingImpl extends ActivityMovieSearchBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, so the 7 ids take slots 1 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMovieSearchBack, 1);
        sViewsWithIds.put(R.id.etMovieSearch, 2);
        sViewsWithIds.put(R.id.tvMovieSearchStart, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tvMovieSearchResult, 5);
        sViewsWithIds.put(R.id.rvMovieSearchList, 6);
        sViewsWithIds.put(R.id.ivMovieSearchNoData, 7);
    }

    public ActivityMovieSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus 7 ids. It must stay one above the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ActivityMovieSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: slot 4 (R.id.container) first, slot 2 cast to
        // EditText second, then slots 1, 7, 6, 5 and 3. Swapping two casts of the same type would
        // compile but bind the wrong view to a field.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[4]
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (StkRecycleView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // The field initializer has just set mDirtyFlags to all ones after super returned; this
        // call overwrites it with 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs: a value of 1 after invalidateAll
            // gives true, and 0 after executeBindings gives false.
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
