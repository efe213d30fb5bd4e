/*
 * Binds the product-info row. The verified flag, page settings and media item come in through
 * setVariable or the typed setters, which OR bits 0x2, 0x1 and 0x4 into mDirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits and refreshes only the matching views.
 * Media supplies the brand image URL and three texts, page settings supply the root margin, and
 * the verified flag sets the visibility of the second circular image. The brand image and the
 * primary text carry click callbacks that hand the media's secondary action to the page settings'
 * handler, and bit 0x8 forces a full pass.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class DiscoverMediaProductInfoBindingImpl extends DiscoverMediaProductInfoBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The spacer is located by id into slot 7; it is not kept in a field or bound.
        sViewsWithIds.put(R.id.spacer, 7);
    }
    /**
     * Starts at -1, but the constructor's invalidateAll replaces it with 0x8. It is only read or
     * written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final com.mikhaellopez.circularimageview.CircularImageView mboundView2;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback103;
    public final com.soltezo.app.generated.callback.OnClickListener mCallback102;

    public DiscoverMediaProductInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 brand image, 2 verified image, 3 primary text, 4 sale text, 5
        // secondary text, 6 tertiary text, and 7 spacer from sViewsWithIds. The casts below depend
        // on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DiscoverMediaProductInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.mikhaellopez.circularimageview.CircularImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.ivBrand.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.mikhaellopez.circularimageview.CircularImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSale.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback103 = new com.soltezo.app.generated.callback.OnClickListener(this, 2);
        mCallback102 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in the 0x9, 0xa and 0xc masks and is itself the listener check, so this
                // one bit rebinds everything.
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
        // Id 38 unboxes the argument to boolean, so a null or non-Boolean value throws. Ids 64 and
        // 50 cast to page settings and media, and any other id returns false.
        if (38 == variableId) {
            setIsVerified((boolean) variable);
        }
        else if (64 == variableId) {
            setPageSettings((com.soltezo.app.discover.model.DiscoverPageSettings) variable);
        }
        else if (50 == variableId) {
            setMedia((com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsVerified(boolean IsVerified) {
        this.mIsVerified = IsVerified;
        synchronized(this) {
            // 0x2 feeds only the 0xa mask, so a verified change touches just the badge visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            // 0x1 feeds only the 0x9 mask, which covers the root margin.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            // 0x4 feeds only the 0xc mask, which covers the brand image and the texts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during the pass
        // schedules another one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        boolean isVerified = mIsVerified;
        java.lang.String mediaTextMapTertiaryText = null;
        java.lang.String mediaTextMapPrimaryText = null;
        java.lang.String mediaTextMapSecondaryText = null;
        java.lang.String mediaImageMapPrimaryUrl = null;
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        int isVerifiedViewVISIBLEViewGONE = 0;
        com.soltezo.app.discover.repositories.model.TextMapV2 mediaTextMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapTertiary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapPrimary = null;
        com.soltezo.app.tracker.model.order.ProductImage mediaImageMapPrimary = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 mediaImageMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapSecondary = null;

        // With pageSettings null, the margin stays 0.
        if ((dirtyFlags & 0x9L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        // Example: after setIsVerified(true), dirtyFlags is 0x2. Since 0x2 & 0xa is 2, the badge
        // gets View.VISIBLE, while 0x2 & 0x9 and 0x2 & 0xc are 0, so the margin and texts are left
        // alone. A false value gives View.GONE.
        if ((dirtyFlags & 0xaL) != 0) {



                // These higher bits only record the chosen branch in the local copy; mDirtyFlags
                // is unchanged.
                if ((dirtyFlags & 0xaL) != 0) {
                    if(isVerified) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // read isVerified ? View.VISIBLE : View.GONE
                isVerifiedViewVISIBLEViewGONE = ((isVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each link from media to a text or URL is null-checked, so a missing link leaves that
        // value null instead of throwing.
        if ((dirtyFlags & 0xcL) != 0) {



                if (media != null) {
                    // read media.textMap
                    mediaTextMap = media.getTextMap();
                    // read media.imageMap
                    mediaImageMap = media.getImageMap();
                }


                if (mediaTextMap != null) {
                    // read media.textMap.tertiary
                    mediaTextMapTertiary = mediaTextMap.getTertiary();
                    // read media.textMap.primary
                    mediaTextMapPrimary = mediaTextMap.getPrimary();
                    // read media.textMap.secondary
                    mediaTextMapSecondary = mediaTextMap.getSecondary();
                }
                if (mediaImageMap != null) {
                    // read media.imageMap.primary
                    mediaImageMapPrimary = mediaImageMap.getPrimary();
                }


                if (mediaTextMapTertiary != null) {
                    // read media.textMap.tertiary.text
                    mediaTextMapTertiaryText = mediaTextMapTertiary.getText();
                }
                if (mediaTextMapPrimary != null) {
                    // read media.textMap.primary.text
                    mediaTextMapPrimaryText = mediaTextMapPrimary.getText();
                }
                if (mediaTextMapSecondary != null) {
                    // read media.textMap.secondary.text
                    mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                }
                if (mediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }
        }

        // The listeners are attached only on a full rebind, because the callbacks never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ivBrand.setOnClickListener(mCallback102);
            this.tvPrimaryText.setOnClickListener(mCallback103);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The brand loader receives the primary text as well as the URL.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.ivBrand, mediaImageMapPrimaryUrl, mediaTextMapPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
            // tvSale gets no text here. Its visibility follows the tertiary text, which also sets
            // tvTertiaryText's text and visibility, so the two views appear and disappear
            // together. The primary and secondary texts have no visibility rule and simply receive
            // null when missing.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSale, mediaTextMapTertiaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTertiaryText, mediaTextMapTertiaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, mediaTextMapTertiaryText);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.mboundView2.setVisibility(isVerifiedViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 2: {
        // media
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        // pageSettings
        com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap;
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;



        if(pageSettings != null) {
        kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();

        if(actionHandlerV2 != null && media != null) {
             mediaActionMap = media.getActionMap();

            if(mediaActionMap != null) {
            actionHandlerV2.invoke(mediaActionMap.getSecondary());
            }
            }
        }

            break;
            }
            case 1:
        {
        // media
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        // pageSettings
        com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap;
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;



        if(pageSettings != null) {
        kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();

        if(actionHandlerV2 != null && media != null) {
             mediaActionMap = media.getActionMap();

            if(mediaActionMap != null) {
            actionHandlerV2.invoke(mediaActionMap.getSecondary());
            }
            }
        }

            break;
        }
        }
    }
}
