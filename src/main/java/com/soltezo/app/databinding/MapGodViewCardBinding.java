package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a card layout with no bindable variables and no view fields.
 */
public abstract class MapGodViewCardBinding extends ViewDataBinding {

    public MapGodViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        // The caller chooses how many observable slots to reserve.
        super(_bindingComponent, _root, _localFieldCount);
    }
}
