package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views or variables, only the root and the local field count.
 */
public abstract class FragmentDiscoverBinding extends ViewDataBinding {
  public FragmentDiscoverBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
