package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;

/**
 * Binding for the discover search box, whose horizontal margin comes from page settings.
 */
public abstract class DiscoverCustomSearchBinding extends ViewDataBinding {

	public DiscoverPageSettings mPageSettings;
	@NonNull
	public final EditText searchBox;

	public DiscoverCustomSearchBinding(Object _bindingComponent, View _root, EditText searchBox) {
		super(_bindingComponent, _root, 0);
		this.searchBox = searchBox;
	}

	public abstract void setPageSettings(DiscoverPageSettings pageSettings);
}
