package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Divider row binding; only the root view is referenced.
 */
public final class DiscoverMerchantBottomSheetDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public DiscoverMerchantBottomSheetDividerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
