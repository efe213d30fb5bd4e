/*
 * Declares the email-connection layout's binding type. It has no view fields and no variables.
 * inflate and bind delegate to DataBindingUtil for this layout.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentEmailConnectionBinding extends ViewDataBinding {
  public FragmentEmailConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The observed-field count is passed straight to ViewDataBinding. The implementation passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FragmentEmailConnectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConnectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_email_connection, root, attachToRoot);
  }

  public static FragmentEmailConnectionBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
