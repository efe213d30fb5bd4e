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

  /** A root tag reads "layout/<name>_0": the id of the layout of that name when [lookup] holds it, else 0. */
  public static int layoutIdOfTag(String tag, SparseIntArray lookup) {
    if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) return 0;
    try {
      int id = com.soltezo.app.R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
      return lookup.get(id) > 0 ? id : 0;
    } catch (ReflectiveOperationException e) {
      return 0;
    }
  }

  /** The name of the app's BR field with [localId]. */
  public static String brIdName(int localId) {
    for (java.lang.reflect.Field field : com.soltezo.app.BR.class.getFields()) {
      try {
        if (field.getInt(null) == localId) return field.getName();
      } catch (IllegalAccessException ignored) {
      }
    }
    return null;
  }
}
