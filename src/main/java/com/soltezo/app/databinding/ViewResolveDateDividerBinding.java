/*
 * Declares the data-binding shape for a date divider row: one TextView for the date and one
 * ResolveDateDivider model. setModel is left to the concrete binding.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveDateDivider;

public abstract class ViewResolveDateDividerBinding extends ViewDataBinding {
    @NonNull
    public final TextView date;
    public ResolveDateDivider mModel;

    public abstract void setModel(ResolveDateDivider resolveDateDivider);
    public ResolveDateDivider getModel() { return mModel; }

    public ViewResolveDateDividerBinding(Object obj, View view, TextView textView) {
        // Reserves no observed local fields, so changes inside the model are not watched; the text
        // changes only through setModel.
        super(obj, view, 0);
        this.date = textView;
    }

  @NonNull
  public static ViewResolveDateDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; the one-argument overload inflates without a parent.
    return ViewDataBinding.<ViewResolveDateDividerBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_date_divider, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveDateDividerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewResolveDateDividerBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
