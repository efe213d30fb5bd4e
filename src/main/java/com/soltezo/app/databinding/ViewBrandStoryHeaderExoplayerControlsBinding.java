package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base for a controls layout that declares no bound variables or view fields.
 */
public abstract class ViewBrandStoryHeaderExoplayerControlsBinding extends ViewDataBinding {
    public ViewBrandStoryHeaderExoplayerControlsBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
