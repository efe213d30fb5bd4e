/*
 * Binds a share-sheet layout to a CustomShareSheetViewModel and to an included order-share
 * binding. The static tables tell mapBindings where each view goes in a 47-slot array, and the
 * constructor hands selected slots to the parent as typed fields. Setters and change callbacks OR
 * bits into mDirtyFlags under a lock: 0x1 for the share-sheet-type LiveData, 0x2 for the included
 * binding, 0x4 for a new view model and 0x8 for a full invalidation. executeBindings takes and
 * clears those bits, then shows or hides the copy-link group, the save-to-photos group and the
 * included view according to the current share-sheet type. The included binding is invalidated,
 * given the lifecycle owner and executed together with this one.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentCustomShareSheetBindingImpl extends FragmentCustomShareSheetBinding {

    /**
     * Root slot 0 holds one include, the view_order_share_sheet layout, and its binding lands in
     * slot 3 of the array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 47 is the slot count and must match the count passed to mapBindings; the highest index
        // used below is 46.
        sIncludes = new ViewDataBinding.IncludedLayouts(47);
        sIncludes.setIncludes(0, 
            new String[] {"view_order_share_sheet"},
            new int[] {3},
            new int[] {com.soltezo.app.R.layout.view_order_share_sheet});
        // Maps each view id to its slot, 4 through 46. Slots 0 to 3 are not listed because they
        // hold the root, the two Groups passed from slots 1 and 2, and the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.soltezo.app.R.id.customShareOptionsScrollView, 4);
        sViewsWithIds.put(com.soltezo.app.R.id.iconStartGuideline, 5);
        sViewsWithIds.put(com.soltezo.app.R.id.copyLinkOptionIcon, 6);
        sViewsWithIds.put(com.soltezo.app.R.id.copyLinkOption, 7);
        sViewsWithIds.put(com.soltezo.app.R.id.copyLinkOptionDividerView, 8);
        sViewsWithIds.put(com.soltezo.app.R.id.saveToPhotosOptionIcon, 9);
        sViewsWithIds.put(com.soltezo.app.R.id.saveToPhotosOption, 10);
        sViewsWithIds.put(com.soltezo.app.R.id.saveToPhotosOptionDividerView, 11);
        sViewsWithIds.put(com.soltezo.app.R.id.instagramOptionIcon, 12);
        sViewsWithIds.put(com.soltezo.app.R.id.instagramOption, 13);
        sViewsWithIds.put(com.soltezo.app.R.id.instagramOptionDividerView, 14);
        sViewsWithIds.put(com.soltezo.app.R.id.instagramOptionGroup, 15);
        sViewsWithIds.put(com.soltezo.app.R.id.snapchatOptionIcon, 16);
        sViewsWithIds.put(com.soltezo.app.R.id.snapchatOption, 17);
        sViewsWithIds.put(com.soltezo.app.R.id.snapchatOptionDividerView, 18);
        sViewsWithIds.put(com.soltezo.app.R.id.snapchatOptionGroup, 19);
        sViewsWithIds.put(com.soltezo.app.R.id.androidMessagesOptionIcon, 20);
        sViewsWithIds.put(com.soltezo.app.R.id.androidMessagesOption, 21);
        sViewsWithIds.put(com.soltezo.app.R.id.androidMessagesOptionDividerView, 22);
        sViewsWithIds.put(com.soltezo.app.R.id.androidMessagesOptionGroup, 23);
        sViewsWithIds.put(com.soltezo.app.R.id.gmailOptionIcon, 24);
        sViewsWithIds.put(com.soltezo.app.R.id.gmailOption, 25);
        sViewsWithIds.put(com.soltezo.app.R.id.gmailOptionDividerView, 26);
        sViewsWithIds.put(com.soltezo.app.R.id.gmailOptionGroup, 27);
        sViewsWithIds.put(com.soltezo.app.R.id.facebookMessengerOptionIcon, 28);
        sViewsWithIds.put(com.soltezo.app.R.id.facebookMessengerOption, 29);
        sViewsWithIds.put(com.soltezo.app.R.id.facebookMessengerOptionDividerView, 30);
        sViewsWithIds.put(com.soltezo.app.R.id.facebookMessengerOptionGroup, 31);
        sViewsWithIds.put(com.soltezo.app.R.id.whatsAppOptionIcon, 32);
        sViewsWithIds.put(com.soltezo.app.R.id.whatsAppOption, 33);
        sViewsWithIds.put(com.soltezo.app.R.id.whatsAppOptionDividerView, 34);
        sViewsWithIds.put(com.soltezo.app.R.id.whatsAppOptionGroup, 35);
        sViewsWithIds.put(com.soltezo.app.R.id.verizonMessagesOptionIcon, 36);
        sViewsWithIds.put(com.soltezo.app.R.id.verizonMessagesOption, 37);
        sViewsWithIds.put(com.soltezo.app.R.id.verizonMessagesOptionDividerView, 38);
        sViewsWithIds.put(com.soltezo.app.R.id.verizonMessagesOptionGroup, 39);
        sViewsWithIds.put(com.soltezo.app.R.id.samsungMessagesOptionIcon, 40);
        sViewsWithIds.put(com.soltezo.app.R.id.samsungMessagesOption, 41);
        sViewsWithIds.put(com.soltezo.app.R.id.samsungMessagesOptionDividerView, 42);
        sViewsWithIds.put(com.soltezo.app.R.id.samsungMessagesOptionGroup, 43);
        sViewsWithIds.put(com.soltezo.app.R.id.moreOptionIcon, 44);
        sViewsWithIds.put(com.soltezo.app.R.id.moreOption, 45);
        sViewsWithIds.put(com.soltezo.app.R.id.moreOptionDividerView, 46);
    }

    public FragmentCustomShareSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an Object[47] from both tables
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentCustomShareSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument casts one slot, in the order the parent constructor declares its
        // parameters, so a wrong index gives a ClassCastException or the wrong view. The dividers,
        // the guideline, the scroll view and some icons are mapped but not passed on.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.Group) bindings[23]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.Group) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Group) bindings[15]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (com.soltezo.app.databinding.ViewOrderShareSheetBinding) bindings[3]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.Group) bindings[43]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.Group) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[39]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[33]
            , (androidx.constraintlayout.widget.Group) bindings[35]
            , (android.widget.ImageView) bindings[32]
            );
        // The views this binding writes to have their tags cleared once mapping has used them.
        this.copyLinkOptionGroup.setTag(null);
        // Registers the include so that its changes come back through onFieldChange as local field
        // 1.
        setContainedBinding(this.orderShareSheetView);
        this.saveToPhotosOptionGroup.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Associates root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Schedules the first binding pass; no view values are written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, replaces any pending bits. 0x8 lies inside the 0xd
                // mask used in executeBindings, so the next pass recomputes every visibility.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own dirty state, so it has to be invalidated separately.
        orderShareSheetView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here too, because executeBindings flushes
        // it.
        if (orderShareSheetView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // id of the viewModel variable
        if (94 == variableId) {
            setViewModel((com.soltezo.app.ui.CustomShareSheetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(com.soltezo.app.ui.CustomShareSheetViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside 0xd, so a new view model, null included, makes the next pass read
            // shareSheetType again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwards the owner so the included binding observes its LiveData with the same lifecycle
        // as this one.
        super.setLifecycleOwner(lifecycleOwner);
        orderShareSheetView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the LiveData registered in executeBindings, and 1 is the include
        // registered in the constructor. Any other id sets nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShareSheetType((androidx.lifecycle.LiveData<com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType>) object, fieldId);
            case 1 :
                return onChangeOrderShareSheetView((com.soltezo.app.databinding.ViewOrderShareSheetBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShareSheetType(androidx.lifecycle.LiveData<com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType> ViewModelShareSheetType, int fieldId) {
        // 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies inside 0xd, so a new share-sheet type value triggers a visibility
                    // recompute.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOrderShareSheetView(com.soltezo.app.databinding.ViewOrderShareSheetBinding OrderShareSheetView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies outside 0xd, so a change in the include leaves this binding's views
                    // alone. Only the executeBindingsOn call at the end of executeBindings acts on
                    // it.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed under the lock, so a change that arrives mid-pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShareSheetTypeEqualsOrderShareViewVISIBLEViewGONE = 0;
        com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType viewModelShareSheetTypeValue = null;
        boolean viewModelShareSheetTypeEqualsYearInReview = false;
        boolean viewModelShareSheetTypeEqualsOrderShare = false;
        androidx.lifecycle.MutableLiveData<com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType> viewModelShareSheetType = null;
        com.soltezo.app.ui.CustomShareSheetViewModel viewModel = mViewModel;
        int viewModelShareSheetTypeEqualsYearInReviewViewVISIBLEViewGONE = 0;

        // 0xd is 0x1 | 0x4 | 0x8. After setViewModel the flags are 0x4, and 0x4 & 0xd = 0x4, so
        // the block runs; with only 0x2 set, 0x2 & 0xd = 0 and it is skipped.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.shareSheetType
                    viewModelShareSheetType = viewModel.getShareSheetType();
                }
                // This call also runs with null, so the observer moves from a previous model's
                // LiveData to the current one, or is dropped when there is none.
                updateLiveDataRegistration(0, viewModelShareSheetType);


                // With a null model or null LiveData the value stays null and matches neither enum
                // constant. Both groups then become GONE and the include is told it is not
                // visible.
                if (viewModelShareSheetType != null) {
                    // read viewModel.shareSheetType.getValue()
                    viewModelShareSheetTypeValue = viewModelShareSheetType.getValue();
                }


                // read viewModel.shareSheetType.getValue()==com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType.YEAR_IN_REVIEW
                viewModelShareSheetTypeEqualsYearInReview = (viewModelShareSheetTypeValue) == (com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType.YEAR_IN_REVIEW);
                // read viewModel.shareSheetType.getValue()==com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType.ORDER_SHARE
                viewModelShareSheetTypeEqualsOrderShare = (viewModelShareSheetTypeValue) == (com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType.ORDER_SHARE);
            // These branch bits go into the local copy only and are never written back to
            // mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShareSheetTypeEqualsYearInReview) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelShareSheetTypeEqualsOrderShare) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read viewModel.shareSheetType.getValue()==com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType.YEAR_IN_REVIEW ? View.VISIBLE : View.GONE
                viewModelShareSheetTypeEqualsYearInReviewViewVISIBLEViewGONE = ((viewModelShareSheetTypeEqualsYearInReview) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewModel.shareSheetType.getValue()==com.soltezo.app.ui.CustomShareSheetViewModel.ShareSheetType.ORDER_SHARE ? View.VISIBLE : View.GONE
                viewModelShareSheetTypeEqualsOrderShareViewVISIBLEViewGONE = ((viewModelShareSheetTypeEqualsOrderShare) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

        }
        // Views are written only when a relevant bit was set; otherwise they keep the values from
        // the previous pass.
        if ((dirtyFlags & 0xdL) != 0) {
            this.copyLinkOptionGroup.setVisibility(viewModelShareSheetTypeEqualsOrderShareViewVISIBLEViewGONE);
            this.orderShareSheetView.setIsVisible(viewModelShareSheetTypeEqualsOrderShare);
            this.saveToPhotosOptionGroup.setVisibility(viewModelShareSheetTypeEqualsYearInReviewViewVISIBLEViewGONE);
        }
        // This runs on every pass, whatever the mask, so the include's own pending bindings are
        // always flushed.
        executeBindingsOn(orderShareSheetView);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
