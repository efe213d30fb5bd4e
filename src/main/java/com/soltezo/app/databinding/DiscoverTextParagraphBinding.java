/*
 * Declares the paragraph layout's primary and secondary labels and its inputs, a
 * DiscoverMediaItemV2 and DiscoverPageSettings. It also provides factory methods that inflate
 * discover_text_paragraph or bind an existing view of it. The setters are abstract, so a concrete
 * subclass must store each value and rebind the labels; the getters only return the stored fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;

public abstract class DiscoverTextParagraphBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  /**
   * Holds the last item passed to setItem; the setter's annotation allows null.
   */
  public DiscoverMediaItemV2 mItem;

  /**
   * Holds the last settings passed to setPageSettings; the setter also accepts null.
   */
  public DiscoverPageSettings mPageSettings;

  public DiscoverTextParagraphBinding(Object _bindingComponent, View _root,
      TextView tvPrimaryText, TextView tvSecondaryText) {
    // 0 declares that no observable fields are tracked.
    super(_bindingComponent, _root, 0);
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  public abstract void setItem(@Nullable DiscoverMediaItemV2 item);
  public DiscoverMediaItemV2 getItem() { return mItem; }

  public abstract void setPageSettings(@Nullable DiscoverPageSettings pageSettings);
  public DiscoverPageSettings getPageSettings() { return mPageSettings; }

  @NonNull
  public static DiscoverTextParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // No parent and false, so the inflated view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverTextParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_text_paragraph, root, attachToRoot);
  }

  /**
   * Binds an already-inflated view of this layout instead of inflating a new one.
   */
  public static DiscoverTextParagraphBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
