/*
 * Declares the typed binding for a location suggestion row in onboarding. It exposes the city and
 * state text views of that layout and holds the location plus a callback that takes a location.
 * The setters are abstract so the generated subclass can mark each change dirty and rebind, while
 * getters return the stored fields. Instances come from the static inflate and bind helpers.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.location.repositories.model.LocationSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class DiscoverOnboardingLocationItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvState;

    public LocationSuggestion mLocation;

    /**
     * Invoked by the subclass on a row click with the current location; it is not copied into any
     * view.
     */
    public Function1<LocationSuggestion, Unit> mOnClickCallback;

    public DiscoverOnboardingLocationItemBinding(Object _bindingComponent, View _root,
            TextView tvCity, TextView tvState) {
        // The local field count is zero, so only the setters deliver changes.
        super(_bindingComponent, _root, 0);
        this.tvCity = tvCity;
        this.tvState = tvState;
    }

    public abstract void setLocation(LocationSuggestion location);
    public LocationSuggestion getLocation() { return mLocation; }

    public abstract void setOnClickCallback(Function1<LocationSuggestion, Unit> onClickCallback);
    public Function1<LocationSuggestion, Unit> getOnClickCallback() { return mOnClickCallback; }

  @NonNull
  public static DiscoverOnboardingLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverOnboardingLocationItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_onboarding_location_item, root, attachToRoot);
  }

  public static DiscoverOnboardingLocationItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
