/*
 * Concrete binding for a recommended product row. It tracks which of its four variables changed in
 * bit flags and applies only the matching view updates in executeBindings. Setters store the
 * value, set their bit under the lock, notify and request a rebind; invalidateAll sets bit 0x10,
 * which also attaches the two click listeners. Clicks come back through _internalCallbackOnClick
 * with source id 1 or 2, which reads the current product and callback at that moment, so later
 * setter calls affect clicks without a rebind.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class DiscoverMerchantRecommendationProductItemBindingImpl extends DiscoverMerchantRecommendationProductItemBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps the cvProduct view id to slot 5 of the array that mapBindings fills, so that view is
     * found along with the bound views; no field here keeps that slot.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvProduct, 5);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback83;
    /**
     * Both listener wrappers are built once in the constructor, with source ids 1 and 2. In
     * _internalCallbackOnClick, id 1 is handled as the row click and id 2 as the save-button
     * click.
     */
    public final com.soltezo.app.generated.callback.OnClickListener mCallback84;

    public DiscoverMerchantRecommendationProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has six slots: indices 0 to 4 hold the root layout and the four bound views,
        // and index 5 holds the cvProduct view from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DiscoverMerchantRecommendationProductItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the order the base constructor expects: the save button from 4, the
        // image from 1, the name from 2 and the price from 3.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Each mapped view's tag is cleared once it has been found. setRootTag then associates
        // this binding with the root view.
        this.ibSaveProduct.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.productName.setTag(null);
        this.productPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback83 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        mCallback84 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, so the first pass, which sees bit 0x10, attaches
        // listeners that are not null.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with 0x10 rather than OR-ing it in. Every mask in executeBindings
            // includes that bit, so the next pass refreshes all views and listeners.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Variable ids are the ones the setters notify.
    public boolean setVariable(int variableId, Object variable)  {
        // Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (36 == variableId) {
            // The cast unboxes the value, so a null passed for this id throws instead of setting a
            // value.
            setIsProductSavable((boolean) variable);
        }
        else if (70 == variableId) {
            setProductImage((com.soltezo.app.tracker.model.order.ProductImage) variable);
        }
        else if (74 == variableId) {
            setSaveProductCallback((kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>) variable);
        }
        else if (68 == variableId) {
            setProduct((com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter.RecommendProductDisplay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setIsProductSavable(boolean IsProductSavable) {
        this.mIsProductSavable = IsProductSavable;
        synchronized(this) {
            // Bit 0x1 feeds only the visibility branch of executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public final void setProductImage(com.soltezo.app.tracker.model.order.ProductImage ProductImage) {
        this.mProductImage = ProductImage;
        synchronized(this) {
            // Bit 0x4 selects only the thumbnail load.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public final void setSaveProductCallback(kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> SaveProductCallback) {
        this.mSaveProductCallback = SaveProductCallback;
        synchronized(this) {
            // Bit 0x2 triggers a rebind, but no view update depends on it; the callback is read
            // when the save button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public final void setProduct(com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter.RecommendProductDisplay Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x8 refreshes the name and price labels.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // product
                com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter.RecommendProductDisplay product = mProduct;
                // product != null
                boolean productJavaLangObjectNull = false;
                // product.productClickCallback
                com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter.RecommendProductDisplay.Callback productClickCallback = null;


                // Either a null product or a null click callback makes the row click do nothing.
                productJavaLangObjectNull = (product) != (null);
                if (productJavaLangObjectNull) {


                    productClickCallback = product.getProductClickCallback();

                    if ((productClickCallback) != (null)) {
                        productClickCallback.run();
                    }

                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // product.productId
                java.lang.String productProductId = null;
                // saveProductCallback.invoke(product.productId)
                kotlin.Unit saveProductCallbackInvokeProductProductId = null;
                // product
                com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter.RecommendProductDisplay product = mProduct;
                // saveProductCallback
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> saveProductCallback = mSaveProductCallback;
                // Nothing happens unless both the save callback and the product are set. The
                // product id is passed as returned, without a null check, and the Unit result is
                // discarded.
                if (saveProductCallback != null && product != null) {
                    // read product.productId
                    productProductId = product.getProductId();

                    saveProductCallbackInvokeProductProductId = saveProductCallback.invoke(productProductId);
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals, so each pass works from one snapshot even if a
        // setter runs meanwhile.
        boolean isProductSavable = mIsProductSavable;
        com.soltezo.app.tracker.model.order.ProductImage productImage = mProductImage;
        com.soltezo.app.ui.discover.merchant.RecommendedProductsAdapter.RecommendProductDisplay product = mProduct;
        int ibSaveProductVisibility = 0;
        java.lang.String productImageUrl = null;
        java.lang.String productName = null;
        java.lang.String productPrice = null;

        // Mask 0x11 is the savable bit or a full refresh. Example: setIsProductSavable(false)
        // leaves the flags at 0x1, so the button becomes GONE. The 0x14 and 0x18 branches are
        // skipped, and the image and labels keep their old values.
        if ((dirtyFlags & 0x11L) != 0) {
            if((dirtyFlags & 0x11L) != 0) {
                if(isProductSavable) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


            // read isProductSavable ? View.VISIBLE : View.GONE
            ibSaveProductVisibility = ((isProductSavable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // dynamic value lookups
        if ((dirtyFlags & 0x14L) != 0) {

                if (productImage != null) {
                    // read productImage.url
                    productImageUrl = productImage.getUrl();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {



                // A null product leaves both strings null, and null is what the labels are given.
                if (product != null) {
                    // read product.name
                    productName = product.getName();
                    // read product.price
                    productPrice = product.getPrice();
                }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            this.ibSaveProduct.setVisibility(ibSaveProductVisibility);
        }
        // Listeners are attached only on a full refresh, which the constructor triggers, and not
        // on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ibSaveProduct.setOnClickListener(mCallback84);
            this.mboundView0.setOnClickListener(mCallback83);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs for bit 0x4 or 0x10, with the URL possibly null. It passes the gray color
            // resource, resolved through the image view.
            com.soltezo.app.core.glide.GlideImageAdapterKt.setProductThumbnail(this.ivProduct, productImageUrl, getColorFromResource(this.ivProduct, R.color.gray));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productName, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, productPrice);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isProductSavable
        flag 1 (0x2L): saveProductCallback
        flag 2 (0x4L): productImage
        flag 3 (0x8L): product
        flag 4 (0x10L): null
        flag 5 (0x20L): isProductSavable ? View.VISIBLE : View.GONE (false)
        flag 6 (0x40L): isProductSavable ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
