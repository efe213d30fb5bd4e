/*
 * Declares the binding contract for the view_merchant_search_more_button layout: one
 * MaterialButton and a callback variable that takes no arguments. The setter is abstract, so the
 * concrete subclass that DataBindingUtil returns from inflate or bind decides how the callback
 * reaches the button. The getter returns the last stored callback.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ViewMerchantSearchMoreButtonBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btRequestAccess;

  /**
   * Callback with no arguments; it holds whatever the setter last stored and is null until a value
   * is set.
   */
  public Function0<Unit> mShowMoreCallback;

  public ViewMerchantSearchMoreButtonBinding(Object _bindingComponent, View _root,
      MaterialButton btRequestAccess) {
    super(_bindingComponent, _root, 0);
    this.btRequestAccess = btRequestAccess;
  }

  public abstract void setShowMoreCallback(Function0<Unit> showMoreCallback);
  public Function0<Unit> getShowMoreCallback() { return mShowMoreCallback; }

  @NonNull
  public static ViewMerchantSearchMoreButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMerchantSearchMoreButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout, picks the concrete binding class and applies
    // attachToRoot.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_merchant_search_more_button, root, attachToRoot);
  }

  public static ViewMerchantSearchMoreButtonBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
