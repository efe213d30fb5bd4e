/*
 * Holds references to the reached-limit screen's content container and message text, plus the view
 * model the concrete subclass sets. The 0 passed to the base class reserves no observed-field
 * slots. getViewModel returns the field, which is null until something assigns it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.verification.ReachedLimitViewModel;

public abstract class FragmentReachedLimitBinding extends ViewDataBinding {
  @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView reachedLimitText;

    public ReachedLimitViewModel mViewModel;

  public FragmentReachedLimitBinding(Object _bindingComponent, View _root,
      ConstraintLayout content, TextView reachedLimitText) {
    super(_bindingComponent, _root, 0);
    this.content = content;
    this.reachedLimitText = reachedLimitText;
  }

  public abstract void setViewModel(ReachedLimitViewModel viewModel);
  public ReachedLimitViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentReachedLimitBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates from the layout resource with the app-wide default binding component.
    return ViewDataBinding.<FragmentReachedLimitBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_reached_limit, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentReachedLimitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Detached result: the caller must add the root to a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentReachedLimitBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout; a view from another layout fails
    // the cast.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
