package com.soltezo.mapcard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.soltezo.mapcard.R;

public final class ReusableMapCardBinding implements ViewBinding {
  @NonNull
  public final ComposeView rootView;

  public ReusableMapCardBinding(@NonNull ComposeView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReusableMapCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reusable_map_card, parent, false);
    if (attachToParent) parent.addView(root);
    return new ReusableMapCardBinding((ComposeView) root);
  }

  @NonNull
  public static ReusableMapCardBinding bind(@NonNull View rootView) {
    return new ReusableMapCardBinding((ComposeView) rootView);
  }

  @NonNull
  public static ReusableMapCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
