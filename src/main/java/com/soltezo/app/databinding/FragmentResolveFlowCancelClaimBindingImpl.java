/*
 * Drives a two-button confirmation for cancelling a claim. On a full rebind, each included button
 * binding gets an icon, text, icon colour and a click listener. Clicks come back through
 * _internalCallbackOnClick with source id 1 for cancelIssue and 2 for finishIssue. That method
 * reads the current view model at click time, optionally tracks an analytics event for the
 * claim-blocking flow, and posts an Event to the close or pop-back LiveData. Invalidation,
 * lifecycle owner and pending-binding checks are passed on to both included bindings, so they
 * rebind with this binding.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.soltezo.app.R;
import com.soltezo.app.analytics.events.TrackEvent;
import com.soltezo.app.core.model.Event;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.resolve.model.ResolveFlowIssueObject;
import com.soltezo.app.resolve.model.enums.ClaimDeflectionFlow;
import com.soltezo.app.ui.resolve.ActiveClaimData;
import com.soltezo.app.ui.resolve.cancel.CancelClaimFragmentArgs;
import com.soltezo.app.ui.resolve.cancel.CancelClaimViewModel;
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoring;
import com.soltezo.app.ui.resolve.claimBlocking.ClaimBlockingMonitoringKtKt;

import kotlin.Unit;

public final class FragmentResolveFlowCancelClaimBindingImpl extends FragmentResolveFlowCancelClaimBinding implements OnClickListener.Listener {
    /**
     * Four binding slots, matching the mapBindings size below.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final OnClickListener mCallback34;
    public final OnClickListener mCallback33;

    static {
        String[] layoutNames = {"view_resolve_flow_image_text_button", "view_resolve_flow_image_text_button"};
        // Both includes sit under slot 0, the root, and use the same button layout: the first goes
        // into slot 1 (cancelIssue) and the second into slot 2 (finishIssue).
        FragmentResolveFlowCancelClaimBindingImpl.sIncludes.setIncludes(0, layoutNames, new int[]{1, 2}, new int[]{R.layout.view_resolve_flow_image_text_button, R.layout.view_resolve_flow_image_text_button});
        sViewsWithIds = new SparseIntArray();
        // cancelLabel has no expression and is only found by id, in slot 3.
        FragmentResolveFlowCancelClaimBindingImpl.sViewsWithIds.put(R.id.cancelLabel, 3);
    }

    public FragmentResolveFlowCancelClaimBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, FragmentResolveFlowCancelClaimBindingImpl.sIncludes, FragmentResolveFlowCancelClaimBindingImpl.sViewsWithIds));
    }

    private FragmentResolveFlowCancelClaimBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((ViewResolveFlowImageTextButtonBinding)bindings[1]), ((ViewResolveFlowImageTextButtonBinding)bindings[2]));
        this.mDirtyFlags = -1;
        if(this.cancelIssue != null) {
            // Links the included binding to this one, so its rebind requests go through this
            // binding.
            setContainedBinding(cancelIssue);
        }

        if(this.finishIssue != null) {
            setContainedBinding(finishIssue);
        }

        ((ConstraintLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The ids given here select the branch in _internalCallbackOnClick: mCallback33 with id 1
        // is attached to cancelIssue, and mCallback34 with id 2 to finishIssue.
        this.mCallback34 = new OnClickListener(this, 2);
        this.mCallback33 = new OnClickListener(this, 1);
        this.invalidateAll();
    }

    @Override  // com.soltezo.app.generated.callback.OnClickListener$Listener
    public final void _internalCallbackOnClick(int sourceId) {
        // Any source id other than 1 or 2 is ignored.
        if(sourceId != 1) {
            if(sourceId != 2) {
                return;
            }

            // "No, finish issue": keep going with the claim
            CancelClaimViewModel viewModel = this.mViewModel;
            // With no view model set, the click does nothing.
            if(viewModel != null) {
                // Tracking happens only in the claim-blocking flow, and only when the issue data
                // carries a deflection flow; in that flow, active claim data and its data are
                // dereferenced directly.
                if(viewModel.getArgs().isClaimBlockingFlow()) {
                    ActiveClaimData activeClaimData = viewModel.getActiveClaimData();
                    ClaimBlockingMonitoring claimBlockingMonitoring = viewModel.getClaimBlockingMonitoring();
                    ResolveFlowIssueObject data = activeClaimData.getData();
                    ClaimDeflectionFlow claimDeflectionFlow = data.getClaimDeflectionFlow();
                    if(claimDeflectionFlow != null) {
                        claimBlockingMonitoring.getEventManager().track(new TrackEvent.ResolveClaimBlockingCancelConfirmationContinueWithClaimButtonTapped(ClaimBlockingMonitoringKtKt.getCarrier(activeClaimData), data.getMerchantId(), ClaimBlockingMonitoringKtKt.toEvent(claimDeflectionFlow)));
                    }
                }

                // The pop-back Event is posted whether or not an event was tracked; postValue
                // delivers it to observers later on the main thread.
                viewModel.get_popBack().postValue(new Event<>(Unit.INSTANCE));
            }

            return;
        }

        // "Yes, cancel issue": drop the active claim and close the flow
        CancelClaimViewModel viewModel = this.mViewModel;
        if(viewModel != null) {
            if(viewModel.getArgs().isClaimBlockingFlow()) {
                ActiveClaimData activeClaimData = viewModel.getActiveClaimData();
                ClaimBlockingMonitoring claimBlockingMonitoring = viewModel.getClaimBlockingMonitoring();
                ResolveFlowIssueObject data = activeClaimData.getData();
                ClaimDeflectionFlow claimDeflectionFlow = data.getClaimDeflectionFlow();
                if(claimDeflectionFlow != null) {
                    claimBlockingMonitoring.getEventManager().track(new TrackEvent.ResolveClaimBlockingCancelConfirmationConfirmCancelButtonTapped(ClaimBlockingMonitoringKtKt.getCarrier(activeClaimData), data.getMerchantId(), ClaimBlockingMonitoringKtKt.toEvent(claimDeflectionFlow)));
                }
            }

            // Clears the active claim synchronously, before the close Event is posted, so by the
            // time observers receive close the claim component is already null.
            viewModel.getActiveClaimHandler().setActiveClaimComponent(null);
            viewModel.get_close().postValue(new Event<>(Unit.INSTANCE));
        }
    }


    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // Only bit 8 (rebind all) leads to writes here. Bits 1, 2 and 4 still trigger a pass that
        // sets nothing, because the click handlers read mViewModel at click time rather than at
        // bind time.
        long rebindAll = dirtyFlags & 8L;
        String cancelText;
        String finishText;
        if(rebindAll != 0L) {
            // Strings come from the root view's context at bind time.
            cancelText = this.getRoot().getContext().getString(R.string.yes_cancel_issue);
            finishText = this.getRoot().getContext().getString(R.string.no_finish_issue);
        }
        else {
            cancelText = null;
            finishText = null;
        }

        if(rebindAll != 0L) {
            this.cancelIssue.setButtonIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_circular_check));
            this.cancelIssue.setButtonText(cancelText);
            this.cancelIssue.setIconColor(ViewDataBinding.getColorFromResource(this.getRoot(), R.color.text_primary));
            // The listener goes on each included layout's root view, so the whole button area is
            // clickable.
            this.cancelIssue.getRoot().setOnClickListener(this.mCallback33);
            this.finishIssue.setButtonIcon(AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.ic_circular_close));
            this.finishIssue.setButtonText(finishText);
            this.finishIssue.setIconColor(ViewDataBinding.getColorFromResource(this.getRoot(), R.color.text_primary));
            this.finishIssue.getRoot().setOnClickListener(this.mCallback34);
        }

        // Runs the included bindings' pending work in the same pass, so the icon, text and colour
        // just set take effect now.
        executeBindingsOn(cancelIssue);
        executeBindingsOn(finishIssue);
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Bindings still pending inside either included layout count as pending here too.
        if(this.cancelIssue.hasPendingBindings()) {
            return true;
        }

        if(this.finishIssue.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        // Both included bindings are invalidated as well, so a full rebind refreshes their views.
        this.cancelIssue.invalidateAll();
        this.finishIssue.invalidateAll();
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                if(fieldId != 0) {
                    return false;
                }

                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            }
            case 1: {
                if(fieldId != 0) {
                    return false;
                }

                synchronized(this) {
                    this.mDirtyFlags |= 2L;
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same lifecycle owner, which they need for any LiveData
        // they observe.
        this.cancelIssue.setLifecycleOwner(lifecycleOwner);
        this.finishIssue.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(CancelClaimViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 4 causes a rebind pass that writes nothing; the new model is picked up at the
            // next click.
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is handled; any other id returns false.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((CancelClaimViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
