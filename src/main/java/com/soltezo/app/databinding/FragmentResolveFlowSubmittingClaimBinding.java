/*
 * Binding class for the submitting-claim layout, which declares no variables and exposes no views;
 * inflate builds it from the layout resource and bind wraps an existing view.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentResolveFlowSubmittingClaimBinding extends ViewDataBinding {
    public FragmentResolveFlowSubmittingClaimBinding(Object _bindingComponent, View _root) {
        // No observed-object slots are reserved, since this layout has nothing to observe.
        super(_bindingComponent, _root, 0);
    }

  @androidx.annotation.NonNull
  public static FragmentResolveFlowSubmittingClaimBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResolveFlowSubmittingClaimBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_submitting_claim, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @androidx.annotation.NonNull
  public static FragmentResolveFlowSubmittingClaimBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent, so the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowSubmittingClaimBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
