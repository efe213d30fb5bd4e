/*
 * Binds the email-connection animation screen to its view model. The email LiveData fills a text,
 * and the same value goes to a helper. A Boolean LiveData switches between the importing and
 * success animations and their caption, and the next button calls determineDestination. Each
 * change sets bits in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * takes and clears those bits and reruns only the parts whose inputs changed. The two LiveData
 * values use observed-field slots 0 and 1.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;

public final class FragmentEmailConnectionAnimationBindingImpl extends FragmentEmailConnectionAnimationBinding implements OnClickListener.Listener {
    /**
     * The only click relay, for the next button, so _internalCallbackOnClick ignores its sourceId.
     */
    public final OnClickListener mCallback14;

    // holder for flag of the bindings in this layout
    public long mDirtyFlags = -1L;

    public FragmentEmailConnectionAnimationBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        // No id map is passed, so all six slots come from tags in the layout. Slot 0 is the root
        // ConstraintLayout, which has no field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private FragmentEmailConnectionAnimationBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.animationBottomText.setTag(null);
        this.emailText.setTag(null);
        this.importingAnimation.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.nextButton.setTag(null);
        this.successAnimation.setTag(null);
        // Storing the binding on the root lets DataBindingUtil find this instance from the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-rebind bit, so the first pass attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bits: 0x1 email emitted, 0x2 animation flag emitted, 0x4 view model replaced,
                // 0x8 full rebind.
                mDirtyFlags = 0x8L;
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

    @Override
    public final void setViewModel(com.soltezo.app.ui.emailConnection.EmailConnectionAnimationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The model bit is inside both the email mask 0xd and the animation mask 0xe, so both
            // parts are recomputed. It is outside 0x8, so the listener is left alone.
            mDirtyFlags |= 0x4L;
        }
        // Tells property-change callbacks on this binding that the view model variable changed.
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the email LiveData and slot 1 the animation flag. Only a whole-value change
        // (fieldId 0) sets a bit, and returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                // viewModel.email changed as a whole
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                // viewModel.importAnimationPlaying changed as a whole
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock keeps changes that arrive mid-pass for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelImportAnimationPlayingImportAnimationTextSuccessAnimationText = null;
        java.lang.Boolean viewModelImportAnimationPlayingGetValue1 = null;
        int viewModelImportAnimationPlayingViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelEmailGetValue = null;
        com.soltezo.app.ui.emailConnection.EmailConnectionAnimationViewModel viewModel = mViewModel;
        boolean viewModelImportAnimationPlayingBooleanFalse = false;

        java.lang.String viewModelEmailGetValue1 = null;
        int viewModelImportAnimationPlayingViewINVISIBLEViewVISIBLE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelEmail = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelImportAnimationPlaying1 = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1 | 0x4 | 0x8, so the email part reruns for an email emission, a new model
            // or a full rebind, but not for an animation-flag emission.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.email
                    viewModelEmail = viewModel.getEmail();
                }
                // Points slot 0 at the current model's email LiveData, or at null when there is no
                // model.
                updateLiveDataRegistration(0, viewModelEmail);

                if (viewModelEmail != null) {
                    // read viewModel.email.getValue()
                    viewModelEmailGetValue1 = viewModelEmail.getValue();
                }
                // read viewModel.email.getValue()
                viewModelEmailGetValue = viewModelEmailGetValue1;
            }
            // 0xe is 0x2 | 0x4 | 0x8. For example, flags 0x2 alone pass here (0x2 & 0xe = 0x2) but
            // skip the email part (0x2 & 0xd = 0).
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.importAnimationPlaying
                    viewModelImportAnimationPlaying1 = viewModel.getImportAnimationPlaying();
                }
                updateLiveDataRegistration(1, viewModelImportAnimationPlaying1);

                // A missing model, LiveData or value unboxes to false, which selects the success
                // animation and the success caption.
                if (viewModelImportAnimationPlaying1 != null) {
                    // read viewModel.importAnimationPlaying.getValue()
                    viewModelImportAnimationPlayingGetValue1 = viewModelImportAnimationPlaying1.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.importAnimationPlaying.getValue())
                viewModelImportAnimationPlayingBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelImportAnimationPlayingGetValue1);
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelImportAnimationPlayingBooleanFalse) {
                            dirtyFlags |= 0x20L | 0x80L | 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x40L | 0x100L;
                    }
                }

                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.importAnimationPlaying.getValue())) ? @string/email_connection_import_animation_text : @string/email_connection_success_animation_text
                viewModelImportAnimationPlayingImportAnimationTextSuccessAnimationText = animationBottomText.getResources().getString((viewModelImportAnimationPlayingBooleanFalse) ? (R.string.email_connection_import_animation_text) : (R.string.email_connection_success_animation_text));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.importAnimationPlaying.getValue())) ? View.VISIBLE : View.INVISIBLE
                viewModelImportAnimationPlayingViewVISIBLEViewINVISIBLE = ((viewModelImportAnimationPlayingBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.importAnimationPlaying.getValue())) ? View.INVISIBLE : View.VISIBLE
                viewModelImportAnimationPlayingViewINVISIBLEViewVISIBLE = ((viewModelImportAnimationPlayingBooleanFalse) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // True shows the importing animation and hides the success one; false does the
            // reverse. INVISIBLE keeps the hidden animation's space in the layout. The caption
            // string is resolved through the text view's own resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.animationBottomText, viewModelImportAnimationPlayingImportAnimationTextSuccessAnimationText);
            this.importingAnimation.setVisibility(viewModelImportAnimationPlayingViewVISIBLEViewINVISIBLE);
            this.successAnimation.setVisibility(viewModelImportAnimationPlayingViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The text is set first, then the same value goes to setGoneIfNullOrBlank. A missing
            // model or LiveData makes it null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, viewModelEmailGetValue);
            com.soltezo.app.util.FragmentExtensionKt.setGoneIfNullOrBlank(this.emailText, viewModelEmailGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only a full rebind (bit 0x8) attaches the listener; the constructor's invalidateAll
            // provides that bit.
            this.nextButton.setOnClickListener(mCallback14);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.soltezo.app.ui.emailConnection.EmailConnectionAnimationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reads mViewModel once into a local, so the null check and the call see the same model;
        // with no model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.determineDestination();
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id, so this returns false; use setViewModel instead.
        return false;
    }
}
