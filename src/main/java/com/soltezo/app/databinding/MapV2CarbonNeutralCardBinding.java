package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the layout's root and its ComposeView; getRoot returns the root typed as ConstraintLayout,
 * so callers need no cast.
 */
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
}
