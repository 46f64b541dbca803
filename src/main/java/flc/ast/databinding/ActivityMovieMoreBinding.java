/*
 * Holds final, non-null references to seven views of one layout, a SmartRefreshLayout and four
 * StkRecycleViews among them, filled once by the subclass constructor and never reassigned.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

/**
 * Typed references to the movie list screen's views (fields in alphabetical order).
 */
public abstract class ActivityMovieMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivMovieMoreBack;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * The four lists are separate views, each found by its own id; the subclass casts decide that
     * slots 4 to 7 land on lists 1 to 4 in turn.
     */
    @NonNull
    public final StkRecycleView rvMovieMoreList1;

    @NonNull
    public final StkRecycleView rvMovieMoreList2;

    @NonNull
    public final StkRecycleView rvMovieMoreList3;

    @NonNull
    public final StkRecycleView rvMovieMoreList4;

    @NonNull
    public final TextView tvMovieMoreTitle;

    /**
     * The subclass passes its casts in exactly this (field) order.
     */
    public ActivityMovieMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMovieMoreBack, SmartRefreshLayout refreshLayout, StkRecycleView rvMovieMoreList1, StkRecycleView rvMovieMoreList2, StkRecycleView rvMovieMoreList3, StkRecycleView rvMovieMoreList4, TextView tvMovieMoreTitle) {
        // _localFieldCount goes straight to ViewDataBinding; the shown subclass passes 0, as it
        // observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final, so these assignments are its only writes, and they can only come
        // after the super call.
        this.ivMovieMoreBack = ivMovieMoreBack;
        this.refreshLayout = refreshLayout;
        this.rvMovieMoreList1 = rvMovieMoreList1;
        this.rvMovieMoreList2 = rvMovieMoreList2;
        this.rvMovieMoreList3 = rvMovieMoreList3;
        this.rvMovieMoreList4 = rvMovieMoreList4;
        this.tvMovieMoreTitle = tvMovieMoreTitle;
    }
}
