/*
 * Declares a package counter text view, a top margin view and a ResolveShipmentDivider model slot
 * for a divider between shipments. setModel is left to a concrete subclass, and the static helpers
 * inflate the layout with the default component or bind an existing view.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveShipmentDivider;

public abstract class ViewResolveShipmentDividerBinding extends ViewDataBinding {
    /**
     * Holds the last model passed to setModel.
     */
    public ResolveShipmentDivider mModel;
  public ViewResolveShipmentDividerBinding(Object _bindingComponent, View _root
        , TextView packageCounterTv
        , View topMargin
        ) {
      // Passes 0 observable local fields to the base binding.
      super(_bindingComponent, _root, 0);
  this.packageCounterTv = packageCounterTv;
  this.topMargin = topMargin;
  }
  public abstract void setModel(ResolveShipmentDivider Model);
  public ResolveShipmentDivider getModel() { return mModel; }
    @NonNull
    public final TextView packageCounterTv;
    @NonNull
    public final View topMargin;

  @NonNull
  public static ViewResolveShipmentDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewResolveShipmentDividerBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_shipment_divider, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveShipmentDividerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static ViewResolveShipmentDividerBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
