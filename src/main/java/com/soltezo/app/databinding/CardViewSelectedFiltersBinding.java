package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding with a CardView root and a single tvEnabledFilters text view; no variables.
 */
public final class CardViewSelectedFiltersBinding implements ViewBinding {

    @NonNull
    public final CardView rootView;

    @NonNull
    public final TextView tvEnabledFilters;

    public CardViewSelectedFiltersBinding(@NonNull CardView rootView,
            @NonNull TextView tvEnabledFilters) {
        this.rootView = rootView;
        this.tvEnabledFilters = tvEnabledFilters;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Exposes the CardView as the generic root that ViewBinding requires.
        return rootView;
    }
}
