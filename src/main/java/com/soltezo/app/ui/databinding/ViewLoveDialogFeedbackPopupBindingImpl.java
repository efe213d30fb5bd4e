/*
 * Concrete binding for the feedback popup, which keeps the dirty-flag bookkeeping that
 * ViewDataBinding expects even though the layout binds no values. invalidateAll marks the one
 * full-refresh bit and requests a rebind, and executeBindings only clears the mask, so a rebind
 * pass changes no view. setVariable and onFieldChange accept nothing.
 */
package com.soltezo.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;

public final class ViewLoveDialogFeedbackPopupBindingImpl extends ViewLoveDialogFeedbackPopupBinding  {

    /**
     * Maps seven view ids to the indices 1 through 7.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Only bit 0x2 is ever set, by invalidateAll, and executeBindings resets the mask to zero.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.contentLayout, 1);
        sViewsWithIds.put(R.id.feedback_icon, 2);
        sViewsWithIds.put(R.id.feedback_title, 3);
        sViewsWithIds.put(R.id.feedback_message, 4);
        sViewsWithIds.put(R.id.feedback_input, 5);
        sViewsWithIds.put(R.id.feedback_submit, 6);
        sViewsWithIds.put(R.id.feedback_not_now, 7);
    }

    public ViewLoveDialogFeedbackPopupBindingImpl(Object bindingComponent, View root, AppCompatEditText feedbackInput,
            TextView feedbackMessage, MaterialButton feedbackNotNow, MaterialButton feedbackSubmit,
            TextView feedbackTitle, ConstraintLayout rootLayout) {
        super(bindingComponent, root, feedbackInput, feedbackMessage, feedbackNotNow, feedbackSubmit,
                feedbackTitle, rootLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is accepted, because this layout has no bindable values.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings, false otherwise.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the mask is the whole pass; without it hasPendingBindings would keep
            // returning true after every rebind.
            mDirtyFlags = 0;
        }
    }
}
