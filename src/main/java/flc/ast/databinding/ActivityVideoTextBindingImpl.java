/*
 * Binds the video-text activity layout by handing its views to the parent binding. A static table
 * gives nine view ids the slots 1 to 9 of a ten-slot array, and mapBindings fills that array from
 * the root view. The private constructor casts each slot to its widget type and passes it up. No
 * variables or observable fields are bound, so the dirty-flag cycle is one bit: invalidateAll sets
 * it and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.stark.imgedit.view.TextStickerView;

import fanx.ispy.ghjk.R;

import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoTextBindingImpl extends ActivityVideoTextBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root LinearLayout, so ids start at 1. The highest slot plus one
        // must equal the 10 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVideoTextBack, 1);
        sViewsWithIds.put(R.id.ivVideoTextSave, 2);
        sViewsWithIds.put(R.id.videoView, 3);
        sViewsWithIds.put(R.id.tvStickerView, 4);
        sViewsWithIds.put(R.id.ivVideoPlay, 5);
        sViewsWithIds.put(R.id.tvVideoTime, 6);
        sViewsWithIds.put(R.id.etVideoText, 7);
        sViewsWithIds.put(R.id.ivVideoTextShow, 8);
        sViewsWithIds.put(R.id.rvColorList, 9);
    }

    public ActivityVideoTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns a 10-element array indexed by the
        // slots in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ActivityVideoTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the parent constructor's
        // parameter order, not slot order, so slot 7 (etVideoText) comes first.
        super(bindingComponent, root, 0
            , (EditText) bindings[7]
            , (ImageView) bindings[5]
            , (ImageView) bindings[2]
            , (ImageView) bindings[8]
            , (StkRecycleView) bindings[9]
            , (TextStickerView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[6]
            , (VideoView) bindings[3]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Setting the dirty bit at construction ensures executeBindings runs once before the first
        // draw.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing in this layout depends on a variable.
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
            // Every variable id is reported as accepted, although the class keeps no variable
            // fields.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step. hasPendingBindings then returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
