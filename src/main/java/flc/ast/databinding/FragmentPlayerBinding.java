/*
 * Abstract base for the player fragment binding, holding six view references. Each reference is
 * final and set once in the constructor, while a subclass supplies the views and the local field
 * count.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;
import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentPlayerBinding extends ViewDataBinding {
  @NonNull
  public final StkEvent1Container container;

  @NonNull
  public final ImageView albumImage;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ImageView noDataImage;

  @NonNull
  public final Gallery myGallery;

  @NonNull
  public final StkRecycleView recordList;

  /**
   * Three parameters are ImageViews, so the order matters. Swapping albumImage, clearImage or
   * noDataImage would still compile but would wire the wrong view.
   */
  public FragmentPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkEvent1Container container, ImageView albumImage, ImageView clearImage,
      ImageView noDataImage, Gallery myGallery, StkRecycleView recordList) {
    // The base class records the root and the observable field count before the view fields are
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.albumImage = albumImage;
    this.clearImage = clearImage;
    this.noDataImage = noDataImage;
    this.myGallery = myGallery;
    this.recordList = recordList;
  }
}
