/*
 * Binds one small captioned portrait tile of the discover page. It has five variables: a media
 * item, page settings, a verified flag, and the image height and width in pixels. Each setter
 * stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and updates only the views whose inputs changed: captions, image
 * URLs and the save button's visibility come from the media item's text, image and action maps,
 * and caption colours follow pageSettings.lightBackground. Five click listeners send taps through
 * _internalCallbackOnClick, which passes an action from media.actionMap to the page settings'
 * action handler.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implements the click callback interface itself, so every listener built in the constructor calls
 * back into this object with its own source id.
 */
public final class DiscoverMediaSmallCaptionedPortraitBindingImpl extends DiscoverMediaSmallCaptionedPortraitBinding implements OnClickListener.Listener {

    // views
    @NonNull
    public final CircularImageView mboundView4;
    /**
     * Click listeners kept for the binding's lifetime. The number in each field name is not its
     * source id: the constructor gives 182→1, 183→2, 184→3, 185→4 and 186→5.
     */
    public final OnClickListener mCallback186;
    public final OnClickListener mCallback185;
    public final OnClickListener mCallback184;
    public final OnClickListener mCallback182;
    public final OnClickListener mCallback183;

    public DiscoverMediaSmallCaptionedPortraitBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated layout and returns a 10-slot array of its tagged views.
        // The private constructor casts slots 0 to 9 to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private DiscoverMediaSmallCaptionedPortraitBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout: 0 is the root ConstraintLayout, 4 is the circular
        // image kept in this class, and the other eight slots fill the base class fields.
        super(bindingComponent, root
            , (CardView) bindings[1]
            , (ImageButton) bindings[9]
            , (ImageView) bindings[2]
            , (CircularImageView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            );
        // Each view's layout tag is cleared once mapBindings has used it to find that view.
        this.cvProduct.setTag(null);
        this.ibSaveProduct.setTag(null);
        this.ivProduct.setTag(null);
        this.ivSecondary.setTag(null);
        ConstraintLayout androidxConstraintLayoutConstraintLayout0 = (ConstraintLayout) bindings[0];
        androidxConstraintLayoutConstraintLayout0.setTag(null);
        // This view has no field in the base class, so it is stored here and read by the
        // visibility calls in executeBindings.
        this.mboundView4 = (CircularImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvQuarternaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        // The root is instead tagged with this binding.
        setRootTag(root);
        // listeners
        mCallback184 = new OnClickListener(this, 3);
        mCallback185 = new OnClickListener(this, 4);
        mCallback186 = new OnClickListener(this, 5);
        mCallback182 = new OnClickListener(this, 1);
        mCallback183 = new OnClickListener(this, 2);
        // Construction ends with every view marked for a first full bind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any pending bits are replaced by the full-rebind bit 0x20 alone. Every block of
                // executeBindings tests for this bit, so the next pass refreshes all views and
                // attaches all listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the derived bits above 0x20.
            // executeBindings zeroes the field when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setImageWidthPx(int ImageWidthPx) {
        // Only the primary image depends on width. Bit 0x1 is inside mask 0x39 but not 0x28, so a
        // width-only change reloads ivProduct without re-setting any caption.
        this.mImageWidthPx = ImageWidthPx;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public final void setPageSettings(DiscoverPageSettings PageSettings) {
        // Bit 0x2 selects only the caption-colour block (mask 0x22). The click paths read
        // mPageSettings directly at tap time, so a new action handler is used on the next tap even
        // before a rebind.
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setIsVerified(boolean IsVerified) {
        // Bit 0x4 feeds mask 0x24, which drives only mboundView4's visibility.
        this.mIsVerified = IsVerified;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public final void setMedia(DiscoverMediaItemV2 Media) {
        // Bit 0x8 is in both 0x39 and 0x28, so a new media item refreshes both images, all four
        // captions and the save button. A null media turns every derived value into null, and the
        // save button into GONE.
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public final void setImageHeightPx(int ImageHeightPx) {
        // Bit 0x10 joins width in mask 0x39, so a height change reloads only the primary image.
        this.mImageHeightPx = ImageHeightPx;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No variable is observed field by field. Changes inside the media or settings objects
        // reach the views only through the setters.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setter that runs during this pass
            // therefore leaves a fresh bit and a new rebind request instead of being lost. The
            // rest of the method works on the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so the whole pass uses one consistent set of
        // values.
        int imageWidthPx = mImageWidthPx;
        DiscoverPageSettings pageSettings = mPageSettings;
        ImageMapV2 mediaImageMap = null;
        boolean isVerified = mIsVerified;
        String mediaImageMapSecondaryUrl = null;
        ProductImage mediaImageMapSecondary = null;
        // Every derived value starts at null, false or 0. It keeps that value when the branch that
        // computes it is skipped or when a link in the media chain is null.
        int ibSaveProductAndroidVisibilityAppCompatImageButtonVisibilityNoneViewVisibilityVisible = 0;
        DiscoverText mediaTextMapQuaternary = null;
        String mediaTextMapQuaternaryText = null;
        DiscoverActionV2 mediaActionMapTertiary = null;
        ProductImage mediaImageMapPrimary = null;
        DiscoverText mediaTextMapTertiary = null;
        TextMapV2 mediaTextMap = null;
        DiscoverText mediaTextMapPrimary = null;
        boolean mediaActionMapTertiaryNull = false;
        ActionMapV2 mediaActionMap = null;
        String mediaImageMapPrimaryUrl = null;
        String mediaTextMapPrimaryText = null;
        boolean pageSettingsLightBackground = false;
        int isVerifiedAndroidVisibilityCircularImageViewVisibilityNoneViewVisibilityVisible = 0;
        DiscoverMediaItemV2 media = mMedia;
        int imageHeightPx = mImageHeightPx;
        String mediaTextMapSecondaryText = null;
        String mediaTextMapTertiaryText = null;
        DiscoverText mediaTextMapSecondary = null;

        // Mask 0x39 (full, height, media, width) covers the primary image, and the nested 0x28
        // checks narrow this to full or media for the captions and the secondary image. Example:
        // with only setImageHeightPx called, dirtyFlags is 0x10, so this block runs, both inner
        // blocks are skipped, and only the primary URL is computed.
        if ((dirtyFlags & 0x39L) != 0) {

                // Each getter chain is null-checked one step at a time. A null at any level leaves
                // every value below it null.
                if (media != null) {
                    // read media.imageMap
                    mediaImageMap = media.getImageMap();
                }

                if ((dirtyFlags & 0x28L) != 0) {

                        if (mediaImageMap != null) {
                            // read media.imageMap.secondary
                            mediaImageMapSecondary = mediaImageMap.getSecondary();
                        }

                        if (mediaImageMapSecondary != null) {
                            // read media.imageMap.secondary.url
                            mediaImageMapSecondaryUrl = mediaImageMapSecondary.getUrl();
                        }
                }
                if (mediaImageMap != null) {
                    // read media.imageMap.primary
                    mediaImageMapPrimary = mediaImageMap.getPrimary();
                }

                if (mediaImageMapPrimary != null) {
                    // read media.imageMap.primary.url
                    mediaImageMapPrimaryUrl = mediaImageMapPrimary.getUrl();
                }

                // The text and action maps are read only when the media item itself changed or a
                // full rebind is pending.
                if ((dirtyFlags & 0x28L) != 0) {

                        if (media != null) {
                            // read media.textMap
                            mediaTextMap = media.getTextMap();
                            // read media.actionMap
                            mediaActionMap = media.getActionMap();
                        }

                        if (mediaTextMap != null) {
                            // read media.textMap.primary
                            mediaTextMapPrimary = mediaTextMap.getPrimary();
                            // read media.textMap.tertiary
                            mediaTextMapTertiary = mediaTextMap.getTertiary();
                            // read media.textMap.secondary
                            mediaTextMapSecondary = mediaTextMap.getSecondary();
                            // read media.textMap.quaternary
                            mediaTextMapQuaternary = mediaTextMap.getQuaternary();
                        }

                        if (mediaActionMap != null) {
                            // read media.actionMap.tertiary
                            mediaActionMapTertiary = mediaActionMap.getTertiary();
                        }

                        if (mediaTextMapPrimary != null) {
                            // read media.textMap.primary.text
                            mediaTextMapPrimaryText = mediaTextMapPrimary.getText();
                        }
                        if (mediaTextMapTertiary != null) {
                            // read media.textMap.tertiary.text
                            mediaTextMapTertiaryText = mediaTextMapTertiary.getText();
                        }
                        if (mediaTextMapSecondary != null) {
                            // read media.textMap.secondary.text
                            mediaTextMapSecondaryText = mediaTextMapSecondary.getText();
                        }
                        if (mediaTextMapQuaternary != null) {
                            // read media.textMap.quaternary.text
                            mediaTextMapQuaternaryText = mediaTextMapQuaternary.getText();
                        }

                        // read media.actionMap.tertiary != null
                        mediaActionMapTertiaryNull = (mediaActionMapTertiary) != (null);
                    if((dirtyFlags & 0x28L) != 0) {
                        if(mediaActionMapTertiaryNull) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                        // read media.actionMap.tertiary != null ? View.VISIBLE : View.GONE
                        ibSaveProductAndroidVisibilityAppCompatImageButtonVisibilityNoneViewVisibilityVisible = ((mediaActionMapTertiaryNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Mask 0x22 (full or pageSettings). A null pageSettings leaves lightBackground false,
        // which selects white caption text below.
        if ((dirtyFlags & 0x22L) != 0) {

                if (pageSettings != null) {
                    // read pageSettings.lightBackground
                    pageSettingsLightBackground = pageSettings.getLightBackground();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(pageSettingsLightBackground) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x22L) != 0) {
                if(pageSettingsLightBackground) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // Mask 0x24: isVerified true gives VISIBLE for mboundView4, and false gives GONE.
        if ((dirtyFlags & 0x24L) != 0) {

                // read isVerified ? View.VISIBLE : View.GONE
                isVerifiedAndroidVisibilityCircularImageViewVisibilityNoneViewVisibilityVisible = ((isVerified) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if((dirtyFlags & 0x24L) != 0) {
                if(isVerified) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // Applies the media-derived values. Example: primary text "Sale" with no tertiary action
        // gives tvPrimaryText the text "Sale" and sets ibSaveProduct to GONE. Any caption whose
        // text is null is passed as null to both setText and setGoneIfNull.
        if ((dirtyFlags & 0x28L) != 0) {

            // The save button is VISIBLE only when media.actionMap.tertiary was non-null at this
            // bind. That is the same action its click passes to the handler.
            this.ibSaveProduct.setVisibility(ibSaveProductAndroidVisibilityAppCompatImageButtonVisibilityNoneViewVisibilityVisible);
            // ivSecondary and mboundView4 both depend on the secondary image URL. The secondary
            // caption is passed to the image loader along with that URL.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivSecondary, mediaImageMapSecondaryUrl);
            BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.ivSecondary, mediaImageMapSecondaryUrl, mediaTextMapSecondaryText);
            // mboundView4's visibility is written again later in this method from isVerified. When
            // both blocks run in one pass, the isVerified write comes last.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.mboundView4, mediaImageMapSecondaryUrl);
            // Each caption is set and then passed to setGoneIfNull with the same string, so its
            // text and visibility follow one value.
            TextViewBindingAdapter.setText(this.tvPrimaryText, mediaTextMapPrimaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, mediaTextMapPrimaryText);
            TextViewBindingAdapter.setText(this.tvQuarternaryText, mediaTextMapQuaternaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvQuarternaryText, mediaTextMapQuaternaryText);
            TextViewBindingAdapter.setText(this.tvSecondaryText, mediaTextMapSecondaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, mediaTextMapSecondaryText);
            TextViewBindingAdapter.setText(this.tvTertiaryText, mediaTextMapTertiaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, mediaTextMapTertiaryText);
            // The product image's content description reuses the primary caption, so a null
            // primary text clears it.
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.ivProduct.setContentDescription(mediaTextMapPrimaryText);
            }
        }
        // Listeners are attached only on a full rebind because they never change. The card and
        // primary caption send ids 1 and 3 (primary action). The secondary image and secondary
        // caption send ids 2 and 4 (secondary action). The save button sends id 5 (tertiary
        // action).
        if ((dirtyFlags & 0x20L) != 0) {

            BindingAdaptersKt.onClickWithHaptic(this.cvProduct, mCallback182, false);
            BindingAdaptersKt.onClickWithHaptic(this.ibSaveProduct, mCallback186, false);
            BindingAdaptersKt.onClickWithHaptic(this.ivSecondary, mCallback183, false);
            BindingAdaptersKt.onClickWithHaptic(this.tvPrimaryText, mCallback184, false);
            BindingAdaptersKt.onClickWithHaptic(this.tvSecondaryText, mCallback185, false);
        }
        if ((dirtyFlags & 0x39L) != 0) {

            // The primary image is loaded with the current height and width in pixels. The last
            // three arguments are fixed for this layout.
            BindingAdaptersKt.loadDiscoverImage(this.ivProduct, mediaImageMapPrimaryUrl, imageHeightPx, imageWidthPx, 0, null, false);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView4.setVisibility(isVerifiedAndroidVisibilityCircularImageViewVisibilityNoneViewVisibilityVisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A light background gives text_primary and any other value gives white. Only the
            // primary and secondary captions change colour.
            this.tvPrimaryText.setTextColor(pageSettingsLightBackground ? ViewDataBinding.getColorFromResource(this.tvPrimaryText, R.color.text_primary) : ViewDataBinding.getColorFromResource(this.tvPrimaryText, R.color.white));
            this.tvSecondaryText.setTextColor(pageSettingsLightBackground ? ViewDataBinding.getColorFromResource(this.tvSecondaryText, R.color.text_primary) : ViewDataBinding.getColorFromResource(this.tvSecondaryText, R.color.white));
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        switch(sourceId) {
            // Card tap. Passes media.actionMap.primary to the handler; that action is not
            // null-checked, so the handler can receive null.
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
            // Secondary image tap. Passes media.actionMap.secondary, which can also be null.
            case 2: {
                // localize variables for thread safety
                // pageSettings.actionHandlerV2
                Function1<? super DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = null;
                // media != null
                boolean mediaJavaLangObjectNull = false;
                // media.actionMap.secondary
                DiscoverActionV2 mediaActionMapSecondary = null;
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
                                // read media.actionMap.secondary
                                mediaActionMapSecondary = mediaActionMap.getSecondary();

                                pageSettingsActionHandlerV2.invoke(mediaActionMapSecondary);
                            }
                        }
                    }
                }
                break;
            }
            // Primary caption tap. Takes the same path as the card and passes the primary action.
            case 3: {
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
            // Secondary caption tap. Takes the same path as the secondary image and passes the
            // secondary action.
            case 4: {
                // localize variables for thread safety
                // pageSettings.actionHandlerV2
                Function1<? super DiscoverActionV2, Unit> pageSettingsActionHandlerV2 = null;
                // media != null
                boolean mediaJavaLangObjectNull = false;
                // media.actionMap.secondary
                DiscoverActionV2 mediaActionMapSecondary = null;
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
                                // read media.actionMap.secondary
                                mediaActionMapSecondary = mediaActionMap.getSecondary();

                                pageSettingsActionHandlerV2.invoke(mediaActionMapSecondary);
                            }
                        }
                    }
                }
                break;
            }
            // Save button tap. Passes media.actionMap.tertiary, read fresh here. The button's
            // visibility reflects that action as it was at the last bind.
            case 5: {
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
        flag 0 (0x1L): imageWidthPx
        flag 1 (0x2L): pageSettings
        flag 2 (0x4L): isVerified
        flag 3 (0x8L): media
        flag 4 (0x10L): imageHeightPx
        flag 5 (0x20L): full rebind
        flag 6 (0x40L): isVerified is false
        flag 7 (0x80L): isVerified is true
        flag 8 (0x100L): media.actionMap.tertiary == null
        flag 9 (0x200L): media.actionMap.tertiary != null
        flag 10 (0x400L): pageSettings.lightBackground is false
        flag 11 (0x800L): pageSettings.lightBackground is true
        flag 12 (0x1000L): pageSettings.lightBackground is false
        flag 13 (0x2000L): pageSettings.lightBackground is true
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Returns false for every id, so the generic variable path assigns nothing. Callers must
        // use the typed setters.
        return false;
    }
}
