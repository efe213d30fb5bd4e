/*
 * Concrete binding for the error toast. It records which variables changed in a bit mask and
 * applies only those changes on the next pass. Each setter stores its value, sets its bit,
 * notifies listeners and requests a rebind. executeBindings takes and clears the mask under the
 * object lock. It then updates the extra-info text and visibility and the message text as their
 * bits require. Bit 0x1 marks extra info, 0x2 the error message, and 0x4 a full refresh.
 */
package com.soltezo.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;

public final class ToastErrorMessageBindingImpl extends ToastErrorMessageBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The icon is looked up by id only; no expression targets it.
        sViewsWithIds.put(R.id.ivErrorIcon, 3);
    }

    /**
     * Every read and write of the mask happens inside synchronized(this).
     */
    public long mDirtyFlags;

    public ToastErrorMessageBindingImpl(Object bindingComponent, View root, ConstraintLayout customToastContainer,
            AppCompatTextView extraInfoTv, AppCompatImageView ivErrorIcon, AppCompatTextView messageTv) {
        super(bindingComponent, root, customToastContainer, extraInfoTv, ivErrorIcon, messageTv);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The generic setter accepts no variable ids and returns false for all of them. Only the
        // typed setters change values.
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which both masks 0x5 and 0x6 contain, so the
                // next pass refreshes every bound view.
                mDirtyFlags = 0x4L;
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
    public final void setErrorMessage(String ErrorMessage) {
        this.mErrorMessage = ErrorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public final void setExtraInfo(String ExtraInfo) {
        this.mExtraInfo = ExtraInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the pass
            // marks a new rebind rather than losing its change.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String extraInfo = mExtraInfo;
        java.lang.String errorMessage = mErrorMessage;

        long dirtyFlagsOr0x6L = dirtyFlags & 0x6L;
        int extraInfoViewVISIBLEViewGONE = 0;
        boolean isExtraInfoNullOrEmpty = false;
        // For example, after only setExtraInfo("") the mask is 0x1. Here 0x1 & 0x5 is nonzero, so
        // the text is set and the view is hidden. Meanwhile 0x1 & 0x6 is zero, so messageTv keeps
        // its text.
        if ((dirtyFlags & 0x5L) != 0) {

            // Null or an empty string hides the view.
            isExtraInfoNullOrEmpty = android.text.TextUtils.isEmpty(extraInfo);
            if ((dirtyFlags & 0x5L) != 0) {
                if(isExtraInfoNullOrEmpty) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
            // Extra info is hidden when absent.
            extraInfoViewVISIBLEViewGONE = isExtraInfoNullOrEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.extraInfoTv, extraInfo);
            this.extraInfoTv.setVisibility(extraInfoViewVISIBLEViewGONE);
        }
        // The message text updates for bit 0x2 or a full refresh, and is left alone after an
        // extra-info-only change.
        if (dirtyFlagsOr0x6L != 0) {

            TextViewBindingAdapter.setText(this.messageTv, errorMessage);
        }
    }
}
