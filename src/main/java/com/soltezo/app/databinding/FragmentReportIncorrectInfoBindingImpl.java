/*
 * Binds the report-incorrect-info fragment layout to a ReportIncorrectInfoViewModel. Each of six
 * included option layouts receives one option object from the view model, and the close image
 * posts a back-stack event. The long bit mask mDirtyFlags records what changed: setViewModel,
 * invalidateAll and the per-option change handlers set bits under the object lock, and
 * executeBindings takes and clears the mask before pushing values to views and then running each
 * included binding. The included bindings are also given the lifecycle owner, invalidation and
 * pending-binding checks, so the whole tree refreshes together.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;
import com.soltezo.app.core.model.Event;

public final class FragmentReportIncorrectInfoBindingImpl extends FragmentReportIncorrectInfoBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Describes the six option layouts included inside the view at slot 2; their binding slots 3
     * through 8 are the indices the private constructor casts to ReportIncorrectInfoOptionBinding.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count: root 0, close image 1, container 2, six options 3 to 8, and
        // two id-only views at 9 and 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2,
            new String[] {"report_incorrect_info_option", "report_incorrect_info_option", "report_incorrect_info_option",
                "report_incorrect_info_option", "report_incorrect_info_option", "report_incorrect_info_option"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.report_incorrect_info_option, R.layout.report_incorrect_info_option,
                R.layout.report_incorrect_info_option, R.layout.report_incorrect_info_option,
                R.layout.report_incorrect_info_option, R.layout.report_incorrect_info_option});
        // These two views are found by id and take slots 9 and 10, but no value is bound to them
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.reportIncorrectInfoTv, 9);
        sViewsWithIds.put(R.id.ohAwkwardTv, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Click listener for the close image; the id 1 given at construction comes back to
     * _internalCallbackOnClick as sourceId.
     */
    @Nullable
    private final com.soltezo.app.generated.callback.OnClickListener mCallback53;

    public FragmentReportIncorrectInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the 11-slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentReportIncorrectInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) bindings[6]
            , (com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) bindings[7]
            , (com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) bindings[3]
            , (com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) bindings[4]
            , (com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) bindings[5]
            );
        // Registering each option binding as contained makes it a child of this binding, so it is
        // driven from this binding's rebind passes.
        setContainedBinding(this.canceledOrder);
        // Tags used to locate bound views during mapping are cleared once the view has been
        // captured.
        this.closeIv.setTag(null);
        setContainedBinding(this.duplicateOrder);
        setContainedBinding(this.itemsOrImagesWrong);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.merchantIsWrong);
        setContainedBinding(this.nothingBeingShipped);
        setContainedBinding(this.trackingIsWrong);
        // Stores this binding on the root so a later bind call on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback53 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Forces a complete first bind once a rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The mask is replaced, not OR-ed, with 0x80; executeBindings still re-reads the
                // view model because its 0xc0 test covers this bit as well as 0x40.
                mDirtyFlags = 0x80L;
        }
        // Each included binding is invalidated as well, so its own views refresh on the next pass.
        merchantIsWrong.invalidateAll();
        nothingBeingShipped.invalidateAll();
        trackingIsWrong.invalidateAll();
        duplicateOrder.invalidateAll();
        itemsOrImagesWrong.invalidateAll();
        canceledOrder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this mask is non-zero or if any of the six children reports pending
        // bindings; the first hit returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (merchantIsWrong.hasPendingBindings()) {
            return true;
        }
        if (nothingBeingShipped.hasPendingBindings()) {
            return true;
        }
        if (trackingIsWrong.hasPendingBindings()) {
            return true;
        }
        if (duplicateOrder.hasPendingBindings()) {
            return true;
        }
        if (itemsOrImagesWrong.hasPendingBindings()) {
            return true;
        }
        if (canceledOrder.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel ViewModel) {
        // The field is assigned before bit 0x40 is set, so the next executeBindings reads the new
        // model; a null model makes every option binding receive null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        merchantIsWrong.setLifecycleOwner(lifecycleOwner);
        nothingBeingShipped.setLifecycleOwner(lifecycleOwner);
        trackingIsWrong.setLifecycleOwner(lifecycleOwner);
        duplicateOrder.setLifecycleOwner(lifecycleOwner);
        itemsOrImagesWrong.setLifecycleOwner(lifecycleOwner);
        canceledOrder.setLifecycleOwner(lifecycleOwner);
    }

    // a fieldId of 0 means every property of the included binding changed
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId tells which option binding changed: 0 to 5 map to bits 0x1 to 0x20 in the
        // handlers below, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMerchantIsWrongOption((com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) object, fieldId);
            case 1 :
                return onChangeViewModelNothingBeingMailedOption((com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) object, fieldId);
            case 2 :
                return onChangeViewModelTrackingIsWrongOption((com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) object, fieldId);
            case 3 :
                return onChangeViewModelDuplicateOrderOption((com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) object, fieldId);
            case 4 :
                return onChangeViewModelItemOrImagesWrongOption((com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) object, fieldId);
            case 5 :
                return onChangeViewModelCanceledOrder((com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMerchantIsWrongOption(com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding ViewModelMerchantIsWrongOption, int fieldId) {
        // Only a change with fieldId 0 marks the bit and reports true; any other property id
        // returns false and requests nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNothingBeingMailedOption(com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding ViewModelNothingBeingMailedOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTrackingIsWrongOption(com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding ViewModelTrackingIsWrongOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDuplicateOrderOption(com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding ViewModelDuplicateOrderOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItemOrImagesWrongOption(com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding ViewModelItemOrImagesWrongOption, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCanceledOrder(com.soltezo.app.databinding.ReportIncorrectInfoOptionBinding ViewModelCanceledOrder, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The mask is read and cleared under the lock, so a change that arrives during binding
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel viewModel = mViewModel;
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption viewModelMerchantIsWrongOption = null;
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption viewModelNothingBeingMailedOption = null;
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption viewModelTrackingIsWrongOption = null;
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption viewModelDuplicateOrderOption = null;
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption viewModelItemOrImagesWrongOption = null;
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption viewModelCanceledOrder = null;

        // 0xc0 covers bits 0x40 (view model) and 0x80 (full invalidation). After setViewModel the
        // mask is 0x40, 0x40 & 0xc0 is non-zero, and all six options are re-read. A mask holding
        // only bits 0x1 to 0x20 fails this test, so those bits push nothing here.
        if ((dirtyFlags & 0xc0L) != 0) {

                // With a null view model the six locals stay null, and each option binding is then
                // given null.
                if (viewModel != null) {
                    // read viewModel.merchantIsWrongOption
                    viewModelMerchantIsWrongOption = viewModel.getMerchantIsWrongOption();
                    // read viewModel.nothingBeingMailedOption
                    viewModelNothingBeingMailedOption = viewModel.getNothingBeingMailedOption();
                    // read viewModel.trackingIsWrongOption
                    viewModelTrackingIsWrongOption = viewModel.getTrackingIsWrongOption();
                    // read viewModel.duplicateOrderOption
                    viewModelDuplicateOrderOption = viewModel.getDuplicateOrderOption();
                    // read viewModel.itemOrImagesWrongOption
                    viewModelItemOrImagesWrongOption = viewModel.getItemOrImagesWrongOption();
                    // read viewModel.canceledOrder
                    viewModelCanceledOrder = viewModel.getCanceledOrder();
                }
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            this.canceledOrder.setOptionData(viewModelCanceledOrder);
            this.duplicateOrder.setOptionData(viewModelDuplicateOrderOption);
            this.itemsOrImagesWrong.setOptionData(viewModelItemOrImagesWrongOption);
            this.merchantIsWrong.setOptionData(viewModelMerchantIsWrongOption);
            this.nothingBeingShipped.setOptionData(viewModelNothingBeingMailedOption);
            this.trackingIsWrong.setOptionData(viewModelTrackingIsWrongOption);
        }
        // The listener is attached only when bit 0x80 is set, that is on the first bind and after
        // each invalidateAll.
        if ((dirtyFlags & 0x80L) != 0) {

            this.closeIv.setOnClickListener(mCallback53);
        }
        // Children run after their option data is set, so they show the new value in the same
        // pass.
        executeBindingsOn(merchantIsWrong);
        executeBindingsOn(nothingBeingShipped);
        executeBindingsOn(trackingIsWrong);
        executeBindingsOn(duplicateOrder);
        executeBindingsOn(itemsOrImagesWrong);
        executeBindingsOn(canceledOrder);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // localize variables for thread safety
        // viewModel
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The view model is read once into a local; if it is null the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Each click posts a new Event wrapping Unit; postValue hands the value to the main
            // thread rather than setting it directly.
            viewModel.get_popBackStack().postValue(new Event<kotlin.Unit>(kotlin.Unit.INSTANCE));
        }
    }
    // dirtyFlags
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): merchantIsWrong
        flag 1 (0x2L): nothingBeingShipped
        flag 2 (0x4L): trackingIsWrong
        flag 3 (0x8L): duplicateOrder
        flag 4 (0x10L): itemsOrImagesWrong
        flag 5 (0x20L): canceledOrder
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable id is accepted; any other id returns false and leaves the
        // binding unchanged.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
