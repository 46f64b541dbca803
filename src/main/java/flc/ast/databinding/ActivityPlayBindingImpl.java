/*
 * Fills ActivityPlayBinding's three view fields from an inflated layout and keeps a single dirty
 * flag, since nothing is bound. mapBindings walks the root into a 4-slot array using
 * sViewsWithIds. The private constructor casts the slots, passes them on, and then marks the
 * binding dirty.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fanx.ispy.ghjk.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the ids take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayBack, 1);
        sViewsWithIds.put(R.id.ivVideoPlay, 2);
        sViewsWithIds.put(R.id.videoView, 3);
    }

    public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 counts slot 0 for the root plus the three ids; the array must be longer than the
        // highest slot, 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here slot order and argument order agree: slots 1, 2 and 3 map to the three parameters
        // in turn.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (VideoView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so a rebind only resets mDirtyFlags to 0, after which
        // hasPendingBindings reports false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
