package com.soltezo.app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Holds no views beyond the root and declares no variables.
 */
public abstract class ViewMerchantStoreOrderDividerBinding extends ViewDataBinding {
    public ViewMerchantStoreOrderDividerBinding(View view, Object obj) {
        // 0 observed fields, so onFieldChange is never routed anything.
        super(obj, view, 0);
    }
}
