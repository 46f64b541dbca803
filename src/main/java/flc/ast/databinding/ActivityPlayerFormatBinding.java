/*
 * Holds final, non-null references to eight views of one layout: two ImageViews, a
 * StkEvent1Container and five TextViews, each set once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Typed references to the format conversion screen's views.
 */
public abstract class ActivityPlayerFormatBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayerFormatBack;

    @NonNull
    public final ImageView ivPlayerFormatStart;

    /**
     * Typed as StkEvent1Container and filled from slot 8, the last slot.
     */
    @NonNull
    public final StkEvent1Container rvAdBannerContainer;

    /**
     * The five TextViews are filled from slots 4, 3, 5, 2 and 6 in field order, so the subclass
     * cast list must keep that pairing.
     */
    @NonNull
    public final TextView tvPlayerFormatFbl;

    @NonNull
    public final TextView tvPlayerFormatGs;

    @NonNull
    public final TextView tvPlayerFormatMl;

    @NonNull
    public final TextView tvPlayerFormatName;

    @NonNull
    public final TextView tvPlayerFormatZl;

    /**
     * The subclass passes its casts in exactly this (field) order.
     */
    public ActivityPlayerFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlayerFormatBack, ImageView ivPlayerFormatStart, StkEvent1Container rvAdBannerContainer, TextView tvPlayerFormatFbl, TextView tvPlayerFormatGs, TextView tvPlayerFormatMl, TextView tvPlayerFormatName, TextView tvPlayerFormatZl) {
        // _localFieldCount is forwarded unchanged; the shown subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each final field is written once here, after the super call.
        this.ivPlayerFormatBack = ivPlayerFormatBack;
        this.ivPlayerFormatStart = ivPlayerFormatStart;
        this.rvAdBannerContainer = rvAdBannerContainer;
        this.tvPlayerFormatFbl = tvPlayerFormatFbl;
        this.tvPlayerFormatGs = tvPlayerFormatGs;
        this.tvPlayerFormatMl = tvPlayerFormatMl;
        this.tvPlayerFormatName = tvPlayerFormatName;
        this.tvPlayerFormatZl = tvPlayerFormatZl;
    }
}
