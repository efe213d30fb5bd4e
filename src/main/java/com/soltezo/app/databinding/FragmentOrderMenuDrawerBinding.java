/*
 * Declares the view fields and the two variables of the order menu drawer layout, and leaves
 * setIsMarkAsDeliveredAvailable and setViewModel to a concrete subclass. The static inflate and
 * bind methods go through DataBindingUtil, which returns the binding object for the
 * fragment_order_menu_drawer layout as this type. Callers reach the sixteen views, such as the
 * option containers, the thumbs options and closeButton, through the public final fields once
 * inflation or bind has returned.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.orderInfo.OrderInfoSharedViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentOrderMenuDrawerBinding extends ViewDataBinding {
    public final static int clinit;

    static {
        clinit = 0;
    }

    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final ConstraintLayout markAsDeliveredContainer;
    @NonNull
    public final ImageView markAsDeliveredIv;
    @NonNull
    public final TextView markAsDeliveredTv;
    @NonNull
    public final ConstraintLayout rateThisDeliveryContainer;
    @NonNull
    public final TextView rateThisDeliveryTv;
    @NonNull
    public final ConstraintLayout removerOrderContainer;
    @NonNull
    public final ConstraintLayout renameContainer;
    @NonNull
    public final ConstraintLayout reportIncorrectInfoContainer;
    @NonNull
    public final ConstraintLayout resolverCenterContainer;
    @NonNull
    public final ShapeableImageView resolverCenterMerchantIv;
    @NonNull
    public final ConstraintLayout shareThisOrderContainer;
    @NonNull
    public final ConstraintLayout showShipmentOnMapContainer;
    @NonNull
    public final CardView thumbsDownOption;
    @NonNull
    public final ImageView thumbsUpIv;
    @NonNull
    public final CardView thumbsUpOption;
    public Boolean mIsMarkAsDeliveredAvailable;
    @Nullable
    public OrderInfoSharedViewModel mViewModel;

    public FragmentOrderMenuDrawerBinding(Object bindingComponent, View root, MaterialButton closeButton, ConstraintLayout markAsDeliveredContainer, ImageView markAsDeliveredIv, TextView markAsDeliveredTv, ConstraintLayout rateThisDeliveryContainer, TextView rateThisDeliveryTv, ConstraintLayout removerOrderContainer, ConstraintLayout renameContainer, ConstraintLayout reportIncorrectInfoContainer, ConstraintLayout resolverCenterContainer, ShapeableImageView resolverCenterMerchantIv, ConstraintLayout shareThisOrderContainer, ConstraintLayout showShipmentOnMapContainer, CardView thumbsDownOption, ImageView thumbsUpIv, CardView thumbsUpOption) {
        // The third argument sizes the base class's table of observed local fields to four, so
        // observation ids used by the subclass have to stay below four.
        super(bindingComponent, root, 4);

        this.closeButton = closeButton;
        this.markAsDeliveredContainer = markAsDeliveredContainer;
        this.markAsDeliveredIv = markAsDeliveredIv;
        this.markAsDeliveredTv = markAsDeliveredTv;
        this.rateThisDeliveryContainer = rateThisDeliveryContainer;
        this.rateThisDeliveryTv = rateThisDeliveryTv;
        this.removerOrderContainer = removerOrderContainer;
        this.renameContainer = renameContainer;
        this.reportIncorrectInfoContainer = reportIncorrectInfoContainer;
        this.resolverCenterContainer = resolverCenterContainer;
        this.resolverCenterMerchantIv = resolverCenterMerchantIv;
        this.shareThisOrderContainer = shareThisOrderContainer;
        this.showShipmentOnMapContainer = showShipmentOnMapContainer;
        this.thumbsDownOption = thumbsDownOption;
        this.thumbsUpIv = thumbsUpIv;
        this.thumbsUpOption = thumbsUpOption;
    }

    public abstract void setIsMarkAsDeliveredAvailable(@Nullable Boolean IsMarkAsDeliveredAvailable);

    public abstract void setViewModel(@Nullable OrderInfoSharedViewModel ViewModel);

  @NonNull
  public static FragmentOrderMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderMenuDrawerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate uses the default binding component; when attachToRoot is true the
    // new view is added to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_order_menu_drawer, root, attachToRoot);
  }

  public static FragmentOrderMenuDrawerBinding bind(@NonNull View view) {
    // Works on a view already inflated from fragment_order_menu_drawer and returns the binding
    // associated with it.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
