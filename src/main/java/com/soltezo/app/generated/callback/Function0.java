/*
 * Follows a chain from the listener, cast to FragmentBaseResolveFlowBindingImpl, through its view
 * model and current DialogContent to the edit-quantity callback, and invokes that callback. The
 * walk stops quietly at the first null link. Listener declares no methods, so the cast in invoke
 * is the only tie to the binding, and any other Listener type makes invoke throw
 * ClassCastException.
 */
package com.soltezo.app.generated.callback;

import androidx.lifecycle.LiveData;

import com.soltezo.app.databinding.FragmentBaseResolveFlowBindingImpl;
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel;

import kotlin.Unit;

// Data-binding callback that runs the edit-quantity action of the current resolve-flow dialog.
public final class Function0 implements kotlin.jvm.functions.Function0 {
    public final Listener mListener;

    public Function0(Listener sourceFragment) {
        mListener = sourceFragment;
    }

    @Override
    public final Object invoke() {
        // The view model is read from the binding on each click rather than captured at
        // construction, so a later reassigned view model is used.
        BaseResolveFlowViewModel mViewModel = ((FragmentBaseResolveFlowBindingImpl) mListener).mViewModel;
        boolean viewModelNonNull1 = mViewModel != null;
        if (viewModelNonNull1) {
            LiveData<BaseResolveFlowViewModel.DialogContent> dialogContent = mViewModel.getDialogContent();
            boolean dialogContentNonNull4 = dialogContent != null;
            if (dialogContentNonNull4) {
                // getValue gives the latest posted value, or null if none has been set yet, in
                // which case the click has no effect.
                BaseResolveFlowViewModel.DialogContent dialogContentGetValue = dialogContent.getValue();
                boolean dialogContentGetValueNonNull5 = dialogContentGetValue != null;
                if (dialogContentGetValueNonNull5) {
                    kotlin.jvm.functions.Function0<Unit> dialogContentGetValueEditQuantityClickCallback =
                            dialogContentGetValue.getEditQuantityClickCallback();
                    boolean dialogContentGetValueEditQuantityClickCallbackNonNull6 =
                            dialogContentGetValueEditQuantityClickCallback != null;
                    if (dialogContentGetValueEditQuantityClickCallbackNonNull6) {
                        dialogContentGetValueEditQuantityClickCallback.invoke();
                    }
                }
            }
        }
        // The return carries no value; null comes back on every path.
        return null;
    }

    public interface Listener {
    }
}
