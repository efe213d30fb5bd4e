/*
 * Maps layout ids to data-binding classes for this package, but its lookup table is empty, so it
 * binds no layouts itself. collectDependencies hands the data-binding framework two other mappers
 * to consult: the library's base adapters mapper and the one in the ui package. Both getDataBinder
 * overloads only check the view tag and return null. The tag and BR id conversions delegate to the
 * framework's shared static helpers.
 */
package com.soltezo.app.core.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Created empty with capacity zero, so every get returns the default 0 and the tag checks
     * below never throw.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override // androidx.databinding.DataBinderMapper
    public final List<DataBinderMapper> collectDependencies() {
        // Capacity two matches the two mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.soltezo.app.ui.DataBinderMapperImpl());
        return result;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // A positive id would mean this mapper owns the layout, and binding then needs the view's
        // tag; a lookup of 0 skips the check.
        if (localizedLayoutId > 0 && view.getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Null means this mapper supplies no binding for the layout.
        return null;
    }

    @Override // androidx.databinding.DataBinderMapper
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns early on an empty array, so views[0] is read only when at least one view exists.
        if (views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0 && views[0].getTag() == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

  @Override
  public int getLayoutId(String tag) {
    // Resolves a tag against the same empty table this mapper uses for lookups.
    return androidx.databinding.DataBinderMapperImpl.layoutIdOfTag(tag, INTERNAL_LAYOUT_ID_LOOKUP);
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Converts a BR id to its name through the framework's shared helper.
    return androidx.databinding.DataBinderMapperImpl.brIdName(localId);
  }
}
