/*
 * Writes the model's source dataSourceId into the name TextView on each rebind; the Spinner gets
 * nothing from this binding. setModel stores the model, sets bit 0x1 and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings acts when either bit is set.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.soltezo.app.R;
import com.soltezo.app.ui.profile.dev.MockDataSourceViewModel;

public final class ViewMockDataSourceItemBindingImpl extends ViewMockDataSourceItemBinding {

  /**
   * Gives the options view id binding slot 2.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.options, 2);
  }

  /**
   * Starts at 0, and this constructor requests no rebind, so the text stays as inflated until
   * setModel or invalidateAll runs.
   */
  public long mDirtyFlags;

  public ViewMockDataSourceItemBindingImpl(Object bindingComponent, View root, TextView name,
      Spinner options) {
    super(bindingComponent, root, name, options);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
    // Accepts only id 59, the same id setModel announces; a null value passes the cast, but any
    // other type throws ClassCastException.
    if (59 != variableId) return false;
    setModel((MockDataSourceViewModel.MockDataSource) variable);
    return true;
  }

  @Override
  public final void setModel(MockDataSourceViewModel.MockDataSource Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(59);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    String modelSourceDataSourceId = null;
    String javaLangObjectNameModelSourceDataSourceId = null;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.soltezo.app.ui.profile.dev.MockDataSourceViewModel.MockDataSource model = this.mModel;

    // Either the model bit or the full-rebind bit triggers this; a null model yields null text,
    // which clears the name.
    if ((dirtyFlags & 0x3L) != 0) {



      // read model.source.dataSourceId
      modelSourceDataSourceId = (((model != null)) ? (model.getSource().getDataSourceId()) : ((java.lang.String) null));
          javaLangObjectNameModelSourceDataSourceId = modelSourceDataSourceId;
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Under the same mask, so a full invalidate rewrites the text even when the model did not
      // change.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, javaLangObjectNameModelSourceDataSourceId);
    }
  }
}
