package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public abstract class FragmentResolveLoadingBinding extends ViewDataBinding {

  public FragmentResolveLoadingBinding(View _root, Object _bindingComponent) {
    // Zero because this layout observes no fields.
    super(0, _root, _bindingComponent);
  }

  /**
   * Takes no model, and the implementation leaves it empty.
   */
  public abstract void setViewModel$2();
}
