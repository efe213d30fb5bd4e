package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveShipmentDivider;

/**
 * Holds the counter text and the top spacer view for a shipment divider row, plus its
 * ResolveShipmentDivider model.
 */
public abstract class ViewResolveShipmentDividerBinding extends ViewDataBinding {
    public ResolveShipmentDivider mModel;
  public ViewResolveShipmentDividerBinding(Object _bindingComponent, View _root
        , TextView packageCounterTv
        , View topMargin
        ) {
      // A count of 0: this layout has no observable fields.
      super(0, _root, _bindingComponent);
  this.packageCounterTv = packageCounterTv;
  this.topMargin = topMargin;
  }
  public abstract void setModel(ResolveShipmentDivider Model);
    @NonNull
    public final TextView packageCounterTv;
    @NonNull
    public final View topMargin;
}
