/*
 * Declares the views and variables for the discover_empty_trending_item layout: a loading
 * indicator and a primary button, bound to a brand flag, a media item and page settings. Each
 * variable has an abstract setter for a subclass to implement and a getter that returns the stored
 * field. The static helpers inflate or bind the layout through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

/**
 * Abstract; what each setter does to the views is decided by the subclass.
 */
public abstract class DiscoverEmptyTrendingItemBinding extends ViewDataBinding {

	@NonNull
	public final ProgressBar loading;
	@NonNull
	public final MaterialButton primaryButton;
	/**
	 * Primitive, so it reads false until setForBrand stores a value.
	 */
	public boolean mForBrand;
	/**
	 * Stays null until setMedia stores an item.
	 */
	public DiscoverMediaItemV2 mMedia;
	public DiscoverPageSettings mPageSettings;

	public DiscoverEmptyTrendingItemBinding(Object _bindingComponent, View _root, ProgressBar loading,
			MaterialButton primaryButton) {
		// The zero registers no observable local fields.
		super(_bindingComponent, _root, 0);
		this.loading = loading;
		this.primaryButton = primaryButton;
	}

	public abstract void setForBrand(boolean forBrand);
	public boolean getForBrand() { return mForBrand; }

	public abstract void setMedia(DiscoverMediaItemV2 media);
	public DiscoverMediaItemV2 getMedia() { return mMedia; }

	public abstract void setPageSettings(DiscoverPageSettings pageSettings);
	public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverEmptyTrendingItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a view attached to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverEmptyTrendingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_empty_trending_item, root, attachToRoot);
  }

  public static DiscoverEmptyTrendingItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
