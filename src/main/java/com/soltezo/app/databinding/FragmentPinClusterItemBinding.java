/*
 * Holds direct references to the root ConstraintLayout, the merchant logo and the merchant name
 * view of the pin cluster item layout, with no data variables and no rebinding. bind looks up the
 * two children by id under the given root, and inflate creates the layout and then calls bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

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

  @NonNull
  public static FragmentPinClusterItemBinding bind(@NonNull View rootView) {
    // The root has to be a ConstraintLayout for the cast to succeed; the two children are found
    // with findViewById.
    return new FragmentPinClusterItemBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.merchantLogoIv), rootView.findViewById(com.soltezo.app.R.id.textviewMerchantName));
  }

  @NonNull
  public static FragmentPinClusterItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params, then adds the
    // view itself when attachToParent is true; a true flag therefore requires a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_pin_cluster_item, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static FragmentPinClusterItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
