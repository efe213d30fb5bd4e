package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for the empty collection screen. It has two buttons and no variables.
 */
public abstract class ViewCollectionEmptyScreenBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton connectEmailButton;

  @NonNull
  public final MaterialButton discoverButton;

  public ViewCollectionEmptyScreenBinding(Object _bindingComponent, View _root,
      MaterialButton connectEmailButton, MaterialButton discoverButton) {
    // Zero local fields, so nothing is observed.
    super(_bindingComponent, _root, 0);
    this.connectEmailButton = connectEmailButton;
    this.discoverButton = discoverButton;
  }
}
