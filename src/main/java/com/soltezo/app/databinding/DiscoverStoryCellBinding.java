/*
 * Declares the story card's views (card, image, title label and subtitle label) and a single bound
 * DiscoverStoryDisplay. It also provides factory methods that inflate the discover_story_cell
 * layout or bind an existing view. setStory is abstract; DiscoverStoryCellBindingImpl stores the
 * value, marks it dirty and rebinds the views.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.discover.merchant.DiscoverStoryDisplay;

public abstract class DiscoverStoryCellBinding extends ViewDataBinding {

  @NonNull
  public final CardView cvStory;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final TextView tvPrimaryText;

  @NonNull
  public final TextView tvSecondaryText;

  /**
   * Last story set. The card's click handler reads it at click time, so it can change after the
   * listener is attached.
   */
  public DiscoverStoryDisplay mStory;

  public DiscoverStoryCellBinding(Object _bindingComponent, View _root,
      CardView cvStory, ImageView ivMain, TextView tvPrimaryText, TextView tvSecondaryText) {
    // 0 declares that no observable fields are tracked for this layout.
    super(_bindingComponent, _root, 0);
    this.cvStory = cvStory;
    this.ivMain = ivMain;
    this.tvPrimaryText = tvPrimaryText;
    this.tvSecondaryText = tvSecondaryText;
  }

  public abstract void setStory(@Nullable DiscoverStoryDisplay story);
  public DiscoverStoryDisplay getStory() { return mStory; }

  @NonNull
  public static DiscoverStoryCellBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Returns the card unattached, with no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverStoryCellBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_story_cell, root, attachToRoot);
  }

  /**
   * The view must be the root of a discover_story_cell layout for DataBindingUtil to return this
   * type.
   */
  public static DiscoverStoryCellBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
