/*
 * Binds label and value strings to two TextViews and sends clicks on the copy image to the stored
 * callback as (value, label). Each setter sets its own dirty bit (0x1 value, 0x2 callback, 0x4
 * label) and requests a rebind. executeBindings then updates only the views whose bit, or the
 * full-rebind bit 0x8, is set. The click listener is attached on a full rebind and reads the
 * current fields at click time, so changing the strings or the callback later changes what the
 * next click passes, with no need to reattach.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewResolveMerchantOrderInfoCopyRowBindingImpl extends ViewResolveMerchantOrderInfoCopyRowBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Only the divider is mapped without a binding expression, at slot 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.divider, 4);
    }
    /**
     * A single listener instance, built with this binding as its Listener and id 1, is shared
     * across binds.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback121;

    public ViewResolveMerchantOrderInfoCopyRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ViewResolveMerchantOrderInfoCopyRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor: slot 3 is copyIv, slot 1 labelTv and slot 2
        // valueTv.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.copyIv.setTag(null);
        this.labelTv.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.valueTv.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Assigned before invalidateAll, so the listener exists by the time the first bind is
        // requested.
        mCallback121 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it passes all three masks in executeBindings, so
                // every view is set.
                mDirtyFlags = 0x8L;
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
    public void setOnCopyClicked(FragmentResolveMerchantOrderInfoBindingImpl.Function2Impl OnCopyClicked) {
        this.mOnCopyClicked = OnCopyClicked;
        synchronized(this) {
            // No branch in executeBindings tests 0x2 alone, because the click handler reads
            // mOnCopyClicked when it runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setLabelString(java.lang.String LabelString) {
        this.mLabelString = LabelString;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }
    @Override
    public void setValueString(java.lang.String ValueString) {
        this.mValueString = ValueString;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(115);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen together under the lock, so a setter called during the
            // bind leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String valueString = mValueString;
        java.lang.String labelString = mLabelString;

        // The listener is attached only on a full rebind and stays attached after that.
        if ((dirtyFlags & 0x8L) != 0) {
            this.copyIv.setOnClickListener(mCallback121);
        }
        // 0xc is the label bit 0x4 plus the full bit 0x8. Example: after setLabelString alone, the
        // flags are 0x4, which passes 0xc but not 0x9, so only labelTv is updated.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelTv, labelString);
        }
        // 0x9 is the value bit 0x1 plus the full bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueTv, valueString);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int callbackArg_0) {
        // localize variables for thread safety
        // valueString
        java.lang.String valueString = mValueString;
        // OnCopyClicked
        Function2<String, String, Unit> OnCopyClicked = mOnCopyClicked;
        // labelString
        java.lang.String labelString = mLabelString;
        // OnCopyClicked != null
        boolean OnCopyClickedJavaLangObjectNull = false;
        // OnCopyClicked.invoke(valueString, labelString)
        kotlin.Unit OnCopyClickedInvokeValueStringLabelString = null;

        // The fields are copied into locals first, so the null check and the call see the same
        // callback. A null callback makes the click do nothing; the returned Unit is not used.
        OnCopyClickedJavaLangObjectNull = (OnCopyClicked) != (null);
        if (OnCopyClickedJavaLangObjectNull) {
            // The argument order is value first, then label.
            OnCopyClickedInvokeValueStringLabelString = OnCopyClicked.invoke(valueString, labelString);
        }
    }
    // dirty flag: 0x1L valueString, 0x2L OnCopyClicked, 0x4L labelString, 0x8L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Accepts the onCopyClicked, labelString and valueString ids and returns false for any
        // other. A value of the wrong type throws ClassCastException at its cast.
        boolean variableSet = true;
        if (com.soltezo.app.BR.onCopyClicked == variableId) {
            setOnCopyClicked((FragmentResolveMerchantOrderInfoBindingImpl.Function2Impl) variable);
        }
        else if (com.soltezo.app.BR.labelString == variableId) {
            setLabelString((java.lang.String) variable);
        }
        else if (com.soltezo.app.BR.valueString == variableId) {
            setValueString((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
