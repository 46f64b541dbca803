package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Typed references to the URL playing screen's views.
 */
public abstract class ActivityPlayerUrlBinding extends ViewDataBinding {
    @NonNull
    public final EditText etPlayerUrl;

    @NonNull
    public final ImageView ivPlayerUrlBack;

    @NonNull
    public final ImageView ivPlayerUrlStart;

    /**
     * The subclass passes its casts in exactly this (field) order.
     */
    public ActivityPlayerUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etPlayerUrl, ImageView ivPlayerUrlBack, ImageView ivPlayerUrlStart) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPlayerUrl = etPlayerUrl;
        this.ivPlayerUrlBack = ivPlayerUrlBack;
        this.ivPlayerUrlStart = ivPlayerUrlStart;
    }
}
