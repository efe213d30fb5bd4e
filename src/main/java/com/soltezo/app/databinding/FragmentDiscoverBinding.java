/*
 * Abstract data binding for the discover layout that exposes no views and no variables, only the
 * inflate and bind factories, which go through DataBindingUtil to the concrete binding for
 * R.layout.fragment_discover.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  /**
   * The subclass chooses the local field count; FragmentDiscoverBindingImpl passes 0.
   */
  public FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_discover, root, attachToRoot);
  }

  public static FragmentDiscoverBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
