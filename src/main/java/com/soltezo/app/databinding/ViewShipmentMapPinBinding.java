/*
 * Binds the shipment map pin. inflate builds view_shipment_map_pin, and bind casts its root to
 * ConstraintLayout. bind then finds the Lottie animation, its pill text, the circular shipment
 * image and its placeholder by id, passing them to the constructor in that order.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class ViewShipmentMapPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView animationPillTv;

  @NonNull
  public final CircularImageView shipmentImage;

  @NonNull
  public final ImageView shipmentImagePlaceholder;

  public ViewShipmentMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView animationPillTv,
      @NonNull CircularImageView pinBackgroundIv, @NonNull ImageView profileImageLayout) {
    this.rootView = rootView;
    this.animation = animation;
    this.animationPillTv = animationPillTv;
    // Parameters are matched by position: the view found under R.id.shipmentImage arrives as
    // pinBackgroundIv, and the one under R.id.shipmentImagePlaceholder arrives as
    // profileImageLayout.
    this.shipmentImage = pinBackgroundIv;
    this.shipmentImagePlaceholder = profileImageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewShipmentMapPinBinding bind(@NonNull View rootView) {
    return new ViewShipmentMapPinBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.animation), rootView.findViewById(com.soltezo.app.R.id.animationPillTv), rootView.findViewById(com.soltezo.app.R.id.shipmentImage), rootView.findViewById(com.soltezo.app.R.id.shipmentImagePlaceholder));
  }

  @NonNull
  public static ViewShipmentMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewShipmentMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Detached inflation makes bind receive the pin root rather than the parent. When
    // attachToParent is true, the root is added by hand, which needs a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_shipment_map_pin, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
