package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding with no data variables. It only holds direct references to the bottom sheet
 * views.
 */
public final class DiscoverShopWebMenuBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView openBrowser;

    public DiscoverShopWebMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button closeButton, @NonNull TextView openBrowser) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.openBrowser = openBrowser;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ConstraintLayout that the sheet is built from.
        return rootView;
    }

}
