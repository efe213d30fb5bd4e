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
     * Unlike most bindings beside it, _root comes first, _bindingComponent comes last, and
     * closeButton follows the two text views. Positional callers must keep exactly this order.
     */
    public FragmentImportOrderBinding(View _root, TextView emailAddress, TextView trackingNumber,
            MaterialButton closeButton, Object _bindingComponent) {
        // 0 leaves no slots for observed values, so this binding watches nothing.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.emailAddress = emailAddress;
        this.trackingNumber = trackingNumber;
    }

    public abstract void setViewModel(ImportOrderViewModel viewModel);
}
