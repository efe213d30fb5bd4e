/*
 * Declares the binding for an image card whose single ImageView is driven by a String url. The
 * concrete subclass implements setUrl and pushes the value into the image. inflate and bind
 * delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ProjectInfoItemImageCardBinding extends ViewDataBinding {
  public ProjectInfoItemImageCardBinding(final Object _bindingComponent, final View _root,
      final ImageView imageView) {
    // Reserves zero observable-field slots, because the url is a plain String and not an
    // observable.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
  }

  @NonNull
  public final ImageView imageView;

  /**
   * The last value given to setUrl. It is null until then.
   */
  public String mUrl;

  public abstract void setUrl(@Nullable final String url);

  @NonNull
  public static ProjectInfoItemImageCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoItemImageCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.project_info_item_image_card, root, attachToRoot);
  }

  public static ProjectInfoItemImageCardBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
