/*
 * Declares the typed binding for a merchant store tag row. It exposes the icon image view from
 * that layout and holds one tag variable, whose setter is left to the generated subclass so that
 * it can schedule a rebind. Instances are created through the static inflate and bind helpers.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.database.model.DiscoverMerchantStoreTag;

public abstract class DiscoverMerchantTagItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;

    /**
     * Returned by the getter and read by the subclass's binding pass to get the tag's image and
     * name.
     */
    public DiscoverMerchantStoreTag mTag;

    public DiscoverMerchantTagItemBinding(Object _bindingComponent, View _root, ImageView icon) {
        super(_bindingComponent, _root, 0);
        this.icon = icon;
    }

    public abstract void setTag(DiscoverMerchantStoreTag tag);
    public DiscoverMerchantStoreTag getTag() { return mTag; }

  @NonNull
  public static DiscoverMerchantTagItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with a null parent and without attaching the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMerchantTagItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_merchant_tag_item, root, attachToRoot);
  }

  public static DiscoverMerchantTagItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
