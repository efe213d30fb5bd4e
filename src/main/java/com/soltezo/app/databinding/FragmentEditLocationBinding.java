/*
 * Declares the edit-location screen's bound views: the city text field, the progress bar, the view
 * behind it and the city list, together with the EditLocationViewModel they show. inflate and bind
 * go through DataBindingUtil, which returns the concrete binding for the layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.soltezo.app.ui.profile.location.EditLocationViewModel;

public abstract class FragmentEditLocationBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText etEnterCity;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final View loadingBg;

  @NonNull
  public final RecyclerView rvCities;

  /**
   * Assigned only through setViewModel and returned by getViewModel. It is null until a view model
   * is set.
   */
  public EditLocationViewModel mViewModel;

  public FragmentEditLocationBinding(Object _bindingComponent, View _root,
      TextInputEditText etEnterCity, ProgressBar loading, View loadingBg, RecyclerView rvCities) {
    // 2 is the number of observed-field slots: the implementation uses slot 0 for isLoading and
    // slot 1 for cityString.
    super(_bindingComponent, _root, 2);
    this.etEnterCity = etEnterCity;
    this.loading = loading;
    this.loadingBg = loadingBg;
    this.rvCities = rvCities;
  }

  public abstract void setViewModel(@Nullable EditLocationViewModel viewModel);
  public EditLocationViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentEditLocationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditLocationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_edit_location, root, attachToRoot);
  }

  /**
   * Returns the binding already attached to this view, or binds it if there is none.
   */
  public static FragmentEditLocationBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
