/*
 * Abstract binding for the map_god_view_card layout, which exposes no views as fields and declares
 * no bindable variables. Its static inflate and bind helpers return the concrete binding
 * registered for that layout.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MapGodViewCardBinding extends ViewDataBinding {

    /**
     * The local field count is passed through from the subclass, which gives 0.
     */
    public MapGodViewCardBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

  @NonNull
  public static MapGodViewCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MapGodViewCardBinding>inflateInternal(inflater, com.soltezo.app.R.layout.map_god_view_card, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MapGodViewCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MapGodViewCardBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
