/*
 * Holds the typed view references and bound variables for the discover_container_trending_carousel
 * layout: a gallery list, a title, a subtitle and an action label. The static inflate and bind
 * helpers go through DataBindingUtil, which returns the concrete subclass that implements the
 * three abstract setters. A setter stores a value and schedules a rebind, and each getter returns
 * the last stored value.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;

/**
 * Abstract so that DataBindingUtil can return the subclass that holds the dirty-flag logic.
 */
public abstract class DiscoverContainerTrendingCarouselBinding extends ViewDataBinding {

	@NonNull
	public final RecyclerView rvHorizontalGallery;
	/**
	 * Last container passed to setContainer; it is public, so writing it directly skips the rebind
	 * the setter schedules.
	 */
	public DiscoverContainerItemV2 mContainer;
	public boolean mDarkMode;
	public DiscoverPageSettings mPageSettings;
	@NonNull
	public final TextView tvAction;
	@NonNull
	public final TextView tvSubtitle;
	@NonNull
	public final TextView tvTitle;

	public DiscoverContainerTrendingCarouselBinding(Object _bindingComponent, View _root, RecyclerView rvHorizontalGallery,
			TextView tvAction, TextView tvSubtitle, TextView tvTitle) {
		// The zero tells ViewDataBinding that there are no observable local fields to watch.
		super(_bindingComponent, _root, 0);
		this.rvHorizontalGallery = rvHorizontalGallery;
		this.tvAction = tvAction;
		this.tvSubtitle = tvSubtitle;
		this.tvTitle = tvTitle;
	}

	public abstract void setContainer(DiscoverContainerItemV2 container);
	public DiscoverContainerItemV2 getContainer() { return mContainer; }

	public abstract void setDarkMode(boolean darkMode);
	public boolean getDarkMode() { return mDarkMode; }

	public abstract void setPageSettings(DiscoverPageSettings pageSettings);
	public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverContainerTrendingCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a view not attached to any parent, so no
    // parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerTrendingCarouselBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_trending_carousel, root, attachToRoot);
  }

  public static DiscoverContainerTrendingCarouselBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
