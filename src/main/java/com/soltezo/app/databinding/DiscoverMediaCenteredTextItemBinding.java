/*
 * Defines the typed holder for the discover_media_centered_text_item layout, exposing a primary
 * action button, a title and a subtitle view, and storing the bound media item and page settings.
 * The setters are abstract so a concrete binding decides how each change is recorded and applied;
 * the getters only return the stored fields. Instances come from the static inflate and bind
 * helpers, which delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverMediaCenteredTextItemBinding extends ViewDataBinding {

    @NonNull
    public final Button btActionPrimary;

    public DiscoverMediaItemV2 mMedia;

    public DiscoverPageSettings mPageSettings;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Passes 0 as the observable-field count to ViewDataBinding, so no field of the bound values
     * is observed.
     */
    public DiscoverMediaCenteredTextItemBinding(Object _bindingComponent, View _root, Button btActionPrimary, TextView tvSubtitle, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.btActionPrimary = btActionPrimary;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    public abstract void setMedia(DiscoverMediaItemV2 media);
    public DiscoverMediaItemV2 getMedia() { return mMedia; }

    public abstract void setPageSettings(DiscoverPageSettings pageSettings);
    public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverMediaCenteredTextItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMediaCenteredTextItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_media_centered_text_item, root, attachToRoot);
  }

  /**
   * Wraps an already-inflated view instead of inflating a new one.
   */
  public static DiscoverMediaCenteredTextItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
