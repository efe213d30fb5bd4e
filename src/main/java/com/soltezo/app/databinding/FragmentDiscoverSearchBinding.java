package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.discover.DiscoverSearchViewModel;

/**
 * Abstract holder for the discover search layout, with two lists: results and suggestions.
 */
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

  public DiscoverSearchViewModel mViewModel;

  public FragmentDiscoverSearchBinding(Object _bindingComponent, View _root,
      MaterialButton cancelButton, TextView noResultsTitle,
      RecyclerView recyclerView, EditText searchBox, RecyclerView searchSuggestionsRecyclerView) {
    // One observable slot is reserved; the implementation uses slot 0 for noResultsQuery.
    super(_bindingComponent, _root, 1);
    this.cancelButton = cancelButton;
    this.noResultsTitle = noResultsTitle;
    this.recyclerView = recyclerView;
    this.searchBox = searchBox;
    this.searchSuggestionsRecyclerView = searchSuggestionsRecyclerView;
  }

  public abstract void setViewModel(DiscoverSearchViewModel viewModel);
}
