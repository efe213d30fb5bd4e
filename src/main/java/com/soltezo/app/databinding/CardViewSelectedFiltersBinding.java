/*
 * Gives typed access to the card_view_selected_filters layout, whose CardView root holds one text
 * view for the enabled-filter text. Both inflate overloads inflate the layout detached and pass
 * the root to bind, which casts it and looks up tvEnabledFilters by id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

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
        return rootView;
    }

  @NonNull
  public static CardViewSelectedFiltersBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not a CardView; a missing tvEnabledFilters
    // id leaves that field null.
    return new CardViewSelectedFiltersBinding((CardView) rootView, rootView.findViewById(com.soltezo.app.R.id.tvEnabledFilters));
  }

  @NonNull
  public static CardViewSelectedFiltersBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewSelectedFiltersBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.card_view_selected_filters, parent, false);
    // The root is added only after inflating without attaching; parent must be non-null whenever
    // attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
