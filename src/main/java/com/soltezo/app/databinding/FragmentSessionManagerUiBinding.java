package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the session manager layout; it declares no views or variables.
 */
public abstract class FragmentSessionManagerUiBinding extends ViewDataBinding {

    public FragmentSessionManagerUiBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

}
