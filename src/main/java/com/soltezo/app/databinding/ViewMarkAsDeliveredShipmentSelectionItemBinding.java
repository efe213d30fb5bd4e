/*
 * Declares the binding contract for a selectable shipment row in the
 * view_mark_as_delivered_shipment_selection_item layout. It holds nine view references and five
 * variables: the shipment, its list position, whether it is selected, and two callbacks that take
 * an Integer. The constructor only stores the views. Every setter is abstract, so the concrete
 * subclass that DataBindingUtil returns from inflate or bind decides how each variable reaches the
 * views.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.soltezo.app.database.model.Shipment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ViewMarkAsDeliveredShipmentSelectionItemBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView courierIv;

  @NonNull
  public final TextView estimatedDeliveryTv;

  @NonNull
  public final ImageView feedbackItemCb;

  @NonNull
  public final Group mapComponentsGroup;

  @NonNull
  public final ShapeableImageView mapImageView;

  @NonNull
  public final TextView shippingStatusTv;

  @NonNull
  public final MaterialTextView statusTv;

  @NonNull
  public final TextView textViewMerchantName;

  @NonNull
  public final TextView textviewTrackingNumberValue;

  /**
   * Shipment whose courier name, estimated delivery date and status drive the row's text.
   */
  public Shipment mShipment;

  /**
   * Callback taking an Integer. The concrete setter only stores it; it sets no dirty bit and
   * requests no rebind.
   */
  public Function1<Integer, Unit> mLocationUnavailableClickedCallback;

  /**
   * Called with mPosition when the row's card is tapped.
   */
  public Function1<Integer, Unit> mShipmentClickedCallback;

  /**
   * Row index that the click handler passes to mShipmentClickedCallback.
   */
  public int mPosition;

  /**
   * Chooses between the checked and the empty checkbox drawable for feedbackItemCb.
   */
  public boolean mIsSelected;

  public ViewMarkAsDeliveredShipmentSelectionItemBinding(Object _bindingComponent, View _root,
      ShapeableImageView courierIv, TextView estimatedDeliveryTv,
      ImageView feedbackItemCb, Group mapComponentsGroup, ShapeableImageView mapImageView,
      TextView shippingStatusTv, MaterialTextView statusTv, TextView textViewMerchantName,
      TextView textviewTrackingNumberValue) {
    super(_bindingComponent, _root, 0);
    this.courierIv = courierIv;
    this.estimatedDeliveryTv = estimatedDeliveryTv;
    this.feedbackItemCb = feedbackItemCb;
    this.mapComponentsGroup = mapComponentsGroup;
    this.mapImageView = mapImageView;
    this.shippingStatusTv = shippingStatusTv;
    this.statusTv = statusTv;
    this.textViewMerchantName = textViewMerchantName;
    this.textviewTrackingNumberValue = textviewTrackingNumberValue;
  }

  public abstract void setShipment(Shipment shipment);

  public abstract void setLocationUnavailableClickedCallback(
      Function1<Integer, Unit> locationUnavailableClickedCallback);

  public abstract void setShipmentClickedCallback(
      Function1<Integer, Unit> shipmentClickedCallback);

  public abstract void setPosition(int position);

  public abstract void setIsSelected(boolean isSelected);

  @NonNull
  public static ViewMarkAsDeliveredShipmentSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMarkAsDeliveredShipmentSelectionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout and picks the concrete binding class for it.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_mark_as_delivered_shipment_selection_item, root, attachToRoot);
  }

  public static ViewMarkAsDeliveredShipmentSelectionItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
