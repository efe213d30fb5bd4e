/*
 * Binds the map_v2_god_view_card layout, which exposes no views or variables. It offers inflate
 * and bind entry points that return this abstract type, and the concrete instance comes from the
 * data binding library's lookup for that layout.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MapV2GodViewCardBinding extends ViewDataBinding {
  public MapV2GodViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static MapV2GodViewCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MapV2GodViewCardBinding>inflateInternal(inflater, com.soltezo.app.R.layout.map_v2_god_view_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapV2GodViewCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static MapV2GodViewCardBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
