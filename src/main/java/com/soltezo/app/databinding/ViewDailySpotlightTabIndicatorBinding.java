package com.soltezo.app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDailySpotlightTabIndicatorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  public ViewDailySpotlightTabIndicatorBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailySpotlightTabIndicatorBinding bind(@NonNull View rootView) {
    return new ViewDailySpotlightTabIndicatorBinding((FrameLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.progressBar));
  }

  @NonNull
  public static ViewDailySpotlightTabIndicatorBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.view_daily_spotlight_tab_indicator, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
