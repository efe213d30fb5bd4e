/*
 * Abstract data binding for the discover collections layout. It keeps non-null references to the
 * ibBack and ibMore ImageButtons, the cancel and save TextViews and the rvCollection RecyclerView.
 * It holds a CollectionsViewModel that only a subclass's setViewModel can supply. Its inflate and
 * bind factories go through DataBindingUtil for R.layout.fragment_discover_collections_fragment.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.ui.discover.collections.CollectionsViewModel;

public abstract class FragmentDiscoverCollectionsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final RecyclerView rvCollection;

  @NonNull
  public final TextView saveButton;

  /**
   * The field is public and not final. getViewModel returns it, and this class never assigns it.
   */
  public CollectionsViewModel mViewModel;

  public FragmentDiscoverCollectionsFragmentBinding(Object _bindingComponent, View _root,
      TextView cancelButton, ImageButton ibBack, ImageButton ibMore,
      RecyclerView rvCollection, TextView saveButton) {
    // Registers one local observable field for the subclass to use, then stores the views in
    // parameter order.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.ibBack = ibBack;
    this.ibMore = ibMore;
    this.rvCollection = rvCollection;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(CollectionsViewModel viewModel);
  public CollectionsViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentDiscoverCollectionsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverCollectionsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true, root must be non-null.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_discover_collections_fragment, root, attachToRoot);
  }

  public static FragmentDiscoverCollectionsFragmentBinding bind(@NonNull View view) {
    // The result is cast to this type, so the view must come from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
