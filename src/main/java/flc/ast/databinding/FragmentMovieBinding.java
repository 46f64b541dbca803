/*
 * Holds typed references to the views of one fragment layout: a container, eight ImageViews, three
 * LinearLayouts, two Banner views, four RelativeLayouts, four StkRecycleViews and three TextViews.
 * The constructor assigns each final field once, so callers read the views as plain fields after
 * construction. Many parameters share a type, so passing two ImageViews or two StkRecycleViews in
 * swapped positions still compiles and puts each view in the other's field. Only views of
 * different types would fail, and they fail at the cast in the caller.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.youth.banner.Banner;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Typed references to the movie tab's views: the three category tabs, their sections, the four
 * lists and the two banners.
 */
public abstract class FragmentMovieBinding extends ViewDataBinding {
    /**
     * StkEvent1Container is a view class from the stark.common library.
     */
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivMovieKind1;
    /**
     * Category 1 has two More images, More1 and More2, while categories 2 and 3 have one each.
     */
    @NonNull
    public final ImageView ivMovieKind1More1;
    @NonNull
    public final ImageView ivMovieKind1More2;
    @NonNull
    public final ImageView ivMovieKind2;
    @NonNull
    public final ImageView ivMovieKind2More;
    @NonNull
    public final ImageView ivMovieKind3;
    @NonNull
    public final ImageView ivMovieKind3More;
    @NonNull
    public final ImageView ivMovieSearch;
    /**
     * The three llMovieKind*View fields are LinearLayouts, while rlMovieKind1View is a
     * RelativeLayout, so code that swaps or casts these sections must keep the types apart.
     */
    @NonNull
    public final LinearLayout llMovieKind1View;
    @NonNull
    public final LinearLayout llMovieKind2View;
    @NonNull
    public final LinearLayout llMovieKind3View;
    @NonNull
    public final Banner myBanner1;
    @NonNull
    public final Banner myBanner2;
    @NonNull
    public final RelativeLayout rlMovieKind1;
    /**
     * rlMovieKind1View, rlMovieKind1 and llMovieKind1View are three different views whose names
     * differ only in prefix or suffix, so pick the field by its exact id.
     */
    @NonNull
    public final RelativeLayout rlMovieKind1View;
    @NonNull
    public final RelativeLayout rlMovieKind2;
    @NonNull
    public final RelativeLayout rlMovieKind3;
    /**
     * There are four lists but three category tabs, so list numbers do not map one to one onto tab
     * numbers.
     */
    @NonNull
    public final StkRecycleView rvMovieList1;
    @NonNull
    public final StkRecycleView rvMovieList2;
    @NonNull
    public final StkRecycleView rvMovieList3;
    @NonNull
    public final StkRecycleView rvMovieList4;
    @NonNull
    public final TextView tvMovieKind1;
    @NonNull
    public final TextView tvMovieKind2;
    @NonNull
    public final TextView tvMovieKind3;

    /**
     * Parameters follow the field order above; FragmentMovieBindingImpl passes its casts in
     * exactly this order.
     */
    public FragmentMovieBinding(Object _bindingComponent, View _root, int _localFieldCount,
            StkEvent1Container container, ImageView ivMovieKind1, ImageView ivMovieKind1More1,
            ImageView ivMovieKind1More2, ImageView ivMovieKind2, ImageView ivMovieKind2More,
            ImageView ivMovieKind3, ImageView ivMovieKind3More, ImageView ivMovieSearch,
            LinearLayout llMovieKind1View, LinearLayout llMovieKind2View, LinearLayout llMovieKind3View,
            Banner myBanner1, Banner myBanner2, RelativeLayout rlMovieKind1,
            RelativeLayout rlMovieKind1View, RelativeLayout rlMovieKind2, RelativeLayout rlMovieKind3,
            StkRecycleView rvMovieList1, StkRecycleView rvMovieList2, StkRecycleView rvMovieList3,
            StkRecycleView rvMovieList4, TextView tvMovieKind1, TextView tvMovieKind2,
            TextView tvMovieKind3) {
        // ViewDataBinding takes the component, root and observed-field count first; the view
        // fields are set after it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivMovieKind1 = ivMovieKind1;
        this.ivMovieKind1More1 = ivMovieKind1More1;
        this.ivMovieKind1More2 = ivMovieKind1More2;
        this.ivMovieKind2 = ivMovieKind2;
        this.ivMovieKind2More = ivMovieKind2More;
        this.ivMovieKind3 = ivMovieKind3;
        this.ivMovieKind3More = ivMovieKind3More;
        this.ivMovieSearch = ivMovieSearch;
        this.llMovieKind1View = llMovieKind1View;
        this.llMovieKind2View = llMovieKind2View;
        this.llMovieKind3View = llMovieKind3View;
        this.myBanner1 = myBanner1;
        this.myBanner2 = myBanner2;
        this.rlMovieKind1 = rlMovieKind1;
        this.rlMovieKind1View = rlMovieKind1View;
        this.rlMovieKind2 = rlMovieKind2;
        this.rlMovieKind3 = rlMovieKind3;
        this.rvMovieList1 = rvMovieList1;
        this.rvMovieList2 = rvMovieList2;
        this.rvMovieList3 = rvMovieList3;
        this.rvMovieList4 = rvMovieList4;
        this.tvMovieKind1 = tvMovieKind1;
        this.tvMovieKind2 = tvMovieKind2;
        this.tvMovieKind3 = tvMovieKind3;
    }
}
