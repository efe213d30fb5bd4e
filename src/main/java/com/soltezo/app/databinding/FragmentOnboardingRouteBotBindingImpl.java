/*
 * Binds an onboarding layout that has no data expressions. The static table gives seventeen view
 * ids slots 1 to 17 in the binding array, and the constructor passes three of those views to the
 * parent type. The rest of the class only tracks a single pending-rebind bit: invalidateAll sets
 * it and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is still set.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.soltezo.app.R;

public final class FragmentOnboardingRouteBotBindingImpl extends FragmentOnboardingRouteBotBinding {

    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is left for the root
     * ConstraintLayout, which the constructor reads from bindings[0].
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trackingTitleTv, 1);
        sViewsWithIds.put(R.id.trackingExplainerTv, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.leftGuideline, 4);
        sViewsWithIds.put(R.id.securityIcon, 5);
        sViewsWithIds.put(R.id.securityTitle, 6);
        sViewsWithIds.put(R.id.securityExplainer, 7);
        sViewsWithIds.put(R.id.privacyIcon, 8);
        sViewsWithIds.put(R.id.privacyTitle, 9);
        sViewsWithIds.put(R.id.privacyExplainer, 10);
        sViewsWithIds.put(R.id.automationIcon, 11);
        sViewsWithIds.put(R.id.automationTitle, 12);
        sViewsWithIds.put(R.id.automationExplainer, 13);
        sViewsWithIds.put(R.id.privacyInfoBtn, 14);
        sViewsWithIds.put(R.id.imageView, 15);
        sViewsWithIds.put(R.id.continueWithGoogle, 16);
        sViewsWithIds.put(R.id.dontUseGmailTv, 17);
    }

    public FragmentOnboardingRouteBotBindingImpl(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 covers slots 0 to 17: the root at 0 plus the seventeen mapped ids. The null
        // means this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentOnboardingRouteBotBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slots 16, 17 and 14 become typed fields. The other mapped views are located but
        // kept in no field here.
        super(root
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
                , (com.google.android.material.button.MaterialButton) bindings[14]
                , bindingComponent
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after setRootTag so that the first rebind is requested only once the root is
        // tagged.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x1L is the only flag. This replaces the initial
                // all-ones value with one pending bit.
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
            // Clearing the flags under the lock is the whole binding pass, since there is no view
            // value to write.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
