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
    super(0, root, bindingComponent);
    this.merchantBrandedContentIv = merchantBrandedContentIv;
  }

  public abstract void setModel(OrderDetailsMerchantPromo model);

  public abstract void setOnMerchantPromoClicked(Function1<String, Unit> onMerchantPromoClicked);
}
