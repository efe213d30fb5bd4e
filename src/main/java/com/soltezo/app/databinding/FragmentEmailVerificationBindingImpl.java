/*
 * Binds the email-verification layout, where every view is found by id and no value is bound.
 * Seventeen ids fill slots 1 to 17, the root takes slot 0, and only nine of those views become
 * fields. invalidateAll marks a single bit, and executeBindings only clears it.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class FragmentEmailVerificationBindingImpl extends FragmentEmailVerificationBinding  {

    /**
     * The titles, prompt and text-input layouts have slots here but no fields; their entries only
     * keep them in the array's order.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.confirmEmailTitle, 1);
        sViewsWithIds.put(R.id.codeEntryPrompt, 2);
        sViewsWithIds.put(R.id.emailTextView, 3);
        sViewsWithIds.put(R.id.code1TextInputLayout, 4);
        sViewsWithIds.put(R.id.code1EditText, 5);
        sViewsWithIds.put(R.id.code2TextInputLayout, 6);
        sViewsWithIds.put(R.id.code2EditText, 7);
        sViewsWithIds.put(R.id.code3TextInputLayout, 8);
        sViewsWithIds.put(R.id.code3EditText, 9);
        sViewsWithIds.put(R.id.code4TextInputLayout, 10);
        sViewsWithIds.put(R.id.code4EditText, 11);
        sViewsWithIds.put(R.id.code5TextInputLayout, 12);
        sViewsWithIds.put(R.id.code5EditText, 13);
        sViewsWithIds.put(R.id.code6TextInputLayout, 14);
        sViewsWithIds.put(R.id.code6EditText, 15);
        sViewsWithIds.put(R.id.resendButton, 16);
        sViewsWithIds.put(R.id.verificationCodePasteSuggestionButton, 17);
    }

    public FragmentEmailVerificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus the 17 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentEmailVerificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The odd slots 5 to 15 are the code edit texts and the even slots 4 to 14 are their input
        // layouts. Only the edit texts are passed on.
        super(bindingComponent, root
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions, so the pass consists of clearing the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
