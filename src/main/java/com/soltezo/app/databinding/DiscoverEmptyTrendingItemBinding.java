package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

/**
 * Binding for an empty trending item with a loading spinner and a primary button, driven by
 * forBrand, media and page settings.
 */
public abstract class DiscoverEmptyTrendingItemBinding extends ViewDataBinding {

	@NonNull
	public final ProgressBar loading;
	@NonNull
	public final MaterialButton primaryButton;
	/**
	 * These variables are written through the abstract setters declared below.
	 */
	public boolean mForBrand;
	public DiscoverMediaItemV2 mMedia;
	public DiscoverPageSettings mPageSettings;

	public DiscoverEmptyTrendingItemBinding(Object _bindingComponent, View _root, ProgressBar loading,
			MaterialButton primaryButton) {
		super(_bindingComponent, _root, 0);
		this.loading = loading;
		this.primaryButton = primaryButton;
	}

	public abstract void setForBrand(boolean forBrand);

	public abstract void setMedia(DiscoverMediaItemV2 media);

	public abstract void setPageSettings(DiscoverPageSettings pageSettings);
}
