/*
 * Holds the views of the discover search layout: the cancel button, the no-results title, the
 * search box and two lists. It also holds the DiscoverSearchViewModel they are bound to. inflate
 * and bind go through DataBindingUtil, which builds the implementing subclass from
 * fragment_discover_search and passes the views into the constructor. The subclass supplies
 * setViewModel and the view updates.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.discover.DiscoverSearchViewModel;

public abstract class FragmentDiscoverSearchBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText searchBox;

  @NonNull
  public final RecyclerView searchSuggestionsRecyclerView;

  /**
   * Null until a view model is set; the click handler in the subclass does nothing while it is
   * null.
   */
  public DiscoverSearchViewModel mViewModel;

  public FragmentDiscoverSearchBinding(Object _bindingComponent, View _root,
      MaterialButton cancelButton, TextView noResultsTitle,
      RecyclerView recyclerView, EditText searchBox, RecyclerView searchSuggestionsRecyclerView) {
    // A single observable slot is reserved, which the subclass uses for noResultsQuery.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.noResultsTitle = noResultsTitle;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchSuggestionsRecyclerView = searchSuggestionsRecyclerView;
  }

  public abstract void setViewModel(DiscoverSearchViewModel viewModel);
  public DiscoverSearchViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentDiscoverSearchBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscoverSearchBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the implementation for this layout resource with its first binding
    // pass already scheduled.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_discover_search, root, attachToRoot);
  }

  public static FragmentDiscoverSearchBinding bind(@NonNull View view) {
    // Reuses or creates the binding for a view already inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
