package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.model.OrderDetailsMerchantPromo;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Abstract binding for the merchant promo card. It exposes the promo image and keeps the last
 * model and click callback set. A subclass implements both setters and decides when the views are
 * rebound.
 */
public abstract class CardViewMerchantBrandedContentBinding extends ViewDataBinding {
  @NonNull
  public final ShapeableImageView merchantBrandedContentIv;

  public OrderDetailsMerchantPromo mModel;

  public Function1<String, Unit> mOnMerchantPromoClicked;

  public CardViewMerchantBrandedContentBinding(Object bindingComponent, View root,
      ShapeableImageView merchantBrandedContentIv) {
    super(bindingComponent, root, 0);
    this.merchantBrandedContentIv = merchantBrandedContentIv;
  }

  public abstract void setModel(OrderDetailsMerchantPromo model);

  public abstract void setOnMerchantPromoClicked(Function1<String, Unit> onMerchantPromoClicked);

  @NonNull
  public static CardViewMerchantBrandedContentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewMerchantBrandedContentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.card_view_merchant_branded_content, root, attachToRoot);
  }

  public static CardViewMerchantBrandedContentBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  public OrderDetailsMerchantPromo getModel() { return mModel; }
  public Function1<String, Unit> getOnMerchantPromoClicked() { return mOnMerchantPromoClicked; }
}
