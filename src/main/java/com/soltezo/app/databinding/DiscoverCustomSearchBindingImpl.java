/*
 * Applies the page settings' horizontal margin to the search box. setPageSettings sets bit 0x1 and
 * invalidateAll sets 0x2, each under the lock before a rebind is requested. executeBindings clears
 * the flags and reruns the margin adapter when either bit is present.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

public final class DiscoverCustomSearchBindingImpl extends DiscoverCustomSearchBinding {
	/**
	 * Starts at zero, and the constructor requests no rebind, so the margin is applied only after
	 * a setter or invalidateAll.
	 */
	public long mDirtyFlags;

	public DiscoverCustomSearchBindingImpl(Object _bindingComponent, View root, EditText searchBox) {
		super(_bindingComponent, root, searchBox);
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0;
		}

		DiscoverPageSettings pageSettings = this.mPageSettings;
		int margin = 0;

		// Mask 3 covers both bits. Null settings give margin 0, which is still passed to the
		// adapter.
		if ((dirtyFlags & 3) != 0) {
			if (pageSettings != null) {
				// read pageSettings.itemsHorizontalMargin
				margin = pageSettings.getItemsHorizontalMargin();
			}
		}

		if ((dirtyFlags & 3) != 0) {
			BindingAdaptersKt.setDiscoverPageMargin(margin, this.searchBox);
		}
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (this.mDirtyFlags != 0) {
				return true;
			}
		}

		return false;
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x2 alone matches mask 3 and forces the margin update.
			this.mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Always false: no observable fields are watched.
		return false;
	}

	@Override
	public final void setPageSettings(DiscoverPageSettings pageSettings) {
		this.mPageSettings = pageSettings;
		synchronized (this) {
			// The field is stored before the bit is set, so the scheduled rebind reads the new
			// settings.
			this.mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(64);
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
