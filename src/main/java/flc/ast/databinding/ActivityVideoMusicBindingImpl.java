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

public class ActivityVideoMusicBindingImpl extends ActivityVideoMusicBinding {
    @Nullable
    public static final SparseIntArray viewIds;
    
    /**
     * -1 marks every bit dirty, so a new binding has pending bindings until executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // Slot 0 is the root, so the ids start at 1. Each slot must agree with the cast at the
        // same index in the private constructor.
        viewIds.put(R.id.tvVideoMusicBack, 1);
        viewIds.put(R.id.ivVideoMusicSave, 2);
        viewIds.put(R.id.container, 3);
        viewIds.put(R.id.videoView, 4);
        viewIds.put(R.id.ivVideoPlay, 5);
        viewIds.put(R.id.tvVideoTime, 6);
        viewIds.put(R.id.rvMusicList, 7);
    }

    public ActivityVideoMusicBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The size 8 is the highest slot (7) plus one for the root. A new view needs a larger
        // size, or its slot falls outside the array.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    private ActivityVideoMusicBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The arguments follow the superclass parameter order, not slot order. For example,
        // ivVideoMusicSave is slot 2 and rvMusicList is slot 7.
        super(dataBindingComponent, view, 0, (StkEvent1Container) objArr[3], (ImageView) objArr[2], (ImageView) objArr[5], (StkRecycleView) objArr[7], (TextView) objArr[1], (TextView) objArr[6], (VideoView) objArr[4]);
        ((LinearLayout) objArr[0]).setTag(null);
        // The root at slot 0 must be a LinearLayout, or the cast throws. Its tag is cleared, then
        // the root view is tagged with this binding.
        setRootTag(view);
        // Sets the dirty flag and requests a rebind, so the bindings run once after construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so only the flags are reset.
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
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are tracked, so a change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id without storing obj.
        return true;
    }
}
