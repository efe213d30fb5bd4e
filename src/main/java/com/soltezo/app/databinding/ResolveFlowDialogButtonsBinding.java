/*
 * Declares the binding for the resolve flow's dialog button bar. It is typed to
 * BaseResolveFlowViewModel, so any subtype of that class can be bound. It exposes a primary
 * button, a cancel button, a pair of split buttons inside their own layout, and two controls held
 * as plain Views. A concrete subclass implements setViewModel, and callers reach instances through
 * inflate or bind.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel;

@SuppressWarnings("unchecked")
public abstract class ResolveFlowDialogButtonsBinding extends ViewDataBinding {

  public final MaterialButton cancelButton;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final MaterialButton firstSplitButton;

  @NonNull
  public final MaterialButton primaryButton;

  @NonNull
  public final MaterialButton secondSplitButton;

  @NonNull
  public final View secondaryButton;

  @NonNull
  public final ConstraintLayout splitButtonsLayout;

  /**
   * Held as the base type, so getViewModel hands back BaseResolveFlowViewModel and callers must
   * cast to reach subclass members.
   */
  public BaseResolveFlowViewModel mViewModel;

  public ResolveFlowDialogButtonsBinding(Object _bindingComponent, View _root,
      MaterialButton cancelButton, View closeButton,
      MaterialButton firstSplitButton, MaterialButton primaryButton,
      MaterialButton secondSplitButton, View secondaryButton,
      ConstraintLayout splitButtonsLayout) {
    // The base class reserves a listener slot for one observable local field.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.firstSplitButton = firstSplitButton;
    this.primaryButton = primaryButton;
    this.secondSplitButton = secondSplitButton;
    this.secondaryButton = secondaryButton;
    this.splitButtonsLayout = splitButtonsLayout;
  }

  public abstract void setViewModel(BaseResolveFlowViewModel viewModel);
  public BaseResolveFlowViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static ResolveFlowDialogButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Detached inflate, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResolveFlowDialogButtonsBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate applies the default binding component itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.resolve_flow_dialog_buttons, root, attachToRoot);
  }

  public static ResolveFlowDialogButtonsBinding bind(@NonNull View view) {
    // Returns the existing tagged binding, or creates one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
