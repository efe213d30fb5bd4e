/*
 * Abstract data-binding base for the fragment_checkout_congratulations layout. It holds the Lottie
 * animation, the merchant logo and pin container, three product images, the carbon and protect
 * status views and the start-tracking button. It also carries a
 * DiscoverCheckoutCongratulationsDisplay variable for a subclass to bind. The constructor reserves
 * one observable local field. inflate and bind go through DataBindingUtil, which supplies the
 * concrete binding for the layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.discover.congratulations.DiscoverCheckoutCongratulationsDisplay;

public abstract class FragmentCheckoutCongratulationsBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animation;

  @NonNull
  public final TextView carbonEnabled;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ShapeableImageView merchantLogo;

  @NonNull
  public final FrameLayout merchantPinContainer;

  @NonNull
  public final ImageView productImage1;

  @NonNull
  public final ImageView productImage2;

  @NonNull
  public final ImageView productImage3;

  @NonNull
  public final ConstraintLayout productImageCardView;

  @NonNull
  public final LinearLayout protectEnabled;

  @NonNull
  public final MaterialButton startTracking;

  /**
   * Holds the display variable; getDisplay returns this field as it stands, and it is null until a
   * value is stored.
   */
  public DiscoverCheckoutCongratulationsDisplay mDisplay;

  public FragmentCheckoutCongratulationsBinding(Object _bindingComponent, View _root,
      LottieAnimationView animation, TextView carbonEnabled, ImageView close,
      ShapeableImageView merchantLogo, FrameLayout merchantPinContainer, ImageView productImage1,
      ImageView productImage2, ImageView productImage3, ConstraintLayout productImageCardView,
      LinearLayout protectEnabled, MaterialButton startTracking) {
    // One observable local field is reserved for the concrete subclass.
    super(_bindingComponent, _root, 1);
    this.animation = animation;
    this.carbonEnabled = carbonEnabled;
    this.close = close;
    this.merchantLogo = merchantLogo;
    this.merchantPinContainer = merchantPinContainer;
    this.productImage1 = productImage1;
    this.productImage2 = productImage2;
    this.productImage3 = productImage3;
    this.productImageCardView = productImageCardView;
    this.protectEnabled = protectEnabled;
    this.startTracking = startTracking;
  }

  /**
   * Implemented by the concrete binding; callers change the display only through this method.
   */
  public abstract void setDisplay(DiscoverCheckoutCongratulationsDisplay display);
  public DiscoverCheckoutCongratulationsDisplay getDisplay() { return mDisplay; }

  @NonNull
  public static FragmentCheckoutCongratulationsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckoutCongratulationsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The parent may be null, and attachToRoot is forwarded unchanged.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_checkout_congratulations, root, attachToRoot);
  }

  public static FragmentCheckoutCongratulationsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; returns the binding already on the view, or
    // creates one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
