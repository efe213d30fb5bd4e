/*
 * Exposes the views of the map_v2_action_card layout: a dismiss icon, a call-to-action text with
 * its arrow image, an illustration and a title. It also holds the OnboardingAction card whose data
 * and click handlers the implementing class binds to those views. Callers inflate or bind it and
 * then pass the card to setCard.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.mapv2.ui.MapContent;

public abstract class MapV2ActionCardBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dismiss;

  @NonNull
  public final TextView mapActionCardCTA;

  @NonNull
  public final ImageView mapActionCardCTACarrot;

  @NonNull
  public final ImageView mapActionCardImage;

  @NonNull
  public final TextView mapActionCardTitle;

  /**
   * This is written by setCard. Both bound values and click handlers read it, so it is null until
   * a card is supplied.
   */
  public MapContent.Card.OnboardingAction mCard;

  public MapV2ActionCardBinding(Object _bindingComponent, View _root,
      ImageView dismiss, TextView mapActionCardCTA, ImageView mapActionCardCTACarrot,
      ImageView mapActionCardImage, TextView mapActionCardTitle) {
    // Zero observable local fields are reserved; the card is read as a plain value and not
    // observed for changes.
    super(_bindingComponent, _root, 0);
    this.dismiss = dismiss;
    this.mapActionCardCTA = mapActionCardCTA;
    this.mapActionCardCTACarrot = mapActionCardCTACarrot;
    this.mapActionCardImage = mapActionCardImage;
    this.mapActionCardTitle = mapActionCardTitle;
  }

  /**
   * Implementations store the card and request a rebind; the views update only when
   * executeBindings runs.
   */
  public abstract void setCard(MapContent.Card.OnboardingAction card);

  @NonNull
  public static MapV2ActionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through ViewDataBinding.inflateInternal with the default binding component. With
    // attachToRoot false, the parent only supplies layout parameters.
    return ViewDataBinding.<MapV2ActionCardBinding>inflateInternal(inflater, com.soltezo.app.R.layout.map_v2_action_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapV2ActionCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapV2ActionCardBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already tagged on the view, or creates one for a
    // view inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
