/*
 * Declares the typed view handles and two bindable variables for the order delivery-method bottom
 * sheet, with factories that inflate or bind that layout through DataBindingUtil. The concrete
 * subclass fills the four view fields from its binding array and implements both setters. The
 * constructor passes 2 to ViewDataBinding, reserving two observable field slots for the subclass
 * to watch.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.orderInfo.summary.OrderDeliveryMethodBottomSheetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FragmentOrderDeliverMethodBottomSheetBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton closeButton;

    @NonNull
    public final TextView deliveryMethodTextTv;

    @NonNull
    public final TextView deliveryMethodTv;
    @NonNull
    public final MaterialButton goToMerchantButton;
    /**
     * Holds the callback that a click on the go-to-merchant button runs. The subclass setter also
     * raises a dirty flag when it is set.
     */
    @Bindable
    public Function0<Unit> mOnClickCallback;
    /**
     * Supplies the flows whose values fill the two text views. It is nullable, as the setter's
     * annotation allows.
     */
    @Bindable
    public OrderDeliveryMethodBottomSheetViewModel mViewModel;

    public FragmentOrderDeliverMethodBottomSheetBinding(Object _bindingComponent, View _root, MaterialButton closeButton, TextView deliveryMethodTextTv, TextView deliveryMethodTv, MaterialButton goToMerchantButton) {
        super(_bindingComponent, _root, 2);
        this.closeButton = closeButton;
        this.deliveryMethodTextTv = deliveryMethodTextTv;
        this.deliveryMethodTv = deliveryMethodTv;
        this.goToMerchantButton = goToMerchantButton;
    }

    public abstract void setOnClickCallback(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> onClickCallback);

    public abstract void setViewModel(@Nullable OrderDeliveryMethodBottomSheetViewModel viewModel);

  @NonNull
  public static FragmentOrderDeliverMethodBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeliverMethodBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class from the layout resource, and the generic return
    // type gives it back as this type.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_order_deliver_method_bottom_sheet, root, attachToRoot);
  }

  public static FragmentOrderDeliverMethodBottomSheetBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
