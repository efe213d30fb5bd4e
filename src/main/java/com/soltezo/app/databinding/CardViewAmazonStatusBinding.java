/*
 * Holds the views of the card_view_amazon_status layout (the sign-in button and the orders-count
 * label) together with the AmazonStatusCell being shown. It also offers static calls to inflate or
 * bind that layout. setCell is abstract, so a concrete subclass decides how a new cell reaches the
 * views.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.orderHistory.model.TopItem;

public abstract class CardViewAmazonStatusBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton signInButton;

  @NonNull
  public final TextView youHaveXOrdersLabel;

  public TopItem.AmazonStatusCell mCell;

  public CardViewAmazonStatusBinding(Object _bindingComponent, View _root,
      MaterialButton signInButton, TextView youHaveXOrdersLabel) {
    // Passes 0 as the count of observable local fields, so no field inside the cell is watched;
    // only a new setCell call brings new values to the views.
    super(_bindingComponent, _root, 0);
    this.signInButton = signInButton;
    this.youHaveXOrdersLabel = youHaveXOrdersLabel;
  }

  public abstract void setCell(TopItem.AmazonStatusCell cell);

  @NonNull
  public static CardViewAmazonStatusBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params apply and the
    // caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewAmazonStatusBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil maps this layout id to its concrete binding class and returns an instance of
    // it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.card_view_amazon_status, root, attachToRoot);
  }

  public static CardViewAmazonStatusBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
