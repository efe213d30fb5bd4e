/*
 * Keeps the progress bar's visibility in step with the view model's loading StateFlow. Setting the
 * view model or a change in the flow sets a dirty bit and requests a rebind. executeBindings later
 * takes the bits, re-reads viewModel.loading, re-registers the flow in local slot 0 and passes its
 * unboxed value to bindVisible. All of these methods share the dirty bits, which are guarded by
 * synchronizing on the binding.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBindingKtx;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.BR;
import com.soltezo.app.R;
import com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3Menu;
import com.soltezo.app.ui.views.Tooltip;

@SuppressWarnings("unchecked")
public final class FragmentVariableOnboardingV3BindingImpl extends FragmentVariableOnboardingV3Binding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trackingSetupTv, 2);
        sViewsWithIds.put(R.id.tooltip, 3);
        sViewsWithIds.put(R.id.onboardingMenu, 4);
        sViewsWithIds.put(R.id.gradientLine, 5);
        sViewsWithIds.put(R.id.closeVariableOnboardingButton, 6);
    }

    /**
     * Dirty bits: 0x1 means the loading flow changed, 0x2 means a new view model, and 0x4 means a
     * full refresh from invalidateAll.
     */
    public long mDirtyFlags;

    public FragmentVariableOnboardingV3BindingImpl(Object bindingComponent, View root,
            MaterialButton closeVariableOnboardingButton, ConstraintLayout layout, ProgressBar loading,
            VariableOnboardingV3Menu onboardingMenu, Tooltip tooltip) {
        super(bindingComponent, root, closeVariableOnboardingButton, layout, loading, onboardingMenu, tooltip);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because bit 0x4 alone already forces every binding
                // below to run.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 94 is accepted; any other id stores nothing and returns false, and a
        // value of the wrong type for 94 throws ClassCastException.
        if (94 == variableId) {
            setViewModel((com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3ViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only observed field, and executeBindings registers the loading
            // StateFlow in it.
            case 0 :
                return onChangeViewModelLoading((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelLoading, int fieldId) {
        // Only a whole-value change (BR._all) sets the loading bit, and returning true asks the
        // framework for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives mid-binding sets
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = false;
        com.soltezo.app.ui.variableOnboarding.VariableOnboardingV3ViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelLoading = null;
        java.lang.Boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue1 = null;

        // Mask 0x7 covers all three bits. Example: setViewModel(null) gives dirty 0x2,
        // viewModelLoading stays null, the registration is cleared and safeUnbox(null) yields
        // false.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registering on every pass moves observation to the current model's flow, or
                // drops it when that flow is null.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue1 = viewModelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Gets true only when the flow exists and holds TRUE; a null model, flow or value all
            // give false.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.bindVisible(this.loading, androidxDatabindingViewDataBindingSafeUnboxViewModelLoadingGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
