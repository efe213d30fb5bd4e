package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.resolve.cancel.CancelClaimViewModel;

/**
 * The two buttons are included layouts, so they are held as bindings rather than views.
 */
public abstract class FragmentResolveFlowCancelClaimBinding extends ViewDataBinding {
    public static final int initialized = 0;
    public CancelClaimViewModel mViewModel;
    @NonNull
    public final ViewResolveFlowImageTextButtonBinding cancelIssue;
    @NonNull
    public final ViewResolveFlowImageTextButtonBinding finishIssue;

    public FragmentResolveFlowCancelClaimBinding(Object bindingComponent, View root, ViewResolveFlowImageTextButtonBinding cancelIssue, ViewResolveFlowImageTextButtonBinding finishIssue) {
        // 2 reserves observer slots 0 and 1.
        super(2, root, bindingComponent);
        this.cancelIssue = cancelIssue;
        this.finishIssue = finishIssue;
    }

    public abstract void setViewModel(CancelClaimViewModel viewModel);
}
