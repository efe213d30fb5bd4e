/*
 * Exposes the views of one welcome carousel page from the list_item_welcome_carousel layout: an
 * animation, a texture view, an icon, a title and a description. It declares no variables, so
 * callers set content on these fields directly after inflate or bind.
 */
package com.soltezo.app.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ListItemWelcomeCarouselBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView welcomeAnimation;

  @NonNull
  public final TextView welcomeDescription;

  @NonNull
  public final TextureView welcomeDiscoverSpaghettiBallTextureView;

  @NonNull
  public final ImageView welcomeIcon;

  @NonNull
  public final TextView welcomeTitle;

  public ListItemWelcomeCarouselBinding(Object _bindingComponent, View _root,
      LottieAnimationView welcomeAnimation, TextView welcomeDescription,
      TextureView welcomeDiscoverSpaghettiBallTextureView, ImageView welcomeIcon,
      TextView welcomeTitle) {
    // Zero observable local fields are reserved, because nothing in this layout observes model
    // state.
    super(_bindingComponent, _root, 0);
    this.welcomeAnimation = welcomeAnimation;
    this.welcomeDescription = welcomeDescription;
    this.welcomeDiscoverSpaghettiBallTextureView = welcomeDiscoverSpaghettiBallTextureView;
    this.welcomeIcon = welcomeIcon;
    this.welcomeTitle = welcomeTitle;
  }

  @NonNull
  public static ListItemWelcomeCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent and no attachment mean the returned root has no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemWelcomeCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate uses the default binding component to create the binding for this
    // layout.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.list_item_welcome_carousel, root, attachToRoot);
  }

  public static ListItemWelcomeCarouselBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already tagged on the view, or creates one for a
    // view inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
