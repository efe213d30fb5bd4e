package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding for the connect-email screen. It includes the nested binding of the connect-account
 * container.
 */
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
   * Fields are filled by argument position, not by parameter name. For example,
   * connectEmailDescription becomes connectEmailNextButton and connectEmailTitle becomes
   * googleButton. Keep this order in step with the callers.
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
}
