package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the god view card; it exposes no views or variables beyond the root.
 */
public abstract class MapV2GodViewCardBinding extends ViewDataBinding {
  public MapV2GodViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
