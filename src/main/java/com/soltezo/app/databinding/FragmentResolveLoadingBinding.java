/*
 * Declares the binding for the resolve loading layout, which has no named views and only a
 * nullable ResolveLoadingViewModel variable. A concrete subclass implements setViewModel, and
 * callers reach instances through inflate or bind.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentResolveLoadingBinding extends ViewDataBinding {

  /**
   * The parameters come as root and then component, the reverse of the superclass order, so
   * callers must pass them this way round.
   */
  public FragmentResolveLoadingBinding(View _root, Object _bindingComponent) {
    // Zero observed local fields, so nothing in this layout is watched for changes.
    super(_bindingComponent, _root, 0);
  }

  /**
   * Null until the subclass setter stores a value; getViewModel simply returns it.
   */
  @androidx.annotation.Nullable
  protected com.soltezo.app.ui.resolve.loading.ResolveLoadingViewModel mViewModel;

  public abstract void setViewModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.loading.ResolveLoadingViewModel viewModel);

  @androidx.annotation.Nullable
  public com.soltezo.app.ui.resolve.loading.ResolveLoadingViewModel getViewModel() { return mViewModel; }

  @androidx.annotation.NonNull
  public static FragmentResolveLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates with the default binding component and casts the result to this type.
    return ViewDataBinding.<FragmentResolveLoadingBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_loading, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentResolveLoadingBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false yields a detached view.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveLoadingBinding bind(@NonNull View view) {
    // Returns the existing tagged binding for the view, or creates one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
