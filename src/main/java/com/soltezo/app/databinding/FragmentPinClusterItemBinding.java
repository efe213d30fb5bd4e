package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Plain view binding with no variables and no rebinding. Its fields are fixed at construction.
 */
public final class FragmentPinClusterItemBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ShapeableImageView merchantLogoIv;

    @NonNull
    public final TextView textviewMerchantName;

    public FragmentPinClusterItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView merchantLogoIv, @NonNull TextView textviewMerchantName) {
        this.rootView = rootView;
        this.merchantLogoIv = merchantLogoIv;
        this.textviewMerchantName = textviewMerchantName;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return rootView;
    }

}
