/*
 * Forwards clicks to a Listener together with a fixed sourceId, so one Listener can handle several
 * views and tell them apart by id. The clicked View is not passed on.
 */
package com.soltezo.app.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
	public final Listener mListener;

	public final int mSourceId;

	public OnClickListener(Listener listener, int sourceId) {
		mListener = listener;
		mSourceId = sourceId;
	}

	@Override
	public void onClick(View callbackArg_0) {
		mListener._internalCallbackOnClick(mSourceId);
	}

	public interface Listener {
		void _internalCallbackOnClick(int sourceId);
	}
}
