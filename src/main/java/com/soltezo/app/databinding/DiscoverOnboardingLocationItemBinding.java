package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.location.repositories.model.LocationSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binding for a location suggestion row that shows city and state; tapping it hands mLocation to
 * mOnClickCallback.
 */
public abstract class DiscoverOnboardingLocationItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCity;

    @NonNull
    public final TextView tvState;

    public LocationSuggestion mLocation;

    /**
     * While this is null, taps on the row are ignored.
     */
    public Function1<LocationSuggestion, Unit> mOnClickCallback;

    public DiscoverOnboardingLocationItemBinding(Object _bindingComponent, View _root,
            TextView tvCity, TextView tvState) {
        super(_bindingComponent, _root, 0);
        this.tvCity = tvCity;
        this.tvState = tvState;
    }

    public abstract void setLocation(LocationSuggestion location);

    public abstract void setOnClickCallback(Function1<LocationSuggestion, Unit> onClickCallback);
}
