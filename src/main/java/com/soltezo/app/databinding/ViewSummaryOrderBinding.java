/*
 * Declares the data-binding contract for an order card on the summary screen. It holds final
 * references to the shipping status text and icon, the estimated delivery text, a package counter,
 * four item description texts in a names-only container, a RecyclerView of items, several map
 * views and a tracking warning block. It has three bindable variables: a SummaryOrderItem model, a
 * warning callback that receives that item, and a shipment-package callback that takes two
 * Strings. The setters are abstract and implemented by a concrete subclass, while the getters
 * return the m-prefixed fields. The static inflate and bind methods create instances through
 * DataBindingUtil with this layout's id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.model.SummaryOrderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class ViewSummaryOrderBinding extends ViewDataBinding {
  @NonNull
  public final TextView estimatedDeliveryTv;

  /**
   * The four fixed description texts sit inside productNamesOnlyContainer, separate from the
   * itemsRv list below.
   */
  @NonNull
  public final TextView itemDescription1Tv;

  @NonNull
  public final TextView itemDescription2Tv;

  @NonNull
  public final TextView itemDescription3Tv;

  @NonNull
  public final TextView itemDescription4Tv;

  /**
   * A RecyclerView field only. Its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final RecyclerView itemsRv;

  @NonNull
  public final ImageView mapImageView;

  /**
   * The map has five views: the CardView container, the image inside it, a pin, a thumbnail and,
   * separately, the status icon. Each is exposed so callers can set images or visibility one by
   * one.
   */
  @NonNull
  public final CardView mapImageViewContainer;

  @NonNull
  public final ShapeableImageView mapPinIv;

  @NonNull
  public final ImageView mapThumbnailIv;

  @NonNull
  public final TextView packageCounterTv;

  @NonNull
  public final ConstraintLayout productNamesOnlyContainer;

  @NonNull
  public final ImageView shipmentStatusIcon;

  @NonNull
  public final TextView shippingStatusTv;

  /**
   * The warning block and its text are exposed apart from the status views, so the warning can be
   * shown or hidden on its own.
   */
  @NonNull
  public final ConstraintLayout trackingWarningLayout;

  @NonNull
  public final TextView warningAlertTv;

  /**
   * A Kotlin (String, String) -> Unit function, so its handler receives two strings.
   * getOnShipmentPackageClickListener returns it.
   */
  public Function2<String, String, Unit> mOnShipmentPackageClickListener;

  /**
   * Receives the whole SummaryOrderItem rather than a string, which gives its handler the full
   * order model.
   */
  public Function1<SummaryOrderItem, Unit> mWarningAlertClickListener;

  public SummaryOrderItem mModel;

  public ViewSummaryOrderBinding(Object _bindingComponent, View _root,
      TextView estimatedDeliveryTv, TextView itemDescription1Tv, TextView itemDescription2Tv,
      TextView itemDescription3Tv, TextView itemDescription4Tv, RecyclerView itemsRv,
      ImageView mapImageView, CardView mapImageViewContainer, ShapeableImageView mapPinIv,
      ImageView mapThumbnailIv, TextView packageCounterTv,
      ConstraintLayout productNamesOnlyContainer, ImageView shipmentStatusIcon,
      TextView shippingStatusTv, ConstraintLayout trackingWarningLayout, TextView warningAlertTv) {
    // Zero local observable fields are registered with the ViewDataBinding base class.
    super(_bindingComponent, _root, 0);
    this.estimatedDeliveryTv = estimatedDeliveryTv;
    this.itemDescription1Tv = itemDescription1Tv;
    this.itemDescription2Tv = itemDescription2Tv;
    this.itemDescription3Tv = itemDescription3Tv;
    this.itemDescription4Tv = itemDescription4Tv;
    this.itemsRv = itemsRv;
    this.mapImageView = mapImageView;
    this.mapImageViewContainer = mapImageViewContainer;
    this.mapPinIv = mapPinIv;
    this.mapThumbnailIv = mapThumbnailIv;
    this.packageCounterTv = packageCounterTv;
    this.productNamesOnlyContainer = productNamesOnlyContainer;
    this.shipmentStatusIcon = shipmentStatusIcon;
    this.shippingStatusTv = shippingStatusTv;
    this.trackingWarningLayout = trackingWarningLayout;
    this.warningAlertTv = warningAlertTv;
  }

  /**
   * Abstract, like the other two setters. The concrete binding decides how the callback is stored
   * and wired to the views.
   */
  public abstract void setOnShipmentPackageClickListener(
      Function2<String, String, Unit> onShipmentPackageClickListener);

  public abstract void setWarningAlertClickListener(
      Function1<SummaryOrderItem, Unit> warningAlertClickListener);

  /**
   * Sets the SummaryOrderItem that the layout's expressions read.
   */
  public abstract void setModel(SummaryOrderItem model);

  @NonNull
  public static ViewSummaryOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the binding registered for this layout id, typed as this class. The
    // inflater handles attaching when attachToRoot is true.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_summary_order, root, attachToRoot);
  }

  public static ViewSummaryOrderBinding bind(@NonNull View view) {
    // No @NonNull annotation here, unlike the inflate overloads. The return type is inferred from
    // the method's declared type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  public Function2<String, String, Unit> getOnShipmentPackageClickListener() { return mOnShipmentPackageClickListener; }
  public Function1<SummaryOrderItem, Unit> getWarningAlertClickListener() { return mWarningAlertClickListener; }
  public SummaryOrderItem getModel() { return mModel; }
}
