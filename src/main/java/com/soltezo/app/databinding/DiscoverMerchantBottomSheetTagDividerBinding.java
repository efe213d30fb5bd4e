package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Tag divider row binding; only the root view is referenced.
 */
public final class DiscoverMerchantBottomSheetTagDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public DiscoverMerchantBottomSheetTagDividerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
