/*
 * Binds a story-header layout to three inputs (a share-icon flag, a media item and page settings)
 * and sends taps on the share button to the page's action handler. Each setter stores its value,
 * ORs a bit into mDirtyFlags under the object lock and asks for a rebind. executeBindings later
 * takes and clears those bits and updates only the view groups whose bits are set. Bit 0x8 is the
 * full-refresh bit set by invalidateAll, and every mask includes it, so the first pass updates
 * everything. The media item is read through null-checked chains, so a missing map or text becomes
 * a null value for the matching view.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

@SuppressWarnings("unchecked")
public final class DiscoverMediaStoryHeaderBindingImpl extends DiscoverMediaStoryHeaderBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Views with no binding expression get fixed slots 6 and 7 in the array that mapBindings
     * returns. Slot 6 becomes the PlayerView, and slot 7 is filled but not passed on to the base
     * class.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoPlayer, 6);
        sViewsWithIds.put(R.id.gradient, 7);
    }
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback181;

    /**
     * Public entry point. mapBindings walks the root and fills an eight-slot array (indices 0 to
     * 7), which the private constructor unpacks by position.
     */
    public DiscoverMediaStoryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private DiscoverMediaStoryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Casts must match the slots mapBindings assigned. For example, slot 3 is taken as the
        // share ImageButton and slot 6 as the PlayerView placed there by sViewsWithIds.
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[6]
            );
        this.ibShare.setTag(null);
        this.ivQuaternaryText.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.mediaImage.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback181 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones starting value of mDirtyFlags with only the full-refresh bit, then
        // schedules the first bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Assigns rather than ORs. 0x8 alone is enough because every block in executeBindings
        // tests a mask that contains 0x8.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since executeBindings last
            // cleared the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setShowShareIcon(boolean ShowShareIcon) {
        // Flag 0x1 feeds the visibility block (mask 0x9). The field is written before the bit, so
        // the pass that follows reads the new value.
        this.mShowShareIcon = ShowShareIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public final void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        // Flag 0x4 feeds the text and image block (mask 0xc). Null is accepted and turns every
        // text and the image URL into null.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        // Flag 0x2 is set, but no block in executeBindings tests it. Page settings are read only
        // when the share button is tapped, so changing them updates no view.
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock. A setter that runs after this point sets fresh bits
        // and causes another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showShareIcon = mShowShareIcon;
        int showShareIconViewVISIBLEViewGONE = 0;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        java.lang.String mediaTextMapSecondaryTextText = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 mediaImageMap = null;
        com.soltezo.app.tracker.model.order.ProductImage mediaImageMapPrimary = null;
        java.lang.String mediaImageMapPrimaryUrl = null;
        com.soltezo.app.discover.repositories.model.TextMapV2 mediaTextMap = null;
        java.lang.String mediaTextMapQuaternaryTextText = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapSecondary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapQuaternary = null;
        java.lang.String mediaTextMapPrimaryTextText = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapPrimary = null;

        // Runs when showShareIcon changed or on a full refresh. Example: setShowShareIcon(false)
        // sets 0x1; 0x1 & 0x9 is nonzero, so the button gets View.GONE further down.
        if ((dirtyFlags & 0x9L) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if(showShareIcon) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read showShareIcon ? View.VISIBLE : View.GONE
                showShareIconViewVISIBLEViewGONE = ((showShareIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Media changed (0x4) or full refresh (0x8). A change to pageSettings alone leaves 0x2,
        // and 0x2 & 0xc is 0, so this block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // Each level is read only when its parent is non-null. A missing media item, map
                // or DiscoverText therefore leaves the final string null.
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
                    // read media.textMap.quaternary
                    mediaTextMapQuaternary = mediaTextMap.getQuaternary();
                    // read media.textMap.secondary
                    mediaTextMapSecondary = mediaTextMap.getSecondary();
                }


                if (mediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }
                if (mediaTextMapPrimary != null) {
                    // read media.textMap.primary.text
                    mediaTextMapPrimaryTextText = mediaTextMapPrimary.getText();
                }
                if (mediaTextMapQuaternary != null) {
                    // read media.textMap.quaternary.text
                    mediaTextMapQuaternaryTextText = mediaTextMapQuaternary.getText();
                }
                if (mediaTextMapSecondary != null) {
                    // read media.textMap.secondary.text
                    mediaTextMapSecondaryTextText = mediaTextMapSecondary.getText();
                }
        }
        // Full refresh only. The click listener and the corner radius of 24 depend on no input, so
        // they are applied once after invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.ibShare.setOnClickListener(mCallback181);
            BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.ivQuaternaryText, 24);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.ibShare.setVisibility(showShareIconViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // Each label's text and its setGoneIfNull call take the same string. A null text
            // therefore both clears the label and reaches setGoneIfNull.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivQuaternaryText, mediaTextMapQuaternaryTextText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivQuaternaryText, mediaTextMapQuaternaryTextText);
            // The URL is null when the item, its image map or its primary image is missing. The
            // other arguments are fixed.
            BindingAdaptersKt.loadDiscoverImage(this.mediaImage, mediaImageMapPrimaryUrl, 0, 0, 0, null, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryTextText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, mediaTextMapPrimaryTextText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryTextText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, mediaTextMapSecondaryTextText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // pageSettings
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        // media
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        // pageSettings != null
        boolean pageSettingsJavaLangObjectNull = false;
        // pageSettings.actionHandlerV2 != null
        boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
        // media != null
        boolean mediaJavaLangObjectNull = false;
        // media.actionMap
        com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = null;

        // Uses the local copies taken above, so a setter running at the same time cannot swap an
        // object between its null check and its use. sourceId is not read, because this class
        // creates only one listener.
        pageSettingsJavaLangObjectNull = (pageSettings) != (null);
        if (pageSettingsJavaLangObjectNull) {
            // read pageSettings.actionHandlerV2
            kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> pageSettingsActionHandlerV2 = pageSettings.getActionHandlerV2();

            pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettingsActionHandlerV2) != (null);
            if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                mediaJavaLangObjectNull = (media) != (null);
                if (mediaJavaLangObjectNull) {

                    // read media.actionMap
                    mediaActionMap = media.getActionMap();


                    // The handler runs only when page settings, the handler, the media item and
                    // its action map are all non-null. Example: an item with no action map makes
                    // this check fail, so the tap does nothing. The primary action is passed even
                    // when it is null.
                    if (mediaActionMap != null) {
                            // read media.actionMap.primary
                            com.soltezo.app.discover.repositories.model.DiscoverActionV2 mediaActionMapPrimary = mediaActionMap.getPrimary();

                        pageSettingsActionHandlerV2.invoke(mediaActionMapPrimary);
                    }
                }
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showShareIcon
        flag 1 (0x2L): pageSettings
        flag 2 (0x4L): media
        flag 3 (0x8L): null
        flag 4 (0x10L): showShareIcon ? View.VISIBLE : View.GONE
        flag 5 (0x20L): showShareIcon ? View.VISIBLE : View.GONE
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always returns false. No variable can be set by id, so callers must use the typed
        // setters.
        return false;
    }
}
