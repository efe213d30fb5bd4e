/*
 * Binds the photo source picker layout so that its take-photo, choose-photo and close views
 * forward clicks to the PhotoPickerCallbackHandler held in mCallbacks. Three OnClickListener
 * objects, with source ids 1 to 3, are attached once, on the first binding pass after
 * invalidateAll. Each tap goes to _internalCallbackOnClick, which reads mCallbacks at that moment.
 * Because of that late read, a handler replaced through setCallbacks takes effect on the next tap
 * without reattaching listeners, and no observable fields are tracked.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.soltezo.app.R;

public final class FragmentPickPhotoSourceBindingImpl extends com.soltezo.app.databinding.FragmentPickPhotoSourceBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Slots 4 and 5 of the mapBindings array hold the two dividers found by id; slots 1 to 3 hold
     * the bound views and slot 0 the root.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider1, 4);
        sViewsWithIds.put(R.id.divider2, 5);
    }
    /**
     * Source ids are mCallback6 = 1 (take photo), mCallback7 = 2 (choose photo) and mCallback8 = 3
     * (close).
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback7;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback8;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback6;
    // dirty flag
    public  long mDirtyFlags = -1L;
    
    public FragmentPickPhotoSourceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, three bound views and two dividers.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private FragmentPickPhotoSourceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is passed as choosePhotoTv and bindings[1] as takePhotoTv, which matches the
        // listener wiring in executeBindings.
        super(root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , bindingComponent);
        this.choosePhotoTv.setTag(null);
        this.closeButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.takePhotoTv.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback8 = new com.soltezo.app.generated.callback.OnClickListener(this, 3);
        mCallback6 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests, and it attaches the three
                // listeners.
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
    public final void setCallbacks(@Nullable com.soltezo.app.ui.photo.PhotoPickerCallbackHandler Callbacks) {
        this.mCallbacks = Callbacks;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed, but executeBindings does not test it; clicks
            // still pick up the new handler because they read mCallbacks when they fire.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can mark the binding dirty this way.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            this.choosePhotoTv.setOnClickListener(mCallback7);
            this.closeButton.setOnClickListener(mCallback8);
            this.takePhotoTv.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // While the handler is null, every tap does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // Callbacks != null
                boolean CallbacksJavaLangObjectNull = false;
                // Callbacks
                com.soltezo.app.ui.photo.PhotoPickerCallbackHandler Callbacks = mCallbacks;


                CallbacksJavaLangObjectNull = (Callbacks) != (null);
                if (CallbacksJavaLangObjectNull) {

                    Callbacks.handleTakePhotoClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Callbacks != null
                boolean CallbacksJavaLangObjectNull = false;
                // Callbacks
                com.soltezo.app.ui.photo.PhotoPickerCallbackHandler Callbacks = mCallbacks;



                CallbacksJavaLangObjectNull = (Callbacks) != (null);
                if (CallbacksJavaLangObjectNull) {

                    Callbacks.handleChoosePhotoClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Callbacks != null
                boolean CallbacksJavaLangObjectNull = false;
                // Callbacks
                com.soltezo.app.ui.photo.PhotoPickerCallbackHandler Callbacks = mCallbacks;



                CallbacksJavaLangObjectNull = (Callbacks) != (null);
                if (CallbacksJavaLangObjectNull) {

                    Callbacks.handleCloseClick();
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, including the callbacks variable, so the handler can only be
        // supplied through setCallbacks.
        return false;
    }
}
