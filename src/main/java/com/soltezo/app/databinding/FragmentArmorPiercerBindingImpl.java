/*
 * Concrete binding for the armor-piercer layout that only maps views. Ten slots are filled from
 * the root and an id table, and four of them are handed to the superclass. With no variables and
 * no observable fields, executeBindings only clears the dirty bits and setVariable rejects every
 * id.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class FragmentArmorPiercerBindingImpl extends FragmentArmorPiercerBinding {

    /**
     * Maps ids to slots 1 to 9; slot 0 is the root. Slots 3 to 7 are mapped but not kept in any
     * field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.armorPiercerClose, 1);
        sViewsWithIds.put(R.id.armorPiercerHeader, 2);
        sViewsWithIds.put(R.id.armorPiercerRouteLogo, 3);
        sViewsWithIds.put(R.id.plusSign, 4);
        sViewsWithIds.put(R.id.providerLandingProviderLogo, 5);
        sViewsWithIds.put(R.id.armorPiercerTitle, 6);
        sViewsWithIds.put(R.id.armorPiercerDescription, 7);
        sViewsWithIds.put(R.id.loading, 8);
        sViewsWithIds.put(R.id.webView, 9);
    }

    public FragmentArmorPiercerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root plus the nine ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentArmorPiercerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.webkit.WebView) bindings[9]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets 0x1, so hasPendingBindings reports true until the first executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no views to update, so clearing the bits is the whole effect; afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist here, so every id is rejected.
        return false;
    }
}
