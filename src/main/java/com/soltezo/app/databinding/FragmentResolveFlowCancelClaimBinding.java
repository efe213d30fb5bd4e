/*
 * Declares the cancel-claim screen's binding, which holds two included button bindings,
 * cancelIssue and finishIssue, plus a CancelClaimViewModel reference. The inflate and bind helpers
 * build the binding for the fragment_resolve_flow_cancel_claim layout. A subclass supplies
 * setViewModel and fills the two buttons' icon, text and click handling.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.cancel.CancelClaimViewModel;

public abstract class FragmentResolveFlowCancelClaimBinding extends ViewDataBinding {
    public static final int initialized = 0;
    /**
     * Read by the subclass when a button is clicked; getViewModel returns it unchanged.
     */
    public CancelClaimViewModel mViewModel;
    @NonNull
    public final ViewResolveFlowImageTextButtonBinding cancelIssue;
    @NonNull
    public final ViewResolveFlowImageTextButtonBinding finishIssue;

    public FragmentResolveFlowCancelClaimBinding(Object bindingComponent, View root, ViewResolveFlowImageTextButtonBinding cancelIssue, ViewResolveFlowImageTextButtonBinding finishIssue) {
        // Two local field slots are reserved; the subclass's onFieldChange handles slots 0 and 1.
        super(bindingComponent, root, 2);
        this.cancelIssue = cancelIssue;
        this.finishIssue = finishIssue;
    }

    public abstract void setViewModel(CancelClaimViewModel viewModel);
    public CancelClaimViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowCancelClaimBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResolveFlowCancelClaimBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_cancel_claim, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowCancelClaimBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowCancelClaimBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
