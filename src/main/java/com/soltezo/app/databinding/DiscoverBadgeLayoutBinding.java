/*
 * Holds the text view of discover_badge_layout plus two data variables, a drawable tag and a text
 * string, with getters that return the stored fields. The setters are abstract;
 * DiscoverBadgeLayoutBindingImpl stores each value and updates the text view from it.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverBadgeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryText;

  public Drawable mTag;

  public String mText;

  public DiscoverBadgeLayoutBinding(Object _bindingComponent, View _root,
      TextView primaryText) {
    super(_bindingComponent, _root, 0);
    this.primaryText = primaryText;
  }

  public abstract void setTag(Drawable tag);
  /**
   * Returns the badge drawable field, which stays null until a setTag call stores a value.
   */
  public Drawable getTag() { return mTag; }

  public abstract void setText(String text);
  public String getText() { return mText; }

  @NonNull
  public static DiscoverBadgeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverBadgeLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_badge_layout, root, attachToRoot);
  }

  public static DiscoverBadgeLayoutBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
