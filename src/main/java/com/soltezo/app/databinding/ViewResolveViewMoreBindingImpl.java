/*
 * Binds a ViewMoreButton model to one button: it sets the button text from the model's text
 * resource and sends button clicks to the model's callback. setModel and setVariable both mark the
 * model dirty and request a rebind, and executeBindings applies the text and, on a full rebind,
 * the listener.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewResolveViewMoreBindingImpl extends ViewResolveViewMoreBinding implements OnClickListener.Listener {

    /**
     * One listener with source id 1; clicks are forwarded to _internalCallbackOnClick.
     */
    public final OnClickListener mCallback159;

    public ViewResolveViewMoreBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewResolveViewMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the button and slot 0 is the root layout, which is also exposed as rootLayout.
        super(bindingComponent, root
            , (MaterialButton) bindings[1]
            , (ConstraintLayout) bindings[0]
            );
        this.bottomCloseButton.setTag(null);
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback159 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 model, 0x2 everything, which is also the only case that attaches
                // the listener.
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
        return false;
    }

    @Override
    public final void setModel(AllProtectedOrdersModel.ViewMoreButton Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property observers and schedules a pass that rewrites the button text.
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the bits under the lock, so changes made during the pass cause
            // another pass.
            mDirtyFlags = 0;
        }
        AllProtectedOrdersModel.ViewMoreButton model = mModel;
        int textRes = 0;

        // Mask 0x3 covers a model change or a full rebind; a null model leaves the text resource
        // at 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (model != null) {
                    // read model.textRes
                    textRes = model.getTextRes();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

                // The listener never changes, so it is attached only on a full rebind; clicks read
                // mModel at the moment they happen.
                this.bottomCloseButton.setOnClickListener(mCallback159);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                this.bottomCloseButton.setText(textRes);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId ) {
        // With no model or no callback the click does nothing; otherwise the callback runs with no
        // arguments.
        AllProtectedOrdersModel.ViewMoreButton model = mModel;
        if (model != null) {
            Function0<Unit> onClickCallback = model.getOnClickCallback();
            if (onClickCallback != null) {
                onClickCallback.invoke();
            }
        }
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only the model id is accepted, and it is routed through setModel so the dirty bit and
        // the rebind still happen. Any other id returns false and leaves the binding unchanged.
        boolean variableSet = true;
        if (com.soltezo.app.BR.model == variableId) {
            setModel((AllProtectedOrdersModel.ViewMoreButton) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
