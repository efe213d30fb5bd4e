/*
 * Declares the typed binding for a recommended product row. It exposes the save button, product
 * image and the name and price labels from that layout. It holds four variables: whether saving is
 * allowed, the image, the product display model and a save callback that takes a string. Setters
 * are abstract so the generated subclass can mark each change dirty, while getters just return the
 * stored fields; instances come from the static inflate and bind helpers.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class DiscoverMerchantRecommendationProductItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibSaveProduct;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView productName;

    @NonNull
    public final TextView productPrice;

    /**
     * Read by the subclass to choose between VISIBLE and GONE for the save button.
     */
    public boolean mIsProductSavable;

    public ProductImage mProductImage;

    public RecommendedProductsAdapter.RecommendProductDisplay mProduct;

    /**
     * Receives the product id when the save button is clicked. The subclass reads this field at
     * click time and does not copy it into any view.
     */
    public Function1<String, Unit> mSaveProductCallback;

    public DiscoverMerchantRecommendationProductItemBinding(Object _bindingComponent, View _root,
            ImageButton ibSaveProduct, ImageView ivProduct, TextView productName,
            TextView productPrice) {
        // The local field count is zero, so changes to these variables take effect only through
        // their setters.
        super(_bindingComponent, _root, 0);
        this.ibSaveProduct = ibSaveProduct;
        this.ivProduct = ivProduct;
        this.productName = productName;
        this.productPrice = productPrice;
    }

    public abstract void setIsProductSavable(boolean isProductSavable);
    public boolean getIsProductSavable() { return mIsProductSavable; }

    public abstract void setProduct(RecommendedProductsAdapter.RecommendProductDisplay product);
    public RecommendedProductsAdapter.RecommendProductDisplay getProduct() { return mProduct; }

    public abstract void setProductImage(ProductImage productImage);
    public ProductImage getProductImage() { return mProductImage; }

    public abstract void setSaveProductCallback(Function1<String, Unit> saveProductCallback);
    public Function1<String, Unit> getSaveProductCallback() { return mSaveProductCallback; }

  @NonNull
  public static DiscoverMerchantRecommendationProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the row view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMerchantRecommendationProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_merchant_recommendation_product_item, root, attachToRoot);
  }

  public static DiscoverMerchantRecommendationProductItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
