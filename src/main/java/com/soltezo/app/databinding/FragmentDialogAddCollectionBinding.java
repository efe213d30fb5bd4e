/*
 * Plain view binding for the add-collection dialog layout, with no variables and no rebinding.
 * bind looks up the cancel button, the name field and the save button by id under a
 * ConstraintLayout root, and inflate creates the layout and then calls bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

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
    return rootView;
  }

  @NonNull
  public static FragmentDialogAddCollectionBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws; the three children are looked up by
    // id beneath it.
    return new FragmentDialogAddCollectionBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.cancelButton), rootView.findViewById(com.soltezo.app.R.id.newCollectionNameText), rootView.findViewById(com.soltezo.app.R.id.saveButton));
  }

  @NonNull
  public static FragmentDialogAddCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogAddCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so the returned view is the layout's own root, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_dialog_add_collection, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
