/*
 * Declares the typed binding for the discover padding layout, which has no bound views or
 * variables. It only passes its constructor arguments up and offers static inflate and bind
 * helpers that go through DataBindingUtil with that layout id.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DiscoverPaddingBinding extends ViewDataBinding {
    public DiscoverPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The local field count is taken from the caller here, not fixed at zero as in the other
        // bindings.
        super(_bindingComponent, _root, _localFieldCount);
    }

  @NonNull
  public static DiscoverPaddingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPaddingBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_padding, root, attachToRoot);
  }

  public static DiscoverPaddingBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
