/*
 * Declares the shipment card binding for map_v2_shipment_card. It holds final references to the
 * card's views, including a nested SharedByPillBinding for an included layout and a ComposeView
 * for the order type pill, plus the two bound variables card and secondaryText. Subclasses
 * implement the two setters. Callers obtain instances through inflate or bind, then assign the
 * card and the secondary text.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.mapv2.ui.MapContent;

public abstract class MapV2ShipmentCardBinding extends ViewDataBinding {
  /**
   * Holds the shipment card variable exposed to the layout; it stays null until something assigns
   * it.
   */
  public MapContent.Card.Shipment mCard;

  public String mSecondaryText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView itemCountTv;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final ComposeView orderTypePill;

  @NonNull
  public final TextView packagesCount;

  /**
   * Binding object for an included layout, so the pill's own views are reached through it rather
   * than through fields on this card.
   */
  @NonNull
  public final SharedByPillBinding sharedBySectionInclude;

  @NonNull
  public final TextView shipmentEta;

  @NonNull
  public final ImageView shipmentItemImage;

  @NonNull
  public final View spacerPillsShipmentEta;

  public MapV2ShipmentCardBinding(Object _bindingComponent, View _root, ConstraintLayout container,
      TextView itemCountTv, TextView merchantName, ComposeView orderTypePill,
      TextView packagesCount, SharedByPillBinding sharedBySectionInclude, TextView shipmentEta,
      ImageView shipmentItemImage, View spacerPillsShipmentEta) {
    // A local field count of 1 sizes the parent's change-tracking slots for one observable value,
    // where the view-only bindings in this package pass 0.
    super(_bindingComponent, _root, 1);
    this.container = container;
    this.itemCountTv = itemCountTv;
    this.merchantName = merchantName;
    this.orderTypePill = orderTypePill;
    this.packagesCount = packagesCount;
    this.sharedBySectionInclude = sharedBySectionInclude;
    this.shipmentEta = shipmentEta;
    this.shipmentItemImage = shipmentItemImage;
    this.spacerPillsShipmentEta = spacerPillsShipmentEta;
  }

  public abstract void setCard(MapContent.Card.Shipment card);

  public abstract void setSecondaryText(String secondaryText);

  @NonNull
  public static MapV2ShipmentCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through the library with its default component, so the object returned is whatever
    // binding the library has registered for map_v2_shipment_card.
    return ViewDataBinding.<MapV2ShipmentCardBinding>inflateInternal(inflater, com.soltezo.app.R.layout.map_v2_shipment_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapV2ShipmentCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapV2ShipmentCardBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
