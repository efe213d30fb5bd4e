package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.discover.repositories.model.RecommendedMerchant;

/**
 * Merchant card with a hero image, logo, name and shop button. mMerchant keeps the last merchant
 * set, and a subclass implements the setters that apply it.
 */
public abstract class ViewHolderRecommendedMerchantBinding extends ViewDataBinding {
  @NonNull
  public final ImageView merchantHeroImage;

  @NonNull
  public final CircularImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final MaterialButton shopButton;

  public RecommendedMerchant mMerchant;

  public ViewHolderRecommendedMerchantBinding(Object bindingComponent, View root,
      ImageView merchantHeroImage, CircularImageView merchantLogo,
      TextView merchantName, MaterialButton shopButton) {
    super(bindingComponent, root, 0);
    this.merchantHeroImage = merchantHeroImage;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
    this.shopButton = shopButton;
  }

  public abstract void setMerchant(RecommendedMerchant merchant);

  public abstract void setVerified();

  @NonNull
  public static ViewHolderRecommendedMerchantBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderRecommendedMerchantBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_holder_recommended_merchant, root, attachToRoot);
  }

  public static ViewHolderRecommendedMerchantBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
