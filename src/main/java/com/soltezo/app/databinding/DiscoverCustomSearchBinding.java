/*
 * Declares the search box reference and the page-settings variable for the discover_custom_search
 * layout. The concrete subclass implements setPageSettings, and the static helpers inflate or bind
 * the layout through DataBindingUtil and return that subclass.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;

/**
 * Abstract base holding one view and one variable.
 */
public abstract class DiscoverCustomSearchBinding extends ViewDataBinding {

	public DiscoverPageSettings mPageSettings;
	@NonNull
	public final EditText searchBox;

	public DiscoverCustomSearchBinding(Object _bindingComponent, View _root, EditText searchBox) {
		// Registers zero observable local fields.
		super(_bindingComponent, _root, 0);
		this.searchBox = searchBox;
	}

	public abstract void setPageSettings(DiscoverPageSettings pageSettings);
	public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverCustomSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with attachToRoot false returns a view attached to no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverCustomSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_custom_search, root, attachToRoot);
  }

  public static DiscoverCustomSearchBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
