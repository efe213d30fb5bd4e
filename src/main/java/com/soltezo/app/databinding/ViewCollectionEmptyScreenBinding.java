/*
 * Declares a data binding for an empty-collection screen that exposes two buttons and no
 * variables. Instances come from inflate or bind through DataBindingUtil, and callers attach click
 * handling to the buttons themselves.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ViewCollectionEmptyScreenBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton connectEmailButton;

  @NonNull
  public final MaterialButton discoverButton;

  public ViewCollectionEmptyScreenBinding(Object _bindingComponent, View _root,
      MaterialButton connectEmailButton, MaterialButton discoverButton) {
    // Passes 0 because the layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.connectEmailButton = connectEmailButton;
    this.discoverButton = discoverButton;
  }

  @NonNull
  public static ViewCollectionEmptyScreenBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCollectionEmptyScreenBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_collection_empty_screen, root, attachToRoot);
  }

  /**
   * DataBindingUtil.bind reuses a binding already attached to the view, or creates the one for the
   * view's layout.
   */
  public static ViewCollectionEmptyScreenBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
