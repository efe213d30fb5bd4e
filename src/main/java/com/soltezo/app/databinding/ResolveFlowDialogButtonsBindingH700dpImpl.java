/*
 * Binds a dialog's row of buttons to a BaseResolveFlowViewModel; the constructor maps seven views
 * and no cancel button is ever bound. setViewModel and LiveData change notices set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock, reads the current DialogContent, and writes text, enabled state, drawables and visibility
 * into the buttons. Five OnClickListener objects carry source ids 1 to 5 back into
 * _internalCallbackOnClick, which reads the DialogContent again at click time and runs the
 * matching callback or the view model's close handler. Listeners are attached only on a pass that
 * includes bit 4, which invalidateAll sets.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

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
 * Implements OnClickListener.Listener so that each listener field can send its clicks back to this
 * binding, tagged with a source id.
 */
public final class ResolveFlowDialogButtonsBindingH700dpImpl extends ResolveFlowDialogButtonsBinding implements OnClickListener.Listener {
    /**
     * Listener fields and their source ids, as wired in the constructor and executeBindings:
     * mCallback20 is id 1 (primary), mCallback21 id 2 (first split), mCallback22 id 3 (second
     * split), mCallback23 id 4 (secondary) and mCallback24 id 5 (close). Each is created once and
     * reused on every bind.
     */
    public final OnClickListener mCallback20;
    public final OnClickListener mCallback21;
    public final OnClickListener mCallback22;
    public final OnClickListener mCallback23;
    public final OnClickListener mCallback24;
    /**
     * Pending-change bits, always read and written inside synchronized(this). Bit 1 means the
     * DialogContent LiveData changed, bit 2 means a new view model was set, and bit 4 means a full
     * rebind that includes the click listeners.
     */
    public long mDirtyFlags;

