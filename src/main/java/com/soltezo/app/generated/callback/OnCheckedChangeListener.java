/*
 * Adapts CompoundButton check changes to a shared Listener and tags each event with the sourceId
 * fixed at construction. This lets one Listener serve several widgets and tell them apart. The
 * button itself is dropped, and only the id and the new checked state are passed on.
 */
package com.soltezo.app.generated.callback;

import android.widget.CompoundButton;

public final class OnCheckedChangeListener implements android.widget.CompoundButton.OnCheckedChangeListener {
	public final Listener mListener;

	public final int mSourceId;

	public OnCheckedChangeListener(Listener listener, int sourceId) {
		mListener = listener;
		mSourceId = sourceId;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		mListener._internalCallbackOnCheckedChanged(mSourceId, isChecked);
	}

	public interface Listener {
		void _internalCallbackOnCheckedChanged(int sourceId, boolean isChecked);
	}
}
