/*
 * Fills ActivityPlayerFormatBinding's eight view fields from an inflated layout, with no variables
 * to bind. mapBindings walks the root into an array keyed by sViewsWithIds, and the private
 * constructor casts each slot and passes it in superclass order. The constructor then marks the
 * binding dirty. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * object's monitor.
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

public class ActivityPlayerFormatBindingImpl extends ActivityPlayerFormatBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root LinearLayout, so the 8 ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlayerFormatBack, 1);
        sViewsWithIds.put(R.id.tvPlayerFormatName, 2);
        sViewsWithIds.put(R.id.tvPlayerFormatGs, 3);
        sViewsWithIds.put(R.id.tvPlayerFormatFbl, 4);
        sViewsWithIds.put(R.id.tvPlayerFormatMl, 5);
        sViewsWithIds.put(R.id.tvPlayerFormatZl, 6);
        sViewsWithIds.put(R.id.ivPlayerFormatStart, 7);
        sViewsWithIds.put(R.id.rvAdBannerContainer, 8);
    }

    public ActivityPlayerFormatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the root plus 8 ids. It must stay one above the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private ActivityPlayerFormatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: slots 1 and 7 as ImageViews, slot
        // 8 as the container, then slots 4, 3, 5, 2 and 6 as TextViews. The five TextView casts
        // would accept any of those slots, so only this order keeps each text view on its own
        // field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[7]
            , (StkEvent1Container) bindings[8]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Runs after field initializers have set mDirtyFlags to all ones; invalidateAll next
        // reduces it to 1 and requests the first rebind.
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
        // No variables are bound, so this only clears the pending state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
