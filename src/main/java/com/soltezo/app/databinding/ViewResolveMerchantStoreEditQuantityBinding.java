package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Exposes no view fields. The only state is mIsEditVisible.
 */
public abstract class ViewResolveMerchantStoreEditQuantityBinding extends ViewDataBinding {
    public boolean mIsEditVisible;

    public ViewResolveMerchantStoreEditQuantityBinding(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    public abstract void setIsEditVisible(boolean isEditVisible);
}
