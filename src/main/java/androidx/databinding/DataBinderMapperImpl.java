package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/** The app's merged data-binding mapper, which DataBindingUtil loads by name (data binding generates it per app). */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.soltezo.app.DataBinderMapperImpl());
  }

  /** The app's mappers wire some bindings themselves: these hand them ViewDataBinding's package-level members. */
  public static Object[] mapBindings(DataBindingComponent component, View root, int numBindings,
      ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(component, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }

  public static void setContainingBinding(ViewDataBinding binding, ViewDataBinding containing) {
    containing.setContainedBinding(binding);
  }
}
