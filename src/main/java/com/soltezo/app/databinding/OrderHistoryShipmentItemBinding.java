/*
 * Declares the views of a shipment row in order history (an alert icon and two text views for date
 * and status) and its bindable OrderHistoryShipmentStatus model. Helpers inflate the
 * order_history_shipment_item layout through DataBindingUtil or bind an existing view. setModel is
 * abstract, so a concrete subclass supplies it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus;

public abstract class OrderHistoryShipmentItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView alertIv;

    @NonNull
    public final AppCompatTextView shipmentDate;

    @NonNull
    public final AppCompatTextView shipmentStatus;

    @Bindable
    public OrderHistoryShipmentStatus mModel;

    public OrderHistoryShipmentItemBinding(Object _bindingComponent, View _root,
        ImageView alertIv, AppCompatTextView shipmentDate,
        AppCompatTextView shipmentStatus) {
        // No observed fields are reserved, so this binding watches nothing inside the model.
        super(_bindingComponent, _root, 0);
        this.alertIv = alertIv;
        this.shipmentDate = shipmentDate;
        this.shipmentStatus = shipmentStatus;
    }

    public abstract void setModel(@Nullable OrderHistoryShipmentStatus model);

  @NonNull
  public static OrderHistoryShipmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderHistoryShipmentItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate returns the binding class registered for this layout, typed as this
    // class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.order_history_shipment_item, root, attachToRoot);
  }

  public static OrderHistoryShipmentItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
