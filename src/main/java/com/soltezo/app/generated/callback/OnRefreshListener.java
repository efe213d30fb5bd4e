/*
 * Forwards SwipeRefreshLayout refresh requests to a Listener. It passes along the sourceId given
 * at construction so that a single Listener can tell which refresh control fired.
 */
package com.soltezo.app.generated.callback;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class OnRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
	public final Listener mListener;

	public final int mSourceId;

	public OnRefreshListener(Listener listener, int sourceId) {
		mListener = listener;
		mSourceId = sourceId;
	}

	@Override
	public void onRefresh() {
		mListener._internalCallbackOnRefresh(mSourceId);
	}

	public interface Listener {
		void _internalCallbackOnRefresh(int sourceId);
	}
}
