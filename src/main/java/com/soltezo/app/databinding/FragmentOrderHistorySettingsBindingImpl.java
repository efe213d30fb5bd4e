/*
 * Binds the order-history filter settings layout to an OrderHistorySettingsViewModel: three
 * StateFlow<Boolean> values control whether three status icons are shown, and four click callbacks
 * toggle those filters or request closing. Setters and flow emissions only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes a snapshot of those bits, clears them and
 * updates only the views whose bits were set. Flow changes arrive through onFieldChange, which
 * turns local field ids 0, 1 and 2 into the in-transit, delivered and await-shipment bits. Clicks
 * go through _internalCallbackOnClick, which reads mViewModel at the moment of the tap.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;

import com.soltezo.app.R;
import com.soltezo.app.core.model.Event;

import kotlin.Unit;

/**
 * Implements the click Listener so that each of the four OnClickListener instances calls back into
 * _internalCallbackOnClick with its own source id.
 */
public final class FragmentOrderHistorySettingsBindingImpl extends com.soltezo.app.databinding.FragmentOrderHistorySettingsBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps the divider and tvOnlyShow view ids to slots 8 to 12 of the array filled by
     * mapBindings; slot 0 is the root and slots 1 to 7 hold the bound views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvOnlyShow, 8);
        sViewsWithIds.put(R.id.divider1, 9);
        sViewsWithIds.put(R.id.divider2, 10);
        sViewsWithIds.put(R.id.divider3, 11);
        sViewsWithIds.put(R.id.divider4, 12);
    }
    /**
     * Source ids given in the constructor are mCallback54 = 1 (await shipment), mCallback55 = 2
     * (in transit), mCallback56 = 3 (delivered) and mCallback57 = 4 (close); executeBindings
     * attaches them to awaitingShipmentTv, inTransitTv, animationPillTv and closeButton.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback55;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback56;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback57;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback54;
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectInTransit
        flag 1 (0x2L): viewModel.selectDelivered
        flag 2 (0x4L): viewModel.selectAwaitShipment
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
        flag 5 (0x20L): viewModel.selectDelivered is false
        flag 6 (0x40L): viewModel.selectDelivered is true
        flag 7 (0x80L): viewModel.selectInTransit is false
        flag 8 (0x100L): viewModel.selectInTransit is true
        flag 9 (0x200L): viewModel.selectAwaitShipment is false
        flag 10 (0x400L): viewModel.selectAwaitShipment is true
    */
    
    public FragmentOrderHistorySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover the root in slot 0, the seven bound views in slots 1 to 7 and the
        // five id-only views in slots 8 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private FragmentOrderHistorySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the layout binding markers that mapBindings used to find these views.
        this.animationPillTv.setTag(null);
        this.awaitingShipmentStatus.setTag(null);
        this.awaitingShipmentTv.setTag(null);
        this.closeButton.setTag(null);
        this.deliveredStatus.setTag(null);
        this.inTransitStatus.setTag(null);
        this.inTransitTv.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Associates this binding with the root view so that DataBindingUtil can find it again
        // from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback56 = new com.soltezo.app.generated.callback.OnClickListener(this, 3);
        mCallback57 = new com.soltezo.app.generated.callback.OnClickListener(this, 4);
        mCallback54 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidateAll bit and schedules the first pass, which attaches the click
        // listeners and reads all three flows, because 0x10 lies inside every branch mask in
        // executeBindings.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, since 0x10 alone already selects every branch
                // and the listener setup.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether it came from invalidateAll, setViewModel or a flow emission,
            // means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel ViewModel) {
        // Bit 0x8 lies inside masks 0x19, 0x1a and 0x1c, so a new view model re-reads all three
        // flows and re-registers observation on them; a null view model leaves every flow null and
        // hides all three icons.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells observers of this binding that the viewModel variable changed, then schedules the
        // rebind.
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the ids passed to updateStateFlowRegistration in executeBindings;
        // any other id is ignored and reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectInTransit((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectDelivered((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectAwaitShipment((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectInTransit(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelSelectInTransit, int fieldId) {
        // Only fieldId 0, the whole-value change, sets the bit; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectDelivered(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelSelectDelivered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectAwaitShipment(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelSelectAwaitShipment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so an emission that arrives while views are being
            // updated sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelSelectDeliveredViewGONEViewVISIBLE = 0;
        int viewModelSelectInTransitViewGONEViewVISIBLE = 0;
        com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel viewModel = mViewModel;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSelectDelivered = null;
        boolean viewModelSelectAwaitShipmentInvoke = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSelectInTransit = null;
        int viewModelSelectAwaitShipmentViewGONEViewVISIBLE = 0;
        boolean viewModelSelectDeliveredInvoke = false;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSelectAwaitShipment = null;
        boolean viewModelSelectInTransitInvoke = false;

        // 0x1f covers flags 0 to 4, meaning any input change; flags above 0x10 are only ever set
        // further down, on the local copy.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19 is invalidateAll, viewModel or selectInTransit. Example: an emission on
            // selectDelivered alone leaves dirtyFlags at 0x2, which misses 0x19 and 0x1c but hits
            // 0x1a, so only the delivered branch runs and only deliveredStatus is touched.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectInTransit
                        viewModelSelectInTransit = viewModel.getSelectInTransit();
                    }
                    // Observes the current flow under local field 0 and replaces any earlier
                    // registration, so later emissions reach onFieldChange; with a null flow
                    // nothing stays observed on that slot.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSelectInTransit);


                    // A missing view model or flow keeps the value false, and safeUnbox also turns
                    // a null Boolean into false, so the icon becomes GONE in every such case.
                    if (viewModelSelectInTransit != null) {
                        // read viewModel.selectInTransit.getValue()
                        viewModelSelectInTransitInvoke = ViewDataBinding.safeUnbox(viewModelSelectInTransit.getValue());
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelSelectInTransitInvoke) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read viewModel.selectInTransit ? View.VISIBLE : View.GONE
                    viewModelSelectInTransitViewGONEViewVISIBLE = ((viewModelSelectInTransitInvoke) ? (View.VISIBLE) : (View.GONE));
            }
            // Same steps for selectDelivered, under mask 0x1a and local field 1.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectDelivered
                        viewModelSelectDelivered = viewModel.getSelectDelivered();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelSelectDelivered);


                    if (viewModelSelectDelivered != null) {
                        // read viewModel.selectDelivered.getValue()
                        viewModelSelectDeliveredInvoke = ViewDataBinding.safeUnbox(viewModelSelectDelivered.getValue());
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelSelectDeliveredInvoke) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read viewModel.selectDelivered ? View.VISIBLE : View.GONE
                    viewModelSelectDeliveredViewGONEViewVISIBLE = ((viewModelSelectDeliveredInvoke) ? (View.VISIBLE) : (View.GONE));
            }
            // Same steps for selectAwaitShipment, under mask 0x1c and local field 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.selectAwaitShipment
                        viewModelSelectAwaitShipment = viewModel.getSelectAwaitShipment();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelSelectAwaitShipment);


                    if (viewModelSelectAwaitShipment != null) {
                        // read viewModel.selectAwaitShipment.getValue()
                        viewModelSelectAwaitShipmentInvoke = ViewDataBinding.safeUnbox(viewModelSelectAwaitShipment.getValue());
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelSelectAwaitShipmentInvoke) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read viewModel.selectAwaitShipment ? View.VISIBLE : View.GONE
                    viewModelSelectAwaitShipmentViewGONEViewVISIBLE = ((viewModelSelectAwaitShipmentInvoke) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full invalidation; because they read mViewModel
            // when tapped, swapping the view model needs no reattachment.
            this.animationPillTv.setOnClickListener(mCallback56);
            this.awaitingShipmentTv.setOnClickListener(mCallback54);
            this.closeButton.setOnClickListener(mCallback57);
            this.inTransitTv.setOnClickListener(mCallback55);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Each visibility is written only when its own mask matched, so icons whose inputs did
            // not change keep their current state.
            this.awaitingShipmentStatus.setVisibility(viewModelSelectAwaitShipmentViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.deliveredStatus.setVisibility(viewModelSelectDeliveredViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.inTransitStatus.setVisibility(viewModelSelectInTransitViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // The source id chooses the action: 1 is await shipment, 2 in transit, 3 delivered and 4
        // close.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelSelectAwaitShipmentJavaLangObjectNull = false;
                // viewModel.selectAwaitShipment.getValue()
                boolean viewModelSelectAwaitShipmentInvoke = false;
                // viewModel.selectAwaitShipment
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSelectAwaitShipment = null;



                // Nothing happens while no view model is set, or while its flow is null.
                viewModelSelectAwaitShipmentJavaLangObjectNull = (viewModel) != (null);
                if (viewModelSelectAwaitShipmentJavaLangObjectNull) {


                    viewModelSelectAwaitShipment = viewModel.getSelectAwaitShipment();

                    if (viewModelSelectAwaitShipment != null) {
                        viewModelSelectAwaitShipmentInvoke = viewModelSelectAwaitShipment.getValue();
                        // Persists the opposite of the current value, which makes each tap a
                        // toggle: with selectAwaitShipment true, a tap calls
                        // persistShippingFilter(false, UNSHIPPED). The icon is redrawn from the
                        // flow, not here.
                        viewModel.persistShippingFilter(!(viewModelSelectAwaitShipmentInvoke), com.soltezo.app.tracker.model.enums.ShippingFilter.UNSHIPPED);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel.selectInTransit.getValue()
                boolean viewModelSelectInTransitInvoke = false;
                // viewModel != null
                boolean viewModelSelectInTransitJavaLangObjectNull = false;
                // viewModel.selectInTransit
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSelectInTransit = null;
                // viewModel
                com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel viewModel = mViewModel;



                viewModelSelectInTransitJavaLangObjectNull = (viewModel) != (null);
                if (viewModelSelectInTransitJavaLangObjectNull) {


                    viewModelSelectInTransit = viewModel.getSelectInTransit();

                    if (viewModelSelectInTransit != null) {
                        viewModelSelectInTransitInvoke = viewModelSelectInTransit.getValue();
                        // Same toggle for the IN_TRANSIT filter, fired from inTransitTv.
                        viewModel.persistShippingFilter(!(viewModelSelectInTransitInvoke), com.soltezo.app.tracker.model.enums.ShippingFilter.IN_TRANSIT);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel viewModel = mViewModel;
                // viewModel.selectDelivered.getValue()
                boolean viewModelSelectDeliveredInvoke = false;
                // viewModel != null
                boolean viewModelSelectDeliveredJavaLangObjectNull = false;
                // viewModel.selectDelivered
                kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSelectDelivered = null;



                viewModelSelectDeliveredJavaLangObjectNull = (viewModel) != (null);
                if (viewModelSelectDeliveredJavaLangObjectNull) {


                    viewModelSelectDelivered = viewModel.getSelectDelivered();

                    if (viewModelSelectDelivered != null) {
                        viewModelSelectDeliveredInvoke = viewModelSelectDelivered.getValue();
                        // Same toggle for the DELIVERED filter; its listener sits on
                        // animationPillTv.
                        viewModel.persistShippingFilter(!(viewModelSelectDeliveredInvoke), com.soltezo.app.tracker.model.enums.ShippingFilter.DELIVERED);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel viewModel = mViewModel;



                // Publishes a fresh Event that wraps Unit on _closeCommand, so each tap yields a
                // new object even though the payload never changes.
                if (viewModel != null) {
                    // emit the close command
                    viewModel._closeCommand.setValue(new Event<>(Unit.INSTANCE));
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts only the viewModel variable id and routes it through setViewModel so the dirty
        // bit and rebind still happen; any other id returns false.
        if (com.soltezo.app.BR.viewModel == variableId) {
            setViewModel((com.soltezo.app.ui.orderHistory.OrderHistorySettingsViewModel) variable);
            return true;
        }
        return false;
    }
}
