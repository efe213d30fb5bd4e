/*
 * Binds one small landscape Discover card. A page-settings object and a media item come in through
 * setVariable or the typed setters. Each setter ORs its own bit into mDirtyFlags and requests a
 * rebind, and executeBindings later snapshots and clears those bits to choose which views to
 * refresh. Page settings drive the card margin, the inner background color and the primary text
 * color, while the media item supplies the image URL and the primary and secondary texts. Bit 0x1
 * stands for page settings, 0x4 for media, and 0x8 forces every view group to rebind.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;

public final class DiscoverMediaLandscapeSmallBindingImpl extends DiscoverMediaLandscapeSmallBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Starts at -1, but the constructor's invalidateAll call replaces it with 0x8 before any
     * binding pass runs. It is only read or written inside synchronized(this).
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback111;

    public DiscoverMediaLandscapeSmallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the inflated tree into five slots with no include layouts and no id-only views. The
        // slot order is 0 card, 1 inner layout, 2 image, 3 primary text, 4 secondary text, and it
        // must match the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DiscoverMediaLandscapeSmallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags used to locate these views are cleared once the views have been captured.
        this.cvLandscapeSmall.setTag(null);
        this.ivMain.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback111 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Sets 0x8, which is part of the 0x9 and 0xc masks and is itself the listener check, so
        // the first pass binds every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because 0x8 is part of every mask that executeBindings
                // tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a pass is pending; executeBindings resets the field to 0
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 64 selects page settings and id 50 selects media. An object of the wrong type fails
        // the cast with ClassCastException, and any other id changes nothing and returns false.
        if (64 == variableId) {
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
    public void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            // Bit 0x1 marks only the margin and color views dirty. The click handler reads
            // mPageSettings at click time, so it does not depend on a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0x4 marks only the image and the two text views dirty.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        // Flags are taken and cleared under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied into locals so that the whole pass works on one pageSettings and
        // one media value.
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        boolean pageSettingsLightBackground = false;
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        java.lang.String mediaTextMapPrimaryText = null;
        java.lang.String mediaImageMapPrimaryUrl = null;
        int pageSettingsLightBackgroundMboundView1BackgroundSecondaryMboundView1BackgroundSecondaryDark = 0;
        com.soltezo.app.discover.repositories.model.TextMapV2 mediaTextMap = null;
        com.soltezo.app.tracker.model.order.ProductImage mediaImageMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapSecondary = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 mediaImageMap = null;
        java.lang.String mediaTextMapSecondaryText = null;
        int pageSettingsLightBackgroundTvPrimaryTextTextPrimaryTvPrimaryTextWhite = 0;

        // Runs when page settings changed (0x1) or on a full rebind (0x8). With pageSettings null,
        // lightBackground stays false and the margin stays 0, so the card gets the dark
        // background, white primary text and a zero margin.
        if ((dirtyFlags & 0x9L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.lightBackground
                    pageSettingsLightBackground = pageSettings.getLightBackground();
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
            // These higher bits only record the chosen color branch in the local copy; mDirtyFlags
            // is left unchanged.
            if((dirtyFlags & 0x9L) != 0) {
                if(pageSettingsLightBackground) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read pageSettings.lightBackground ? @color/background_secondary : @color/background_secondary_dark
                pageSettingsLightBackgroundMboundView1BackgroundSecondaryMboundView1BackgroundSecondaryDark = pageSettingsLightBackground ? getColorFromResource(mboundView1, R.color.background_secondary) : getColorFromResource(mboundView1, R.color.background_secondary_dark);
                // read pageSettings.lightBackground ? @color/text_primary : @color/white
                pageSettingsLightBackgroundTvPrimaryTextTextPrimaryTvPrimaryTextWhite = pageSettingsLightBackground ? getColorFromResource(tvPrimaryText, R.color.text_primary) : getColorFromResource(tvPrimaryText, R.color.white);
        }
        // Runs when media changed (0x4) or on a full rebind (0x8). Each step of the media, map,
        // entry, value chain is null-checked, so a missing link leaves that URL or text null
        // instead of throwing.
        if ((dirtyFlags & 0xcL) != 0) {



                if (media != null) {
                    // read media.imageMap
                    mediaImageMap = media.getImageMap();
                    // read media.textMap
                    mediaTextMap = media.getTextMap();
                }


                if (mediaImageMap != null) {
                    // read media.imageMap.primary
                    mediaImageMapPrimary = mediaImageMap.getPrimary();
                }
                if (mediaTextMap != null) {
                    // read media.textMap.primary
                    mediaTextMapPrimary = mediaTextMap.getPrimary();
                    // read media.textMap.secondary
                    mediaTextMapSecondary = mediaTextMap.getSecondary();
                }


                if (mediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }
                if (mediaTextMapPrimary != null) {
                    // read media.textMap.primary.text
                    mediaTextMapPrimaryText = mediaTextMapPrimary.getText();
                }
                if (mediaTextMapSecondary != null) {
                    // read media.textMap.secondary.text
                    mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                }
        }

        // Example: after only setMedia, dirtyFlags is 0x4. Since 0x4 & 0x9 is 0, the margin and
        // colors are left as they were; since 0x4 & 0xc is 4, the media views below are rebound.
        if ((dirtyFlags & 0x9L) != 0) {

            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.cvLandscapeSmall);
            this.mboundView1.setBackground(new ColorDrawable(pageSettingsLightBackgroundMboundView1BackgroundSecondaryMboundView1BackgroundSecondaryDark));
            this.tvPrimaryText.setTextColor(pageSettingsLightBackgroundTvPrimaryTextTextPrimaryTvPrimaryTextWhite);
        }
        // The listener is attached only on a full rebind, because mCallback111 never changes.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cvLandscapeSmall.setOnClickListener(mCallback111);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Missing texts reach both setText and setGoneIfNull as null.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivMain, mediaImageMapPrimaryUrl, 0, 0, 0, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, mediaTextMapPrimaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, mediaTextMapSecondaryText);
        }
    }

    /**
     * Handles the card click; sourceId is not checked because only one callback exists. The fields
     * are read at click time, so the current pageSettings and media are used even if no rebind has
     * run since they were set. Nothing happens unless pageSettings, its action handler, media and
     * the media's action map are all non-null; in that case the handler receives the map's primary
     * action.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // pageSettings
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        // media
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;



        if(pageSettings != null) {
        kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();

        if(actionHandlerV2 != null && media != null) {
            com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = media.getActionMap();

            if(mediaActionMap != null) {
            actionHandlerV2.invoke(mediaActionMap.getPrimary());
            }
            }
        }


    }
}
