/*
 * Declares the data binding for an empty order-history cell with a header, a description and a
 * connect-email button, driven by an EmptyOrderHistoryCell model. Callers inflate or bind it and
 * pass the model to setCell. The concrete subclass decides how the model reaches the views.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.orderHistory.model.EmptyOrderHistoryCell;

public abstract class ViewEmptyOrderHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView letsGetTrackingHeader;

  @NonNull
  public final MaterialButton orderHistoryConnectEmailButton;

  @NonNull
  public final TextView orderHistoryEmptyDescription;

  /**
   * Model for the cell. It is null until setCell assigns it.
   */
  public EmptyOrderHistoryCell mCell;

  /**
   * The argument order (root, header, description, button, component) differs from the field
   * order. Callers must match it exactly, since two parameters share the TextView type and a swap
   * would not be caught by the compiler.
   */
  public ViewEmptyOrderHistoryBinding(View _root, TextView letsGetTrackingHeader,
      TextView orderHistoryEmptyDescription, MaterialButton orderHistoryConnectEmailButton,
      Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.letsGetTrackingHeader = letsGetTrackingHeader;
    this.orderHistoryConnectEmailButton = orderHistoryConnectEmailButton;
    this.orderHistoryEmptyDescription = orderHistoryEmptyDescription;
  }

  /**
   * The subclass stores the cell and schedules a rebind.
   */
  public abstract void setCell(EmptyOrderHistoryCell cell);

  @NonNull
  public static ViewEmptyOrderHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmptyOrderHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_empty_order_history, root, attachToRoot);
  }

  public static ViewEmptyOrderHistoryBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
