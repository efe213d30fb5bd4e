/*
 * Fills in FragmentSignupFormBinding for a layout with no binding expressions. The view references
 * arrive ready-made through the constructor, and the binding methods only track and clear a single
 * dirty bit, so binding never writes to any view. invalidateAll sets the bit, hasPendingBindings
 * reports it, and executeBindings clears it.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.soltezo.app.R;

/**
 * The class is final and adds only dirty-flag handling on top of the view fields from its base
 * class.
 */
public final class FragmentSignupFormBindingImpl extends FragmentSignupFormBinding {
    /**
     * Maps each form view id to a slot from 1 to 13, filled by the static block below.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Holds 1 after invalidateAll and 0 after executeBindings. These are the only two values ever
     * written here.
     */
    public long mDirtyFlags;

    public FragmentSignupFormBindingImpl(Object componentInfo, View root, TextInputEditText emailEditText, TextInputLayout emailTextInputLayout, TextInputEditText firstNameEditText, TextInputLayout firstNameTextInputLayout, TextInputEditText lastNameEditText, TextInputLayout lastNameTextInputLayout, TextInputEditText passwordEditText, TextInputLayout passwordTextInputLayout, TextView signInOption, NestedScrollView signupScrollView, Button submitButton) {
        // Takes the views directly instead of mapping them from a root, so the caller must pass
        // them in the base class constructor's order.
        super(componentInfo, root, emailEditText, emailTextInputLayout, firstNameEditText, firstNameTextInputLayout, lastNameEditText, lastNameTextInputLayout, passwordEditText, passwordTextInputLayout, signInOption, signupScrollView, submitButton);
    }

    static {
        sViewsWithIds.put(R.id.signupTitleTv, 1);
        sViewsWithIds.put(R.id.signupExplainerTv, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.firstNameTextInputLayout, 4);
        sViewsWithIds.put(R.id.firstNameEditText, 5);
        sViewsWithIds.put(R.id.lastNameTextInputLayout, 6);
        sViewsWithIds.put(R.id.lastNameEditText, 7);
        sViewsWithIds.put(R.id.emailTextInputLayout, 8);
        sViewsWithIds.put(R.id.emailEditText, 9);
        sViewsWithIds.put(R.id.passwordTextInputLayout, 10);
        sViewsWithIds.put(R.id.passwordEditText, 11);
        sViewsWithIds.put(R.id.submitButton, 12);
        sViewsWithIds.put(R.id.signInOption, 13);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until the next executeBindings.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings use to write.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No fields are observed, so every change callback reports that nothing changed.
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole pass, since the layout has no expressions to evaluate.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The form has no variables, so every id is rejected and nothing is stored.
        return false;
    }
}
