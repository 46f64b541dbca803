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
import stark.common.basic.view.container.StkRecycleView;

public class ActivityVideoBgBindingImpl extends ActivityVideoBgBinding {
    @Nullable
    public static final SparseIntArray viewIds;

    /**
     * -1 sets every dirty bit, so a new binding reports pending bindings until executeBindings
     * runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slot 0 is the root, so the ids start at 1, in layout order.
        viewIds.put(R.id.ivVideoBgBack, 1);
        viewIds.put(R.id.ivVideoBgSave, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.viewVideoBgColor, 4);
        viewIds.put(R.id.videoView, 5);
        viewIds.put(R.id.ivVideoPlay, 6);
        viewIds.put(R.id.tvVideoBgTime, 7);
        viewIds.put(R.id.rvVideoBgColor, 8);
    }

    public ActivityVideoBgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the highest slot (8) plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIds));
    }

    private ActivityVideoBgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0, (StkEvent1Container) bindings[3], (ImageView) bindings[1], (ImageView) bindings[2], (ImageView) bindings[6], (StkRecycleView) bindings[8], (TextView) bindings[7], (VideoView) bindings[5], (View) bindings[4]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root at slot 0 must be a LinearLayout. Its tag is cleared before the root view is
        // tagged with this binding.
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so running the bindings only clears the flags.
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
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every variable id and does not store variable.
        return true;
    }
}
