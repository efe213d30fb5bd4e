/*
 * Sends clicks from the bottom sheet's close image and thanks button to the binding's current
 * handler. Each instance stores the binding as its listener along with a source id. onClick casts
 * the listener back to the binding, reads mHandler at click time and switches on the id.
 */
package com.soltezo.app.profile.accounts.generated.callback;

import android.view.View;

import com.soltezo.app.profile.accounts.WorkingOnMoreBottomSheetHandler;
import com.soltezo.app.profile.accounts.databinding.FragmentWorkingOnMoreBottomSheetBinding;
import com.soltezo.app.profile.accounts.databinding.FragmentWorkingOnMoreBottomSheetBindingImpl;

public final class OnClickListener implements View.OnClickListener {

    public interface Listener {
    }

    // callback arguments
    public final int mSourceId;
    public final Listener mListener;

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public final void onClick(View arg0) {
        // The cast requires the listener passed to the constructor to be
        // FragmentWorkingOnMoreBottomSheetBindingImpl; any other Listener would throw
        // ClassCastException here.
        FragmentWorkingOnMoreBottomSheetBinding binding = (FragmentWorkingOnMoreBottomSheetBindingImpl) this.mListener;
        WorkingOnMoreBottomSheetHandler handler;
        switch (this.mSourceId) {
            // Both ids call handleClose, so the thanks button and the close image act alike; a
            // null handler or any other id makes the click do nothing.
            case 1: {
                // close button
                handler = binding.mHandler;
                if (handler != null) {
                    handler.handleClose();
                }
                break;
            }
            case 2: {
                // thanks button
                handler = binding.mHandler;
                if (handler != null) {
                    handler.handleClose();
                }
                break;
            }
        }
    }
}
