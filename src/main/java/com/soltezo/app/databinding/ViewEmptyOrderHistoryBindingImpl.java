/*
 * Binds an EmptyOrderHistoryCell to the empty order-history view. The cell supplies title,
 * description and button-label resource ids, a visibility flag and a click callback. setCell and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and writes the cell's values into the header, description,
 * button and root layout. The click listener is attached only on a full invalidation, and each
 * click reads mCell at that moment.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;
import com.soltezo.app.ui.orderHistory.BindingAdaptersKt;

public class ViewEmptyOrderHistoryBindingImpl extends ViewEmptyOrderHistoryBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Registers packageIcon at slot 4 of the five-slot bindings array so mapBindings can find
        // it by id; no expressions are bound to it and it is not passed to the parent binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.packageIcon, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    public final com.soltezo.app.generated.callback.OnClickListener mCallback179;

    public ViewEmptyOrderHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewEmptyOrderHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , bindingComponent
            );
        // Clears the tags on the bound views (header, root, button, description) once they are
        // located; setRootTag then attaches this binding to the root.
        this.letsGetTrackingHeader.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderHistoryConnectEmailButton.setTag(null);
        this.orderHistoryEmptyDescription.setTag(null);
        setRootTag(root);
        // listeners
        mCallback179 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Runs after mCallback179 exists, so the first executeBindings attaches a non-null click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: 0x2 alone passes both the 0x3 value check and the 0x2
            // listener check in executeBindings, so every view is rewritten.
            mDirtyFlags = 0x2L;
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

    @Override
    public void setCell(@Nullable com.soltezo.app.ui.orderHistory.model.EmptyOrderHistoryCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x1 triggers only the value block of executeBindings; the click listener stays
            // as already set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside the cell object never trigger a
        // rebind; only setCell or invalidateAll do.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setCell during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.ui.orderHistory.model.EmptyOrderHistoryCell Cell = mCell;
        int androidxDatabindingViewDataBindingSafeUnboxCellIsVisibileViewVISIBLEViewGONE = 0;
        int cellTitle = 0;
        int cellDescription = 0;
        int cellButtonLabel = 0;
        boolean cellIsVisible = false;
        java.lang.String cellButtonLabelLookupAndroidCharSequenceString = null;
        int cellIsVisibileViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                    // read cell != null
                    cellIsVisible = (Cell) != (null);
                if((dirtyFlags & 0x3L) != 0) {
                    if(cellIsVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // With a null cell every resource id stays 0 and root visibility stays 0, which
                // equals View.VISIBLE: the root shows, the button is GONE with empty text, and
                // bindTextOrEmpty receives 0 for both texts.
                if (Cell != null) {
                    // read cell.title
                    cellTitle = Cell.getTitle();
                    // read cell.buttonLabel
                    cellButtonLabel = Cell.getButtonLabel();
                    // read cell.isVisible ? View.VISIBLE : View.GONE
                    cellIsVisibileViewVISIBLEViewGONE = ((Cell.isVisible()) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read cell.description
                    cellDescription = Cell.getDescription();
                }


                // read cell != null ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxCellIsVisibileViewVISIBLEViewGONE = ((cellIsVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdaptersKt.bindTextOrEmpty(this.letsGetTrackingHeader, cellTitle);
            // Root visibility follows cell.isVisible, while the button's visibility depends only
            // on whether a cell is set.
            this.mboundView0.setVisibility(cellIsVisibileViewVISIBLEViewGONE);
            // a label resource of 0 means no text
            if (cellButtonLabel == 0) {
                cellButtonLabelLookupAndroidCharSequenceString = "";
            }
            else {
                cellButtonLabelLookupAndroidCharSequenceString = this.orderHistoryConnectEmailButton.getContext().getString(cellButtonLabel);
            }
            this.orderHistoryConnectEmailButton.setText(cellButtonLabelLookupAndroidCharSequenceString);
            this.orderHistoryConnectEmailButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxCellIsVisibileViewVISIBLEViewGONE);
            BindingAdaptersKt.bindTextOrEmpty(this.orderHistoryEmptyDescription, cellDescription);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Set only after invalidateAll, since the listener object never changes.
            this.orderHistoryConnectEmailButton.setOnClickListener(mCallback179);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // cell
        com.soltezo.app.ui.orderHistory.model.EmptyOrderHistoryCell Cell = mCell;
        // cell.buttonCallback != null
        boolean cellButtonCallbackJavaLangObjectNull = false;
        // cell.buttonCallback
        kotlin.jvm.functions.Function0 cellButtonCallback = null;

        // sourceId is not checked, and mCell is read at click time, so a click after setCell uses
        // the new cell even before a rebind; a null cell or null callback makes the click do
        // nothing.
        if ((Cell) != (null)) {

            cellButtonCallback = Cell.getButtonCallback();

            cellButtonCallbackJavaLangObjectNull = (cellButtonCallback) != (null);
            if (cellButtonCallbackJavaLangObjectNull) {




                cellButtonCallback.invoke();
            }
        }
    }
    // mDirtyFlags
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): null
        flag 2 (0x4L): cell != null ? View.VISIBLE : View.GONE
        flag 3 (0x8L): cell != null ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any id other than BR.cell, so callers can tell that the variable was
        // not accepted.
        if (com.soltezo.app.BR.cell == variableId) {
            setCell((com.soltezo.app.ui.orderHistory.model.EmptyOrderHistoryCell) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