    /**
     * Collects the layout's views into a seven-slot array by index and passes it to the private
     * constructor.
     */
    public ResolveFlowDialogButtonsBindingH700dpImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ResolveFlowDialogButtonsBindingH700dpImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes null for the first view argument; nothing in this class tags, shows or wires a
        // cancel button.
        super(bindingComponent, root, null, (View) bindings[6], (MaterialButton) bindings[3], (MaterialButton) bindings[1], (MaterialButton) bindings[4], (View) bindings[5], (ConstraintLayout) bindings[2]);
        // All bits start set, but invalidateAll at the end of the constructor overwrites them with
        // 4.
        this.mDirtyFlags = -1;
        this.closeButton.setTag(null);
        this.firstSplitButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.secondSplitButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.splitButtonsLayout.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can later be
        // looked up from that view.
        root.setTag(R.id.dataBinding, this);
        // Each source id given here must match a case in _internalCallbackOnClick. The order of
        // creation does not matter; what matters is which id each field gets and which view
        // executeBindings attaches it to.
        this.mCallback23 = new OnClickListener(this, 4);
        this.mCallback21 = new OnClickListener(this, 2);
        this.mCallback20 = new OnClickListener(this, 1);
        this.mCallback24 = new OnClickListener(this, 5);
        this.mCallback22 = new OnClickListener(this, 3);
        // Leaves mDirtyFlags at 4 and requests a rebind, so the first pass binds both the content
        // and the click listeners.
        invalidateAll();
    }

    @Override
    public final void setViewModel(BaseResolveFlowViewModel ViewModel2) {
        this.mViewModel = ViewModel2;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(117);
        // Asks the base class to schedule executeBindings; the views are not updated within this
        // call.
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Used as a guard: it turns false at the first null in the chain, and the case then
        // returns without invoking anything.
        boolean ViewModelJavaLangObjectNull = true;
        switch (sourceId) {
            // Id 1 is the primary button: it runs DialogContent's primary callback.
            case 1:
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
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Id 2 is the first split button: it runs the first element of the split callback
            // pair. For example, Pair(a, b) invokes a, while a null pair counts as a missing
            // callback and nothing runs.
            case 2:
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
                            Function0<Unit> callback1 = splitButtonsCallback == null ? null : splitButtonsCallback.getFirst();
                            boolean callback1Null = callback1 == null;
                            ViewModelJavaLangObjectNull = !callback1Null;
                            if (ViewModelJavaLangObjectNull) {
                                Unit invokeResult2 = callback1.invoke();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Id 3 is the second split button: it follows the same chain as id 2 but takes the
            // pair's second element.
            case 3:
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
                            boolean callback2Null = callback2 == null;
                            ViewModelJavaLangObjectNull = !callback2Null;
                            if (ViewModelJavaLangObjectNull) {
                                Unit invokeResult3 = callback2.invoke();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Id 4 is the secondary button: it runs the secondary callback.
            case 4:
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
                            boolean secondaryCallbackNull = secondaryButtonCallbackGetValue == null;
                            ViewModelJavaLangObjectNull = !secondaryCallbackNull;
                            if (ViewModelJavaLangObjectNull) {
                                Unit invokeResult4 = secondaryButtonCallbackGetValue.invoke();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            // Id 5 is the close button: it calls handleCloseButton directly and needs only a
            // non-null view model, not a DialogContent.
            case 5:
                BaseResolveFlowViewModel baseResolveFlowViewModel5 = this.mViewModel;
                boolean hasViewModel = baseResolveFlowViewModel5 != null;
                ViewModelJavaLangObjectNull = hasViewModel;
                if (hasViewModel) {
                    baseResolveFlowViewModel5.handleCloseButton();
                    return;
                }
                return;
            // Any id outside 1 to 5 is ignored.
            default:
                return;
        }
    }

    @Override
    public final void executeBindings() {
        int closeButtonVisibility;
        int primaryButtonVisibility;
        int secondaryButtonVisibility;
        int splitButtonsVisibility;
        int primaryButtonText;
        int secondaryButtonText;
        boolean isPrimaryButtonEnabled;
        int firstSplitText;
        int secondSplitText;
        boolean firstSplitEnabled;
        boolean secondSplitEnabled;
        Integer firstSplitDrawable;
        Integer secondSplitDrawable;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseResolveFlowViewModel baseResolveFlowViewModel = this.mViewModel;
        long contentDirtyFlags = dirtyFlags & 7;
        if (contentDirtyFlags != 0) {
            // With a null view model the LiveData is null, and registering null in slot 0 drops
            // any earlier observer. Otherwise slot 0 observes this LiveData, and its changes
            // arrive through onFieldChange.
            LiveData<BaseResolveFlowViewModel.DialogContent> dialogContent = baseResolveFlowViewModel == null ? null : baseResolveFlowViewModel.getDialogContent();
            updateLiveDataRegistration(0, dialogContent);
            BaseResolveFlowViewModel.DialogContent value = dialogContent == null ? null : dialogContent.getValue();
            Pair splitButtonsText;
            Pair splitButtonsDrawable;
            Pair splitButtonsEnabled;
            // Each show flag becomes VISIBLE or GONE, so a hidden button takes up no space. For
            // example, getShowCloseButton() returning false makes the close button GONE.
            if (value != null) {
                splitButtonsText = value.getSplitButtonsText();
                closeButtonVisibility = value.getShowCloseButton() ? View.VISIBLE : View.GONE;
                secondaryButtonText = value.getSecondaryButtonText();
                splitButtonsDrawable = value.getSplitButtonsDrawable();
                primaryButtonVisibility = value.getShowPrimaryButton() ? View.VISIBLE : View.GONE;
                secondaryButtonVisibility = value.getShowSecondaryButton() ? View.VISIBLE : View.GONE;
                isPrimaryButtonEnabled = value.isPrimaryButtonEnabled();
                primaryButtonText = value.getPrimaryButtonText();
                splitButtonsEnabled = value.getSplitButtonsEnabled();
                splitButtonsVisibility = value.getSplitButtonsShown() ? View.VISIBLE : View.GONE;
            } else {
                isPrimaryButtonEnabled = false;
                splitButtonsVisibility = 0;
                primaryButtonText = 0;
                splitButtonsText = null;
                splitButtonsEnabled = null;
                secondaryButtonText = 0;
                splitButtonsDrawable = null;
                primaryButtonVisibility = 0;
                secondaryButtonVisibility = 0;
                closeButtonVisibility = 0;
            }
            // Each pair is unpacked first-to-first and second-to-second; a null pair leaves both
            // sides null.
            Integer secondSplitTextId = null;
            Integer firstSplitTextId = null;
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
            // safeUnbox gives 0 for a null Integer and false for a null Boolean. For example, a
            // null enabled pair leaves both split buttons disabled.
            secondSplitText = safeUnbox(secondSplitTextId);
            firstSplitText = safeUnbox(firstSplitTextId);
            firstSplitEnabled = safeUnbox(firstSplitEnabledValue);
            secondSplitEnabled = safeUnbox(secondSplitEnabledValue);
        } else {
            isPrimaryButtonEnabled = false;
            secondSplitDrawable = null;
            splitButtonsVisibility = 0;
            firstSplitDrawable = null;
            closeButtonVisibility = 0;
            primaryButtonText = 0;
            firstSplitText = 0;
            secondSplitText = 0;
            secondSplitEnabled = false;
            secondaryButtonText = 0;
            firstSplitEnabled = false;
            primaryButtonVisibility = 0;
            secondaryButtonVisibility = 0;
        }
        // Views are written only on a content pass. Drawable ids go to
        // BindingAdapters.setDrawableFromRes as Integer objects, null included.
        if (contentDirtyFlags != 0) {
            ((TextView) this.closeButton).setVisibility(closeButtonVisibility);
            this.firstSplitButton.setEnabled(firstSplitEnabled);
            this.firstSplitButton.setText(firstSplitText);
            BindingAdapters.setDrawableFromRes(this.firstSplitButton, firstSplitDrawable);
            this.primaryButton.setEnabled(isPrimaryButtonEnabled);
            this.primaryButton.setText(primaryButtonText);
            this.primaryButton.setVisibility(primaryButtonVisibility);
            this.secondSplitButton.setEnabled(secondSplitEnabled);
            this.secondSplitButton.setText(secondSplitText);
            BindingAdapters.setDrawableFromRes(this.secondSplitButton, secondSplitDrawable);
            ((TextView) this.secondaryButton).setText(secondaryButtonText);
            ((TextView) this.secondaryButton).setVisibility(secondaryButtonVisibility);
            this.splitButtonsLayout.setVisibility(splitButtonsVisibility);
        }
        // The listener fields never change, so attaching them on the bit-4 pass is enough; that
        // pass comes from invalidateAll and includes the first bind.
        if ((dirtyFlags & 4) != 0) {
            ((TextView) this.closeButton).setOnClickListener(this.mCallback24);
            this.firstSplitButton.setOnClickListener(this.mCallback21);
            this.primaryButton.setOnClickListener(this.mCallback20);
            this.secondSplitButton.setOnClickListener(this.mCallback22);
            ((TextView) this.secondaryButton).setOnClickListener(this.mCallback23);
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
