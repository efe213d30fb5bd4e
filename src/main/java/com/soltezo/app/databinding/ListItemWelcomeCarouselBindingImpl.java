/*
 * Resolves the views of a welcome carousel page into the base class's fields and otherwise does no
 * binding work. It has no variables and no observed fields, so invalidateAll and executeBindings
 * only set and clear mDirtyFlags. Once a pass has run, hasPendingBindings reports false again.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;

public final class ListItemWelcomeCarouselBindingImpl extends ListItemWelcomeCarouselBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view of this layout is found by id at indexes 1 to 7; index 0 is the tagged root,
        // which gives an array of 8. The two guidelines are located but not exposed as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcomeDiscoverSpaghettiBallTextureView, 1);
        sViewsWithIds.put(R.id.welcomeAnimation, 2);
        sViewsWithIds.put(R.id.startGuideline, 3);
        sViewsWithIds.put(R.id.endGuideline, 4);
        sViewsWithIds.put(R.id.welcomeIcon, 5);
        sViewsWithIds.put(R.id.welcomeTitle, 6);
        sViewsWithIds.put(R.id.welcomeDescription, 7);
    }

    public ListItemWelcomeCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-slot array that the private constructor casts into the typed
        // fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ListItemWelcomeCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot must match the id table above. For example, slot 2 is the animation view and
        // slot 1 is the texture view.
        super(bindingComponent, root
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.TextureView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so that DataBindingUtil.bind or getBinding can return it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses, and its only effect is to make
                // hasPendingBindings true until the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variable is stored for any id, and the method still reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever reported and no rebind is
        // requested from here.
        return false;
    }

    @Override
    public final void executeBindings() {
        // No expressions need evaluating, so a pass only clears the flags, which ends the pending
        // state.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
