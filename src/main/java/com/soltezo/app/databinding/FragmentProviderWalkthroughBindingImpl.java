/*
 * Keeps the provider walkthrough views in step with four LiveData values on
 * ProviderWalkthroughViewModel and passes taps on the clickable directions and the continue button
 * to that view model. Each LiveData is observed in its own slot, 0 to 3. A change in a slot sets
 * that slot's bit, from 0x1 to 0x8, a new view model sets 0x10, and invalidateAll sets 0x20.
 * executeBindings re-reads only the values whose own bit, the view-model bit or the invalidate bit
 * is set, re-registers their observers and writes the results into the views. Click handling reads
 * the view model at the moment of the tap.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class FragmentProviderWalkthroughBindingImpl extends FragmentProviderWalkthroughBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Indices 4 to 6 are views with ids but no binding expressions. Of these, only the WebView at
     * 6 is passed on as a field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.startGuideline, 4);
        sViewsWithIds.put(R.id.endGuideline, 5);
        sViewsWithIds.put(R.id.providerWalkthroughWebView, 6);
    }
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback166;
    /**
     * mCallback165 carries id 1 and is set on the clickable directions. mCallback166 carries id 2
     * and is set on the continue button.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback165;

    public FragmentProviderWalkthroughBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots cover index 0 for the root, 1 to 3 for the bound views, 4 and 5 for
        // startGuideline and endGuideline, and 6 for the WebView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentProviderWalkthroughBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the clickable directions, 3 the continue button and 1 the plain directions
        // text. Index 6, the WebView, comes from sViewsWithIds.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.webkit.WebView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.providerWalkthroughClickableDirections.setTag(null);
        this.providerWalkthroughContinueButton.setTag(null);
        this.providerWalkthroughDirections.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback166 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback165 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // This call comes last so the listener fields already exist. It also replaces the all-ones
        // initial flags with 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x20 is set here, yet every value block still runs on the first pass,
                // because each of the masks 0x31, 0x32, 0x34 and 0x38 includes 0x20.
                mDirtyFlags = 0x20L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 94 reaches setViewModel. Any other id returns false, and a value of the wrong
        // type fails at the cast.
        if (94 == variableId) {
            setViewModel((com.soltezo.app.ui.emailConnection.ProviderWalkthroughViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.soltezo.app.ui.emailConnection.ProviderWalkthroughViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every value mask, so a new view model causes all four LiveData to be
            // re-read and each observer slot to move to the new model's LiveData. The listeners,
            // which depend only on 0x20, are left as they are.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. Returning true tells
        // ViewDataBinding to schedule a binding pass, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDirectionsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelContinueButtonVisibility((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelClickableDirectionsText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelContinueButtonText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDirectionsText(androidx.lifecycle.LiveData<java.lang.String> ViewModelDirectionsText, int fieldId) {
        // fieldId 0 is the whole-value change that a LiveData observer reports. Any other id
        // leaves the flags untouched and schedules no pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueButtonVisibility(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelContinueButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelClickableDirectionsText(androidx.lifecycle.LiveData<java.lang.String> ViewModelClickableDirectionsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelContinueButtonText(androidx.lifecycle.LiveData<java.lang.String> ViewModelContinueButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying the flags and zeroing them under the lock lets a change that arrives
            // mid-pass set its bit again for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDirectionsTextGetValue = null;
        int viewModelContinueButtonVisibilityViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelContinueButtonVisibilityGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelDirectionsText = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelContinueButtonVisibility = null;
        java.lang.String viewModelClickableDirectionsTextGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelClickableDirectionsText = null;
        int viewModelClickableDirectionsTextIsEmptyViewGONEViewVISIBLE = 0;
        boolean viewModelClickableDirectionsTextIsEmpty = false;
        androidx.lifecycle.LiveData<java.lang.String> viewModelContinueButtonText = null;
        // The view model is read once, so every block below uses the same instance even if
        // setViewModel runs during the pass.
        com.soltezo.app.ui.emailConnection.ProviderWalkthroughViewModel viewModel = mViewModel;
        java.lang.String viewModelContinueButtonTextGetValue = null;

        // 0x3f covers bits 0 to 5, which are all the flags that setters and observers ever set on
        // mDirtyFlags.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1. The directions text is re-read on a full invalidate, on a
            // new view model, or when its own LiveData changes. For example, flags of 0x4 alone
            // skip this block.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.directionsText
                        viewModelDirectionsText = viewModel.getDirectionsText();
                    }
                    // Registration runs even when the LiveData is null, so the observer on the
                    // previous model's LiveData in slot 0 is removed rather than left attached.
                    updateLiveDataRegistration(0, viewModelDirectionsText);


                    if (viewModelDirectionsText != null) {
                        // read viewModel.directionsText.getValue()
                        viewModelDirectionsTextGetValue = viewModelDirectionsText.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continueButtonVisibility
                        viewModelContinueButtonVisibility = viewModel.getContinueButtonVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelContinueButtonVisibility);


                    if (viewModelContinueButtonVisibility != null) {
                        // read viewModel.continueButtonVisibility.getValue()
                        viewModelContinueButtonVisibilityGetValue = viewModelContinueButtonVisibility.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.continueButtonVisibility.getValue())
                    viewModelContinueButtonVisibilityViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewModelContinueButtonVisibilityGetValue);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.clickableDirectionsText
                        viewModelClickableDirectionsText = viewModel.getClickableDirectionsText();
                    }
                    updateLiveDataRegistration(2, viewModelClickableDirectionsText);


                    if (viewModelClickableDirectionsText != null) {
                        // read viewModel.clickableDirectionsText.getValue()
                        viewModelClickableDirectionsTextGetValue = viewModelClickableDirectionsText.getValue();
                    }


                    // read (viewModel.clickableDirectionsText.getValue()).isEmpty()
                    viewModelClickableDirectionsTextIsEmpty = viewModelClickableDirectionsTextGetValue != null ? viewModelClickableDirectionsTextGetValue.isEmpty() : false;
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelClickableDirectionsTextIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (viewModel.clickableDirectionsText.getValue()).isEmpty() ? View.GONE : View.VISIBLE
                    viewModelClickableDirectionsTextIsEmptyViewGONEViewVISIBLE = ((viewModelClickableDirectionsTextIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.continueButtonText
                        viewModelContinueButtonText = viewModel.getContinueButtonText();
                    }
                    updateLiveDataRegistration(3, viewModelContinueButtonText);


                    if (viewModelContinueButtonText != null) {
                        // read viewModel.continueButtonText.getValue()
                        viewModelContinueButtonTextGetValue = viewModelContinueButtonText.getValue();
                    }
            }
        }
        // Listeners are attached only on a full invalidate. LiveData changes and new view models
        // leave them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.providerWalkthroughClickableDirections.setOnClickListener(mCallback165);
            this.providerWalkthroughContinueButton.setOnClickListener(mCallback166);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // Visibility and underlined text both come from the clickable directions value and
            // share the 0x34 mask, so they always update in the same pass.
            this.providerWalkthroughClickableDirections.setVisibility(viewModelClickableDirectionsTextIsEmptyViewGONEViewVISIBLE);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setUnderlinedText(this.providerWalkthroughClickableDirections, viewModelClickableDirectionsTextGetValue, viewModelClickableDirectionsTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // TextViewBindingAdapter.setText compares the new text with the current one and leaves
            // the view alone when the contents are unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerWalkthroughContinueButton, viewModelContinueButtonTextGetValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Uses the value computed under mask 0x32. When the LiveData is null this is 0, so the
            // button is shown.
            this.providerWalkthroughContinueButton.setVisibility(viewModelContinueButtonVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The directions text is written only when mask 0x31 matched. A null value is passed
            // through to the adapter as it is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.providerWalkthroughDirections, viewModelDirectionsTextGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // The ids come from the constructor: 1 is the clickable directions and 2 is the continue
        // button. Both cases make the same handleStepProgression(true) call.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderWalkthroughViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no view model is set, a tap on the continue button is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleStepProgression(true);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.emailConnection.ProviderWalkthroughViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // When no view model is set, a tap on the clickable directions is ignored.
                if (viewModelJavaLangObjectNull) {


                    viewModel.handleStepProgression(true);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.directionsText
        flag 1 (0x2L): viewModel.continueButtonVisibility
        flag 2 (0x4L): viewModel.clickableDirectionsText
        flag 3 (0x8L): viewModel.continueButtonText
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.clickableDirectionsText is not empty
        flag 7 (0x80L): viewModel.clickableDirectionsText is empty
    flag mapping end*/
}
