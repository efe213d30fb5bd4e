/*
 * Declares typed references and variables for the discover_container_two_col_vert_mosaic layout: a
 * product list, a title and a subtitle, plus container and page-settings variables. The concrete
 * subclass implements the two abstract setters. The inflate and bind helpers return that subclass
 * through DataBindingUtil, and the getters return the stored fields.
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
 * Abstract base whose state is three views and two variables.
 */
public abstract class DiscoverContainerTwoColVertMosaicBinding extends ViewDataBinding {

	public DiscoverContainerItemV2 mContainer;
	public DiscoverPageSettings mPageSettings;
	@NonNull
	public final RecyclerView rvProducts;
	@NonNull
	public final TextView tvSubitle;
	@NonNull
	public final TextView tvTitle;

	/**
	 * The root comes first and the binding component last here, so callers and the subclass must
	 * keep this order.
	 */
	public DiscoverContainerTwoColVertMosaicBinding(View _root, TextView tvSubitle, TextView tvTitle,
			RecyclerView rvProducts, Object _bindingComponent) {
		// The zero tells ViewDataBinding that no observable local fields are tracked.
		super(_bindingComponent, _root, 0);
		this.rvProducts = rvProducts;
		this.tvSubitle = tvSubitle;
		this.tvTitle = tvTitle;
	}

	public abstract void setContainer(DiscoverContainerItemV2 container);
	public DiscoverContainerItemV2 getContainer() { return mContainer; }

	public abstract void setPageSettings(DiscoverPageSettings pageSettings);
	public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverContainerTwoColVertMosaicBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerTwoColVertMosaicBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // With root null and attachToRoot false, the returned view has no parent.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_two_col_vert_mosaic, root, attachToRoot);
  }

  public static DiscoverContainerTwoColVertMosaicBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
