/*
 * Abstract binding for the session-manager UI layout, with static helpers that inflate
 * fragment_session_manager_ui through DataBindingUtil or bind a view that is already inflated.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSessionManagerUiBinding extends ViewDataBinding {

    public FragmentSessionManagerUiBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount
            );
    }

  @NonNull
  public static FragmentSessionManagerUiBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionManagerUiBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_session_manager_ui, root, attachToRoot);
  }

  public static FragmentSessionManagerUiBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
