package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with no variables and no observable slots.
 */
public abstract class FragmentResolveFlowSubmittingClaimBinding extends ViewDataBinding {
    public FragmentResolveFlowSubmittingClaimBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
