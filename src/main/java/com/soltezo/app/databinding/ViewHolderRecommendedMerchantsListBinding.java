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

  public String mSubHeaderText;

  public ViewHolderRecommendedMerchantsListBinding(View root, TextView subHeader,
      RecyclerView rvHorizontalGallery, Object bindingComponent) {
    super(0, root, bindingComponent);
    this.subHeader = subHeader;
  }

  public abstract void setSubHeaderText(String subHeaderText);
}
