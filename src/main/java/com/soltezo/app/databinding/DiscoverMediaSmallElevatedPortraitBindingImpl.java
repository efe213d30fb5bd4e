/*
 * Binds a small elevated portrait tile: a card, a product image and a save button driven by a
 * media item, with page settings supplying the click handler. setMedia and setPageSettings store
 * their value, raise a dirty bit and request a rebind. executeBindings takes and clears the bits,
 * loads the URL from media.imageMap.primary into ivProduct, and shows the save button only when
 * media.actionMap.tertiary exists. Taps on the card and on the button go through
 * _internalCallbackOnClick, which passes the primary or tertiary action to
 * pageSettings.actionHandlerV2.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Acts as the callback target for both of its click listeners.
 */
public final class DiscoverMediaSmallElevatedPortraitBindingImpl extends DiscoverMediaSmallElevatedPortraitBinding implements OnClickListener.Listener {

    public final OnClickListener mCallback76;
    public final OnClickListener mCallback75;

    public DiscoverMediaSmallElevatedPortraitBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four tagged views: slot 0 is the root layout, 1 the card, 2 the image and 3 the save
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private DiscoverMediaSmallElevatedPortraitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (CardView) bindings[1]
            , (ImageButton) bindings[3]
            , (ImageView) bindings[2]
            );
        this.cvProduct.setTag(null);
        this.ibSaveProduct.setTag(null);
        this.ivProduct.setTag(null);
        ConstraintLayout androidxConstraintLayoutConstraintLayout0 = (ConstraintLayout) bindings[0];
        androidxConstraintLayoutConstraintLayout0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback76 = new OnClickListener(this, 2);
        mCallback75 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit 0x8 is left, so the next pass attaches the listeners
                // and binds the media item.
                mDirtyFlags = 0x8L;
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

    @Override
    public final void setPageSettings(DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            // Bit 0x1 is in no mask that executeBindings tests, so a page-settings change on its
            // own updates no view. The handler is read only when a tap happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setMedia(DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            // Bit 0x2 is in mask 0xa (media or full), so it refreshes the image and the save
            // button.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps a setter called during this pass from
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ImageMapV2 mediaImageMap = null;
        ProductImage mediaImageMapPrimary = null;
        int ibSaveProductAndroidVisibilityAppCompatImageButtonVisibilityNoneViewVisibilityVisible = 0;
        DiscoverActionV2 mediaActionMapTertiary = null;
        boolean mediaActionMapTertiaryNull = false;
        String mediaImageMapPrimaryUrl = null;
        ActionMapV2 mediaActionMap = null;
        DiscoverMediaItemV2 media = mMedia;

        // Example: media whose action map has a tertiary action and whose primary image has a URL
        // makes ibSaveProduct VISIBLE and loads that URL. With media null, the URL is null and the
        // button is GONE.
        if ((dirtyFlags & 0xaL) != 0) {

                if (media != null) {
                    // read media.imageMap
                    mediaImageMap = media.getImageMap();
                    // read media.actionMap
                    mediaActionMap = media.getActionMap();
                }

                if (mediaImageMap != null) {
                    // read media.imageMap.primary
                    mediaImageMapPrimary = mediaImageMap.getPrimary();
                }

                if (mediaActionMap != null) {
                    // read media.actionMap.tertiary
                    mediaActionMapTertiary = mediaActionMap.getTertiary();
                }

            if (mediaImageMapPrimary != null) {
                // read media.imageMap.primary.url
                mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
            }

                // read media.actionMap.tertiary != null
                mediaActionMapTertiaryNull = (mediaActionMapTertiary) != (null);
            if((dirtyFlags & 0xaL) != 0) {
                if(mediaActionMapTertiaryNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read media.actionMap.tertiary != null ? View.VISIBLE : View.GONE
                ibSaveProductAndroidVisibilityAppCompatImageButtonVisibilityNoneViewVisibilityVisible = ((mediaActionMapTertiaryNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Listeners are set only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            BindingAdaptersKt.onClickWithHaptic(this.cvProduct, mCallback75, false);
            BindingAdaptersKt.onClickWithHaptic(this.ibSaveProduct, mCallback76, false);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ibSaveProduct.setVisibility(ibSaveProductAndroidVisibilityAppCompatImageButtonVisibilityNoneViewVisibilityVisible);
            // Zero is passed for both size arguments, and whatever URL resulted is loaded,
            // including null.
            BindingAdaptersKt.loadDiscoverImage(this.ivProduct, mediaImageMapPrimaryUrl, 0, 0, 0, null, false);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // pageSettings.actionHandlerV2
                Function1<? super DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = null;
                // media != null
                boolean mediaJavaLangObjectNull = false;
                // media.actionMap.primary
                DiscoverActionV2 mediaActionMapPrimary = null;
                // pageSettings
                DiscoverPageSettings pageSettings = mPageSettings;
                // pageSettings != null
                boolean pageSettingsJavaLangObjectNull = false;
                // media.actionMap
                ActionMapV2 mediaActionMap = null;
                // media
                DiscoverMediaItemV2 media = mMedia;
                // pageSettings.actionHandlerV2 != null
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;

                pageSettingsJavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsJavaLangObjectNull) {

                    // read pageSettings.actionHandlerV2
                    pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettingsActionHandlerV2) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull) {

                        mediaJavaLangObjectNull = (media) != (null);
                        if (mediaJavaLangObjectNull) {

                            // read media.actionMap
                            mediaActionMap = media.getActionMap();

                            if (mediaActionMap != null) {
                                // read media.actionMap.primary
                                mediaActionMapPrimary = mediaActionMap.getPrimary();

                                pageSettingsActionHandlerV2.invoke(mediaActionMapPrimary);
                            }
                        }
                    }
                }
                break;
            }
            // Save button. Sends the tertiary action read fresh here, even though the button's
            // visibility came from the last bind.
            case 2: {
                // localize variables for thread safety
                // pageSettings.actionHandlerV2
                Function1<? super DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = null;
                // media != null
                boolean mediaJavaLangObjectNull = false;
                // pageSettings
                DiscoverPageSettings pageSettings = mPageSettings;
                // pageSettings != null
                boolean pageSettingsJavaLangObjectNull = false;
                // media.actionMap
                ActionMapV2 mediaActionMap = null;
                // media
                DiscoverMediaItemV2 media = mMedia;
                // pageSettings.actionHandlerV2 != null
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;

                pageSettingsJavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsJavaLangObjectNull) {

                    // read pageSettings.actionHandlerV2
                    pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();
                    pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettingsActionHandlerV2) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull) {

                        mediaJavaLangObjectNull = (media) != (null);
                        if (mediaJavaLangObjectNull) {

                            // read media.actionMap
                            mediaActionMap = media.getActionMap();

                            if (mediaActionMap != null) {
                                pageSettingsActionHandlerV2.invoke(mediaActionMap.getTertiary());
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageSettings
        flag 1 (0x2L): media
        flag 3 (0x8L): full rebind
        flag 4 (0x10L): media.actionMap.tertiary == null
        flag 5 (0x20L): media.actionMap.tertiary != null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Rejects every id, so the variables can only be set through the typed setters.
        return false;
    }
}
