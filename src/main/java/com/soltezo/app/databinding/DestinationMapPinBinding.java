package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root ConstraintLayout of the map pin layout, and getRoot returns that same
 * instance.
 */
public final class DestinationMapPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public DestinationMapPinBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DestinationMapPinBinding bind(@NonNull View rootView) {
    return new DestinationMapPinBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static DestinationMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DestinationMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.destination_map_pin, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
