/*
 * Binds one shipment-status row: a nullable OrderHistoryShipmentStatus model supplies the date
 * text, the status text and the visibility of the alert icon. Each change is recorded as a bit in
 * mDirtyFlags, and each setter asks the binding library for a rebind. setModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the instance lock,
 * reads the model once and writes the values into the views. The constructor maps the inflated
 * layout into a six-slot array, stores the views and calls invalidateAll, so the first pass writes
 * every view.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class OrderHistoryShipmentItemBindingImpl extends OrderHistoryShipmentItemBinding  {

    /**
     * Places the two views the layout only names by id in slots 4 and 5 of the array that
     * mapBindings fills. The constructor reads only slots 0 to 3.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shipmentStatusIcon, 4);
        sViewsWithIds.put(R.id.shipmentStatusIconSpacing, 5);
    }

    public OrderHistoryShipmentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 is the root ConstraintLayout, slots 1 to 3 are the status text, the
        // date text and the alert icon, and slots 4 and 5 are the id-only views from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private OrderHistoryShipmentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Resets the tag of each mapped view, including the root ConstraintLayout, to null once
        // the views are held in fields. setRootTag then marks the root with this binding.
        this.alertIv.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.shipmentDate.setTag(null);
        this.shipmentStatus.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones. This call narrows it to
        // 0x2, so the first executeBindings writes every view even before setModel is called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full refresh. It replaces any pending bits instead of adding to
                // them, which is enough because 0x2 alone passes every check in executeBindings.
                mDirtyFlags = 0x2L;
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

    /**
     * Stores the model before setting bit 0x1, so a rebind that takes the flags sees the new
     * reference. Null is allowed: it leaves the date and status text empty and hides the alert
     * icon. setVariable does not route to this method, so callers must call it directly.
     */
    @Override
    public final void setModel(@Nullable com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No observable fields are watched, so a field change never triggers a rebind here.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setModel that lands during the
        // pass therefore sets fresh bits and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.ui.orderHistory.model.OrderHistoryShipmentStatus model = mModel;
        java.lang.String modelDataBindingGetContextGetStringModelStatusStringId = null;
        java.lang.String modelDate = null;
        int modelWarningVisibilityViewVISIBLEViewGONE = 0;
        boolean modelWarningVisibility = false;
        int modelStatusStringId = 0;

        // Mask 0x3 runs this block when either the model changed (0x1) or invalidateAll ran (0x2).
        // With a null model the defaults stay: warning false, date null and status id 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.warningVisibility
                    modelWarningVisibility = model.getWarningVisibility();
                    // read model.date
                    modelDate = model.getDate();
                    // read model.statusStringId
                    modelStatusStringId = model.getStatusStringId();
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(modelWarningVisibility) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // read model.warningVisibility ? View.VISIBLE : View.GONE
                modelWarningVisibilityViewVISIBLEViewGONE = ((modelWarningVisibility) ? (View.VISIBLE) : (View.GONE));

                // resolve the status text from model.statusStringId
                modelDataBindingGetContextGetStringModelStatusStringId = (modelStatusStringId != 0) ? getRoot().getContext().getString(modelStatusStringId) : null;
        }
        // Example: with warningVisibility true the alert icon is VISIBLE; with false it is GONE
        // and takes no layout space. A status id of 0 gives null status text without any resource
        // lookup, while a nonzero id is resolved through the root view's context.
        if ((dirtyFlags & 0x3L) != 0) {

            this.alertIv.setVisibility(modelWarningVisibilityViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipmentDate, modelDate);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.shipmentDate, modelDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shipmentStatus, modelDataBindingGetContextGetStringModelStatusStringId);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): null
        flag 2 (0x4L): model.warningVisibility ? View.VISIBLE : View.GONE
        flag 3 (0x8L): model.warningVisibility ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so the model can be set only through setModel.
        return false;
    }
}
