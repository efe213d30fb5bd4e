/*
 * Holds references to the views of the resolve-flow dialog layout, including two nested bindings
 * for included sections, and two view model fields for the concrete subclass to bind. Callers
 * inflate or attach the layout through the static methods, then pass models through the abstract
 * setters. Each getter returns its field, which is null until something assigns it. The base class
 * reserves five observed-field slots for the observable values the subclass watches across these
 * models.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel;
import com.soltezo.app.ui.resolve.ResolveFlowViewModel;

public abstract class FragmentBaseResolveFlowBinding extends ViewDataBinding {
  @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout customContent;

    @NonNull
    public final ConstraintLayout dialogBackground;

    /**
     * Binding of the included button row; its own views are reached through it.
     */
    @NonNull
    public final ResolveFlowDialogButtonsBinding dialogButtons;

    @NonNull
    public final TextView errorWarning;

    /**
     * Binding of the included issue-resolution header.
     */
    @NonNull
    public final ViewResolveCenterIssueResolutionHeaderBinding header;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView title;

    @NonNull
    public final View topPadding;

    public BaseResolveFlowViewModel mViewModel;

    public ResolveFlowViewModel mResolveFlowViewModel;

  public FragmentBaseResolveFlowBinding(Object _bindingComponent, View _root,
      ImageView backButton, LinearLayout customContent, ConstraintLayout dialogBackground,
      ResolveFlowDialogButtonsBinding dialogButtons, TextView errorWarning,
      ViewResolveCenterIssueResolutionHeaderBinding header, ScrollView scrollView, TextView title,
      View topPadding) {
    super(_bindingComponent, _root, 5);
    this.backButton = backButton;
    this.customContent = customContent;
    this.dialogBackground = dialogBackground;
    this.dialogButtons = dialogButtons;
    this.errorWarning = errorWarning;
    this.header = header;
    this.scrollView = scrollView;
    this.title = title;
    this.topPadding = topPadding;
  }

  public abstract void setViewModel(BaseResolveFlowViewModel viewModel);
  public BaseResolveFlowViewModel getViewModel() { return mViewModel; }

  public abstract void setResolveFlowViewModel(ResolveFlowViewModel resolveFlowViewModel);
  public ResolveFlowViewModel getResolveFlowViewModel() { return mResolveFlowViewModel; }

  @NonNull
  public static FragmentBaseResolveFlowBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates with the app-wide default binding component; pass a parent with attachToRoot false
    // to get correct layout params without attaching.
    return ViewDataBinding.<FragmentBaseResolveFlowBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_base_resolve_flow, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBaseResolveFlowBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied until the view is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentBaseResolveFlowBinding bind(@NonNull View view) {
    // Returns the binding for a view inflated from this layout; a view from another layout fails
    // the cast.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
