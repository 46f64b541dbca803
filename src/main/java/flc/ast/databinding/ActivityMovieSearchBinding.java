/*
 * Holds final, non-null references to seven views of one layout: an EditText, two ImageViews, a
 * StkRecycleView, two TextViews and a StkEvent1Container, each set once by the subclass
 * constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Typed references to the movie search screen's views (fields in alphabetical order).
 */
public abstract class ActivityMovieSearchBinding extends ViewDataBinding {
    /**
     * The subclass fills this from the slot mapped to R.id.container, slot 4, and passes it first.
     */
    @NonNull
    public final StkEvent1Container container;

    /**
     * The only editable view in this binding; it comes from slot 2.
     */
    @NonNull
    public final EditText etMovieSearch;

    @NonNull
    public final ImageView ivMovieSearchBack;

    @NonNull
    public final ImageView ivMovieSearchNoData;

    @NonNull
    public final StkRecycleView rvMovieSearchList;

    @NonNull
    public final TextView tvMovieSearchResult;

    @NonNull
    public final TextView tvMovieSearchStart;

    /**
     * The subclass passes its casts in exactly this (field) order.
     */
    public ActivityMovieSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, EditText etMovieSearch, ImageView ivMovieSearchBack, ImageView ivMovieSearchNoData, StkRecycleView rvMovieSearchList, TextView tvMovieSearchResult, TextView tvMovieSearchStart) {
        // Passes the binding component, root and local field count to ViewDataBinding before any
        // final field is set, because Java requires the super call first.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.etMovieSearch = etMovieSearch;
        this.ivMovieSearchBack = ivMovieSearchBack;
        this.ivMovieSearchNoData = ivMovieSearchNoData;
        this.rvMovieSearchList = rvMovieSearchList;
        this.tvMovieSearchResult = tvMovieSearchResult;
        this.tvMovieSearchStart = tvMovieSearchStart;
    }
}
