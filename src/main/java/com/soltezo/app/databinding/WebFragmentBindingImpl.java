/*
 * Concrete binding for web_fragment. It has no variables or expressions, so its bookkeeping only
 * records whether a rebind is pending. invalidateAll sets a dirty bit and requests a rebind,
 * executeBindings clears the bit, and hasPendingBindings reports it. setVariable and onFieldChange
 * accept nothing.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.soltezo.app.R;

public final class WebFragmentBindingImpl extends WebFragmentBinding {
	/**
	 * Gives each view with an id its slot number in the bound view array: webView gets 1 and
	 * closeBtn gets 2.
	 */
	public static final SparseIntArray sViewsWithIds = new SparseIntArray();

	public long mDirtyFlags;

	static {
		sViewsWithIds.put(R.id.webView, 1);
		sViewsWithIds.put(R.id.closeBtn, 2);
	}

	@Override
	public void invalidateAll() {
		// mDirtyFlags is read and written under the instance lock, so a write cannot race with
		// hasPendingBindings or executeBindings running on another thread.
		synchronized (this) {
			mDirtyFlags = 1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			default:
				return false;
		}
	}

	public WebFragmentBindingImpl(Object bindingComponent, View root, ImageView closeBtn, WebView webView) {
		super(bindingComponent, root, closeBtn, webView);
	}

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returning false tells the caller that the variable id is not one this layout declares.
        return false;
    }
}
