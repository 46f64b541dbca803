/*
 * Holds the movie-of-the-day screen's views as final references fixed at construction. They are a
 * container, a back image, a main image, five star images, and text views for the description,
 * kind, look, name and score.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

/**
 * Typed references to the movie-of-the-day screen's views (fields in alphabetical order).
 */
public abstract class ActivityMovieDayBinding extends ViewDataBinding {
    /**
     * The container's type comes from the stark library; this class only keeps the reference.
     */
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivMovieDayBack;

    @NonNull
    public final ImageView ivMovieDayImg;

    /**
     * The five stars are separate fields, one per image, rather than an array.
     */
    @NonNull
    public final ImageView ivMovieDayStar1;

    @NonNull
    public final ImageView ivMovieDayStar2;

    @NonNull
    public final ImageView ivMovieDayStar3;

    @NonNull
    public final ImageView ivMovieDayStar4;

    @NonNull
    public final ImageView ivMovieDayStar5;

    @NonNull
    public final TextView tvMovieDayDesc;

    @NonNull
    public final TextView tvMovieDayKind;

    @NonNull
    public final TextView tvMovieDayLook;

    @NonNull
    public final TextView tvMovieDayName;

    @NonNull
    public final TextView tvMovieDayScore;

    /**
     * The subclass passes its casts in exactly this (field) order.
     */
    public ActivityMovieDayBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivMovieDayBack, ImageView ivMovieDayImg, ImageView ivMovieDayStar1, ImageView ivMovieDayStar2, ImageView ivMovieDayStar3, ImageView ivMovieDayStar4, ImageView ivMovieDayStar5, TextView tvMovieDayDesc, TextView tvMovieDayKind, TextView tvMovieDayLook, TextView tvMovieDayName, TextView tvMovieDayScore) {
        // The superclass receives the component, the root and the local field count unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        // Each parameter goes to the field of the same name. Swapping two arguments of the same
        // type, such as two star images, would compile but bind the wrong views.
        this.container = container;
        this.ivMovieDayBack = ivMovieDayBack;
        this.ivMovieDayImg = ivMovieDayImg;
        this.ivMovieDayStar1 = ivMovieDayStar1;
        this.ivMovieDayStar2 = ivMovieDayStar2;
        this.ivMovieDayStar3 = ivMovieDayStar3;
        this.ivMovieDayStar4 = ivMovieDayStar4;
        this.ivMovieDayStar5 = ivMovieDayStar5;
        this.tvMovieDayDesc = tvMovieDayDesc;
        this.tvMovieDayKind = tvMovieDayKind;
        this.tvMovieDayLook = tvMovieDayLook;
        this.tvMovieDayName = tvMovieDayName;
        this.tvMovieDayScore = tvMovieDayScore;
    }
}
