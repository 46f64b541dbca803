/*
 * Typed references to the home screen's tools grid and its three tab labels, set once by the
 * constructor from views the subclass looks up.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityHomeBinding extends ViewDataBinding {
    @NonNull
    public final GridLayout glHomeTools;

    @NonNull
    public final TextView tvHomeMovie;

    @NonNull
    public final TextView tvHomePlayer;

    @NonNull
    public final TextView tvHomeTools;

    /**
     * Takes the views in field order; the Impl subclass passes them from binding slots 1 to 4.
     */
    public ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, GridLayout glHomeTools, TextView tvHomeMovie, TextView tvHomePlayer, TextView tvHomeTools) {
        super(_bindingComponent, _root, _localFieldCount);
        this.glHomeTools = glHomeTools;
        this.tvHomeMovie = tvHomeMovie;
        this.tvHomePlayer = tvHomePlayer;
        this.tvHomeTools = tvHomeTools;
    }
}
