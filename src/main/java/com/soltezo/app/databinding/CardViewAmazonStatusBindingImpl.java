/*
 * Wires an AmazonStatusCell to the card. The cell's visibility drives the whole card, its close
 * flag shows or hides the close image, its order count fills the label, and two clicks forward to
 * the cell's callbacks. setCell and invalidateAll set bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views they cover. The constructor maps the inflated hierarchy into a six-slot array, casts the
 * slots into fields and ends with invalidateAll, so the first pass also sets the click listeners.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.orderHistory.model.TopItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CardViewAmazonStatusBindingImpl extends CardViewAmazonStatusBinding implements OnClickListener.Listener {

    /**
     * Gives slots 4 and 5 to two views that have ids but no binding expression; slots 0 to 3 hold
     * the root, the close image, the label and the button.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.amazonPinBackground, 4);
        sViewsWithIds.put(R.id.trackYourOrdersLabel, 5);
    }
    // views
    @NonNull
    public final ImageView mboundView1;
    @NonNull
    public final ConstraintLayout mboundView0;
    // listeners
    public final OnClickListener mCallback173;
    public final OnClickListener mCallback174;

    public CardViewAmazonStatusBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the highest slot index, 5, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private CardViewAmazonStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MaterialButton) bindings[3]
            , (TextView) bindings[2]
            );
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.signInButton.setTag(null);
        this.youHaveXOrdersLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback173 = new OnClickListener(this, 1);
        mCallback174 = new OnClickListener(this, 2);
        // Marks a full rebind, so the first executeBindings sets the listeners as well as the
        // cell-driven values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of ORing it in; any pending 0x1 is dropped, but 0x2 alone
                // still passes the 0x3 mask, so every cell-driven view is refreshed anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, meaning executeBindings has not run since the last
            // change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCell(TopItem.AmazonStatusCell Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // Bit 0x1 covers only the cell-dependent views; the click listeners are not set again
            // for a new cell.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setCell that arrives during
            // this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TopItem.AmazonStatusCell cell = mCell;
        int cellVisibility = 0;
        int closeViewVisibility = 0;
        String youHaveXOrdersLabelText = null;

        // bit 0x1: cell changed, bit 0x2: full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            int cellNumberOfOrders = 0;
            boolean cellIsCloseViewVisible = false;

                // A null cell leaves count 0, visibility 0 (View.VISIBLE) and close flag false, so
                // the card shows, the close image is GONE and the label is formatted with 0
                // orders.
                if (cell != null) {
                    cellNumberOfOrders = cell.getNumberOfOrders();
                    cellVisibility = cell.getVisibility();
                    cellIsCloseViewVisible = cell.isCloseViewVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(cellIsCloseViewVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // The order count is the format argument of you_have_x_amazon_orders; for example, a
            // cell with 3 orders gives that string formatted with 3.
            youHaveXOrdersLabelText = youHaveXOrdersLabel.getResources().getString(R.string.you_have_x_amazon_orders, cellNumberOfOrders);
            closeViewVisibility = cellIsCloseViewVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // These views change only when bit 0x1 or 0x2 is set, the same condition under which
            // their values were computed above.
            this.mboundView0.setVisibility(cellVisibility);
            this.mboundView1.setVisibility(closeViewVisibility);
            TextViewBindingAdapter.setText(this.youHaveXOrdersLabel, youHaveXOrdersLabelText);
        }
        // The listeners never depend on the cell, so they are set only on a full rebind; the cell
        // is read at click time instead.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback173);
            this.signInButton.setOnClickListener(mCallback174);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads mCell at click time, so a click uses the newest cell's callbacks; a null cell or a
        // null callback makes the click do nothing.
        TopItem.AmazonStatusCell cell = mCell;
        if (sourceId == 1) {
            if (cell != null) {
                Function0<Unit> cellCloseAmazonCardCallback = cell.getCloseAmazonCardCallback();
                if (cellCloseAmazonCardCallback != null) {
                    cellCloseAmazonCardCallback.invoke();
                }
            }
        }
        else if (sourceId == 2) {
            if (cell != null) {
                Function0<Unit> cellArmorPiercerCallback = cell.getArmorPiercerCallback();
                if (cellArmorPiercerCallback != null) {
                    cellArmorPiercerCallback.invoke();
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Handles only the cell id; any other id returns false. A value of another type fails the
        // cast with ClassCastException.
        if (com.soltezo.app.BR.cell == variableId) {
            setCell((com.soltezo.app.ui.orderHistory.model.TopItem.AmazonStatusCell) variable);
            return true;
        }
        return false;
    }
}
