/*
 * Holds direct references to the views of an onboarding menu layout, whose rows combine images,
 * texts, switches and progress bars, and binds no data to them. The public constructor maps the
 * inflated tree once through ViewDataBinding.mapBindings, hands selected slots to the base class
 * as fields, then marks everything dirty. The layout has no variables or observable fields, so a
 * rebind only clears the dirty flags, and callers update the views themselves through the
 * inherited fields.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.soltezo.app.R;

public final class VariableOnboardingV3MenuBindingImpl extends VariableOnboardingV3MenuBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings; slot 0 is the root, so the
     * ids use slots 1 to 62 and the array needs 63 entries.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit set of pending changes, guarded by this object's monitor; the constructor's
     * invalidateAll replaces the starting -1 with 1, and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.smartTrackingCl, 1);
        sViewsWithIds.put(R.id.smartTrackingIv, 2);
        sViewsWithIds.put(R.id.smartTrackingTv, 3);
        sViewsWithIds.put(R.id.smartTrackingDescriptionTv, 4);
        sViewsWithIds.put(R.id.smartTrackingStatusS, 5);
        sViewsWithIds.put(R.id.smartTrackingPb, 6);
        sViewsWithIds.put(R.id.orderUpdatesCl, 7);
        sViewsWithIds.put(R.id.orderUpdatesIv, 8);
        sViewsWithIds.put(R.id.orderUpdatesTv, 9);
        sViewsWithIds.put(R.id.orderUpdatesDescriptionTv, 10);
        sViewsWithIds.put(R.id.orderUpdatesStatusS, 11);
        sViewsWithIds.put(R.id.orderUpdatesPb, 12);
        sViewsWithIds.put(R.id.amazonCl, 13);
        sViewsWithIds.put(R.id.amazonIv, 14);
        sViewsWithIds.put(R.id.amazonTv, 15);
        sViewsWithIds.put(R.id.amazonDescriptionTv, 16);
        sViewsWithIds.put(R.id.amazonStatusS, 17);
        sViewsWithIds.put(R.id.dividerAmazon, 18);
        sViewsWithIds.put(R.id.locationCl, 19);
        sViewsWithIds.put(R.id.locationIv, 20);
        sViewsWithIds.put(R.id.locationTv, 21);
        sViewsWithIds.put(R.id.locationDescriptionTv, 22);
        sViewsWithIds.put(R.id.locationStatusS, 23);
        sViewsWithIds.put(R.id.locationPb, 24);
        sViewsWithIds.put(R.id.dividerLocation, 25);
        sViewsWithIds.put(R.id.completeTv, 26);
        sViewsWithIds.put(R.id.smartTrackingCompleteCl, 27);
        sViewsWithIds.put(R.id.smartTrackingCompleteIv, 28);
        sViewsWithIds.put(R.id.smartTrackingCompleteFlowCl, 29);
        sViewsWithIds.put(R.id.smartTrackingCompleteTv, 30);
        sViewsWithIds.put(R.id.smartTrackingCompleteIsTv, 31);
        sViewsWithIds.put(R.id.smartTrackingCompleteStatusTv, 32);
        sViewsWithIds.put(R.id.smartTrackingCompleteDescriptionTv, 33);
        sViewsWithIds.put(R.id.smartTrackingCompleteStatusIv, 34);
        sViewsWithIds.put(R.id.smartTrackingCompletePb, 35);
        sViewsWithIds.put(R.id.divider, 36);
        sViewsWithIds.put(R.id.orderUpdatesCompleteCl, 37);
        sViewsWithIds.put(R.id.orderUpdatesCompleteIv, 38);
        sViewsWithIds.put(R.id.orderUpdatesCompleteFlowCl, 39);
        sViewsWithIds.put(R.id.orderUpdatesCompleteTv, 40);
        sViewsWithIds.put(R.id.orderUpdatesCompleteIsTv, 41);
        sViewsWithIds.put(R.id.orderUpdatesCompleteStatusTv, 42);
        sViewsWithIds.put(R.id.orderUpdatesCompleteDescriptionTv, 43);
        sViewsWithIds.put(R.id.orderUpdatesCompleteStatusIv, 44);
        sViewsWithIds.put(R.id.dividerAmazonComplete, 45);
        sViewsWithIds.put(R.id.amazonCompleteCl, 46);
        sViewsWithIds.put(R.id.amazonCompleteIv, 47);
        sViewsWithIds.put(R.id.amazonCompleteFlowCl, 48);
        sViewsWithIds.put(R.id.amazonCompleteTv, 49);
        sViewsWithIds.put(R.id.amazonCompleteIsTv, 50);
        sViewsWithIds.put(R.id.amazonCompleteStatusTv, 51);
        sViewsWithIds.put(R.id.amazonCompleteDescriptionTv, 52);
        sViewsWithIds.put(R.id.amazonCompleteStatusIv, 53);
        sViewsWithIds.put(R.id.dividerLocationComplete, 54);
        sViewsWithIds.put(R.id.locationCompleteCl, 55);
        sViewsWithIds.put(R.id.locationCompleteIv, 56);
        sViewsWithIds.put(R.id.locationCompleteFlowCl, 57);
        sViewsWithIds.put(R.id.locationCompleteTv, 58);
        sViewsWithIds.put(R.id.locationCompleteIsTv, 59);
        sViewsWithIds.put(R.id.locationCompleteStatusTv, 60);
        sViewsWithIds.put(R.id.locationCompleteDescriptionTv, 61);
        sViewsWithIds.put(R.id.locationCompleteStatusIv, 62);
    }

    /**
     * mapBindings walks the inflated tree and puts each view listed in sViewsWithIds at its slot;
     * the private constructor then picks the slots it keeps.
     */
    public VariableOnboardingV3MenuBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 63, null, sViewsWithIds));
    }

    private VariableOnboardingV3MenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Argument order must match the base constructor's parameters, and each cast must match
        // the real view type, because a slot is only an index into the mapped array; for example
        // views[19] holds the view with id locationCl and must be a ConstraintLayout or the cast
        // throws ClassCastException.
        super(bindingComponent, root, (ConstraintLayout) views[13], (ConstraintLayout) views[46], (TextView) views[52], (TextView) views[16], (SwitchMaterial) views[17], (TextView) views[15], (TextView) views[26], (View) views[36], (View) views[45], (View) views[25], (View) views[54], (ConstraintLayout) views[19], (ConstraintLayout) views[55], (TextView) views[61], (TextView) views[22], (ProgressBar) views[24], (SwitchMaterial) views[23], (TextView) views[21], (ConstraintLayout) views[7], (ConstraintLayout) views[37], (TextView) views[43], (TextView) views[10], (ProgressBar) views[12], (SwitchMaterial) views[11], (TextView) views[9], (ConstraintLayout) views[1], (ConstraintLayout) views[27], (TextView) views[33], (ProgressBar) views[35], (ImageView) views[34], (TextView) views[32], (TextView) views[4], (ProgressBar) views[6], (SwitchMaterial) views[5], (TextView) views[3]);

        ((ConstraintLayout) views[0]).setTag((Object) null);
        // Clears the root's layout tag first, then stores this binding on the root so later
        // lookups of the binding from that view find this instance.
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs even though there is nothing to copy
        // into the views.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit under the lock and asks for executeBindings to be scheduled;
     * calling it again before the rebind runs only sets the same bit.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first executeBindings call, and again after each
     * invalidateAll.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No observable fields are registered, so no field change ever triggers a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int object) {
        return false;
    }

    /**
     * With no expressions to evaluate, the only work is clearing the flags so hasPendingBindings
     * returns false afterwards.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Rejects every variable id because the layout declares none; false tells a generic caller the
     * value was not applied.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
