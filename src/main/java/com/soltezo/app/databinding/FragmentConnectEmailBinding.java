/*
 * Holds the views of the connect email screen: close and next buttons, the email field, a Google
 * button and the binding of an included container. inflate creates the layout and passes the root
 * to bind. bind resolves each child by id and, for the included container, builds a nested
 * ContainerConnectEmailBinding from the view with that id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class FragmentConnectEmailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView connectEmailCloseButton;

  @NonNull
  public final MaterialButton connectEmailNextButton;

  @NonNull
  public final ContainerConnectEmailBinding containerConnectAccount;

  @NonNull
  public final TextInputEditText emailAddressEditText;

  @NonNull
  public final MaterialButton googleButton;

  /**
   * Arguments are stored strictly by position, not by parameter name. For example, the argument
   * named connectEmailNextButton becomes containerConnectAccount, and the one named
   * connectEmailTitle becomes googleButton.
   */
  public FragmentConnectEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView connectEmailCloseButton,
      @NonNull MaterialButton connectEmailDescription,
      @NonNull ContainerConnectEmailBinding connectEmailNextButton,
      @NonNull TextInputEditText connectEmailSubtitle,
      @NonNull MaterialButton connectEmailTitle) {
    this.rootView = rootView;
    this.connectEmailCloseButton = connectEmailCloseButton;
    this.connectEmailNextButton = connectEmailDescription;
    this.containerConnectAccount = connectEmailNextButton;
    this.emailAddressEditText = connectEmailSubtitle;
    this.googleButton = connectEmailTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectEmailBinding bind(@NonNull View rootView) {
    // The nested container binding is built first from its own root view, so the included layout's
    // children come from ContainerConnectEmailBinding.bind rather than from lookups here. The
    // outer root must be a ConstraintLayout for the cast to succeed.
    return new FragmentConnectEmailBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.connectEmailCloseButton), rootView.findViewById(com.soltezo.app.R.id.connectEmailNextButton), ContainerConnectEmailBinding.bind(rootView.findViewById(com.soltezo.app.R.id.containerConnectAccount)), rootView.findViewById(com.soltezo.app.R.id.emailAddressEditText), rootView.findViewById(com.soltezo.app.R.id.googleButton));
  }

  @NonNull
  public static FragmentConnectEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the view to parent only when asked; parent must be
    // non-null in that case.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_connect_email, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
