/*
 * Abstract binding for one order line: an image, a price, a name and a quantity view, plus a
 * nullable Item that the concrete subclass renders. getItem returns the stored item as is, setItem
 * is left to the subclass, and the static methods inflate or bind the view_order_details_item
 * layout through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOrderDetailsItemBinding extends ViewDataBinding {
  //views
  @NonNull
  public final ImageView imageItemIv;

  @NonNull
  public final TextView itemPriceTv;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView quantityTv;

  /**
   * May be null; the implementation then shows null texts and hides the quantity.
   */
  @androidx.annotation.Nullable
  protected com.soltezo.app.tracker.model.order.Item mItem;

  /**
   * @param _bindingComponent The bindings to the fields or methods of an {@link View}.
   * @param _root The root of the layout.
   */
  public ViewOrderDetailsItemBinding(Object _bindingComponent, View _root,
      ImageView imageItemIv, TextView itemPriceTv, TextView itemTv,
      TextView quantityTv) {
    // Zero local fields: the Item is read, not observed, so changes inside it appear only after
    // setItem or invalidateAll.
    super(_bindingComponent, _root, 0);
    this.imageItemIv = imageItemIv;
    this.itemPriceTv = itemPriceTv;
    this.itemTv = itemTv;
    this.quantityTv = quantityTv;
  }

  @androidx.annotation.Nullable
  public com.soltezo.app.tracker.model.order.Item getItem() {
    return mItem;
  }

  public abstract void setItem(@androidx.annotation.Nullable com.soltezo.app.tracker.model.order.Item item);

  @NonNull
  public static ViewOrderDetailsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderDetailsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_order_details_item, root, attachToRoot);
  }

  public static ViewOrderDetailsItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
