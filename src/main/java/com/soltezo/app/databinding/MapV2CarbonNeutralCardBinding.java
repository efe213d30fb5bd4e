/*
 * Binds a card layout made of a ConstraintLayout root that holds one ComposeView, and exposes both
 * views as fields. inflate creates the hierarchy from map_v2_carbon_neutral_card without attaching
 * it and adds it to the parent only when asked. It then passes the root to bind, which casts it
 * and finds the ComposeView by id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MapV2CarbonNeutralCardBinding implements ViewBinding {
   @NonNull
   public final ConstraintLayout rootView;
   @NonNull
   public final ComposeView composeView;

   public MapV2CarbonNeutralCardBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
      this.rootView = rootView;
      this.composeView = composeView;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

  @NonNull
  public static MapV2CarbonNeutralCardBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException; the ComposeView
    // is looked up among its descendants by id.
    return new MapV2CarbonNeutralCardBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.composeView));
  }

  @NonNull
  public static MapV2CarbonNeutralCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still gives the root layout params from that container, and
    // the returned view stays the inflated root rather than the parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.map_v2_carbon_neutral_card, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static MapV2CarbonNeutralCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }
}
