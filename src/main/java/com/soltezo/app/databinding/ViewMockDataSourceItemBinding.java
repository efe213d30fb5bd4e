/*
 * Abstract binding for a row with a TextView and a Spinner, driven by a
 * MockDataSourceViewModel.MockDataSource model. The concrete subclass implements setModel and the
 * rebind, and the static methods here inflate or bind the view_mock_data_source_item layout
 * through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.profile.dev.MockDataSourceViewModel;

public abstract class ViewMockDataSourceItemBinding extends ViewDataBinding {
  //variables
  public MockDataSourceViewModel.MockDataSource mModel;

  //views
  @NonNull
  public final TextView name;

  @NonNull
  public final Spinner options;

  /**
   * @param _bindingComponent The bindings to the fields or methods of an {@link View}.
   * @param _root The root of the layout.
   */
  public ViewMockDataSourceItemBinding(Object _bindingComponent, View _root,
      TextView name, Spinner options) {
    // The 0 tells the base class that this layout observes no local fields.
    super(_bindingComponent, _root, 0);
    this.name = name;
    this.options = options;
  }

  public abstract void setModel(MockDataSourceViewModel.MockDataSource model);
  /**
   * Returns the field as stored, which is null until setModel is called.
   */
  public MockDataSourceViewModel.MockDataSource getModel() { return mModel; }

  @NonNull
  public static ViewMockDataSourceItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMockDataSourceItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_mock_data_source_item, root, attachToRoot);
  }

  public static ViewMockDataSourceItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
