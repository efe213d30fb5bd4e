/*
 * Implements the option row. setOptionData stores the option, marks bit 0x1 dirty and requests a
 * rebind, and executeBindings writes the option's header and subheader resource ids into the two
 * text views. One click callback with source id 1 is created in the constructor and attached to
 * the container on a full refresh. When clicked, it runs the click listener of whatever option is
 * stored at that moment. The check icon is only looked up and never bound here. setVariable routes
 * the optionData id to setOptionData.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;
import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReportIncorrectInfoOptionBindingImpl extends ReportIncorrectInfoOptionBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * The check icon is found by id and placed in slot 3 of the mapped array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.check, 3);
    }

    public ReportIncorrectInfoOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: slot 0 is the root container, slot 1 the header, slot 2 the subheader and
        // slot 3 the check icon from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private ReportIncorrectInfoOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.container.setTag(null);
        this.header.setTag(null);
        this.subHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback188 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // The callback is created just before this call, so the first executeBindings, which sees
        // bit 0x2, attaches a non-null listener to the container.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit that attaches the click listener, so a full refresh is
                // what wires clicks.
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

    /**
     * Stores the option and sets bit 0x1. That bit rewrites the texts but leaves the click
     * listener alone, which needs no update because it reads mOptionData at click time.
     */
    @Override
    public final void setOptionData(@Nullable com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption OptionData) {
        this.mOptionData = OptionData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption optionData = mOptionData;
        int optionDataHeader = 0;
        int optionDataSubHeader = 0;

        // Runs for a new option or a full refresh. With a null option both ids stay 0.
        if ((dirtyFlags & 0x3L) != 0) {

                if (optionData != null) {
                    // read optionData.header
                    optionDataHeader = optionData.getHeader();
                    // read optionData.subHeader
                    optionDataSubHeader = optionData.getSubHeader();
                }
        }
        // Only a full refresh sets the listener. It is the same object every time, so setting it
        // once is enough.
        if ((dirtyFlags & 0x2L) != 0) {

            this.container.setOnClickListener(mCallback188);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The values go to setText(int), so header and subHeader are treated as string
            // resource ids, not as text.
            this.header.setText(optionDataHeader);
            this.subHeader.setText(optionDataSubHeader);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // sourceId is ignored because this row has one callback. The option is read at click time,
        // so a click after setOptionData acts on the new option. If the option or its listener is
        // null, nothing happens.
        ReportIncorrectInfoViewModel.IncorrectInfoOption optionData = mOptionData;
        if (optionData != null) {
            Function0<Unit> optionDataClickListener = optionData.getClickListener();
            if (optionDataClickListener != null) {
                optionDataClickListener.invoke();
            }
        }
    }

    /**
     * Assigned once in the constructor and final, so the container always receives the same
     * listener object.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback188;

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): optionData
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns true only for the optionData id. The cast throws ClassCastException if the value
        // is not an IncorrectInfoOption, and a null value is passed through.
        if (com.soltezo.app.BR.optionData == variableId) {
            setOptionData((com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel.IncorrectInfoOption) variable);
            return true;
        }
        return false;
    }
}
