package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewMerchantStoreTextHeaderBinding extends ViewDataBinding {
  //variables
  public String mName;

  //views
  @NonNull
  public final TextView tvChosenForYouProducts;

  /**
   * @param _bindingComponent The bindings to the fields or methods of an {@link View}.
   * @param _root The root of the layout.
   * @param tvChosenForYouProducts The header text view.
   */
  public ViewMerchantStoreTextHeaderBinding(Object _bindingComponent, View _root,
      TextView tvChosenForYouProducts) {
    // Zero observable fields are registered, so changes inside mName are not watched. Only setName
    // or a full invalidate schedules a rebind of the header text.
    super(_bindingComponent, _root, 0);
    this.tvChosenForYouProducts = tvChosenForYouProducts;
  }

  public abstract void setName(String name);
  public String getName() { return mName; }

  @NonNull
  public static ViewMerchantStoreTextHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantStoreTextHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_merchant_store_text_header, root, attachToRoot);
  }

  public static ViewMerchantStoreTextHeaderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
