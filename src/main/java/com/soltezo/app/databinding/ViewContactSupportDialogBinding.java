package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the contact support dialog. Only the root layout is held as a field.
 */
public final class ViewContactSupportDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ViewContactSupportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton contactSupportButton,
      @NonNull TextView contactSupportImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // This is the ConstraintLayout given to the constructor, and it is never null.
    return rootView;
  }
}
