/*
 * Fills a topic card from a media item, page settings and a main image height, and sends card taps
 * to the page's action handler. Each setter records one dirty bit under the lock and requests a
 * rebind. executeBindings snapshots and clears the bits, then runs only the blocks whose masks
 * overlap them: 0x9 for the margin, 0xa for the height, 0xc for the content and 0x8 for one-time
 * setup. invalidateAll, called from the constructor, sets 0x8, which is in every mask, so the
 * first pass updates everything. Nested media fields are read through null checks, so a missing
 * map or text yields null values.
 */
package com.soltezo.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.soltezo.app.R;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

@SuppressWarnings("unchecked")
public final class DiscoverMediaTopicBindingImpl extends DiscoverMediaTopicBinding implements com.soltezo.app.generated.callback.OnClickListener.Listener {

    /**
     * Views with no binding expression get fixed slots 8 and 9 in the ten-slot array from
     * mapBindings. Neither slot is kept in a field.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 8);
        sViewsWithIds.put(R.id.view_foreground_gradient, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Plain views from slots 3 and 4. Their visibility follows the primary DiscoverText object
     * rather than its string.
     */
    @NonNull
    public final android.view.View mboundView3;
    @NonNull
    public final android.view.View mboundView4;
    // listeners
    public final com.soltezo.app.generated.callback.OnClickListener mCallback109;

    /**
     * mapBindings fills slots 0 to 9. Slots 1, 2, 5, 6 and 7 go to the base-class fields, and
     * slots 0, 3 and 4 go to the fields of this class.
     */
    public DiscoverMediaTopicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private DiscoverMediaTopicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.cvTopic.setTag(null);
        this.ivTopic.setTag(null);
        // The root ConstraintLayout is kept because executeBindings applies the page margin to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback109 = new com.soltezo.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns 0x8 alone, which every mask in executeBindings contains, so the pass
                // runs all blocks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means an input changed or a full refresh is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        // Flag 0x1 feeds the margin block (mask 0x9). The stored value is also read at tap time.
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setMainImageHeight(int MainImageHeight) {
        // Flag 0x2 feeds only the height block (mask 0xa). Example: setMainImageHeight(300) leaves
        // 0x2. 0x2 & 0xa is nonzero, so the card height becomes 300, while 0x2 & 0xc and 0x2 & 0x9
        // are 0 and those blocks are skipped.
        this.mMainImageHeight = MainImageHeight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public final void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        // Flag 0x4 feeds the content block (mask 0xc). A null media item clears all texts and the
        // image URL.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // Stays 0 when pageSettings is null or the margin block does not run, and 0 is then what
        // the margin adapter receives.
        int pageSettingsItemsHorizontalMargin = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set by a later setter cause a further
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        int mainImageHeight = mMainImageHeight;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        com.soltezo.app.discover.repositories.model.TextMapV2 mediaTextMap = null;
        java.lang.String mediaTextMapTertiaryText = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapTertiary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapPrimary = null;
        java.lang.String mediaImageMapPrimaryUrl = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 mediaImageMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverText mediaTextMapSecondary = null;
        java.lang.String mediaTextMapPrimaryText = null;
        com.soltezo.app.tracker.model.order.ProductImage mediaImageMapPrimary = null;
        java.lang.String mediaTextMapSecondaryText = null;

        // Reads the margin only when page settings changed or on a full refresh.
        if ((dirtyFlags & 0x9L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {



                // Each nested read is guarded, so any missing link leaves the matching text,
                // DiscoverText or URL null.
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
                if (mediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }
                if (mediaTextMapSecondary != null) {
                    // read media.textMap.secondary.text
                    mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                }
        }
        // Also runs on a full refresh before any height was set. In that case the int field still
        // holds its default of 0.
        if ((dirtyFlags & 0xaL) != 0) {

            BindingAdaptersKt.setDiscoverHeight(this.cvTopic, mainImageHeight);
        }
        // Full refresh only. The click listener and the corner radius of 20 depend on no input.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cvTopic.setOnClickListener(mCallback109);
            BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.tvSecondaryText, 20);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            BindingAdaptersKt.loadDiscoverImage(this.ivTopic, mediaImageMapPrimaryUrl, 0, 0, 0, null, false);
            // These two views receive the primary DiscoverText object, not its string, so their
            // visibility can differ from whether tvPrimaryText has text.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.mboundView3, mediaTextMapPrimary);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.mboundView4, mediaTextMapPrimary);
            // tvPrimaryText gets its text but no setGoneIfNull call, unlike the other two labels.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
            // the secondary text view shows the tertiary text and vice versa
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapTertiaryText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, mediaTextMapTertiaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTertiaryText, mediaTextMapSecondaryText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, mediaTextMapSecondaryText);
        }
        // Uses the margin read in the 0x9 block above, or 0 when page settings are null.
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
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

        // Works on the local copies taken above. The handler runs only when page settings, the
        // handler, the media item and its action map are all non-null. The primary action is
        // passed on even when it is null.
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
        flag 0 (0x1L): pageSettings
        flag 1 (0x2L): mainImageHeight
        flag 2 (0x4L): media
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Always false. Inputs can only be set through the typed setters.
        return false;
    }
}
