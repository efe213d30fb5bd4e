/*
 * Abstract data-binding holder for fragment_mark_as_delivered_shipment_selection, with a close
 * ImageButton, a RecyclerView of shipments and a submit MaterialButton. It also holds a
 * MarkAsDeliveredShipmentSelectionViewModel slot. The static methods inflate or bind through
 * DataBindingUtil, whose concrete subclass implements setViewModel.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.orderInfo.MarkAsDeliveredShipmentSelectionViewModel;

public abstract class FragmentMarkAsDeliveredShipmentSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton btClose;
    @NonNull
    public final RecyclerView shipmentsRv;
    @NonNull
    public final MaterialButton submitBtn;
    /**
     * Null until assigned, and no getter is declared here, so callers read this field directly.
     */
    public MarkAsDeliveredShipmentSelectionViewModel mViewModel;

    public FragmentMarkAsDeliveredShipmentSelectionBinding(Object _bindingComponent, View _root,
            ImageButton btClose, RecyclerView shipmentsRv,
            MaterialButton submitBtn) {
        // Two observable local fields get listener slots in the base class.
        super(_bindingComponent, _root, 2);
        this.btClose = btClose;
        this.shipmentsRv = shipmentsRv;
        this.submitBtn = submitBtn;
    }

    public abstract void setViewModel(
            MarkAsDeliveredShipmentSelectionViewModel viewModel);

  @NonNull
  public static FragmentMarkAsDeliveredShipmentSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkAsDeliveredShipmentSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Result type comes from the declared return type, so a mismatched layout would fail with
    // ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_mark_as_delivered_shipment_selection, root, attachToRoot);
  }

  public static FragmentMarkAsDeliveredShipmentSelectionBinding bind(@NonNull View view) {
    // Wraps views already inflated from this layout rather than creating new ones.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
