package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.verification.ReachedLimitViewModel;

/**
 * Content container and limit message, with the view model held for a subclass to bind.
 */
public abstract class FragmentReachedLimitBinding extends ViewDataBinding {
  @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final TextView reachedLimitText;

    public ReachedLimitViewModel mViewModel;

  public FragmentReachedLimitBinding(Object _bindingComponent, View _root,
      ConstraintLayout content, TextView reachedLimitText) {
    // No observed field slots are reserved for this layout.
    super(0, _root, _bindingComponent);
    this.content = content;
    this.reachedLimitText = reachedLimitText;
  }

  public abstract void setViewModel(ReachedLimitViewModel viewModel);
}
