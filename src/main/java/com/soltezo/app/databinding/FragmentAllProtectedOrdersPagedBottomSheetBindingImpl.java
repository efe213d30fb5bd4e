/*
 * Binds the protected-orders bottom sheet to its view model. A Boolean LiveData shows or hides the
 * loading indicator, and both close buttons send a navigate-back event. Each change sets bits in
 * mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and clears
 * those bits and applies only the updates they cover. The loading LiveData is watched through
 * observed-field slot 0, whose changes arrive in onFieldChange.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.soltezo.app.R;
import com.soltezo.app.core.model.Event;
import com.soltezo.app.generated.callback.OnClickListener;

import kotlin.Unit;

public final class FragmentAllProtectedOrdersPagedBottomSheetBindingImpl extends FragmentAllProtectedOrdersPagedBottomSheetBinding implements OnClickListener.Listener {
    /**
     * Maps ids of views the layout does not tag to slots in the bindings array: titleTv goes to
     * slot 4 and recyclerView to slot 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.titleTv, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    /**
     * Click relays for the bottom and top close buttons; the number passed at construction comes
     * back as sourceId in _internalCallbackOnClick.
     */
    public final OnClickListener mCallback49;

    public final OnClickListener mCallback48;

    // holder for flag of the bindings in this layout
    public long mDirtyFlags = -1L;

    public FragmentAllProtectedOrdersPagedBottomSheetBindingImpl(DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Collects six views: tagged views of the layout fill slots 0 to 3, and the ids registered
        // above fill slots 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentAllProtectedOrdersPagedBottomSheetBindingImpl(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // Clears the lookup tags once mapBindings has found the views.
        this.closeButtonBottom.setTag(null);
        this.closeButtonTop.setTag(null);
        this.layout.setTag(null);
        this.loadingIndicator.setTag(null);
        // Storing the binding on the root lets DataBindingUtil.bind and getBinding return this
        // instance for the view.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mCallback49 = new OnClickListener(this, 2);
        mCallback48 = new OnClickListener(this, 1);
        // Replaces the initial all-ones flags with the full-rebind bit, so the first pass both
        // attaches the listeners and sets visibility.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means full rebind, 0x2 means vm was replaced, and 0x1 means the loading
                // LiveData emitted.
                mDirtyFlags = 4L;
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
    public final void setVm(com.soltezo.app.ui.resolve.AllProtectedOrdersPagedBottomSheetViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Sets only the vm bit. The next pass recomputes visibility and re-registers the
            // observer but leaves the click listeners as they are.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change callbacks on this binding that the vm variable changed.
        notifyPropertyChanged(118);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // vm.loadingVisible changed as a whole
                if (fieldId == 0) {
                    // Only slot 0 is observed, and only its whole-value change (fieldId 0) sets
                    // the loading bit; returning true makes the base class request a rebind.
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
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
            // Swapping the flags out under the lock means a change that arrives during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmLoadingVisible = null;
        int vmLoadingVisibleViewVISIBLEViewGONE = 0;
        com.soltezo.app.ui.resolve.AllProtectedOrdersPagedBottomSheetViewModel vm = mVm;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibleGetValue = false;
        java.lang.Boolean vmLoadingVisibleGetValue1 = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.loadingVisible
                    vmLoadingVisible = vm.getLoadingVisible();
                }
                // Points slot 0 at the current vm's LiveData, or at null when there is no vm. Mask
                // 0x7 covers all three bits, so any change reaches this code.
                updateLiveDataRegistration(0, vmLoadingVisible);

                // safeUnbox turns a missing vm, LiveData or value into false, which gives
                // View.GONE.
                if (vmLoadingVisible != null) {
                    // read vm.loadingVisible.getValue()
                    vmLoadingVisibleGetValue1 = vmLoadingVisible.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingVisible.getValue())
                androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmLoadingVisibleGetValue1);
            if((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibleGetValue) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(vm.loadingVisible.getValue()) ? View.VISIBLE : View.GONE
                vmLoadingVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmLoadingVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Listeners are set only on a full rebind. For example, flags 0x2 from setVm alone
            // give 0x2 & 0x4 = 0, so this block is skipped.
            this.closeButtonBottom.setOnClickListener(mCallback49);
            this.closeButtonTop.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.loadingIndicator.setVisibility(vmLoadingVisibleViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId 1 is the top close button and 2 is the bottom one; both post the same event.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.soltezo.app.ui.resolve.AllProtectedOrdersPagedBottomSheetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                // Reads mVm once into a local, so the null check and the call see the same model;
                // with no vm the click does nothing.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    // LiveData.setValue must run on the main thread, which is where click
                    // callbacks arrive; every click wraps a new Event.
                    vm.getNavBack().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.soltezo.app.ui.resolve.AllProtectedOrdersPagedBottomSheetViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;

                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {

                    vm.getNavBack().setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable can be set by id, so this returns false and changes nothing; use setVm
        // instead.
        return false;
    }
}
