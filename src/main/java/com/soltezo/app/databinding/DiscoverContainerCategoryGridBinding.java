/*
 * Declares the binding for the category grid layout: a products RecyclerView, title and subtitle
 * text views, and container and page-settings variables whose setters are left to subclasses.
 * Static inflate and bind helpers create or attach an instance through DataBindingUtil with the
 * discover_container_category_grid layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DiscoverContainerCategoryGridBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView rvProducts;
    @NonNull
    public final TextView tvSubtitle;
    @NonNull
    public final TextView tvTitle;
    // variables
    public com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 mContainer;
    public com.soltezo.app.discover.model.DiscoverPageSettings mPageSettings;

    public DiscoverContainerCategoryGridBinding(View root, TextView tvSubtitle, TextView tvTitle, RecyclerView rvProducts, Object bindingComponent) {
        // Registers zero observed fields and stores the three views as given.
        super(bindingComponent, root, 0);
        this.rvProducts = rvProducts;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    /**
     * Implementations store the value in mContainer, mark it dirty and request a rebind. The
     * getter only returns the stored field.
     */
    public abstract void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container); 
    public com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 getContainer() { return mContainer; }

    public abstract void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings);
    public com.soltezo.app.discover.model.DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverContainerCategoryGridBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerCategoryGridBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_category_grid, root, attachToRoot);
  }

  public static DiscoverContainerCategoryGridBinding bind(@NonNull View view) {
    // Returns the binding for a view that was already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
