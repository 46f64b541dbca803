/*
 * Holds final, non-null references to five views of one layout: a StkEvent1Container, three
 * ImageViews and a StkRecycleView, each set once by the subclass constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

/**
 * Typed references to the album screen's views (fields in alphabetical order).
 */
public abstract class ActivityPlayerAlbumBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;

    @NonNull
    public final ImageView ivPlayerAlbumBack;

    @NonNull
    public final ImageView ivPlayerAlbumImport;

    @NonNull
    public final ImageView ivPlayerAlbumNoData;

    /**
     * Filled from slot 4 and passed last.
     */
    @NonNull
    public final StkRecycleView rvPlayerAlbumList;

    /**
     * The subclass passes its casts in exactly this (field) order.
     */
    public ActivityPlayerAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount, StkEvent1Container container, ImageView ivPlayerAlbumBack, ImageView ivPlayerAlbumImport, ImageView ivPlayerAlbumNoData, StkRecycleView rvPlayerAlbumList) {
        // _localFieldCount is forwarded unchanged; the shown subclass passes 0 because it observes
        // no fields.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final, so these writes are their only ones, and they must follow the
        // super call.
        this.container = container;
        this.ivPlayerAlbumBack = ivPlayerAlbumBack;
        this.ivPlayerAlbumImport = ivPlayerAlbumImport;
        this.ivPlayerAlbumNoData = ivPlayerAlbumNoData;
        this.rvPlayerAlbumList = rvPlayerAlbumList;
    }
}
