package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * List section with a header button, an animation, a horizontal gallery and a subheader.
 * mSubHeaderText holds the last text set, and a subclass applies it to the views.
 */
public abstract class ViewHolderRecommendedProductsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerButton;

  @NonNull
  public final LottieAnimationView recommendScienceAnimation;

  @NonNull
  public final RecyclerView rvHorizontalGallery;

  @NonNull
  public final TextView subHeader;

  public String mSubHeaderText;

  public ViewHolderRecommendedProductsListBinding(Object bindingComponent, View root,
      TextView headerButton, LottieAnimationView recommendScienceAnimation,
      RecyclerView rvHorizontalGallery, TextView subHeader) {
    super(bindingComponent, root, 0);
    this.headerButton = headerButton;
    this.recommendScienceAnimation = recommendScienceAnimation;
    this.rvHorizontalGallery = rvHorizontalGallery;
    this.subHeader = subHeader;
  }

  public abstract void setSubHeaderText(String subHeaderText);

  @NonNull
  public static ViewHolderRecommendedProductsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecommendedProductsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_holder_recommended_products_list, root, attachToRoot);
  }

  public static ViewHolderRecommendedProductsListBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  public String getSubHeaderText() { return mSubHeaderText; }
}
