/*
 * Binds a SimilarMerchant to the item's hero image, round logo, name label and shop button. Clicks
 * on the hero image or the button call the click callback with the merchant id. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind; executeBindings then takes and
 * clears those bits and updates only the views whose inputs changed. Bit 0x1 is the fallback
 * image, 0x2 the merchant, 0x4 the callback and 0x8 a full refresh. Click handling reads mMerchant
 * and mMerchantClickCallback at click time, not at bind time.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class DiscoverSimilarMerchantsItemBindingImpl extends DiscoverSimilarMerchantsItemBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Maps the cvGroupedTopic view to slot 5 of the bindings array. Slots 0 to 4 are the root and
     * the four bound views cast in the private constructor.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cvGroupedTopic, 5);
    }
    /**
     * Starts at -1 so hasPendingBindings reports true even before the constructor's invalidateAll
     * replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback10;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback9;

    public DiscoverSimilarMerchantsItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: the root, four bound views and the cvGroupedTopic
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DiscoverSimilarMerchantsItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.Button) bindings[4]
            );
        // Clears the tags mapBindings used to find each view. setRootTag then links the root to
        // this binding.
        this.ivMain.setTag(null);
        this.ivTertiary.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.merchantName.setTag(null);
        this.shopButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback9 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Makes the first executeBindings set every view and attach both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x8 alone selects every branch of
                // executeBindings, so the other bits would add nothing.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22, 52 and 53 go to the three setters. Any other id returns false, so the caller
        // learns the variable is not part of this layout.
        if (22 == variableId) {
            setFallbackHeroImage((android.graphics.drawable.Drawable) variable);
        }
        else if (52 == variableId) {
            setMerchant((com.soltezo.app.discover.repositories.model.SimilarMerchant) variable);
        }
        else if (53 == variableId) {
            setMerchantClickCallback((kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFallbackHeroImage(@Nullable android.graphics.drawable.Drawable FallbackHeroImage) {
        this.mFallbackHeroImage = FallbackHeroImage;
        synchronized(this) {
            // Bit 0x1 only reaches the hero image load (mask 0xb), so changing the fallback never
            // resets the name or logo.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public void setMerchant(@Nullable com.soltezo.app.discover.repositories.model.SimilarMerchant Merchant) {
        this.mMerchant = Merchant;
        synchronized(this) {
            // Bit 0x2 is in both masks 0xb and 0xa, so a new merchant refreshes the hero image,
            // logo, name text and content description.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    public void setMerchantClickCallback(@Nullable kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> MerchantClickCallback) {
        this.mMerchantClickCallback = MerchantClickCallback;
        synchronized(this) {
            // Bit 0x4 is in no mask of executeBindings. With only this bit set, 0x4 & 0xb, 0x4 &
            // 0xa and 0x4 & 0x8 are all 0, so no view changes; the click handler just reads the
            // new callback when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // No observable fields are registered, so no field change ever triggers a rebind here.
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock. A setter running during this pass then sets
        // its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable fallbackHeroImage = mFallbackHeroImage;
        java.lang.String itemMerchantLogoImage = null;
        java.lang.String itemMerchantName = null;
        java.lang.String itemMerchantHeroImage = null;
        com.soltezo.app.discover.repositories.model.SimilarMerchant merchant = mMerchant;

        // Mask 0xb covers fallback, merchant or full refresh. A null merchant leaves all three
        // strings null, and those nulls are passed on to the views.
        if ((dirtyFlags & 0xbL) != 0) {



                if (merchant != null) {
                    // read merchant.merchant_name
                    itemMerchantName = merchant.getMerchant_name();
                    // read merchant.logo_image
                    itemMerchantLogoImage = merchant.getLogo_image();
                }


                if (merchant != null) {
                    // read merchant.hero_image
                    itemMerchantHeroImage = merchant.getHero_image();
                }
        }
        // Mask 0xa leaves out the fallback bit, because the name, logo and content description
        // depend only on the merchant.
        if ((dirtyFlags & 0xaL) != 0) {

            if (getBuildSdkInt() >= 4) {
                this.ivMain.setContentDescription(itemMerchantName);
            }
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.ivTertiary, itemMerchantLogoImage, itemMerchantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.merchantName, itemMerchantName);
            // setGoneIfNull gets the same value as the label text, which is null whenever the
            // merchant is null.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.merchantName, itemMerchantName);
        }
        // Listeners are attached only on a full refresh. They need no rebinding later because they
        // read the fields at click time.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivMain.setOnClickListener(mCallback9);
            this.shopButton.setOnClickListener(mCallback10);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // With a null merchant the url passed here is null, while the fallback still comes
            // from mFallbackHeroImage.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivMain, itemMerchantHeroImage, 0, 0, 0, fallbackHeroImage, false);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Cases 1 and 2 (hero image and shop button) run the same steps. The callback is invoked
        // only when both the callback and the merchant are non-null, and it gets getMerchant_id()
        // exactly as returned.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // merchantClickCallback
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> merchantClickCallback = mMerchantClickCallback;
                // merchant.merchant_id
                java.lang.String merchantMerchantId = null;
                // merchant
                com.soltezo.app.discover.repositories.model.SimilarMerchant merchant = mMerchant;
                // merchantClickCallback != null
                boolean merchantClickCallbackJavaLangObjectNull = false;



                merchantClickCallbackJavaLangObjectNull = (merchantClickCallback) != (null);
                if (merchantClickCallbackJavaLangObjectNull && merchant != null) {
                    merchantMerchantId = merchant.getMerchant_id();

                    merchantClickCallback.invoke(merchantMerchantId);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // merchantClickCallback
                kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> merchantClickCallback = mMerchantClickCallback;
                // merchant.merchant_id
                java.lang.String merchantMerchantId = null;
                // merchant
                com.soltezo.app.discover.repositories.model.SimilarMerchant merchant = mMerchant;
                // merchantClickCallback != null
                boolean merchantClickCallbackJavaLangObjectNull = false;



                merchantClickCallbackJavaLangObjectNull = (merchantClickCallback) != (null);
                if (merchantClickCallbackJavaLangObjectNull && merchant != null) {
                    merchantMerchantId = merchant.getMerchant_id();

                    merchantClickCallback.invoke(merchantMerchantId);
                }
                break;
            }
        }
    }
}
