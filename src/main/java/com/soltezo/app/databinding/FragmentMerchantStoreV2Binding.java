/*
 * Abstract data-binding holder for fragment_merchant_store_v2, carrying two variables: a fallback
 * Drawable and a MerchantStoreV2ViewModel. It exposes the app bar, a toolbar with its title and
 * background, hero and logo images, a follow button and two DiscoverMerchantButton actions. It
 * also holds a share icon, merchant text fields, a tag list and a product list inside a
 * RouteSwipeToRefresh. Each variable has an abstract setter, implemented by the concrete subclass
 * that DataBindingUtil returns, and a getter that reads the field directly. Static factories
 * inflate or bind the layout.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.discover.merchant.MerchantStoreV2ViewModel;
import com.soltezo.app.ui.discover.views.DiscoverMerchantButton;
import com.soltezo.app.ui.views.RouteSwipeToRefresh;

public abstract class FragmentMerchantStoreV2Binding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Button buttonFollow;
    @NonNull
    public final ShapeableImageView closeBtn;
    /**
     * Typed as DiscoverMerchantButton rather than a platform button, so its API is whatever that
     * class declares.
     */
    @NonNull
    public final DiscoverMerchantButton ibMore;
    @NonNull
    public final DiscoverMerchantButton ibOrderHistory;
    @NonNull
    public final ImageView ivHero;
    @NonNull
    public final ShapeableImageView ivLogo;
    /**
     * Typed as RouteSwipeToRefresh, so refresh listeners and state go through that class.
     */
    @NonNull
    public final RouteSwipeToRefresh merchantRefresh;
    @NonNull
    public final RecyclerView productsRecyclerView;
    @NonNull
    public final RecyclerView rvTags;
    @NonNull
    public final ImageView share;
    @NonNull
    public final ConstraintLayout shopLayout;
    /**
     * A bare View, so only generic properties such as background, alpha and visibility can be
     * changed through it.
     */
    @NonNull
    public final View toolbarBackground;
    @NonNull
    public final TextView toolbarTitle;
    @NonNull
    public final TextView tvDomain;
    @NonNull
    public final TextView tvLocation;
    @NonNull
    public final TextView tvMerchantDescription;
    @NonNull
    public final TextView tvMerchantName;
    @NonNull
    public final TextView tvMerchantSubtext;
    /**
     * Null until assigned; a caller-supplied Drawable kept alongside the view model rather than
     * taken from it.
     */
    public Drawable mFallbackHeroImage;
    /**
     * Null until assigned; getViewModel exposes exactly this field.
     */
    public MerchantStoreV2ViewModel mViewModel;

    public FragmentMerchantStoreV2Binding(Object _bindingComponent, View _root,
            AppBarLayout appBar, Button buttonFollow,
            ShapeableImageView closeBtn, DiscoverMerchantButton ibMore,
            DiscoverMerchantButton ibOrderHistory, ImageView ivHero,
            ShapeableImageView ivLogo, RouteSwipeToRefresh merchantRefresh,
            RecyclerView productsRecyclerView, RecyclerView rvTags, ImageView share,
            ConstraintLayout shopLayout, View toolbarBackground, TextView toolbarTitle,
            TextView tvDomain, TextView tvLocation, TextView tvMerchantDescription,
            TextView tvMerchantName, TextView tvMerchantSubtext) {
        // One observable local field gets a listener slot, even though two variables are declared.
        super(_bindingComponent, _root, 1);
        this.appBar = appBar;
        this.buttonFollow = buttonFollow;
        this.closeBtn = closeBtn;
        this.ibMore = ibMore;
        this.ibOrderHistory = ibOrderHistory;
        this.ivHero = ivHero;
        this.ivLogo = ivLogo;
        this.merchantRefresh = merchantRefresh;
        this.productsRecyclerView = productsRecyclerView;
        this.rvTags = rvTags;
        this.share = share;
        this.shopLayout = shopLayout;
        this.toolbarBackground = toolbarBackground;
        this.toolbarTitle = toolbarTitle;
        this.tvDomain = tvDomain;
        this.tvLocation = tvLocation;
        this.tvMerchantDescription = tvMerchantDescription;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantSubtext = tvMerchantSubtext;
    }

    public abstract void setFallbackHeroImage(Drawable fallbackHeroImage);
    /**
     * Returns the field directly, so it shows only what has been written to mFallbackHeroImage and
     * may be null.
     */
    public Drawable getFallbackHeroImage() { return mFallbackHeroImage; }

    public abstract void setViewModel(MerchantStoreV2ViewModel viewModel);
    /**
     * Reads the field directly and may return null before any assignment.
     */
    public MerchantStoreV2ViewModel getViewModel() { return mViewModel; }

  @NonNull
  public static FragmentMerchantStoreV2Binding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMerchantStoreV2Binding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Result type is inferred from the return type; a layout mapped to another binding class fails
    // with ClassCastException.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_merchant_store_v2, root, attachToRoot);
  }

  public static FragmentMerchantStoreV2Binding bind(@NonNull View view) {
    // Wraps already inflated views of this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
