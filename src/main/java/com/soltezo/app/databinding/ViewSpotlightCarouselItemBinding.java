/*
 * Declares the data-bound spotlight carousel item. It holds ten view fields for its image, badge,
 * texts, buttons, containers and video player, plus two variables: a DiscoverMediaItemV2 item and
 * DiscoverPageSettings. Subclasses implement the two setters, while the getters only return the
 * stored fields. inflate and bind defer to DataBindingUtil, which returns the concrete binding
 * class for view_spotlight_carousel_item.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.ui.discover.views.DiscoverBadge;

public abstract class ViewSpotlightCarouselItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final DiscoverBadge badge;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final ConstraintLayout nonMediaContainer;

  @NonNull
  public final Button onHidden;

  @NonNull
  public final Button onVisible;

  @NonNull
  public final MaterialButton secondaryActionButton;

  @NonNull
  public final ConstraintLayout spotlightContainer;

  @NonNull
  public final TextView spotlightTitle;

  @NonNull
  public final PlayerView videoPlayer;

  /**
   * Last item passed to setItem; the Impl reads it in executeBindings.
   */
  public DiscoverMediaItemV2 mItem;

  public DiscoverPageSettings mPageSettings;

  public ViewSpotlightCarouselItemBinding(Object _bindingComponent, View _root,
      ImageView backgroundImage, DiscoverBadge badge, TextView detailsText,
      ConstraintLayout nonMediaContainer, Button onHidden, Button onVisible,
      MaterialButton secondaryActionButton, ConstraintLayout spotlightContainer,
      TextView spotlightTitle, PlayerView videoPlayer) {
    // The trailing 0 tells ViewDataBinding that this layout has no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.backgroundImage = backgroundImage;
    this.badge = badge;
    this.detailsText = detailsText;
    this.nonMediaContainer = nonMediaContainer;
    this.onHidden = onHidden;
    this.onVisible = onVisible;
    this.secondaryActionButton = secondaryActionButton;
    this.spotlightContainer = spotlightContainer;
    this.spotlightTitle = spotlightTitle;
    this.videoPlayer = videoPlayer;
  }

  public abstract void setItem(DiscoverMediaItemV2 item);
  public DiscoverMediaItemV2 getItem() { return mItem; }

  public abstract void setPageSettings(DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static ViewSpotlightCarouselItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpotlightCarouselItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_spotlight_carousel_item, root, attachToRoot);
  }

  public static ViewSpotlightCarouselItemBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the existing binding for an inflated layout root, or creates
    // one if none exists.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
