package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Only subHeader is kept as a field. mSubHeaderText holds the last text set, and a subclass shows
 * it when bindings run.
 */
public abstract class ViewHolderRecommendedMerchantsListBinding extends ViewDataBinding {
  @NonNull
  public final TextView subHeader;

  @NonNull
  public final RecyclerView rvHorizontalGallery;

  public String mSubHeaderText;

  public ViewHolderRecommendedMerchantsListBinding(View root, TextView subHeader,
      RecyclerView rvHorizontalGallery, Object bindingComponent) {
    super(bindingComponent, root, 0);
    this.subHeader = subHeader;
    this.rvHorizontalGallery = rvHorizontalGallery;
  }

  public abstract void setSubHeaderText(String subHeaderText);

  @NonNull
  public static ViewHolderRecommendedMerchantsListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecommendedMerchantsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_holder_recommended_merchants_list, root, attachToRoot);
  }

  public static ViewHolderRecommendedMerchantsListBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
