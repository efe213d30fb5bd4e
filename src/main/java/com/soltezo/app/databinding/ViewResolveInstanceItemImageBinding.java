package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binds three image views and has no variables.
 */
public abstract class ViewResolveInstanceItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView productIv;

    @NonNull
    public final ShapeableImageView productSelectedOutline;

    @NonNull
    public final ShapeableImageView topRightIcon;

    public ViewResolveInstanceItemImageBinding(Object _bindingComponent, View _root,
        ShapeableImageView productIv, ShapeableImageView productSelectedOutline,
        ShapeableImageView topRightIcon) {
        // 0 means this binding observes no local fields, so onFieldChange has nothing to react to.
        super(0, _root, _bindingComponent);
        this.productIv = productIv;
        this.productSelectedOutline = productSelectedOutline;
        this.topRightIcon = topRightIcon;
    }

    /**
     * Takes no argument and therefore sets no state.
     */
    public abstract void setModel();
}
