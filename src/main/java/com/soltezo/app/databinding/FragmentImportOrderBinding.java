/*
 * Abstract data-binding holder for fragment_import_order, with three views and an
 * ImportOrderViewModel slot. Its static methods inflate or bind the layout through
 * DataBindingUtil, and the concrete subclass returned there implements setViewModel.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.orderHistory.ImportOrderViewModel;

public abstract class FragmentImportOrderBinding extends ViewDataBinding {
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final TextView emailAddress;
    @NonNull
    public final TextView trackingNumber;
    public ImportOrderViewModel mViewModel;

    /**
     * The root comes first and the binding component last here, so call sites must pass arguments
     * in exactly this order. The assignments below follow a different order, which has no effect.
     */
    public FragmentImportOrderBinding(View _root, TextView emailAddress, TextView trackingNumber,
            MaterialButton closeButton, Object _bindingComponent) {
        // Zero means this binding reserves no listener slots for observable local fields.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.emailAddress = emailAddress;
        this.trackingNumber = trackingNumber;
    }

    public abstract void setViewModel(ImportOrderViewModel viewModel);

  @NonNull
  public static FragmentImportOrderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportOrderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Result type is inferred from the declared return type, so the layout must correspond to this
    // binding class.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_import_order, root, attachToRoot);
  }

  public static FragmentImportOrderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
