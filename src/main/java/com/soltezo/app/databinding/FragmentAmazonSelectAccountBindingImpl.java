/*
 * Concrete binding for the account-selection screen. It maps eight views and attaches one shared
 * click callback to the add-new-email button. When tapped, the callback reads the current view
 * model, tracks a tapped event, and navigates to connect-email with an empty string. The view
 * model is read only at click time, so setting it changes no views; only the full-rebind bit
 * attaches the listener.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;
import com.soltezo.app.analytics.events.TappedAction;
import com.soltezo.app.analytics.events.TrackEvent;

public final class FragmentAmazonSelectAccountBindingImpl extends FragmentAmazonSelectAccountBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps the ids of the views listed below to their slots in the bindings array. Slots 0 and 1,
     * the root and addNewEmail, are not in this table.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.closeIv, 2);
        sViewsWithIds.put(R.id.loginTv, 3);
        sViewsWithIds.put(R.id.deionTv, 4);
        sViewsWithIds.put(R.id.emailTv, 5);
        sViewsWithIds.put(R.id.accountsRv, 6);
        sViewsWithIds.put(R.id.dontSeeEmailTv, 7);
    }
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback58;

    public FragmentAmazonSelectAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, addNewEmail and the six ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentAmazonSelectAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        // Clears the tags on the mapped views, then marks the root with this binding.
        this.addNewEmail.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // listeners
        mCallback58 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings acts on.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Only BR.viewModel is accepted; any other id returns false. A value of the wrong type
        // fails the cast with a ClassCastException.
        if (com.soltezo.app.BR.viewModel != variableId) return false;
        setViewModel((com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountViewModel) variable);
        return true;
    }

    @Override
    public final void setViewModel(com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Bit 0x1 does not match the 0x2 mask below, yet requestRebind still schedules a pass that
        // simply clears the bits.
        notifyPropertyChanged(94);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after setViewModel alone the flags are 0x1, and 0x1 & 0x2 = 0, so the listener
        // is not reattached. It is not needed, because the callback reads mViewModel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.addNewEmail.setOnClickListener(mCallback58);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        com.soltezo.app.ui.variableOnboarding.AmazonSelectAccountViewModel viewModel = mViewModel;
        // With no view model set, a tap does nothing: no event is tracked and no navigation
        // happens.
        if (viewModel != null) {
            // The event is tracked before navigating, with null as its second argument.
            TrackEvent.Tapped tapped = new TrackEvent.Tapped(TappedAction.ADD_NEW_EMAIL_AMAZON_SELECTION_SCREEN, null);
            viewModel.getEventManager().track(tapped);
            viewModel.navigateToConnectEmail("");

        }
    }
    // dirty flag
    // 0x1: viewModel, 0x2: rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
