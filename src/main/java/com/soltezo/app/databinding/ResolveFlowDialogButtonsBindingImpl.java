/*
 * Binds a dialog's buttons to a BaseResolveFlowViewModel; the constructor maps eight views,
 * including a cancel button next to the close button. setViewModel and LiveData notices set bits
 * in mDirtyFlags, and executeBindings consumes those bits and writes the current DialogContent
 * into the views. Six OnClickListener objects with source ids 1 to 6 route clicks back to
 * _internalCallbackOnClick, which re-reads the DialogContent at click time. The close flag is
 * split between two views depending on whether the primary button is shown, and clicks on either
 * one reach handleCloseButton. The primary button's text comes from
 * getPrimaryButtonTextForSmallScreen, or from getPrimaryButtonText when that is null.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.resolve.BaseResolveFlowViewModel;
import com.soltezo.app.ui.resolve.BindingAdapters;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts as the listener for its own OnClickListener fields, so every click arrives here as a source
 * id.
 */
public final class ResolveFlowDialogButtonsBindingImpl extends ResolveFlowDialogButtonsBinding implements OnClickListener.Listener {
    /**
     * Listener fields and their source ids: mCallback177 is id 1 (primary), mCallback178 id 2
     * (first split), mCallback179 id 3 (second split), mCallback180 id 4 (cancel), mCallback181 id
     * 5 (secondary) and mCallback182 id 6 (close).
     */
    public final OnClickListener mCallback177;
    public final OnClickListener mCallback178;
    public final OnClickListener mCallback179;
    public final OnClickListener mCallback180;
    public final OnClickListener mCallback181;
    public final OnClickListener mCallback182;
    /**
     * Guarded by synchronized(this). Bit 1 marks a LiveData change, bit 2 a new view model and bit
     * 4 a full rebind. Bits 8 and 16 are added only to executeBindings' local copy and are never
     * stored here.
     */
    public long mDirtyFlags;

