package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.discover.merchant.MerchantDescription;

/**
 * Data binding base for the merchant description block; the Impl subclass owns change tracking for
 * merchantData.
 */
public abstract class ViewMerchantDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView description;

  @NonNull
  public final TextView ivQuaternaryText;

  @NonNull
  public final TextView tvDomain;

  public MerchantDescription mMerchantData;

  public ViewMerchantDescriptionBinding(Object _bindingComponent, View _root,
      TextView description, TextView ivQuaternaryText, TextView tvDomain) {
    // Zero observable fields are registered, so field change events are never handled.
    super(_bindingComponent, _root, 0);
    this.description = description;
    this.ivQuaternaryText = ivQuaternaryText;
    this.tvDomain = tvDomain;
  }

  public abstract void setMerchantData(MerchantDescription merchantData);
}
