/*
 * Concrete binding for the padding layout: with nothing to bind, executeBindings only clears the
 * dirty flag that invalidateAll sets to 1, and setVariable accepts every id.
 */
package com.soltezo.app.databinding;

import android.view.View;

public final class DiscoverPaddingBindingImpl extends DiscoverPaddingBinding {

    /**
     * Starts at zero and the constructor does not call invalidateAll, so hasPendingBindings is
     * false until invalidateAll runs.
     */
    public long mDirtyFlags;

    public DiscoverPaddingBindingImpl(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @Override
    public final void executeBindings() {
        synchronized(this){
            mDirtyFlags=0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            if(mDirtyFlags!=0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this){
            mDirtyFlags=1L;
        }
        requestRebind();
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean viable = true;
        // Returns true for any id and ignores the value.
        return viable;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
