/*
 * Declares the view handles and the one bindable view model for the order-history settings layout,
 * with factories that inflate or bind it through DataBindingUtil. The subclass passes in the seven
 * views from its binding array and implements setViewModel. The 3 passed to ViewDataBinding
 * reserves three observable field slots for that subclass to watch.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel;

public abstract class FragmentOrderHistorySettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView animationPillTv;
    @NonNull
    public final ImageView awaitingShipmentStatus;
    @NonNull
    public final TextView awaitingShipmentTv;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final ImageView deliveredStatus;
    @NonNull
    public final ImageView inTransitStatus;
    @NonNull
    public final TextView inTransitTv;
    /**
     * Backing field for setViewModel. It is nullable, as that setter's annotation allows.
     */
    @Bindable
    public OrderHistorySettingsViewModel mViewModel;

    public FragmentOrderHistorySettingsBinding(Object _bindingComponent, View _root, TextView animationPillTv, ImageView awaitingShipmentStatus, TextView awaitingShipmentTv, MaterialButton closeButton, ImageView deliveredStatus, ImageView inTransitStatus, TextView inTransitTv) {
        // Reserves three local observable field slots, numbered 0 to 2, for the subclass to
        // register with.
        super(_bindingComponent, _root, 3);
        this.animationPillTv = animationPillTv;
        this.awaitingShipmentStatus = awaitingShipmentStatus;
        this.awaitingShipmentTv = awaitingShipmentTv;
        this.closeButton = closeButton;
        this.deliveredStatus = deliveredStatus;
        this.inTransitStatus = inTransitStatus;
        this.inTransitTv = inTransitTv;
    }

    /**
     * The only variable setter this type declares.
     */
    public abstract void setViewModel(@Nullable OrderHistorySettingsViewModel vm);

  @NonNull
  public static FragmentOrderHistorySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderHistorySettingsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class from this layout resource.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_order_history_settings, root, attachToRoot);
  }

  public static FragmentOrderHistorySettingsBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
