/*
 * Connects one button to the base binding's mShowMoreCallback. The constructor maps the layout's
 * two views. The first full rebind attaches a single click listener, and each click invokes
 * whatever callback is set at that moment. Setters and invalidateAll record work as bits in
 * mDirtyFlags under the object's lock, then request a rebind; executeBindings later takes those
 * bits and clears them.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;

public final class ViewMerchantSearchMoreButtonBindingImpl extends ViewMerchantSearchMoreButtonBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    public final com.soltezo.app.generated.callback.OnClickListener mCallback180;

    public ViewMerchantSearchMoreButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Walks the inflated tree into a two-slot array: slot 0 is the root ConstraintLayout and
        // slot 1 the button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewMerchantSearchMoreButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.button.MaterialButton) bindings[1]
            );
        this.btRequestAccess.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so it exists when the scheduled executeBindings attaches
        // it; it reports source id 1 back to _internalCallbackOnClick.
        mCallback180 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with only the full-rebind bit 0x2, whose
                // sole effect below is attaching the click listener.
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
    public final void setShowMoreCallback(kotlin.jvm.functions.Function0<kotlin.Unit> ShowMoreCallback) {
        this.mShowMoreCallback = ShowMoreCallback;
        synchronized(this) {
            // Bit 0x1 makes hasPendingBindings true, but executeBindings ignores it: the callback
            // is read at click time, so a new one works without a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        boolean variableSet = true;
        if (com.soltezo.app.BR.showMoreCallback == variableId) {
            setShowMoreCallback((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass marks
            // a fresh rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            this.btRequestAccess.setOnClickListener(mCallback180);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        kotlin.jvm.functions.Function0<kotlin.Unit> showMoreCallback = mShowMoreCallback;
        boolean showMoreCallbackJavaLangObjectNull = false;
        kotlin.Unit showMoreCallbackInvoke = null;



        // The local copy keeps a concurrent setter from nulling the callback between this check
        // and the call; with no callback set, a click does nothing, and the returned Unit is
        // discarded.
        showMoreCallbackJavaLangObjectNull = (showMoreCallback) != (null);
        if (showMoreCallbackJavaLangObjectNull) {


            showMoreCallbackInvoke = showMoreCallback.invoke();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showMoreCallback
        flag 1 (0x2L): null
    flag mapping end*/
}
