/*
 * Binds a Shipment row that has a checkbox, and forwards taps on the card to a callback that takes
 * the row's position. The constructor resolves the 11 views through mapBindings and sViewsWithIds,
 * clears the tags of the views that carry expressions, creates the click relay and calls
 * invalidateAll so the first pass sets everything. Setters record bits in mDirtyFlags (0x1
 * isSelected, 0x2 position, 0x8 shipmentClickedCallback, 0x10 shipment, 0x40 full refresh), and
 * executeBindings refreshes only the views whose bits are set. A card tap reaches
 * _internalCallbackOnClick, which reads the callback and the position at the moment of the tap.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;
import com.soltezo.app.util.TrackerExtensionsKt;

public final class ViewMarkAsDeliveredShipmentSelectionItemBindingImpl extends ViewMarkAsDeliveredShipmentSelectionItemBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of views without binding expressions to their index in the array that
     * mapBindings fills. These indexes must match the ones the private constructor reads, for
     * example courierIv at 5 and statusTv at 10.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shippingStatusTv, 4);
        sViewsWithIds.put(R.id.courierIv, 5);
        sViewsWithIds.put(R.id.textviewTrackingNumberLabel, 6);
        sViewsWithIds.put(R.id.textviewTrackingNumberValue, 7);
        sViewsWithIds.put(R.id.mapComponentsGroup, 8);
        sViewsWithIds.put(R.id.mapImageView, 9);
        sViewsWithIds.put(R.id.statusTv, 10);
    }
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    /**
     * Relay that calls _internalCallbackOnClick with source id 1. It is created once and attached
     * to the card on a full refresh.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback115;

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces the value with 0x40.
     */
    public long mDirtyFlags = -1L;

    public ViewMarkAsDeliveredShipmentSelectionItemBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total number of views; mapBindings fills bindings[0] to bindings[10], and
        // index 0 is the card root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ViewMarkAsDeliveredShipmentSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 1, 2 and 3 are the views that carry expressions (estimated delivery, checkbox,
        // merchant name); the rest come from the slots in sViewsWithIds.
        super(bindingComponent, root
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // mapBindings finds these views by their layout tags; the tags are cleared once the
        // references are held.
        this.estimatedDeliveryTv.setTag(null);
        this.feedbackItemCb.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewMerchantName.setTag(null);
        // Stores this binding on the root so DataBindingUtil can return it for that view later.
        setRootTag(root);
        // listeners
        mCallback115 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Must run after mCallback115 is assigned, because the full-refresh pass attaches that
        // listener to the card.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit tested alone for the click listener and is also part of masks
                // 0x41 and 0x50, so a full refresh rewrites the checkbox, the texts and the
                // listener.
                mDirtyFlags = 0x40L;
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

    public void setShipment(com.soltezo.app.database.model.Shipment Shipment) {
        this.mShipment = Shipment;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    @Override
    public void setLocationUnavailableClickedCallback(kotlin.jvm.functions.Function1<java.lang.Integer,kotlin.Unit> LocationUnavailableClickedCallback) {
        // Only stores the value; unlike the other setters it sets no dirty bit and requests no
        // rebind.
        this.mLocationUnavailableClickedCallback = LocationUnavailableClickedCallback;
    }
    public void setShipmentClickedCallback(kotlin.jvm.functions.Function1<java.lang.Integer,kotlin.Unit> ShipmentClickedCallback) {
        this.mShipmentClickedCallback = ShipmentClickedCallback;
        synchronized(this) {
            // Bit 0x8 is part of no mask in executeBindings. The new callback takes effect at the
            // next tap because the click handler reads the field directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x2 is likewise outside every mask. A new position shows up only in the value
            // passed at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags atomically, so a setter that runs during the pass marks
            // work for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the variables once, so the whole pass uses one consistent pair.
        boolean isSelected = mIsSelected;
        com.soltezo.app.database.model.Shipment shipment = mShipment;

        android.graphics.drawable.Drawable androidxAppcompatContentResResAppCompatResourcesGetDrawableFeedbackItemCbContextIsSelected0IcCdsCheckboxCheckedContextIsSelected1IcCdsCheckboxEmpty = null;
        android.content.Context isSelectedViewFeedbackItemCbContext = null;
        java.util.Date shipmentGetCalculatedEDD = null;
        com.soltezo.app.tracker.model.enums.ShippingStatus shipmentCalculatedStatus = null;
        java.lang.String viewMerchantNameAndroidStringRouteText = null;
        java.lang.String shipmentCalculatedEDDGetEstimatedDeliveryTextOrderHistoryOfViewMerchantName = null;

        // Mask 0x41 matches a selection change or a full refresh.
        if ((dirtyFlags & 0x41L) != 0) {

                    // Bits 0x100 and 0x80 record which branch of the selection choice was taken;
                    // they are set only in the local copy, never in mDirtyFlags.
                    if((dirtyFlags & 0x41L) != 0) {
                        if(isSelected) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }

                    // read isSelected ? @drawable/ic_cds_checkbox_checked : @drawable/ic_cds_checkbox_empty
                    androidxAppcompatContentResResAppCompatResourcesGetDrawableFeedbackItemCbContextIsSelected0IcCdsCheckboxCheckedContextIsSelected1IcCdsCheckboxEmpty = null;
                    // read feedbackItemCb.getContext()
                    isSelectedViewFeedbackItemCbContext = null;
                    // Both branches load through the checkbox's own context with
                    // AppCompatResources: true picks ic_cds_checkbox_checked and false picks
                    // ic_cds_checkbox_empty.
                    if(isSelected) {

                                    // read feedbackItemCb.getContext()
                                    isSelectedViewFeedbackItemCbContext = feedbackItemCb.getContext();
                                    // read @drawable/ic_cds_checkbox_checked
                                    androidxAppcompatContentResResAppCompatResourcesGetDrawableFeedbackItemCbContextIsSelected0IcCdsCheckboxCheckedContextIsSelected1IcCdsCheckboxEmpty = androidx.appcompat.content.res.AppCompatResources.getDrawable(isSelectedViewFeedbackItemCbContext, R.drawable.ic_cds_checkbox_checked);
                    }
                    else {

                            // read feedbackItemCb.getContext()
                            isSelectedViewFeedbackItemCbContext = feedbackItemCb.getContext();
                            // read @drawable/ic_cds_checkbox_empty
                            androidxAppcompatContentResResAppCompatResourcesGetDrawableFeedbackItemCbContextIsSelected0IcCdsCheckboxCheckedContextIsSelected1IcCdsCheckboxEmpty = androidx.appcompat.content.res.AppCompatResources.getDrawable(isSelectedViewFeedbackItemCbContext, R.drawable.ic_cds_checkbox_empty);
                    }
        }

        // Mask 0x50 matches a new shipment or a full refresh. With a null shipment, the courier
        // name, the date and the status all stay null.
        if ((dirtyFlags & 0x50L) != 0) {

                    if (shipment != null) {
                        // read com.soltezo.app.util.TrackerExtensionsKt.getCourierName(shipment, getRoot().getContext())
                        viewMerchantNameAndroidStringRouteText = TrackerExtensionsKt.getCourierName(shipment, getRoot().getContext());
                        // read shipment.getCalculatedEDD()
                        shipmentGetCalculatedEDD = shipment.getCalculatedEDD();
                        // read shipment.getCalculatedStatus()
                        shipmentCalculatedStatus = shipment.getCalculatedStatus();
                    }
        }
        // Runs even when the shipment is null and then passes a null date and status, so
        // getEstimatedDeliveryTextOrderHistory decides what text the null case shows.
        if ((dirtyFlags & 0x50L) != 0) {

                    // read com.soltezo.app.util.DateExtensionKt.getEstimatedDeliveryTextOrderHistory(shipment.getCalculatedEDD(), getRoot().getContext(), shipment.getCalculatedStatus())
                    shipmentCalculatedEDDGetEstimatedDeliveryTextOrderHistoryOfViewMerchantName = com.soltezo.app.util.DateExtensionKt.getEstimatedDeliveryTextOrderHistory(shipmentGetCalculatedEDD, getRoot().getContext(), shipmentCalculatedStatus);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Writes the delivery text and the courier name together, since both depend only on
            // the shipment bits.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.estimatedDeliveryTv, shipmentCalculatedEDDGetEstimatedDeliveryTextOrderHistoryOfViewMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewMerchantName, viewMerchantNameAndroidStringRouteText);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            this.feedbackItemCb.setImageDrawable(androidxAppcompatContentResResAppCompatResourcesGetDrawableFeedbackItemCbContextIsSelected0IcCdsCheckboxCheckedContextIsSelected1IcCdsCheckboxEmpty);
        }
        // Only the full-refresh bit attaches the listener. No setter sets 0x40, so this happens
        // after construction and after each invalidateAll.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView0.setOnClickListener(mCallback115);
        }
    }
    /**
     * Copies the callback and the position into locals first, so a concurrent setter cannot swap
     * the callback between the null check and the call. When no callback is set, the tap is
     * ignored. sourceId is not consulted; the only relay here uses id 1.
     */
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function1<java.lang.Integer,kotlin.Unit> mShipmentClickedCallback = this.mShipmentClickedCallback;
        // mShipmentClickedCallback != null
        boolean mShipmentClickedCallbackJavaLangObjectNull = false;
        // mShipmentClickedCallback.invoke(mPosition)
        java.lang.Object mShipmentClickedCallbackMPosition = null;
        // mPosition
        int mPosition = this.mPosition;

        mShipmentClickedCallbackJavaLangObjectNull = (mShipmentClickedCallback) != (null);
        if (mShipmentClickedCallbackJavaLangObjectNull) {

            // Example: a tap on the row whose position was set to 3 invokes the callback with 3.
            // The callback's return value is not used.
            mShipmentClickedCallbackMPosition = mShipmentClickedCallback.invoke(mPosition);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a value to its setter by BR id and returns false for an unknown id. position and
        // isSelected are unboxed, so a null value for either throws a NullPointerException.
        if (com.soltezo.app.BR.shipment == variableId) {
            setShipment((com.soltezo.app.database.model.Shipment) variable);
        }
        else if (com.soltezo.app.BR.locationUnavailableClickedCallback == variableId) {
            setLocationUnavailableClickedCallback((kotlin.jvm.functions.Function1<java.lang.Integer,kotlin.Unit>) variable);
        }
        else if (com.soltezo.app.BR.shipmentClickedCallback == variableId) {
            setShipmentClickedCallback((kotlin.jvm.functions.Function1<java.lang.Integer,kotlin.Unit>) variable);
        }
        else if (com.soltezo.app.BR.position == variableId) {
            setPosition((int) variable);
        }
        else if (com.soltezo.app.BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
