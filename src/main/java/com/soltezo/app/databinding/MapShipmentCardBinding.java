/*
 * Declares the views of the map shipment card, among them a ComposeView and a nested binding for
 * an included layout, and the card's two bindable inputs: the Shipment card and a secondary text
 * string. Static helpers inflate the map_shipment_card layout or bind an existing view. The
 * subclass implements both setters and the rebinding.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.map.domain.mapContent.MapContent;

public abstract class MapShipmentCardBinding extends ViewDataBinding {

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
     * This is a nested binding rather than a single view, so the included layout's own views are
     * reached through its fields.
     */
    @NonNull
    public final SharedByPillBinding sharedBySectionInclude;

    @NonNull
    public final TextView shipmentEta;

    @NonNull
    public final ImageView shipmentItemImage;

    @NonNull
    public final View spacerPillsShipmentEta;

    @Bindable
    public MapContent.Card.Shipment mCard;

    @Bindable
    public String mSecondaryText;

    public MapShipmentCardBinding(Object _bindingComponent, View _root,
        ConstraintLayout container, TextView itemCountTv, TextView merchantName,
        ComposeView orderTypePill, TextView packagesCount,
        SharedByPillBinding sharedBySectionInclude, TextView shipmentEta,
        ImageView shipmentItemImage, View spacerPillsShipmentEta) {
        // Reserves one observed local field slot for the subclass's change tracking.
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

    /**
     * Both setters accept null; the subclass decides how each value reaches the views.
     */
    public abstract void setCard(@Nullable MapContent.Card.Shipment card);

    public abstract void setSecondaryText(@Nullable String secondaryText);

  @NonNull
  public static MapShipmentCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses inflateInternal with DataBindingUtil's default component, returning the binding
    // registered for map_shipment_card.
    return ViewDataBinding.<MapShipmentCardBinding>inflateInternal(inflater, com.soltezo.app.R.layout.map_shipment_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapShipmentCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapShipmentCardBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
