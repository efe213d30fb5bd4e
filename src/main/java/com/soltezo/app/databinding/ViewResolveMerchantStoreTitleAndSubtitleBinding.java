/*
 * Declares the two text views and the model slot of a title-and-subtitle row, and leaves setModel
 * to a concrete subclass. The inflate overloads build the binding from its layout with the default
 * binding component, and bind wraps a view that is already inflated.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.ResolveTitle;

public abstract class ViewResolveMerchantStoreTitleAndSubtitleBinding extends ViewDataBinding {
    /**
     * Holds the last model passed to setModel; getModel returns it as stored.
     */
    public ResolveTitle mModel;
  public ViewResolveMerchantStoreTitleAndSubtitleBinding(Object _bindingComponent, View _root
        , TextView subtitleTv
        , TextView titleTv
        ) {
      // The final argument 0 is the count of observable local fields, so this binding tracks none.
      super(_bindingComponent, _root, 0);
  this.subtitleTv = subtitleTv;
  this.titleTv = titleTv;
  }
  public abstract void setModel(ResolveTitle Model);
  public ResolveTitle getModel() { return mModel; }
    @NonNull
    public final TextView subtitleTv;
    @NonNull
    public final TextView titleTv;

  @NonNull
  public static ViewResolveMerchantStoreTitleAndSubtitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ViewResolveMerchantStoreTitleAndSubtitleBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_merchant_store_title_and_subtitle, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveMerchantStoreTitleAndSubtitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving layout parameters to whoever adds the
    // root view.
    return inflate(inflater, null, false);
  }

  public static ViewResolveMerchantStoreTitleAndSubtitleBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
