/*
 * Declares the typed binding for the discover popover notification layout. It exposes the primary
 * button, close icon, primary image and two text views, and holds one media item variable whose
 * setter the generated subclass implements. The getter returns the stored item, and instances come
 * from the static inflate and bind helpers through DataBindingUtil with that layout id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverPopoverNotificationBinding extends ViewDataBinding {
    @NonNull
    public final Button buttonPrimary;

    @NonNull
    public final ImageView close;

    @NonNull
    public final ImageView primaryImage;

    @NonNull
    public final TextView primaryText;

    @NonNull
    public final TextView secondaryText;

    /**
     * Holds the item stored by the subclass's setter; the getter returns it unchanged.
     */
    public DiscoverMediaItemV2 mItem;

    public DiscoverPopoverNotificationBinding(Object _bindingComponent, View _root,
            Button buttonPrimary, ImageView close, ImageView primaryImage, TextView primaryText,
            TextView secondaryText) {
        // The local field count is zero, so the item is not observed for its own changes.
        super(_bindingComponent, _root, 0);
        this.buttonPrimary = buttonPrimary;
        this.close = close;
        this.primaryImage = primaryImage;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public abstract void setItem(DiscoverMediaItemV2 item);
    public DiscoverMediaItemV2 getItem() { return mItem; }

  @NonNull
  public static DiscoverPopoverNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated popover view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPopoverNotificationBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_popover_notification, root, attachToRoot);
  }

  public static DiscoverPopoverNotificationBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
