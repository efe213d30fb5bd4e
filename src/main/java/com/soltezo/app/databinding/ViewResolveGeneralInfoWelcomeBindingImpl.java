/*
 * Binds a GeneralInfoWelcome model to a welcome layout. When the model says the merchant is
 * protected, the protected-content Flow is shown and the unprotected one is hidden; otherwise the
 * reverse. Both unprotected TextViews always get resource strings formatted with the merchant
 * name. setModel and invalidateAll record dirty bits in mDirtyFlags under the object's lock and
 * request a rebind. executeBindings later takes a snapshot of those bits, clears them and writes
 * the views. The constructor maps the inflated layout into an eight-slot array, passes the typed
 * views to the superclass and tags the root with this binding.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class ViewResolveGeneralInfoWelcomeBindingImpl extends ViewResolveGeneralInfoWelcomeBinding  {

    /**
     * Layout ids of views that take no binding expression, mapped to their slots in the bindings
     * array (5 to 7). The constructor reads the other views it needs from slots 0 to 4.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.protectedLogo, 5);
        sViewsWithIds.put(R.id.welcomeToLabel, 6);
        sViewsWithIds.put(R.id.poweredByRouteLogo, 7);
    }

    public ViewResolveGeneralInfoWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 entries, one per view slot, which the private
        // constructor then casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private ViewResolveGeneralInfoWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot in the inflated layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root
            , (androidx.constraintlayout.helper.widget.Flow) bindings[1]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.protectedMerchantContent.setTag(null);
        this.unprotectedMerchantContent.setTag(null);
        this.unprotectedMerchantSubtitle.setTag(null);
        this.unprotectedMerchantTitle.setTag(null);
        // Storing this binding under R.id.dataBinding on the root lets DataBindingUtil look up
        // this same instance from the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the all-ones starting value of mDirtyFlags with 0x2 and requests the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: any pending model bit is dropped, but 0x2 alone still
                // passes the 0x3 mask in executeBindings, so every view is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means setModel or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(com.soltezo.app.ui.resolve.items.ResolveGeneralInfoModel.GeneralInfoWelcome Model) {
        this.mModel = Model;
        synchronized(this) {
            // ORed so that a pending full-rebind bit, such as the 0x2 set in the constructor, is
            // kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No field change is ever reported as needing a rebind; updates only come through setModel
        // or invalidateAll.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen together under the lock, so a setModel call during the
        // bind sets fresh bits for the next pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelMerchantName = null;
        boolean modelProtectedMerchant = false;
        com.soltezo.app.ui.resolve.items.ResolveGeneralInfoModel.GeneralInfoWelcome model = mModel;
        java.lang.String unprotectedMerchantTitleAndroidStringMerchantDoesNotSupportInstantIssueResolutionMerchantName = null;
        java.lang.String unprotectedMerchantSubtitleAndroidStringYouCanContactMerchantDirectlyMerchantName = null;
        int modelProtectedMerchantViewGONEViewVISIBLE = 0;
        int modelProtectedMerchantViewVISIBLEViewGONE = 0;

        // 0x3L combines the model bit 0x1 and the full-rebind bit 0x2; either bit alone makes all
        // four views update.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model, the name stays null and protectedMerchant stays false, so the
                // unprotected content is shown and both strings are formatted with a null
                // argument.
                if (model != null) {
                    // read model.merchantName
                    modelMerchantName = model.getMerchantName();
                    // read model.protectedMerchant
                    modelProtectedMerchant = model.getProtectedMerchant();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelProtectedMerchant) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

                // read model.protectedMerchant ? android.view.View.GONE : android.view.View.VISIBLE
                modelProtectedMerchantViewGONEViewVISIBLE = ((modelProtectedMerchant) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.protectedMerchant ? android.view.View.VISIBLE : android.view.View.GONE
                modelProtectedMerchantViewVISIBLEViewGONE = ((modelProtectedMerchant) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read @string/merchant_does_not_support_instant_issue_resolution, model.merchantName
                unprotectedMerchantTitleAndroidStringMerchantDoesNotSupportInstantIssueResolutionMerchantName = unprotectedMerchantTitle.getResources().getString(R.string.merchant_does_not_support_instant_issue_resolution, modelMerchantName);
                // read @string/you_can_contact_merchant_directly, model.merchantName
                unprotectedMerchantSubtitleAndroidStringYouCanContactMerchantDirectlyMerchantName = unprotectedMerchantSubtitle.getResources().getString(R.string.you_can_contact_merchant_directly, modelMerchantName);
        }
        // The views are written only when the model bit or the full-rebind bit was pending, so a
        // bind with nothing pending changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.protectedMerchantContent.setVisibility(modelProtectedMerchantViewVISIBLEViewGONE);
            this.unprotectedMerchantContent.setVisibility(modelProtectedMerchantViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unprotectedMerchantSubtitle, unprotectedMerchantSubtitleAndroidStringYouCanContactMerchantDirectlyMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unprotectedMerchantTitle, unprotectedMerchantTitleAndroidStringMerchantDoesNotSupportInstantIssueResolutionMerchantName);
        }
    }
    // dirty flag: 0x1L model changed, 0x2L full rebind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the model variable id is accepted; any other id returns false. A value of the wrong
        // type throws ClassCastException at the cast.
        if (com.soltezo.app.BR.model == variableId) {
            setModel((com.soltezo.app.ui.resolve.items.ResolveGeneralInfoModel.GeneralInfoWelcome) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
