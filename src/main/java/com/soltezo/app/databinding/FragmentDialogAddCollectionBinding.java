package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Plain view binding for the add-collection dialog: fixed view references, with no variables,
 * observers or rebinding.
 */
public final class FragmentDialogAddCollectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final EditText newCollectionNameText;

  @NonNull
  public final TextView saveButton;

  public FragmentDialogAddCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelButton, @NonNull EditText newCollectionNameText,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.newCollectionNameText = newCollectionNameText;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    // The root is the dialog's ConstraintLayout, the same object held in rootView.
    return rootView;
  }
}
