package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables; it only carries the root view.
 */
public abstract class DiscoverPaddingBinding extends ViewDataBinding {
    public DiscoverPaddingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
