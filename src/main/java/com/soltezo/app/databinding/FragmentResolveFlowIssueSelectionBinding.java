/*
 * Gives typed access to the issue-selection layout: three nested row bindings and the slot for its
 * view model. inflate builds the views and the binding together from the layout resource, while
 * bind wraps a view inflated elsewhere. Callers then supply an IssueSelectionViewModel through
 * setViewModel, which a concrete subclass implements, and read it back with getViewModel.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.issueSelection.IssueSelectionViewModel;

public abstract class FragmentResolveFlowIssueSelectionBinding extends ViewDataBinding {
    @NonNull
    public final ViewResolveFlowIssueSelectionRowBinding damagedRow;

    @NonNull
    public final ViewResolveFlowIssueSelectionRowBinding issueUnrelatedRow;

    @NonNull
    public final ViewResolveFlowIssueSelectionRowBinding whereIsMyPackageRow;

    /**
     * Holds whatever model was last passed to the concrete setViewModel, or null before any such
     * call.
     */
    public IssueSelectionViewModel mViewModel;

    public FragmentResolveFlowIssueSelectionBinding(Object _bindingComponent, View _root,
        ViewResolveFlowIssueSelectionRowBinding damagedRow,
        ViewResolveFlowIssueSelectionRowBinding issueUnrelatedRow,
        ViewResolveFlowIssueSelectionRowBinding whereIsMyPackageRow) {
        // Three observed-object slots are reserved in the base class for this binding.
        super(_bindingComponent, _root, 3);
        this.damagedRow = damagedRow;
        this.issueUnrelatedRow = issueUnrelatedRow;
        this.whereIsMyPackageRow = whereIsMyPackageRow;
    }

    public abstract void setViewModel(IssueSelectionViewModel viewModel);
    public IssueSelectionViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentResolveFlowIssueSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<FragmentResolveFlowIssueSelectionBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_resolve_flow_issue_selection, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentResolveFlowIssueSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // This overload neither sets a parent nor attaches the view; getRoot() has to be placed in a
    // container by the caller.
    return inflate(inflater, null, false);
  }

  public static FragmentResolveFlowIssueSelectionBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
