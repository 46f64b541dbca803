/*
 * Binds the player fragment layout, whose LinearLayout root holds six id'd views. A static table
 * maps those ids to slots 1 to 6 of a seven-slot array filled by mapBindings. The constructor
 * casts the slots in the order FragmentPlayerBinding expects, so the container comes first and the
 * gallery fifth. Binding carries no data: one dirty bit is set by invalidateAll and cleared by
 * executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fanx.ispy.ghjk.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentPlayerBindingImpl extends FragmentPlayerBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The view ids ivPlayerAlbum, ivPlayerClear, rvPlayerList and ivPlayerNoData feed the
        // fields albumImage, clearImage, recordList and noDataImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.myGallery, 2);
        sViewsWithIds.put(R.id.ivPlayerAlbum, 3);
        sViewsWithIds.put(R.id.ivPlayerClear, 4);
        sViewsWithIds.put(R.id.rvPlayerList, 5);
        sViewsWithIds.put(R.id.ivPlayerNoData, 6);
    }

    public FragmentPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 equals the root slot plus six ids. Changing the table means changing this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order follows the base constructor: slot 1 container, then slots 3, 4, 6, 2
        // and 5.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (Gallery) bindings[2]
            , (StkRecycleView) bindings[5]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks a pending rebind so the empty binding pass still runs once.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports success for any variable id, with nothing stored.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing depends on variables, so resetting the flag is all the binding pass does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