    /**
     * Collects the layout's views into an eight-slot array by index for the private constructor.
     */
    public ResolveFlowDialogButtonsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, null));
    }

    private ResolveFlowDialogButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[5], (View) bindings[7], (MaterialButton) bindings[3], (MaterialButton) bindings[1], (MaterialButton) bindings[4], (View) bindings[6], (ConstraintLayout) bindings[2]);
        // All bits start set until invalidateAll, at the end of the constructor, sets the value to
        // exactly 4.
        this.mDirtyFlags = -1;
        this.cancelButton.setTag(null);
        this.closeButton.setTag(null);
        this.firstSplitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondSplitButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.splitButtonsLayout.setTag(null);
        // Stores this binding on the root under R.id.dataBinding, so it can be fetched back from
        // the root view.
        root.setTag(R.id.dataBinding, this);
        // Ids must match the branches of _internalCallbackOnClick. Ids 4 and 6 both end in
        // handleCloseButton, so the cancel and close views act the same when clicked.
        this.mCallback178 = new OnClickListener(this, 2);
        this.mCallback182 = new OnClickListener(this, 6);
        this.mCallback180 = new OnClickListener(this, 4);
        this.mCallback179 = new OnClickListener(this, 3);
        this.mCallback177 = new OnClickListener(this, 1);
        this.mCallback181 = new OnClickListener(this, 5);
        // The first bind therefore covers both the content and the listeners.
        invalidateAll();
    }

    @Override
    public final void setViewModel(BaseResolveFlowViewModel ViewModel2) {
        this.mViewModel = ViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(117);
        // Only schedules executeBindings; the views do not change during this call.
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        boolean ViewModelJavaLangObjectNull = true;
        // Id 1 is the primary button: it invokes the primary callback when one is present.
        if (sourceId == 1) {
            BaseResolveFlowViewModel baseResolveFlowViewModel = this.mViewModel;
            if (baseResolveFlowViewModel == null) {
                ViewModelJavaLangObjectNull = false;
            }
            if (ViewModelJavaLangObjectNull) {
                LiveData<BaseResolveFlowViewModel.DialogContent> liveData = baseResolveFlowViewModel.getDialogContent();
                if (liveData == null) {
                    ViewModelJavaLangObjectNull = false;
                }
                if (ViewModelJavaLangObjectNull) {
                    BaseResolveFlowViewModel.DialogContent value = liveData.getValue();
                    if (value == null) {
                        ViewModelJavaLangObjectNull = false;
                    }
                    if (ViewModelJavaLangObjectNull) {
                        Function0<Unit> primaryButtonCallbackGetValue = value.getPrimaryButtonCallback();
                        boolean callbackNull = primaryButtonCallbackGetValue == null;
                        ViewModelJavaLangObjectNull = !callbackNull;
                        if (ViewModelJavaLangObjectNull) {
                            Unit invokeResult = primaryButtonCallbackGetValue.invoke();
                        }
                    }
                }
            }
        } else if (sourceId == 2) {
            BaseResolveFlowViewModel baseResolveFlowViewModel2 = this.mViewModel;
            if (baseResolveFlowViewModel2 == null) {
                ViewModelJavaLangObjectNull = false;
            }
            if (ViewModelJavaLangObjectNull) {
                LiveData<BaseResolveFlowViewModel.DialogContent> liveData2 = baseResolveFlowViewModel2.getDialogContent();
                if (liveData2 == null) {
                    ViewModelJavaLangObjectNull = false;
                }
                if (ViewModelJavaLangObjectNull) {
                    BaseResolveFlowViewModel.DialogContent value2 = liveData2.getValue();
                    if (value2 == null) {
                        ViewModelJavaLangObjectNull = false;
                    }
                    if (ViewModelJavaLangObjectNull) {
                        Pair<Function0<Unit>, Function0<Unit>> splitButtonsCallback = value2.getSplitButtonsCallback();
                        Function0<Unit> callback = splitButtonsCallback == null ? null : splitButtonsCallback.getFirst();
                        boolean callbackNull2 = callback == null;
                        ViewModelJavaLangObjectNull = !callbackNull2;
                        if (ViewModelJavaLangObjectNull) {
                            Unit invokeResult2 = callback.invoke();
                        }
                    }
                }
            }
        } else if (sourceId == 3) {
            BaseResolveFlowViewModel baseResolveFlowViewModel3 = this.mViewModel;
            if (baseResolveFlowViewModel3 == null) {
                ViewModelJavaLangObjectNull = false;
            }
            if (ViewModelJavaLangObjectNull) {
                LiveData<BaseResolveFlowViewModel.DialogContent> liveData3 = baseResolveFlowViewModel3.getDialogContent();
                if (liveData3 == null) {
                    ViewModelJavaLangObjectNull = false;
                }
                if (ViewModelJavaLangObjectNull) {
                    BaseResolveFlowViewModel.DialogContent value3 = liveData3.getValue();
                    if (value3 == null) {
                        ViewModelJavaLangObjectNull = false;
                    }
                    if (ViewModelJavaLangObjectNull) {
                        Pair<Function0<Unit>, Function0<Unit>> splitButtonsCallback2 = value3.getSplitButtonsCallback();
                        Function0<Unit> callback2 = splitButtonsCallback2 == null ? null : splitButtonsCallback2.getSecond();
                        boolean callbackNull3 = callback2 == null;
                        ViewModelJavaLangObjectNull = !callbackNull3;
                        if (ViewModelJavaLangObjectNull) {
                            Unit invokeResult3 = callback2.invoke();
                        }
                    }
                }
            }
        } else if (sourceId == 5) {
            BaseResolveFlowViewModel baseResolveFlowViewModel4 = this.mViewModel;
            if (baseResolveFlowViewModel4 == null) {
                ViewModelJavaLangObjectNull = false;
            }
            if (ViewModelJavaLangObjectNull) {
                LiveData<BaseResolveFlowViewModel.DialogContent> liveData4 = baseResolveFlowViewModel4.getDialogContent();
                if (liveData4 == null) {
                    ViewModelJavaLangObjectNull = false;
                }
                if (ViewModelJavaLangObjectNull) {
                    BaseResolveFlowViewModel.DialogContent value4 = liveData4.getValue();
                    if (value4 == null) {
                        ViewModelJavaLangObjectNull = false;
                    }
                    if (ViewModelJavaLangObjectNull) {
                        Function0<Unit> secondaryButtonCallbackGetValue = value4.getSecondaryButtonCallback();
                        boolean callbackNull4 = secondaryButtonCallbackGetValue == null;
                        ViewModelJavaLangObjectNull = !callbackNull4;
                        if (ViewModelJavaLangObjectNull) {
                            Unit invokeResult4 = secondaryButtonCallbackGetValue.invoke();
                        }
                    }
                }
            }
        } else if (sourceId == 4) {
            BaseResolveFlowViewModel baseResolveFlowViewModel5 = this.mViewModel;
            boolean hasViewModel = baseResolveFlowViewModel5 != null;
            ViewModelJavaLangObjectNull = hasViewModel;
            if (hasViewModel) {
                baseResolveFlowViewModel5.handleCloseButton();
            }
        } else if (sourceId == 6) {
            BaseResolveFlowViewModel baseResolveFlowViewModel6 = this.mViewModel;
            boolean hasViewModel2 = baseResolveFlowViewModel6 != null;
            ViewModelJavaLangObjectNull = hasViewModel2;
            if (hasViewModel2) {
                baseResolveFlowViewModel6.handleCloseButton();
            }
        }
    }

    @Override
    public final void executeBindings() {
        int primaryButtonVisibility;
        boolean isPrimaryButtonEnabled;
        Integer secondSplitDrawable;
        boolean smallScreenTextMissing;
        int secondSplitText;
        int firstSplitText;
        boolean firstSplitEnabled;
        Integer primaryButtonTextForSmallScreen;
        int cancelButtonVisibility;
        int splitButtonsVisibility;
        BaseResolveFlowViewModel.DialogContent value;
        int secondaryButtonVisibility;
        int closeButtonVisibility;
        boolean secondSplitEnabled;
        int secondaryButtonText;
        Integer firstSplitDrawable;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseResolveFlowViewModel baseResolveFlowViewModel = this.mViewModel;
        long contentDirtyFlags = dirtyFlags & 7;
        if (contentDirtyFlags != 0) {
            LiveData<BaseResolveFlowViewModel.DialogContent> dialogContent = baseResolveFlowViewModel == null ? null : baseResolveFlowViewModel.getDialogContent();
            // Slot 0 now observes the current view model's LiveData, or nothing if it is null, and
            // its changes come back through onFieldChange.
            updateLiveDataRegistration(0, dialogContent);
            value = dialogContent == null ? null : dialogContent.getValue();
            Pair splitButtonsText;
            Pair splitButtonsDrawable;
            Pair splitButtonsEnabled;
            if (value != null) {
                splitButtonsText = value.getSplitButtonsText();
                boolean showCloseButton = value.getShowCloseButton();
                // The cancel button replaces the close button while the primary button is shown.
                cancelButtonVisibility = showCloseButton && value.getShowPrimaryButton() ? View.VISIBLE : View.GONE;
                // For example, with the close flag true and the primary button shown, cancel is
                // VISIBLE and close is GONE. Hiding the primary button swaps the two. With the
                // close flag false, both are GONE.
                closeButtonVisibility = showCloseButton && !value.getShowPrimaryButton() ? View.VISIBLE : View.GONE;
                secondaryButtonText = value.getSecondaryButtonText();
                splitButtonsDrawable = value.getSplitButtonsDrawable();
                primaryButtonVisibility = value.getShowPrimaryButton() ? View.VISIBLE : View.GONE;
                secondaryButtonVisibility = value.getShowSecondaryButton() ? View.VISIBLE : View.GONE;
                isPrimaryButtonEnabled = value.isPrimaryButtonEnabled();
                splitButtonsEnabled = value.getSplitButtonsEnabled();
                splitButtonsVisibility = value.getSplitButtonsShown() ? View.VISIBLE : View.GONE;
                // Null means no small-screen text was given, and that null selects the fallback
                // text further down.
                primaryButtonTextForSmallScreen = value.getPrimaryButtonTextForSmallScreen();
            } else {
                isPrimaryButtonEnabled = false;
                splitButtonsEnabled = null;
                primaryButtonVisibility = 0;
                secondaryButtonVisibility = 0;
                primaryButtonTextForSmallScreen = null;
                cancelButtonVisibility = 0;
                secondaryButtonText = 0;
                splitButtonsText = null;
                closeButtonVisibility = 0;
                splitButtonsDrawable = null;
                splitButtonsVisibility = 0;
            }
            Integer secondSplitTextId = null;
            Integer firstSplitTextId = null;
            // Pairs are unpacked first-to-first and second-to-second; a null pair leaves both
            // sides null.
            if (splitButtonsText != null) {
                secondSplitTextId = (Integer) splitButtonsText.getSecond();
                firstSplitTextId = (Integer) splitButtonsText.getFirst();
            }
            firstSplitDrawable = null;
            secondSplitDrawable = null;
            if (splitButtonsDrawable != null) {
                firstSplitDrawable = (Integer) splitButtonsDrawable.getFirst();
                secondSplitDrawable = (Integer) splitButtonsDrawable.getSecond();
            }
            Boolean firstSplitEnabledValue = null;
            Boolean secondSplitEnabledValue = null;
            if (splitButtonsEnabled != null) {
                firstSplitEnabledValue = (Boolean) splitButtonsEnabled.getFirst();
                secondSplitEnabledValue = (Boolean) splitButtonsEnabled.getSecond();
            }
            // Bit 16 marks that the small-screen text is missing and bit 8 that it is present.
            // These bits live only in the local copy.
            smallScreenTextMissing = primaryButtonTextForSmallScreen == null;
            if ((dirtyFlags & 7) != 0) {
                if (smallScreenTextMissing) {
                    dirtyFlags |= 16;
                } else {
                    dirtyFlags |= 8;
                }
            }
            // safeUnbox maps a null Integer to 0 and a null Boolean to false. For example, a
            // missing enabled pair disables both split buttons.
            secondSplitText = safeUnbox(secondSplitTextId);
            firstSplitText = safeUnbox(firstSplitTextId);
            firstSplitEnabled = safeUnbox(firstSplitEnabledValue);
            secondSplitEnabled = safeUnbox(secondSplitEnabledValue);
        } else {
            firstSplitEnabled = false;
            isPrimaryButtonEnabled = false;
            smallScreenTextMissing = false;
            primaryButtonVisibility = 0;
            closeButtonVisibility = 0;
            secondSplitText = 0;
            cancelButtonVisibility = 0;
            firstSplitText = 0;
            value = null;
            firstSplitDrawable = null;
            secondaryButtonText = 0;
            secondSplitEnabled = false;
            secondSplitDrawable = null;
            primaryButtonTextForSmallScreen = null;
            secondaryButtonVisibility = 0;
            splitButtonsVisibility = 0;
        }
        // getPrimaryButtonText is read only when bit 16 is set and content exists. For example, a
        // null small-screen text sets bit 16, so the default text is read. A present small-screen
        // text sets bit 8, so this stays 0 and the next line uses the small-screen value instead.
        int defaultPrimaryButtonText = (dirtyFlags & 16) != 0 && value != null ? value.getPrimaryButtonText() : 0;
        long dirtyFlags23 = dirtyFlags & 7;
        // smallScreenTextMissing guards intValue(), so the Integer is unboxed only when it is
        // non-null. With no DialogContent, missing is true and value is null, which gives 0.
        int primaryButtonText = dirtyFlags23 != 0 ? (smallScreenTextMissing ? defaultPrimaryButtonText : primaryButtonTextForSmallScreen.intValue()) : 0;
        // The listener fields are final, so wiring them once per bit-4 pass is enough.
        if ((dirtyFlags & 4) != 0) {
            this.cancelButton.setOnClickListener(this.mCallback180);
            ((ImageView) this.closeButton).setOnClickListener(this.mCallback182);
            this.firstSplitButton.setOnClickListener(this.mCallback178);
            this.primaryButton.setOnClickListener(this.mCallback177);
            this.secondSplitButton.setOnClickListener(this.mCallback179);
            ((MaterialButton) this.secondaryButton).setOnClickListener(this.mCallback181);
        }
        // Views are written only on a content pass. Drawable ids reach
        // BindingAdapters.setDrawableFromRes as Integer objects, null included.
        if (dirtyFlags23 != 0) {
            this.cancelButton.setVisibility(cancelButtonVisibility);
            ((ImageView) this.closeButton).setVisibility(closeButtonVisibility);
            this.firstSplitButton.setEnabled(firstSplitEnabled);
            this.firstSplitButton.setText(firstSplitText);
            BindingAdapters.setDrawableFromRes(this.firstSplitButton, firstSplitDrawable);
            this.primaryButton.setEnabled(isPrimaryButtonEnabled);
            this.primaryButton.setText(primaryButtonText);
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.secondSplitButton.setEnabled(secondSplitEnabled);
            this.secondSplitButton.setText(secondSplitText);
            BindingAdapters.setDrawableFromRes(this.secondSplitButton, secondSplitDrawable);
            ((MaterialButton) this.secondaryButton).setText(secondaryButtonText);
            ((MaterialButton) this.secondaryButton).setVisibility(secondaryButtonVisibility);
            this.splitButtonsLayout.setVisibility(splitButtonsVisibility);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((BaseResolveFlowViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
