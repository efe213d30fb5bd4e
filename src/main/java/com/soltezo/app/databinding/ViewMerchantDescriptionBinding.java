/*
 * Declares the binding contract for the view_merchant_description layout: three text views
 * (description, ivQuaternaryText, tvDomain) fed from one MerchantDescription variable. The setter
 * is abstract, so the concrete subclass that DataBindingUtil returns from inflate or bind can
 * record the change and rebind. getMerchantData returns the last value set.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.discover.merchant.MerchantDescription;

public abstract class ViewMerchantDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ivQuaternaryText;

  @NonNull
  public final TextView tvDomain;

  /**
   * Last value passed to setMerchantData; null until a value is set.
   */
  public MerchantDescription mMerchantData;

  public ViewMerchantDescriptionBinding(Object _bindingComponent, View _root,
      TextView description, TextView ivQuaternaryText, TextView tvDomain) {
    super(_bindingComponent, _root, 0);
    this.description = description;
    this.ivQuaternaryText = ivQuaternaryText;
    this.tvDomain = tvDomain;
  }

  public abstract void setMerchantData(MerchantDescription merchantData);
  public MerchantDescription getMerchantData() { return mMerchantData; }

  @NonNull
  public static ViewMerchantDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantDescriptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout and picks the concrete binding class, honouring
    // attachToRoot.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_merchant_description, root, attachToRoot);
  }

  public static ViewMerchantDescriptionBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
