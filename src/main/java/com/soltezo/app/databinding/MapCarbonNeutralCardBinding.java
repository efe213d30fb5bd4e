package com.soltezo.app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class MapCarbonNeutralCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;
  @NonNull
  public final ComposeView composeView;

  public MapCarbonNeutralCardBinding(@NonNull ConstraintLayout rootView, @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return this.rootView;
  }

  @NonNull
  public static MapCarbonNeutralCardBinding bind(@NonNull View rootView) {
    return new MapCarbonNeutralCardBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.composeView));
  }

  @NonNull
  public static MapCarbonNeutralCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.map_carbon_neutral_card, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
