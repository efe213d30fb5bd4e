/*
 * Drives the product card. Each setter stores its value, raises one bit of mDirtyFlags and
 * requests a rebind; executeBindings then refreshes only the views whose mask intersects the flags
 * it took. Four click listeners, created once in the constructor with ids 1 to 4, all route back
 * to _internalCallbackOnClick, which reads the current product, row and callbacks at click time.
 * Because of that, the callback and row setters raise bits that no view mask includes, and a new
 * callback takes effect without any view being touched. Bit 0x100, set by invalidateAll, is the
 * only bit that attaches the listeners.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.discover.search.ProductDisplay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class DiscoverProductItemBindingImpl extends DiscoverProductItemBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Id 3, attached to deleteButton.
     */
    public final OnClickListener mCallback100;
    /**
     * Id 2, attached to merchantLogo.
     */
    public final OnClickListener mCallback99;
    /**
     * Id 1, attached to the card.
     */
    public final OnClickListener mCallback98;
    /**
     * Id 4, attached to the save button.
     */
    public final OnClickListener mCallback101;

    public DiscoverProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 10 views into an array indexed by binding position,
        // with the root ConstraintLayout at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private DiscoverProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The array slots do not follow constructor order: for example, the card is slot 1, the
        // product name slot 6 and the merchant name slot 7.
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that were used to locate each view; setRootTag then stores this binding
        // on the root.
        this.cvProduct.setTag(null);
        this.deleteButton.setTag(null);
        this.ibSaveProduct.setTag(null);
        this.ivProduct.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.merchantLogo.setTag(null);
        this.merchantName.setTag(null);
        this.productName.setTag(null);
        this.tvCompareAtPrice.setTag(null);
        this.tvPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback100 = new com.soltezo.app.generated.callback.OnClickListener(this, 3);
        mCallback99 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback98 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        mCallback101 = new com.soltezo.app.generated.callback.OnClickListener(this, 4);
        // Runs last, after the listeners exist, so the first pass can attach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 meets every mask tested in executeBindings (0x101, 0x104, 0x180 and
                // 0x100), so all views and listeners are bound on the next pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    public void setProductImage(com.soltezo.app.tracker.model.order.ProductImage ProductImage) {
        this.mProductImage = ProductImage;
        synchronized(this) {
            // Bit 0x1 belongs only to mask 0x101, so a new image reloads just the thumbnail.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public void setMerchantClickCallback(kotlin.jvm.functions.Function3<java.lang.String, java.lang.Integer, java.lang.String, kotlin.Unit> MerchantClickCallback) {
        this.mMerchantClickCallback = MerchantClickCallback;
        synchronized(this) {
            // Bit 0x2 is in no mask, so nothing on screen changes; the merchant listener reads the
            // new callback on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }
    public void setProduct(com.soltezo.app.ui.discover.search.ProductDisplay Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x4 selects mask 0x104, which rebinds the merchant logo, store name, product
            // name and both prices.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    public void setSaveProductCallback(kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> SaveProductCallback) {
        this.mSaveProductCallback = SaveProductCallback;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setProductClickCallback(kotlin.jvm.functions.Function3<java.lang.String, java.lang.Integer, java.lang.String, kotlin.Unit> ProductClickCallback) {
        this.mProductClickCallback = ProductClickCallback;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }
    public void setRow(int Row) {
        this.mRow = Row;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(73);
        super.requestRebind();
    }
    public void setDeleteProductCallback(kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> DeleteProductCallback) {
        this.mDeleteProductCallback = DeleteProductCallback;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setIsEditing(boolean IsEditing) {
        this.mIsEditing = IsEditing;
        synchronized(this) {
            // Bit 0x80 selects mask 0x180, which swaps the visibility of the delete and save
            // buttons.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a setter called during the pass
            // re-raises its bit for another pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.tracker.model.order.ProductImage productImage = mProductImage;
        java.lang.String productImageUrl = null;
        com.soltezo.app.ui.discover.search.ProductDisplay product = mProduct;
        java.lang.String productStoreLogo = null;
        java.lang.String productName = null;
        java.lang.String productStoreName = null;
        java.lang.String productCompareAtPrice = null;
        java.lang.String productPrice = null;
        boolean isEditing = mIsEditing;
        int isEditingViewVISIBLEViewGONE = 0;
        int notIsEditingViewVISIBLEViewGONE = 0;

        // A null productImage leaves productImageUrl null, and that null is still passed to the
        // thumbnail loader.
        if ((dirtyFlags & 0x101L) != 0) {

                if (productImage != null) {
                    // read productImage.url
                    productImageUrl = productImage.getUrl();
                }
        }
        if ((dirtyFlags & 0x104L) != 0) {

                // A null product leaves all five strings null, and those nulls still reach the
                // views and adapters.
                if (product != null) {
                    // read product.storeLogo
                    productStoreLogo = product.getStoreLogo();
                    // read product.name
                    productName = product.getName();
                    // read product.storeName
                    productStoreName = product.getStoreName();
                    // read product.compareAtPrice
                    productCompareAtPrice = product.getCompareAtPrice();
                    // read product.price
                    productPrice = product.getPrice();
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {



                if ((dirtyFlags & 0x180L) != 0) {
                    dirtyFlags |= (isEditing) ? 0x1000L : 0x800L;
                }
                if ((dirtyFlags & 0x180L) != 0) {
                        dirtyFlags |= (!isEditing) ? 0x400L : 0x200L;
                }
            // isEditing true gives VISIBLE for deleteButton and GONE for ibSaveProduct, and false
            // gives the reverse, so exactly one of the two buttons is shown.
            isEditingViewVISIBLEViewGONE = ((isEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            notIsEditingViewVISIBLEViewGONE = ((!isEditing) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The card and the save button use the haptic click adapter, while the delete button
            // and the merchant logo get plain listeners. All four are set only on a full
            // invalidation.
            com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.cvProduct, this.mCallback98, false);
            this.deleteButton.setOnClickListener(this.mCallback100);
            com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.ibSaveProduct, this.mCallback101, false);
            this.merchantLogo.setOnClickListener(this.mCallback99);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            this.deleteButton.setVisibility(isEditingViewVISIBLEViewGONE);
            this.ibSaveProduct.setVisibility(notIsEditingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // The gray color resource is resolved through the view and passed along with the url.
            com.soltezo.app.core.glide.GlideImageAdapterKt.setProductThumbnail(this.ivProduct, productImageUrl, getColorFromResource(this.ivProduct, R.color.gray));
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The store name is passed with the logo url to the placeholder loader.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.merchantLogo, productStoreLogo, productStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantName, productStoreName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompareAtPrice, productCompareAtPrice);
            // Each price gets both its text and a visibility call driven by the same string.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvCompareAtPrice, productCompareAtPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, productPrice);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrice, productPrice);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                int Row = mRow;
                ProductDisplay Product = mProduct;
                Function3<String, Integer, String, Unit> ProductClickCallback = mProductClickCallback;
                // A click is ignored while the callback or the product is null; the row is passed
                // boxed as an Integer.
                if (ProductClickCallback != null && Product != null) {
                    // productClickCallback.invoke(product.id, row, product.name)
                    ProductClickCallback.invoke(Product.getId(), Row, Product.getName());
                }
                break;
            }
            case 2: {
                int Row = mRow;
                Function3<String, Integer, String, Unit> MerchantClickCallback = mMerchantClickCallback;
                ProductDisplay Product = mProduct;
                // Uses the product's merchant id and store name, not the product's own id.
                if (MerchantClickCallback != null && Product != null) {
                    // merchantClickCallback.invoke(product.merchantId, row, product.storeName)
                    MerchantClickCallback.invoke(Product.getMerchantId(), Row, Product.getStoreName());
                }
                break;
            }
            case 3: {
                ProductDisplay Product = mProduct;
                Function1<String, Unit> DeleteProductCallback = mDeleteProductCallback;
                // Delete and save pass only the product id; the row is not used.
                if (DeleteProductCallback != null && Product != null) {
                    // deleteProductCallback.invoke(product.id)
                    DeleteProductCallback.invoke(Product.getId());
                }
                break;
            }
            case 4: {
                ProductDisplay Product = mProduct;
                Function1<String, Unit> SaveProductCallback = mSaveProductCallback;
                if (SaveProductCallback != null && Product != null) {
                    // saveProductCallback.invoke(product.id)
                    SaveProductCallback.invoke(Product.getId());
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): productImage
        flag 1 (0x2L): merchantClickCallback
        flag 2 (0x4L): product
        flag 3 (0x8L): saveProductCallback
        flag 4 (0x10L): productClickCallback
        flag 5 (0x20L): row
        flag 6 (0x40L): deleteProductCallback
        flag 7 (0x80L): isEditing
        flag 8 (0x100L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only when variableId matches one of the eight BR ids. The value is cast to
        // the setter's parameter type, so a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (com.soltezo.app.BR.productImage == variableId) {
            setProductImage((com.soltezo.app.tracker.model.order.ProductImage) variable);
        }
        else if (com.soltezo.app.BR.merchantClickCallback == variableId) {
            setMerchantClickCallback((kotlin.jvm.functions.Function3<java.lang.String, java.lang.Integer, java.lang.String, kotlin.Unit>) variable);
        }
        else if (com.soltezo.app.BR.product == variableId) {
            setProduct((com.soltezo.app.ui.discover.search.ProductDisplay) variable);
        }
        else if (com.soltezo.app.BR.saveProductCallback == variableId) {
            setSaveProductCallback((kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>) variable);
        }
        else if (com.soltezo.app.BR.productClickCallback == variableId) {
            setProductClickCallback((kotlin.jvm.functions.Function3<java.lang.String, java.lang.Integer, java.lang.String, kotlin.Unit>) variable);
        }
        else if (com.soltezo.app.BR.row == variableId) {
            // The Object is unboxed through Integer, so a null value here throws
            // NullPointerException.
            setRow((int) variable);
        }
        else if (com.soltezo.app.BR.deleteProductCallback == variableId) {
            setDeleteProductCallback((kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>) variable);
        }
        else if (com.soltezo.app.BR.isEditing == variableId) {
            // Unboxed through Boolean, so a null value throws NullPointerException.
            setIsEditing((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
