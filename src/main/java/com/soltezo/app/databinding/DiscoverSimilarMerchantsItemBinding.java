/*
 * Declares the views and bound variables for the similar-merchant list item layout,
 * discover_similar_merchants_item, along with factory methods that inflate the layout or attach to
 * an existing view. DataBindingUtil builds the concrete binding. The setters are abstract:
 * DiscoverSimilarMerchantsItemBindingImpl fills them in, and each one marks its input dirty and
 * schedules a rebind. The m-prefixed fields hold the last values set, and the getters return them
 * unchanged.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.discover.repositories.model.SimilarMerchant;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class DiscoverSimilarMerchantsItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final CircularImageView ivTertiary;

  @NonNull
  public final TextView merchantName;

  /**
   * Last merchant passed to setMerchant. It is read when views are bound and read again at click
   * time, so setting a new merchant changes which id a later click reports.
   */
  public SimilarMerchant mMerchant;

  @NonNull
  public final Button shopButton;

  /**
   * Drawable handed to the hero image loader as its fallback. Null is allowed and is passed
   * through as is.
   */
  public Drawable mFallbackHeroImage;

  /**
   * Receives a merchant id when the hero image or shop button is clicked. It may be null, and then
   * clicks do nothing.
   */
  public Function1<String, Unit> mMerchantClickCallback;

  public DiscoverSimilarMerchantsItemBinding(Object _bindingComponent, View _root,
      ImageView ivMain, CircularImageView ivTertiary,
      TextView merchantName, Button shopButton) {
    // The 0 tells ViewDataBinding that no observable fields are tracked, which matches
    // onFieldChange in the subclass handling none.
    super(_bindingComponent, _root, 0);
    this.ivMain = ivMain;
    this.ivTertiary = ivTertiary;
    this.merchantName = merchantName;
    this.shopButton = shopButton;
  }

  public abstract void setMerchant(@Nullable SimilarMerchant merchant);
  public SimilarMerchant getMerchant() { return mMerchant; }

  public abstract void setFallbackHeroImage(@Nullable Drawable fallbackHeroImage);
  public Drawable getFallbackHeroImage() { return mFallbackHeroImage; }

  public abstract void setMerchantClickCallback(@Nullable Function1<String, Unit> merchantClickCallback);
  public Function1<String, Unit> getMerchantClickCallback() { return mMerchantClickCallback; }

  @NonNull
  public static DiscoverSimilarMerchantsItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes no parent and false, so the view comes back unattached and no parent layout params
    // are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverSimilarMerchantsItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_similar_merchants_item, root, attachToRoot);
  }

  /**
   * The view must be the root of a discover_similar_merchants_item layout for DataBindingUtil to
   * return this type.
   */
  public static DiscoverSimilarMerchantsItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
