package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Has no views or variables; only the root is bound.
 */
public abstract class FragmentEmailConnectionBinding extends ViewDataBinding {
  public FragmentEmailConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
