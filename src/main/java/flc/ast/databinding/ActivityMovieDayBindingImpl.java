/*
 * Binds a layout's root and thirteen id-tagged views to typed references, with no bound variables.
 * The public constructor asks ViewDataBinding.mapBindings to walk the root and fill an array using
 * sViewsWithIds. The private constructor then casts each slot to its view type and hands the views
 * to the superclass. mDirtyFlags is the only mutable state: invalidateAll sets it to 1,
 * hasPendingBindings reads it and executeBindings clears it, each under the object's monitor.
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

import stark.common.basic.view.container.StkEvent1Container;

public class ActivityMovieDayBindingImpl extends ActivityMovieDayBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, so the 13 ids take slots 1 to 13.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivMovieDayBack, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ivMovieDayImg, 3);
        sViewsWithIds.put(R.id.tvMovieDayName, 4);
        sViewsWithIds.put(R.id.ivMovieDayStar1, 5);
        sViewsWithIds.put(R.id.ivMovieDayStar2, 6);
        sViewsWithIds.put(R.id.ivMovieDayStar3, 7);
        sViewsWithIds.put(R.id.ivMovieDayStar4, 8);
        sViewsWithIds.put(R.id.ivMovieDayStar5, 9);
        sViewsWithIds.put(R.id.tvMovieDayScore, 10);
        sViewsWithIds.put(R.id.tvMovieDayKind, 11);
        sViewsWithIds.put(R.id.tvMovieDayDesc, 12);
        sViewsWithIds.put(R.id.tvMovieDayLook, 13);
    }

    public ActivityMovieDayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root plus 13 ids. It must stay one above the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    private ActivityMovieDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so slot 2
        // (R.id.container) is passed first and slot 1 (R.id.ivMovieDayBack) second. Each cast must
        // match the view's real class, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (ImageView) bindings[9]
            , (TextView) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view so the data binding library can find it from that
        // view.
        setRootTag(root);
        // Field initializers ran right after super returned, so mDirtyFlags is all ones here;
        // invalidateAll replaces it with 1 and schedules the first rebind.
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
        // Returns true for any variableId and keeps nothing, since no variable field exists to
        // store it in.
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
