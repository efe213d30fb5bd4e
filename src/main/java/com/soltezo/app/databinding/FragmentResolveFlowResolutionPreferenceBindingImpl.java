/*
 * Keeps the resolution-preference message text in step with the view model's merchant name.
 * setViewModel, a change in the merchantName LiveData and invalidateAll each OR a bit into
 * mDirtyFlags and ask for a rebind. executeBindings then snapshots and clears those bits, re-reads
 * merchantName, re-registers it for observation, and sets the formatted message. All reads and
 * writes of mDirtyFlags happen under this object's lock.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.soltezo.app.R;
import com.soltezo.app.ui.resolve.resolutionPreference.ResolutionPreferenceViewModel;

public final class FragmentResolveFlowResolutionPreferenceBindingImpl extends FragmentResolveFlowResolutionPreferenceBinding {

    /**
     * Maps the options view's id to binding slot 2, so mapBindings can find it by id instead of by
     * a binding tag.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.resolutionOptions, 2);
    }

    public FragmentResolveFlowResolutionPreferenceBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-element array: slot 0 is the root layout, slot 1 the message
        // view and slot 2 the options view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentResolveFlowResolutionPreferenceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            , (ComposeView) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // mapBindings found this view through its binding tag, and the tag is cleared once the
        // view is captured.
        this.message.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.bind return it for the same view
        // later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty so the first pass sets the message text even when no view model
        // is ever supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: 0x4 already covers the whole 0x7 mask tested in executeBindings,
            // so earlier bits add nothing.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only this variable id is accepted; any other id returns false, so the caller learns that
        // this layout does not use that variable.
        if (117 == variableId) {
            setViewModel((ResolutionPreferenceViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(ResolutionPreferenceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x7 mask, so the next pass re-reads merchantName from the
            // new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this binding registers, in executeBindings; changes reported for
        // any other slot are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMerchantName((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMerchantName(LiveData<String> ViewModelMerchantName, int fieldId) {
        // field id 0 means the observable as a whole changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock means a change that arrives while the views
        // are being updated sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData viewModelMerchantName = null;
        ResolutionPreferenceViewModel viewModel = mViewModel;
        String viewModelMerchantNameGetValue = null;
        String messageText = null;

        // Any of the three bits selects this branch; for example, after setViewModel the flags are
        // 0x2, and 0x2 & 0x7 = 0x2, so the message is rebuilt.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.merchantName
                viewModelMerchantName = viewModel.getMerchantName();
            }
            // Registering on every pass moves the observation to the current model's LiveData;
            // when the model is null, null is passed and the previous registration is dropped.
            updateLiveDataRegistration(0, viewModelMerchantName);

            if (viewModelMerchantName != null) {
                // read viewModel.merchantName.getValue()
                viewModelMerchantNameGetValue = (String) viewModelMerchantName.getValue();
            }

            // The merchant name is null here when the model, its LiveData or the LiveData's value
            // is missing, and it is still passed to the format string.
            messageText = message.getResources().getString(R.string.resolution_preference_notice, viewModelMerchantNameGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.message, messageText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.merchantName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
