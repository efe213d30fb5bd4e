package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mikhaellopez.circularimageview.CircularImageView;

/**
 * View binding for a shipment map pin: the animation, its pill text, and the image with its
 * placeholder.
 */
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

  /**
   * Parameter names differ from the fields: pinBackgroundIv is stored as shipmentImage, and
   * profileImageLayout as shipmentImagePlaceholder. Callers must keep the positional order.
   */
  public ViewShipmentMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animation, @NonNull TextView animationPillTv,
      @NonNull CircularImageView pinBackgroundIv, @NonNull ImageView profileImageLayout) {
    this.rootView = rootView;
    this.animation = animation;
    this.animationPillTv = animationPillTv;
    this.shipmentImage = pinBackgroundIv;
    this.shipmentImagePlaceholder = profileImageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
