/*
 * Binds the header layout: three texts from the media item, a share icon whose visibility follows
 * a boolean, and a root margin taken from the page settings. Setters set bits 0x1 (share flag),
 * 0x2 (page settings) and 0x4 (media); invalidateAll sets 0x8. executeBindings updates only the
 * views whose mask matches the cleared bits. A click on the share icon sends the media's primary
 * action to the page settings' handler.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.generated.callback.OnClickListener;

public final class DiscoverMediaHeaderBindingImpl extends DiscoverMediaHeaderBinding implements OnClickListener.Listener {

    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final OnClickListener mCallback14;

    static {
        // The barrier takes slot 5 so that mapBindings can reserve it, even though nothing is
        // bound to it.
        sViewsWithIds.put(R.id.barrier, 5);
    }

    public DiscoverMediaHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 to 4 for tagged views and 5 for the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DiscoverMediaHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tags rather than the constructor's order: the secondary
        // text is slot 1 and the primary text slot 2.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root ConstraintLayout is kept because the page margin is applied to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shareIcon.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0x9, 0xa, 0xc and 0x8), so the
                // whole header is bound.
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
    public final void setShowShareIcon(boolean ShowShareIcon) {
        // Bit 0x1 passes mask 0x9 only, so only the share icon's visibility is recomputed.
        this.mShowShareIcon = ShowShareIcon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never triggers a rebind.
        return false;
    }

    /**
     * The share-icon click fires the primary action, but only when page settings, its handler,
     * media and the action map are all non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        // media
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        // pageSettings.actionHandlerV2
        kotlin.jvm.functions.Function1<com.soltezo.app.discover.repositories.model.DiscoverActionV2, kotlin.Unit> pageSettingsActionHandlerV2 = null;
        // pageSettings.actionHandlerV2 != null
        boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
        // pageSettings
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        // pageSettings != null
        boolean pageSettingsJavaLangObjectNull = false;
        // media.actionMap
        com.soltezo.app.discover.repositories.model.ActionMapV2 mediaActionMap = null;
        // media.actionMap.primary
        com.soltezo.app.discover.repositories.model.DiscoverActionV2 mediaActionMapPrimary = null;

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

                        // The primary action may itself be null and is passed as read.
                        pageSettingsActionHandlerV2.invoke(mediaActionMapPrimary);
                    }
                }
            }
        }
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and cleared under the lock; setters running during the bind set new
        // bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0 is View.VISIBLE; the value is only applied under mask 0x9, where it is always
        // recomputed first.
        int showShareIconViewVISIBLEViewGONE = 0;
        boolean showShareIcon = mShowShareIcon;
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        // When pageSettings is null the margin stays 0, and 0 is what gets applied to the root.
        int pageSettingsItemsHorizontalMargin = 0;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;
        // media.textMap.primary.text
        String mediaTextMapPrimaryText = null;
        // media.textMap.secondary.text
        String mediaTextMapSecondaryText = null;
        // media.textMap.tertiary.text
        String mediaTextMapTertiaryText = null;

        // Mask 0x9 is showShareIcon or invalidateAll. The outer and inner tests check the same
        // mask.
        if ((dirtyFlags & 0x9L) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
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
        // Mask 0xa is pageSettings or invalidateAll. For example, after setPageSettings alone the
        // flags are 0x2, so only this block and the margin block run.
        if ((dirtyFlags & 0xaL) != 0) {
                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        // Mask 0xc is media or invalidateAll; each null link leaves its text null.
        if ((dirtyFlags & 0xcL) != 0) {
                TextMapV2 mediaTextMap = null;
                DiscoverText mediaTextMapPrimary = null;
                DiscoverText mediaTextMapSecondary = null;
                DiscoverText mediaTextMapTertiary = null;

                if (media != null) {
                    mediaTextMap = media.getTextMap();
                }
                if (mediaTextMap != null) {
                    mediaTextMapPrimary = mediaTextMap.getPrimary();
                    mediaTextMapSecondary = mediaTextMap.getSecondary();
                    mediaTextMapTertiary = mediaTextMap.getTertiary();
                }
                if (mediaTextMapPrimary != null) {
                    mediaTextMapPrimaryText = mediaTextMapPrimary.getText();
                }
                if (mediaTextMapSecondary != null) {
                    mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                }
                if (mediaTextMapTertiary != null) {
                    mediaTextMapTertiaryText = mediaTextMapTertiary.getText();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // The margin is passed first and the target view second, the reverse of the other
                // adapters here.
                com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.mboundView0);
        }
        if ((dirtyFlags & 0x9L) != 0) {
                this.shareIcon.setVisibility(showShareIconViewVISIBLEViewGONE);
        }
        // Under 0x8 only, so the click listener and the fixed corner radius of 14 on the two lower
        // texts are set once per full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
                this.shareIcon.setOnClickListener(mCallback14);
                com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.tvSecondaryText, 14);
                com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.tvTertiaryText, 14);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                // setText runs before the null-based visibility call for each text, and both get
                // the same string.
                TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
                TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, mediaTextMapSecondaryText);
                TextViewBindingAdapter.setText(this.tvTertiaryText, mediaTextMapTertiaryText);
                com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, mediaTextMapTertiaryText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showShareIcon
        flag 1 (0x2L): pageSettings
        flag 2 (0x4L): media
        flag 3 (0x8L): invalidateAll
        flag 4 (0x10L): showShareIcon ? View.VISIBLE : View.GONE, false branch
        flag 5 (0x20L): showShareIcon ? View.VISIBLE : View.GONE, true branch
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; the variables are set only through the typed setters.
        return false;
    }
}
