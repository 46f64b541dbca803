/*
 * Binds the movie fragment layout, a NestedScrollView root holding twenty-five id'd views. A
 * static table maps each id to slots 1 to 25 of a 26-slot array that mapBindings fills. The
 * private constructor casts each slot and passes it to the parent in the parent's parameter order.
 * That order groups views by type (container, image views, linear layouts, banners, relative
 * layouts, lists, texts) rather than by slot. With no variables or observable fields, binding
 * reduces to one dirty bit: invalidateAll sets it and asks for a rebind, and executeBindings
 * clears it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import fanx.ispy.ghjk.R;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public class FragmentMovieBindingImpl extends FragmentMovieBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers follow the order of the ids here, and slot 0 is the root. Adding a view
        // means adding an id here and raising the 26 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlMovieKind1, 1);
        sViewsWithIds.put(R.id.ivMovieKind1, 2);
        sViewsWithIds.put(R.id.tvMovieKind1, 3);
        sViewsWithIds.put(R.id.rlMovieKind2, 4);
        sViewsWithIds.put(R.id.ivMovieKind2, 5);
        sViewsWithIds.put(R.id.tvMovieKind2, 6);
        sViewsWithIds.put(R.id.rlMovieKind3, 7);
        sViewsWithIds.put(R.id.ivMovieKind3, 8);
        sViewsWithIds.put(R.id.tvMovieKind3, 9);
        sViewsWithIds.put(R.id.ivMovieSearch, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.rlMovieKind1View, 12);
        sViewsWithIds.put(R.id.llMovieKind1View, 13);
        sViewsWithIds.put(R.id.ivMovieKind1More1, 14);
        sViewsWithIds.put(R.id.rvMovieList1, 15);
        sViewsWithIds.put(R.id.ivMovieKind1More2, 16);
        sViewsWithIds.put(R.id.rvMovieList2, 17);
        sViewsWithIds.put(R.id.llMovieKind2View, 18);
        sViewsWithIds.put(R.id.myBanner1, 19);
        sViewsWithIds.put(R.id.ivMovieKind2More, 20);
        sViewsWithIds.put(R.id.rvMovieList3, 21);
        sViewsWithIds.put(R.id.llMovieKind3View, 22);
        sViewsWithIds.put(R.id.myBanner2, 23);
        sViewsWithIds.put(R.id.ivMovieKind3More, 24);
        sViewsWithIds.put(R.id.rvMovieList4, 25);
    }

    public FragmentMovieBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the number of slots: the root plus the 25 ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }
    private FragmentMovieBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is slot 11 (container), followed by slot 2 (ivMovieKind1). Each cast
        // must match the widget declared in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (StkEvent1Container) bindings[11]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (ImageView) bindings[16]
            , (ImageView) bindings[5]
            , (ImageView) bindings[20]
            , (ImageView) bindings[8]
            , (ImageView) bindings[24]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[18]
            , (LinearLayout) bindings[22]
            , (Banner) bindings[19]
            , (Banner) bindings[23]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[12]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[7]
            , (StkRecycleView) bindings[15]
            , (StkRecycleView) bindings[17]
            , (StkRecycleView) bindings[21]
            , (StkRecycleView) bindings[25]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[9]
            );
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with a pending rebind so executeBindings runs before the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit covers all state, since no variable or field is bound.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for any id without storing anything.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the only work done, because there are no expressions to
            // evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
