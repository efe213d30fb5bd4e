/*
 * Holds the two image views of a clustered map pin, a circular image and a placeholder image, for
 * direct use without data binding. bind collects them by id from a ConstraintLayout root, and both
 * inflate overloads end in bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class ViewClusteredMapPinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CircularImageView shipmentImage;

    @NonNull
    public final ImageView shipmentImagePlaceholder;

    public ViewClusteredMapPinBinding(@NonNull ConstraintLayout rootView, @NonNull CircularImageView shipmentImageView, @NonNull ImageView shipmentImagePlaceholderView) {
        this.rootView = rootView;
        this.shipmentImage = shipmentImageView;
        this.shipmentImagePlaceholder = shipmentImagePlaceholderView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * Expects the root to be a ConstraintLayout, or the cast throws ClassCastException; the lookups
   * search only this root's subtree.
   */
  @NonNull
  public static ViewClusteredMapPinBinding bind(@NonNull View rootView) {
    return new ViewClusteredMapPinBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.shipmentImage), rootView.findViewById(com.soltezo.app.R.id.shipmentImagePlaceholder));
  }

  @NonNull
  public static ViewClusteredMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate passes a null parent and false, so the pin is built detached and gets
   * no parent layout parameters.
   */
  @NonNull
  public static ViewClusteredMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.view_clustered_map_pin, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
