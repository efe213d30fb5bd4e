/*
 * Drives the story card. It fills a media image, up to four text lines and the card height from
 * the bound media item and page settings, shows or hides the next button by the settings' display
 * flag, and sends every tap on the video player, image or next button to the settings' action
 * handler with the bound primary action. Each setter raises its own bit in mDirtyFlags, and
 * executeBindings tests masks so it refreshes only the views fed by a changed variable. The
 * primary action, like the handler, is read only when a tap happens, so setting it never refreshes
 * a view.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverMediaStoryBindingImpl extends DiscoverMediaStoryBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    // listeners
    public final OnClickListener mCallback2;
    public final OnClickListener mCallback3;
    public final OnClickListener mCallback1;

    public DiscoverMediaStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the eight bound views at indices 0 to 7; index 0 is the root
        // CardView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
    }
    private DiscoverMediaStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.exoplayer2.ui.PlayerView) bindings[1]
            );
        this.ibNext.setTag(null);
        this.ivQuaternaryText.setTag(null);
        // The root CardView has no field in the parent class, so it is kept here; executeBindings
        // sets its height through setDiscoverHeight.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaImage.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        this.videoPlayer.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        // Marks everything dirty so the first pass runs every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-invalidation bit; it belongs to both the 0x9 and 0xc masks and
                // is the only bit the listener branch tests.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set; only executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x1 is in the 0x9 mask, so new settings update the next button's visibility and the card
     * height on the next pass.
     */
    public void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is in no mask of executeBindings, so this rebind changes no view; mPrimaryAction is
     * read only in _internalCallbackOnClick when a view is tapped.
     */
    public void setPrimaryAction(@Nullable com.soltezo.app.discover.repositories.model.DiscoverActionV2 PrimaryAction) {
        this.mPrimaryAction = PrimaryAction;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in the 0xc mask, which refreshes the image and the four text views.
     */
    public void setMedia(@Nullable com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    /**
     * No observable fields are watched, so field changes never dirty this binding.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the setters' lock. For example, setMedia then
        // setPageSettings before a pass gives 0x5: 0x5 & 0x9 = 0x1 and 0x5 & 0xc = 0x4 run both
        // data branches, while 0x5 & 0x8 = 0 leaves the listeners alone.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataMediaTextMapTertiaryText = null;
        com.soltezo.app.discover.repositories.model.TextMapV2 dataMediaTextMap = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 dataMediaImageMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverText dataMediaTextMapSecondary = null;
        java.lang.String dataMediaImageMapPrimaryUrl = null;
        com.soltezo.app.tracker.model.order.ProductImage dataMediaImageMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText dataMediaTextMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText dataMediaTextMapQuaternary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText dataMediaTextMapTertiary = null;
        java.lang.String dataMediaTextMapQuaternaryText = null;
        java.lang.Integer pageSettingsChildHeight = null;
        java.lang.String dataMediaTextMapSecondaryText = null;
        java.lang.String dataMediaTextMapPrimaryText = null;
        boolean pageSettingsDisplayActionControls = false;
        int pageSettingsDisplayActionControlsViewVISIBLEViewINVISIBLE = 0;
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 media = mMedia;

        // Runs on a settings change or full invalidation. With null settings the height stays null
        // and displayActionControls stays false, so the next button becomes INVISIBLE, which
        // unlike GONE keeps its space in the layout.
        if ((dirtyFlags & 0x9L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.childHeight
                    pageSettingsChildHeight = pageSettings.getChildHeight();
                    // read pageSettings.displayActionControls
                    pageSettingsDisplayActionControls = pageSettings.getDisplayActionControls();
                }
            if ((dirtyFlags & 0x9L) != 0) {
                if (pageSettingsDisplayActionControls) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }


            // read pageSettings.displayActionControls ? View.VISIBLE : View.INVISIBLE
            pageSettingsDisplayActionControlsViewVISIBLEViewINVISIBLE = ((pageSettingsDisplayActionControls) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // Runs on a media change or full invalidation; each missing level of media, map or entry
        // leaves the strings beneath it null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (media != null) {
                    // read media.imageMap
                    dataMediaImageMap = media.getImageMap();
                    // read media.textMap
                    dataMediaTextMap = media.getTextMap();
                }


                if (dataMediaImageMap != null) {
                    // read media.imageMap.primary
                    dataMediaImageMapPrimary = dataMediaImageMap.getPrimary();
                }
                if (dataMediaTextMap != null) {
                    // read media.textMap.primary
                    dataMediaTextMapPrimary = dataMediaTextMap.getPrimary();
                    // read media.textMap.quaternary
                    dataMediaTextMapQuaternary = dataMediaTextMap.getQuaternary();
                    // read media.textMap.tertiary
                    dataMediaTextMapTertiary = dataMediaTextMap.getTertiary();
                    // read media.textMap.secondary
                    dataMediaTextMapSecondary = dataMediaTextMap.getSecondary();
                }


                if (dataMediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    dataMediaImageMapPrimaryUrl = dataMediaImageMapPrimary.getUrl();
                }
                if (dataMediaTextMapPrimary != null) {
                    // read media.textMap.primary.text
                    dataMediaTextMapPrimaryText = dataMediaTextMapPrimary.getText();
                }
                if (dataMediaTextMapQuaternary != null) {
                    // read media.textMap.quaternary.text
                    dataMediaTextMapQuaternaryText = dataMediaTextMapQuaternary.getText();
                }
                if (dataMediaTextMapTertiary != null) {
                    // read media.textMap.tertiary.text
                    dataMediaTextMapTertiaryText = dataMediaTextMapTertiary.getText();
                }
                if (dataMediaTextMapSecondary != null) {
                    // read media.textMap.secondary.text
                    dataMediaTextMapSecondaryText = dataMediaTextMapSecondary.getText();
                }
        }
        // Work that never varies runs only on full invalidation: the listeners and the quaternary
        // text's fixed corner radius of 24.
        if ((dirtyFlags & 0x8L) != 0) {

            this.ibNext.setOnClickListener(mCallback3);
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.ivQuaternaryText, 24);
            this.mediaImage.setOnClickListener(mCallback2);
            this.videoPlayer.setOnClickListener(mCallback1);
        }
        // Applies the settings values; when 0x9 is clear these views keep their previous state.
        if ((dirtyFlags & 0x9L) != 0) {

            this.ibNext.setVisibility(pageSettingsDisplayActionControlsViewVISIBLEViewINVISIBLE);
            // The card root's height follows pageSettings.childHeight, which may be null.
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverHeight(this.mboundView0, pageSettingsChildHeight);
        }
        // Each of the four text views gets the same value for setText and setGoneIfNull, so a null
        // text reaches both calls.
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.ivQuaternaryText, dataMediaTextMapQuaternaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivQuaternaryText, dataMediaTextMapQuaternaryText);
            // The image loader gets only the URL from the data; the other arguments are fixed at
            // zeros, null and false.
            BindingAdaptersKt.loadDiscoverImage(this.mediaImage, dataMediaImageMapPrimaryUrl, 0, 0, 0, null, false);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, dataMediaTextMapPrimaryText);
            TextViewBindingAdapter.setText(this.tvPrimaryText, dataMediaTextMapPrimaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, dataMediaTextMapSecondaryText);
            TextViewBindingAdapter.setText(this.tvSecondaryText, dataMediaTextMapSecondaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, dataMediaTextMapTertiaryText);
            TextViewBindingAdapter.setText(this.tvTertiaryText, dataMediaTextMapTertiaryText);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId) {
        // localize variables for thread safety
        switch(sourceId) {
            // Image tap: passes mPrimaryAction to actionHandlerV2 when both the settings and the
            // handler are non-null; the action itself is not checked and may be null. Cases 3 and
            // 1 below do exactly the same, so the handler cannot tell which view was tapped.
            case 2: {
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull1 = false;
                // pageSettings.actionHandlerV2
                Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV21 = null;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 primaryAction = mPrimaryAction;

                pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                    pageSettingsActionHandlerV21 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull1 = (pageSettingsActionHandlerV21) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull1) {


                        // inline call
                        kotlin.Unit pageSettingsActionHandlerV2Unit = pageSettingsActionHandlerV21.invoke(primaryAction);
                    }
                }
                break;
            }
            // Next button: same behaviour as case 2.
            case 3: {
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull1 = false;
                // pageSettings.actionHandlerV2
                Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV21 = null;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 primaryAction = mPrimaryAction;

                pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                    pageSettingsActionHandlerV21 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull1 = (pageSettingsActionHandlerV21) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull1) {


                        // inline call
                        kotlin.Unit pageSettingsActionHandlerV2Unit = pageSettingsActionHandlerV21.invoke(primaryAction);
                    }
                }
                break;
            }
            // Video player: same behaviour as case 2.
            case 1: {
                boolean pageSettingsActionHandlerV2JavaLangObjectNull = false;
                boolean pageSettingsActionHandlerV2JavaLangObjectNull1 = false;
                // pageSettings.actionHandlerV2
                Function1<DiscoverActionV2, Unit> pageSettingsActionHandlerV21 = null;
                com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
                com.soltezo.app.discover.repositories.model.DiscoverActionV2 primaryAction = mPrimaryAction;

                pageSettingsActionHandlerV2JavaLangObjectNull = (pageSettings) != (null);
                if (pageSettingsActionHandlerV2JavaLangObjectNull) {


                    pageSettingsActionHandlerV21 = pageSettings.getActionHandlerV2();

                    pageSettingsActionHandlerV2JavaLangObjectNull1 = (pageSettingsActionHandlerV21) != (null);
                    if (pageSettingsActionHandlerV2JavaLangObjectNull1) {


                        // inline call
                        kotlin.Unit pageSettingsActionHandlerV2Unit = pageSettingsActionHandlerV21.invoke(primaryAction);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts no variable id: it always returns false and stores nothing, so callers must use
     * setMedia, setPageSettings and setPrimaryAction directly.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
