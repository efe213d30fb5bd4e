/*
 * Holds direct references to the views of a dialog layout, with a ConstraintLayout root, two
 * buttons and two text views. bind looks each child up by id under a given root. inflate creates
 * the layout and then delegates to bind, so both paths end in the same constructor.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding for the contact support dialog.
 */
public final class ViewContactSupportDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton contactSupportButton;

  @NonNull
  public final TextView contactSupportImage;

  @NonNull
  public final TextView header;

  public ViewContactSupportDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull MaterialButton contactSupportButton,
      @NonNull TextView contactSupportImage, @NonNull TextView header) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contactSupportButton = contactSupportButton;
    this.contactSupportImage = contactSupportImage;
    this.header = header;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactSupportDialogBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws. Each child is found by its id under
    // that root, so a view whose id is absent comes back null.
    return new ViewContactSupportDialogBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.closeButton), rootView.findViewById(com.soltezo.app.R.id.contactSupportButton), rootView.findViewById(com.soltezo.app.R.id.contactSupportImage), rootView.findViewById(com.soltezo.app.R.id.header));
  }

  @NonNull
  public static ViewContactSupportDialogBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactSupportDialogBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater build layout params for it, and the
    // view is then added by hand. When attachToParent is true the parent must be non-null.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_contact_support_dialog, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
