/*
 * Concrete binding for the forgot-password dialog with no expressions to evaluate; its flag
 * handling only lets the rebind cycle start and finish. Its constructor takes the four views
 * directly instead of mapping the hierarchy, and executeBindings only clears the pending flag. It
 * also declares a table that maps seven view ids to slots 1 to 7.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltezo.app.R;

public final class DialogForgotPasswordBindingImpl extends DialogForgotPasswordBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 1);
        sViewsWithIds.put(R.id.forgotPasswordTitle, 2);
        sViewsWithIds.put(R.id.forgotPasswordDescription, 3);
        sViewsWithIds.put(R.id.emailTextInputLayout, 4);
        sViewsWithIds.put(R.id.emailEditText, 5);
        sViewsWithIds.put(R.id.loadingIndicator, 6);
        sViewsWithIds.put(R.id.sendButton, 7);
    }

    public DialogForgotPasswordBindingImpl(Object bindingComponent, View root, TextInputEditText emailEditText,
            TextInputLayout emailTextInputLayout, ProgressBar loadingIndicator, Button sendButton) {
        super(bindingComponent, root, emailEditText, emailTextInputLayout, loadingIndicator, sendButton);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit, so hasPendingBindings reports true until executeBindings
                // next runs.
                mDirtyFlags = 0x1L;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never reports a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on data, so the pass only clears the flag, and the views keep what
            // the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is rejected with false.
        return false;
    }
}
