/*
 * Abstract binding for an item-image layout with three ShapeableImageViews (product image,
 * selected outline and top-right icon) and a nullable ResolveInstanceItemModel variable. The
 * static inflate and bind methods obtain the concrete binding through the data binding library.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class ViewResolveInstanceItemImageBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView productIv;

    @NonNull
    public final ShapeableImageView productSelectedOutline;

    @NonNull
    public final ShapeableImageView topRightIcon;

    public ViewResolveInstanceItemImageBinding(Object _bindingComponent, View _root,
        ShapeableImageView productIv, ShapeableImageView productSelectedOutline,
        ShapeableImageView topRightIcon) {
        // The 0 passed to ViewDataBinding is the number of observable local fields this binding
        // tracks.
        super(_bindingComponent, _root, 0);
        this.productIv = productIv;
        this.productSelectedOutline = productSelectedOutline;
        this.topRightIcon = topRightIcon;
    }

    @androidx.annotation.Nullable
    protected com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel mModel;

    public abstract void setModel(@androidx.annotation.Nullable com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel model);

    @androidx.annotation.Nullable
    public com.soltezo.app.ui.resolve.items.ResolveInstanceItemModel getModel() { return mModel; }

  @NonNull
  public static ViewResolveInstanceItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates with the library's default DataBindingComponent. With attachToRoot true, the layout
    // is added to root.
    return ViewDataBinding.<ViewResolveInstanceItemImageBinding>inflateInternal(inflater, com.soltezo.app.R.layout.view_resolve_instance_item_image, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ViewResolveInstanceItemImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  public static ViewResolveInstanceItemImageBinding bind(@NonNull View view) {
    // The view must be the root of view_resolve_instance_item_image; the result is cast to this
    // binding type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
