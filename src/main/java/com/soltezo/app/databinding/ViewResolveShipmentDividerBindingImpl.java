/*
 * Shows a shipment divider: it formats the package counter text from the model's index and total,
 * and shows or hides a top margin view. setModel stores the model, marks it dirty and requests a
 * rebind, and executeBindings reads the model and updates both views.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.ui.resolve.ResolveShipmentDivider;

public final class ViewResolveShipmentDividerBindingImpl extends ViewResolveShipmentDividerBinding  {

    public ViewResolveShipmentDividerBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps three slots: the root in 0, the top margin in 1 and the counter text in 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ViewResolveShipmentDividerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (View) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.packageCounterTv.setTag(null);
        this.topMargin.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 model, 0x2 everything. Bits 0x4 and 0x8 only record the margin
                // branch in the local copy.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so field changes are ignored.
        return false;
    }

    @Override
    public final void setModel(ResolveShipmentDivider Model) {
        // The model is stored before its bit is set, so the next pass reads it.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so a setModel call during the pass is
            // kept for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int index = 0;
        String packageCounterText = null;
        ResolveShipmentDivider model = mModel;
        int total = 0;
        boolean needsTopMargin = false;
        int needsTopMarginViewVISIBLEViewGONE = 0;

        // Mask 0x3 covers a model change or a full rebind. A null model leaves index 0, total 0
        // and no top margin.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.index
                    index = model.getIndex();
                    // read model.total
                    total = model.getTotal();
                    // read model.needsTopMargin
                    needsTopMargin = model.getNeedsTopMargin();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(needsTopMargin) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read packageCounterTv.getResources().getString(R.string.packages_one_of_two, (index), (total))
                packageCounterText = packageCounterTv.getResources().getString(R.string.packages_one_of_two, index, total);

                // read model.needsTopMargin ? View.VISIBLE : View.GONE
                needsTopMarginViewVISIBLEViewGONE = ((needsTopMargin) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

                TextViewBindingAdapter.setText(this.packageCounterTv, packageCounterText);
                // The top margin view is VISIBLE only when the model asks for it and is GONE
                // otherwise, so the space collapses.
                this.topMargin.setVisibility(needsTopMarginViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model can only be set through setModel.
        return false;
    }
}
