/*
 * Binds a media item and page settings to a full-screen product layout with a background image, a
 * button and two text views. Each setter stores its value, sets a dirty bit and requests a rebind.
 * executeBindings copies and clears the bits under a lock, then reads media through null-checked
 * links and pushes the strings to the views. Clicks on the background and the button go through
 * two callback objects into _internalCallbackOnClick. That method passes the media's primary or
 * secondary action to the handler held by the page settings.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

/**
 * The background image is tagged index 1, the button 4, the two texts 2 and 3, and the root
 * ConstraintLayout 0.
 */
public final class DiscoverMediaFullScreenProductBindingImpl extends DiscoverMediaFullScreenProductBinding implements OnClickListener.Listener {

    // listeners
    public final OnClickListener mCallback16;
    /**
     * Click source for primaryButton; its id 2 selects the secondary action, which matches the
     * secondary title shown on that button.
     */
    public final OnClickListener mCallback17;

    public DiscoverMediaFullScreenProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views in the layout carry binding tags, so mapBindings fills slots 0 to 4. The last
        // argument is null because no view is bound only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private DiscoverMediaFullScreenProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The tags used by mapBindings to find views are cleared once the views have been
        // collected.
        this.ivBackground.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.primaryButton.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        // Links the root view to this binding so DataBindingUtil can look it up from the view.
        setRootTag(root);
        // listeners
        mCallback16 = new OnClickListener(this, 1);
        mCallback17 = new OnClickListener(this, 2);
        // The field initializer has already set every bit; this replaces them with the
        // invalidateAll bit and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 alone passes both masks used in
                // executeBindings and so covers every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        // The value is stored before the bit is set so a bind started by this call sees the new
        // value. Bit 0x1 is in neither view mask, so a page-settings change alone updates no view;
        // clicks read mPageSettings when they happen.
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        // Bit 0x2 falls in mask 0x6, so a new media item rebinds the image, the texts and the
        // button title.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever leads to a rebind.
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Only ids 1 and 2 exist; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // media
                com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
                // pageSettings != null
                boolean pageSettingsJavaLangObjectNull = false;
                // pageSettings.actionHandlerV2
                kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> pageSettingsActionHandlerV2 = null;
                // pageSettings
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
                // pageSettings.actionHandlerV2 != null
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                // media.actionMap
                com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = null;
                // media.actionMap.primary
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 mediaActionMapPrimary = null;

                // The handler runs only when page settings, the handler, media and its action map
                // are all non-null; if any one is null the click is dropped silently.
                pageSettingsJavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsJavaLangObjectNull) {

                    pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettingsActionHandlerV2) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull) {

                        if (media != null) {
                            // read media.actionMap
                            mediaActionMap = media.getActionMap();

                            if (mediaActionMap != null) {
                                // read media.actionMap.primary
                                mediaActionMapPrimary = mediaActionMap.getPrimary();

                                // The primary action is passed as read, with no null check on it.
                                pageSettingsActionHandlerV2.invoke(mediaActionMapPrimary);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // media
                com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
                // pageSettings != null
                boolean pageSettingsJavaLangObjectNull = false;
                // pageSettings.actionHandlerV2
                kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> pageSettingsActionHandlerV2 = null;
                // pageSettings
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
                // pageSettings.actionHandlerV2 != null
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                // media.actionMap
                com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = null;
                // media.actionMap.secondary
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 mediaActionMapSecondary = null;

                // Same chain as the background click, ending at the secondary action instead of
                // the primary.
                pageSettingsJavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsJavaLangObjectNull) {

                    pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettingsActionHandlerV2) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull) {

                        if (media != null) {
                            // read media.actionMap
                            mediaActionMap = media.getActionMap();

                            if (mediaActionMap != null) {
                                // read media.actionMap.secondary
                                mediaActionMapSecondary = mediaActionMap.getSecondary();

                                // The secondary action is passed as read, with no null check on
                                // it.
                                pageSettingsActionHandlerV2.invoke(mediaActionMapSecondary);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock, so a setter called during binding sets
        // fresh bits and requests another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        // media.textMap.primary.text
        String mediaTextMapPrimaryText = null;
        // media.textMap.secondary.text
        String mediaTextMapSecondaryText = null;
        // media.imageMap.primary.url
        String mediaImageMapPrimaryUrl = null;
        // media.actionMap.secondary.title
        String mediaActionMapSecondaryTitle = null;

        // Mask 0x6 is media (0x2) or invalidateAll (0x4). For example, after setPageSettings alone
        // the flags are 0x1, 0x1 & 0x6 is 0, and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                TextMapV2 mediaTextMap = null;
                ImageMapV2 mediaImageMap = null;
                ActionMapV2 mediaActionMap = null;
                DiscoverText mediaTextMapPrimary = null;
                DiscoverText mediaTextMapSecondary = null;
                ProductImage mediaImageMapPrimary = null;
                DiscoverActionV2 mediaActionMapSecondary = null;

                // Each link is read only if the one before it is non-null. A null anywhere leaves
                // the matching string null, and that null is then written to the view.
                if (media != null) {
                    mediaTextMap = media.getTextMap();
                    mediaImageMap = media.getImageMap();
                    mediaActionMap = media.getActionMap();
                }
                if (mediaTextMap != null) {
                    mediaTextMapPrimary = mediaTextMap.getPrimary();
                    mediaTextMapSecondary = mediaTextMap.getSecondary();
                }
                if (mediaImageMap != null) {
                    mediaImageMapPrimary = mediaImageMap.getPrimary();
                }
                if (mediaActionMap != null) {
                    mediaActionMapSecondary = mediaActionMap.getSecondary();
                }
                if (mediaTextMapPrimary != null) {
                    mediaTextMapPrimaryText = mediaTextMapPrimary.getText();
                }
                if (mediaTextMapSecondary != null) {
                    mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                }
                if (mediaImageMapPrimary != null) {
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }
                if (mediaActionMapSecondary != null) {
                    mediaActionMapSecondaryTitle = mediaActionMapSecondary.getTitle();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // The background image's content description uses the same primary text that
                // tvPrimaryText shows.
                if (android.os.Build.VERSION.SDK_INT >= 4) {
                    this.ivBackground.setContentDescription(mediaTextMapPrimaryText);
                }
                // Loads the image from the primary image URL; the remaining arguments are fixed.
                BindingAdaptersKt.loadDiscoverImage(this.ivBackground, mediaImageMapPrimaryUrl, 0, 0, 0, null, false);
                // The button's label comes from the secondary action's title, not from the primary
                // action.
                TextViewBindingAdapter.setText(this.primaryButton, mediaActionMapSecondaryTitle);
                TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
                TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, mediaTextMapSecondaryText);
        }
        // Only invalidateAll sets 0x4, so the click listeners are attached on the first bind and
        // again only after another invalidateAll.
        if ((dirtyFlags & 0x4L) != 0) {
                com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.ivBackground, mCallback16, true);
                com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.primaryButton, mCallback17, true);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pageSettings
        flag 1 (0x2L): media
        flag 2 (0x4L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values can only be set through the typed setters.
        return false;
    }
}
