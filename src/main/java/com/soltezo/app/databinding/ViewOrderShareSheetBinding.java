/*
 * Abstract binding for an order share sheet. It holds four card and image pairs, a card with a
 * text for an extra item count, a close button, and the boolean mIsVisible. The concrete subclass
 * implements setIsVisible and the rebind. The static methods inflate or bind the
 * view_order_share_sheet layout through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewOrderShareSheetBinding extends ViewDataBinding {
  //variables
  public boolean mIsVisible;

  //views
  @NonNull
  public final CardView extraItemCountCard;

  @NonNull
  public final TextView extraItemCountTextView;

  @NonNull
  public final CardView item1Card;

  @NonNull
  public final ImageView item1Image;

  @NonNull
  public final CardView item2Card;

  @NonNull
  public final ImageView item2Image;

  @NonNull
  public final CardView item3Card;

  @NonNull
  public final ImageView item3Image;

  @NonNull
  public final CardView item4Card;

  @NonNull
  public final ImageView item4Image;

  @NonNull
  public final ImageView orderShareSheetCloseButton;

  /**
   * @param _bindingComponent The bindings to the fields or methods of an {@link View}.
   * @param _root The root of the layout.
   */
  public ViewOrderShareSheetBinding(Object _bindingComponent, View _root,
      CardView extraItemCountCard, TextView extraItemCountTextView,
      CardView item1Card, ImageView item1Image, CardView item2Card, ImageView item2Image,
      CardView item3Card, ImageView item3Image, CardView item4Card, ImageView item4Image,
      ImageView orderShareSheetCloseButton) {
    // Zero local fields are observed; the only input is a plain boolean.
    super(_bindingComponent, _root, 0);
    // Each view arrives already located by the subclass; this class only stores the references.
    this.extraItemCountCard = extraItemCountCard;
    this.extraItemCountTextView = extraItemCountTextView;
    this.item1Card = item1Card;
    this.item1Image = item1Image;
    this.item2Card = item2Card;
    this.item2Image = item2Image;
    this.item3Card = item3Card;
    this.item3Image = item3Image;
    this.item4Card = item4Card;
    this.item4Image = item4Image;
    this.orderShareSheetCloseButton = orderShareSheetCloseButton;
  }

  /**
   * There is no getter: mIsVisible is public and defaults to false until this is called.
   */
  public abstract void setIsVisible(boolean isVisible);

  @NonNull
  public static ViewOrderShareSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOrderShareSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the concrete binding class registered for this layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_order_share_sheet, root, attachToRoot);
  }

  public static ViewOrderShareSheetBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
