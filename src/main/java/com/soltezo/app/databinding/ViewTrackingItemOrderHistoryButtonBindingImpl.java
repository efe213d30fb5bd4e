/*
 * Forwards clicks on both the close button and the root layout to one Kotlin callback. The
 * constructor creates two click listeners with ids 1 and 2, and executeBindings attaches them only
 * when bit 0x2 from invalidateAll is set. Each click reads mOnClickCallback at that moment, so
 * setOnClickCallback only has to store the new function and mark bit 0x1.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.generated.callback.OnClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewTrackingItemOrderHistoryButtonBindingImpl extends ViewTrackingItemOrderHistoryButtonBinding implements OnClickListener.Listener {

    // listeners
    public final OnClickListener mCallback10;
    /**
     * Ids 1 and 2 select the root and button branches of _internalCallbackOnClick, and both
     * branches do the same thing.
     */
    public final OnClickListener mCallback11;

    public ViewTrackingItemOrderHistoryButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so only the two tagged views fill slots 0 and 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewTrackingItemOrderHistoryButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.bottomCloseButton.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        mCallback11 = new OnClickListener(this, 2);
        mCallback10 = new OnClickListener(this, 1);
        // Runs after the listeners are created so that the first pass attaches non-null listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 61 matches the id that setOnClickCallback reports; other ids return false so the
        // caller can tell that the variable was not taken.
        if (61 == variableId) {
            setOnClickCallback((Function0<Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setOnClickCallback(@Nullable Function0<Unit> OnClickCallback) {
        this.mOnClickCallback = OnClickCallback;
        synchronized(this) {
            // Bit 0x1 alone gives executeBindings nothing to do, because the listeners already
            // read the latest callback on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are swapped to zero under the lock so that a change arriving mid-pass
        // schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.bottomCloseButton.setOnClickListener(mCallback11);
            this.rootLayout.setOnClickListener(mCallback10);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // Root click. The field is copied to a local before the null check so it cannot become
            // null between the check and the invoke.
            case 1: {
                // localize variables for thread safety
                // onClickCallback
                Function0<Unit> onClickCallback = mOnClickCallback;


                if (onClickCallback != null) {
                    onClickCallback.invoke();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // onClickCallback
                Function0<Unit> onClickCallback = mOnClickCallback;


                if (onClickCallback != null) {
                    onClickCallback.invoke();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickCallback
        flag 1 (0x2L): null
    flag mapping end*/
}
