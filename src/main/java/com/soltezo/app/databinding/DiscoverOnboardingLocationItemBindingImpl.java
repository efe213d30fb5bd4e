/*
 * Concrete binding for a location suggestion row. The location setter marks bit 0x1, the
 * click-callback setter bit 0x2 and invalidateAll bit 0x4. executeBindings copies city and state
 * into their views when 0x1 or 0x4 is set, and attaches the row click listener only on 0x4. A
 * click on the root layout goes through mCallback15 to _internalCallbackOnClick, which reads the
 * callback and location at that moment.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class DiscoverOnboardingLocationItemBindingImpl extends DiscoverOnboardingLocationItemBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the ivCheckCircle view in slot 3 of the mapped array; no field here holds it and no
        // binding step touches it.
        sViewsWithIds.put(R.id.ivCheckCircle, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback15;

    public DiscoverOnboardingLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the city, 2 the state and 3 the check-circle view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DiscoverOnboardingLocationItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCity.setTag(null);
        this.tvState.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Called after mCallback15 exists, so the first pass, seeing 0x4, attaches a listener that
        // is not null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites all flags with 0x4, which both masks in executeBindings include.
            mDirtyFlags = 0x4L;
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

    // Variable ids are the ones the setters notify.
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and changes nothing.
        if (44 == variableId) {
            setLocation((com.soltezo.app.location.repositories.model.LocationSuggestion) variable);
        }
        else if (62 == variableId) {
            setOnClickCallback((kotlin.jvm.functions.Function1<com.soltezo.app.location.repositories.model.LocationSuggestion, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setLocation(com.soltezo.app.location.repositories.model.LocationSuggestion Location) {
        this.mLocation = Location;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public final void setOnClickCallback(kotlin.jvm.functions.Function1<com.soltezo.app.location.repositories.model.LocationSuggestion, kotlin.Unit> OnClickCallback) {
        this.mOnClickCallback = OnClickCallback;
        synchronized(this) {
            // Bit 0x2 requests a rebind, but no mask in executeBindings tests it; the new callback
            // takes effect at the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // onClickCallback
        kotlin.jvm.functions.Function1<com.soltezo.app.location.repositories.model.LocationSuggestion, kotlin.Unit> onClickCallback = mOnClickCallback;
        // location
        com.soltezo.app.location.repositories.model.LocationSuggestion location = mLocation;
        // onClickCallback.invoke(location)
        kotlin.Unit onClickCallbackInvokeLocation = null;
        // onClickCallback != null
        boolean onClickCallbackJavaLangObjectNull = false;



        // Only the callback is null-checked. A null location is still passed to it, and its Unit
        // result is dropped.
        onClickCallbackJavaLangObjectNull = (onClickCallback) != (null);
        if (onClickCallbackJavaLangObjectNull) {
            onClickCallbackInvokeLocation = onClickCallback.invoke(location);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so a setter that runs during the pass
            // leaves its bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.location.repositories.model.LocationSuggestion location = mLocation;
        java.lang.String locationState = null;
        java.lang.String locationCity = null;


        // dynamic value lookups
        if ((dirtyFlags & 0x5L) != 0) {
                // Mask 0x5 is the location bit or a full refresh. Example: setLocation alone
                // leaves the flags at 0x1, so 0x1&0x5 refreshes both labels while 0x1&0x4 is zero
                // and the listener is not reattached. A null location gives both labels null.
                if (location != null) {
                    // read location.state
                    locationState = location.state;
                    // read location.city
                    locationCity = location.city;
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, since the listener object never changes.
            this.mboundView0.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCity, locationCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, locationState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): location
        flag 1 (0x2L): onClickCallback
        flag 2 (0x4L): null
    flag mapping end*/
}
