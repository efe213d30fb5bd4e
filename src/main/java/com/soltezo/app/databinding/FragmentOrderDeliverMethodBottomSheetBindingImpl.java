/*
 * Connects the delivery-method bottom sheet to its view model. Each of the two StateFlow<Integer>
 * properties holds a string resource id, and the string it names is written into one TextView. A
 * click on the go-to-merchant button calls the current callback. Setters and flow changes OR bits
 * into mDirtyFlags (see the mapping at the end of the class) and request a rebind. executeBindings
 * then snapshots and clears the flags under the lock, and updates only the views whose bits were
 * set, re-registering each flow it reads so that the binding follows whichever flow the current
 * view model exposes.
 */
package com.soltezo.app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.orderInfo.summary.OrderDeliveryMethodBottomSheetViewModel;

import kotlinx.coroutines.flow.StateFlow;

public final class FragmentOrderDeliverMethodBottomSheetBindingImpl extends FragmentOrderDeliverMethodBottomSheetBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Only the close button needs an id entry, at slot 4. The other views fill slots 1 to 3, and
     * the constructor clears their tags.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeButton, 4);
    }
    /**
     * A single listener with source id 1, created once and attached to the go-to-merchant button.
     * It routes clicks to _internalCallbackOnClick.
     */
    public final OnClickListener mCallback89;

    public FragmentOrderDeliverMethodBottomSheetBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0, the title and text views at 1 and 2, the merchant button at 3
        // and the close button at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentOrderDeliverMethodBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (com.google.android.material.button.MaterialButton) bindings[3]
        );
        this.deliveryMethodTextTv.setTag(null);
        this.deliveryMethodTv.setTag(null);
        this.goToMerchantButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Must be created before invalidateAll, because the first pass sees flag 0x10L and
        // attaches this listener, which must not be null.
        mCallback89 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x10L is the flag tied to no property. Both text masks, 0x15L and 0x16L, include it,
            // so the next pass rebuilds both texts and also reattaches the listener.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Dispatches on the BR id. An unknown id changes nothing and returns false.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((com.soltezo.app.ui.orderInfo.summary.OrderDeliveryMethodBottomSheetViewModel) variable);
        } else if (com.soltezo.app.BR.onClickCallback == variableId) {
            setOnClickCallback((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setOnClickCallback(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnClickCallback) {
        this.mOnClickCallback = OnClickCallback;
        synchronized (this) {
            // Sets flag 3 (0x8L), but no mask in executeBindings tests that bit alone. The click
            // handler reads mOnClickCallback when the click happens, so a new callback takes
            // effect without any view update.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(com.soltezo.app.BR.onClickCallback);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(@Nullable OrderDeliveryMethodBottomSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Sets flag 2 (0x4L). Both 0x15L and 0x16L include this bit, so a new view model makes
            // the next pass re-read and re-register both flows.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.soltezo.app.BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the slot given to updateStateFlowRegistration: 0 for the text flow
        // and 1 for the title flow. Any other id is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelDeliveryMethodText((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 1:
                return onChangeViewModelDeliveryMethodTitle((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelDeliveryMethodText(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelDeliveryMethodText, int fieldId) {
        // Only the catch-all BR._all id marks the text dirty. Returning true tells the base class
        // that a rebind is needed.
        if (fieldId == com.soltezo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelDeliveryMethodTitle(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelDeliveryMethodTitle, int fieldId) {
        if (fieldId == com.soltezo.app.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshots and resets the flags in one locked step. A flag set while the views are
            // being updated therefore survives for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.ui.orderInfo.summary.OrderDeliveryMethodBottomSheetViewModel viewModel = mViewModel;
        java.lang.String viewModelDeliveryMethodTextGetValueResources13 = null;
        java.lang.String viewModelDeliveryMethodTitleGetValueResources16 = null;
        StateFlow<Integer> viewModelDeliveryMethodText = null;
        StateFlow<Integer> viewModelDeliveryMethodTitle = null;
        Integer viewModelDeliveryMethodTextGetValue = null;
        Integer viewModelDeliveryMethodTitleGetValue = null;

        // 0x17L covers flags 0, 1, 2 and 4, which is everything that can change one of the two
        // texts. A change to the callback alone (0x8L) skips the resource lookup.
        if ((dirtyFlags & 0x17L) != 0) {
            // read getRoot().getContext().getResources()
            Resources resources = getRoot().getContext().getResources();

            // 0x15L is flags 0, 2 and 4: the text flow emitted, the view model was replaced, or
            // everything was invalidated.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.deliveryMethodText
                        viewModelDeliveryMethodText = viewModel.getDeliveryMethodText();
                    }
                    // Passing a null flow here removes the listener from whatever flow was
                    // registered before in slot 0.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelDeliveryMethodText);


                    if (viewModelDeliveryMethodText != null) {
                        // read viewModel.deliveryMethodText.getValue()
                        viewModelDeliveryMethodTextGetValue = viewModelDeliveryMethodText.getValue();
                    }
                    // safeUnbox turns a null Integer into 0, whether the view model, the flow or
                    // the value is missing.
                    int textResId = ViewDataBinding.safeUnbox(viewModelDeliveryMethodTextGetValue);
                    viewModelDeliveryMethodTextGetValueResources13 = String.format(resources != null ? resources.getString(textResId) : null);
            }
            // 0x16L is flags 1, 2 and 4, the title counterpart of the mask above, and it uses
            // registration slot 1.
            if ((dirtyFlags & 0x16L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.deliveryMethodTitle
                        viewModelDeliveryMethodTitle = viewModel.getDeliveryMethodTitle();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelDeliveryMethodTitle);


                    if (viewModelDeliveryMethodTitle != null) {
                        // read viewModel.deliveryMethodTitle.getValue()
                        viewModelDeliveryMethodTitleGetValue = viewModelDeliveryMethodTitle.getValue();
                    }
                    int titleResId = ViewDataBinding.safeUnbox(viewModelDeliveryMethodTitleGetValue);
                    viewModelDeliveryMethodTitleGetValueResources16 = String.format(resources != null ? resources.getString(titleResId) : null);
            }
        }
        // Uses the same masks as the computation above, so a text view is written only in a pass
        // that also computed its string.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deliveryMethodTextTv, viewModelDeliveryMethodTextGetValueResources13);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            TextViewBindingAdapter.setText(this.deliveryMethodTv, viewModelDeliveryMethodTitleGetValueResources16);
        }
        // Only the invalidate flag attaches the listener. Later passes leave the listener that is
        // already set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.goToMerchantButton.setOnClickListener(mCallback89);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0<kotlin.Unit> onClickCallback = mOnClickCallback;
        // A null callback makes the click do nothing. sourceId is not read, because mCallback89 is
        // the only listener this binding creates.
        boolean onClickCallbackJavaLangObjectNull = (onClickCallback) != (null);
        if (onClickCallbackJavaLangObjectNull) {



            onClickCallback.invoke();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.deliveryMethodText
        flag 1 (0x2L): viewModel.deliveryMethodTitle
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): onClickCallback
        flag 4 (0x10L): null
    flag mapping end*/
}
