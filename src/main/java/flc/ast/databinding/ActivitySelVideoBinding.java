/*
 * Typed references to two views of one layout, a back ImageView and a pick TextView, which
 * ActivitySelVideoBindingImpl fills once through this constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySelVideoBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivSelVideoBack;

    @NonNull
    public final TextView tvSelVideoPick;

    /**
     * _localFieldCount goes to ViewDataBinding; the subclass passes 0.
     */
    public ActivitySelVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivSelVideoBack, TextView tvSelVideoPick) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivSelVideoBack = ivSelVideoBack;
        this.tvSelVideoPick = tvSelVideoPick;
    }
}
