/*
 * Declares the views of the map onboarding-action card and its bindable OnboardingAction card
 * model, with static helpers that inflate or bind the map_action_card layout. The subclass
 * implements setCard and handles the view updates and the click routing.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.map.domain.mapContent.MapContent;

public abstract class MapActionCardBinding extends ViewDataBinding {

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

    @Bindable
    public MapContent.Card.OnboardingAction mCard;

    public MapActionCardBinding(Object _bindingComponent, View _root,
        ImageView dismiss, TextView mapActionCardCTA, ImageView mapActionCardCTACarrot,
        ImageView mapActionCardImage, TextView mapActionCardTitle) {
        // Zero observed fields: the card is read when it is set, and nothing inside it is watched
        // for changes.
        super(_bindingComponent, _root, 0);
        this.dismiss = dismiss;
        this.mapActionCardCTA = mapActionCardCTA;
        this.mapActionCardCTACarrot = mapActionCardCTACarrot;
        this.mapActionCardImage = mapActionCardImage;
        this.mapActionCardTitle = mapActionCardTitle;
    }

    public abstract void setCard(@Nullable MapContent.Card.OnboardingAction card);

  @NonNull
  public static MapActionCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through inflateInternal with DataBindingUtil's default component, giving the
    // binding registered for map_action_card.
    return ViewDataBinding.<MapActionCardBinding>inflateInternal(inflater, com.soltezo.app.R.layout.map_action_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapActionCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapActionCardBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout in its binding.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
