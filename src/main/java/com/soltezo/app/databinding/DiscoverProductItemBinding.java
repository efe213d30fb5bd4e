/*
 * Declares the view references and bound variables of a product card layout: a card, delete and
 * save buttons, product and merchant images, and four text views. Each variable lives in a public
 * m-field that the abstract setters, implemented in DiscoverProductItemBindingImpl, fill in before
 * scheduling a rebind, and the getters return those fields unchanged. The static inflate and bind
 * methods go through DataBindingUtil, which returns the concrete binding for the
 * discover_product_item layout.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.search.ProductDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public abstract class DiscoverProductItemBinding extends ViewDataBinding {
    /**
     * Invoked with the product id when the delete button is clicked; while it is null, that click
     * does nothing.
     */
    public Function1<String, Unit> mDeleteProductCallback;
    /**
     * Decides which one of the delete and save buttons is visible.
     */
    public boolean mIsEditing;
    /**
     * Receives the merchant id, the row and the store name when the merchant logo is clicked.
     */
    public Function3<String, Integer, String, Unit> mMerchantClickCallback;
    public ProductDisplay mProduct;
    /**
     * Receives the product id, the row and the product name when the card is clicked.
     */
    public Function3<String, Integer, String, Unit> mProductClickCallback;
    public ProductImage mProductImage;
    /**
     * Forwarded unchanged, boxed as the Integer argument, to both three-argument click callbacks.
     */
    public int mRow;
    public Function1<String, Unit> mSaveProductCallback;
    @NonNull
    public final CardView cvProduct;
    @NonNull
    public final ImageButton deleteButton;
    @NonNull
    public final ImageButton ibSaveProduct;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final ShapeableImageView merchantLogo;
    @NonNull
    public final TextView merchantName;
    @NonNull
    public final TextView productName;
    @NonNull
    public final TextView tvCompareAtPrice;
    @NonNull
    public final TextView tvPrice;

    public DiscoverProductItemBinding(Object _bindingComponent, View _root,
            CardView cvProduct, ImageButton deleteButton,
            ImageButton ibSaveProduct, ImageView ivProduct, ShapeableImageView merchantLogo,
            TextView merchantName, TextView productName, TextView tvCompareAtPrice, TextView tvPrice) {
        // A local field count of 0 means none of these variables is observed for changes, so only
        // the setters trigger rebinds.
        super(_bindingComponent, _root, 0);
        this.cvProduct = cvProduct;
        this.deleteButton = deleteButton;
        this.ibSaveProduct = ibSaveProduct;
        this.ivProduct = ivProduct;
        this.merchantLogo = merchantLogo;
        this.merchantName = merchantName;
        this.productName = productName;
        this.tvCompareAtPrice = tvCompareAtPrice;
        this.tvPrice = tvPrice;
    }

    public abstract void setDeleteProductCallback(Function1<String, Unit> deleteProductCallback);
    public Function1<String, Unit> getDeleteProductCallback() { return mDeleteProductCallback; }

    public abstract void setIsEditing(boolean isEditing);
    public boolean getIsEditing() { return mIsEditing; }

    public abstract void setMerchantClickCallback(Function3<String, Integer, String, Unit> merchantClickCallback);
    public Function3<String, Integer, String, Unit> getMerchantClickCallback() { return mMerchantClickCallback; }

    public abstract void setProduct(ProductDisplay product);
    public ProductDisplay getProduct() { return mProduct; }

    public abstract void setProductClickCallback(Function3<String, Integer, String, Unit> productClickCallback);
    public Function3<String, Integer, String, Unit> getProductClickCallback() { return mProductClickCallback; }

    public abstract void setProductImage(ProductImage productImage);
    public ProductImage getProductImage() { return mProductImage; }

    public abstract void setRow(int row);
    public int getRow() { return mRow; }

    public abstract void setSaveProductCallback(Function1<String, Unit> saveProductCallback);
    public Function1<String, Unit> getSaveProductCallback() { return mSaveProductCallback; }

  @NonNull
  public static DiscoverProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverProductItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The concrete binding type is chosen by the layout; the generic return type supplies the cast
    // to this abstract type.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_product_item, root, attachToRoot);
  }

  public static DiscoverProductItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from the layout; the result type is inferred from the
    // declared return type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
