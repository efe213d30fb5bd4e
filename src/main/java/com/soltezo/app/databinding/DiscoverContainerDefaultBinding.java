/*
 * Declares the binding for the default container layout: one items RecyclerView plus a
 * page-settings variable whose setter is left to subclasses. Static helpers inflate it or bind an
 * existing view through DataBindingUtil with the discover_container_default layout.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DiscoverContainerDefaultBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RecyclerView rvItems;
    // variables
    public com.soltezo.app.discover.model.DiscoverPageSettings mPageSettings;

    public DiscoverContainerDefaultBinding(Object bindingComponent, View root, RecyclerView rvItems) {
        // Registers zero observed fields and keeps the RecyclerView that the caller passes in.
        super(bindingComponent, root, 0);
        this.rvItems = rvItems;
    }

    /**
     * Implementations store the value in mPageSettings and request a rebind; the getter only
     * returns the field.
     */
    public abstract void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings); 
    public com.soltezo.app.discover.model.DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverContainerDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent view and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverContainerDefaultBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_container_default, root, attachToRoot);
  }

  public static DiscoverContainerDefaultBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
