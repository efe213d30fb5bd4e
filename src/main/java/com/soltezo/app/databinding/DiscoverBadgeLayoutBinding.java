package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Badge with a single text view; mTag is the start drawable and mText the text, set through setTag
 * and setText.
 */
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

  public abstract void setText(String text);
}
