/*
 * Binds a grouped topic card. The container's decorator supplies three header texts; a list of up
 * to four media items fills a main image, a circular thumbnail, a caption and three smaller tiles;
 * and page settings supply a side margin and a click handler. Each setter stores its variable,
 * sets its own dirty bit under the lock and schedules a rebind. executeBindings takes and clears
 * those bits, then recomputes and applies only the groups whose bit, or the full-rebind bit 0x20,
 * is set. Four click listeners route image taps to _internalCallbackOnClick, which passes the
 * tapped media's primary action to the page's handler.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.soltezo.app.R;
import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.DiscoverText;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverContainerGroupedTopicBindingImpl extends DiscoverContainerGroupedTopicBinding
        implements OnClickListener.Listener {

    /**
     * Listener ids follow media order, not field names: 79 has id 1 (media 0, main image), 80 has
     * id 2 (media 1), 81 has id 3 (media 2) and 82 has id 4 (media 3).
     */
    public final OnClickListener mCallback79;
    public final OnClickListener mCallback82;
    public final OnClickListener mCallback80;
    public final OnClickListener mCallback81;

    /**
     * One bit per variable: 1 is page settings, 2 the verified flag, 4 the main media height, 8
     * the container, 0x10 the medias and 0x20 a full rebind. The field is guarded by the binding's
     * own lock.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final CircularImageView mboundView6;
    /**
     * These views are found by id and placed at slots 12 to 14 of the fifteen-slot array; none of
     * them gets a field here.
     */
    public static final SparseIntArray sViewsWithIds;

    public DiscoverContainerGroupedTopicBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The fifteen slots cover indexes 0 to 14. The constructor below reads 0 to 11, and
        // sViewsWithIds fills 12 to 14.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    // Views are mapped once and handed to the superclass
    private DiscoverContainerGroupedTopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order differs from argument order. Index 11 is the spacer; 8, 4, 9, 5 and 10 are
        // the first, main, second, tertiary and third images; 7 is the caption; and 1 to 3 are the
        // header texts. Indexes 0 and 6 stay local to this class.
        super(bindingComponent, root, (View) bindings[11], (ImageView) bindings[8], (ImageView) bindings[4], (ImageView) bindings[9], (CircularImageView) bindings[5], (ImageView) bindings[10], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.bottomSpacer.setTag(null);
        this.ivFirst.setTag(null);
        this.ivMain.setTag(null);
        this.ivSecond.setTag(null);
        this.ivTertiary.setTag(null);
        this.ivThird.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (CircularImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.textView28.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        this.setRootTag(root);
        this.mCallback79 = new OnClickListener(this, 1);
        this.mCallback82 = new OnClickListener(this, 4);
        this.mCallback80 = new OnClickListener(this, 2);
        this.mCallback81 = new OnClickListener(this, 3);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only the full-rebind bit is set. Every group test in executeBindings ORs its own bit
            // with 0x20, so this still refreshes every view, including the click listeners, which
            // no other bit reaches.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public final void setContainer(DiscoverContainerItemV2 container) {
        mContainer = container;
        synchronized (this) {
            // Sets only the header-text bit. Mask 0x28 picks it up, while the image, margin and
            // height groups are skipped.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void setIsVerified(boolean isVerified) {
        this.mIsVerified = isVerified;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(38);
        this.requestRebind();
    }

    @Override
    public final void setMainMediaHeight(int mainMediaHeight) {
        this.mMainMediaHeight = mainMediaHeight;
        synchronized (this) {
            // Only the setDiscoverHeight call reruns for this bit, through mask 0x24.
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(48);
        this.requestRebind();
    }

    @Override
    public final void setMedias(List<DiscoverMediaItemV2> medias) {
        this.mMedias = medias;
        synchronized (this) {
            // The medias drive the whole image group under mask 0x30, which includes the spacer,
            // the caption and the thumbnail.
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }

    @Override
    public final void setPageSettings(DiscoverPageSettings pageSettings) {
        this.mPageSettings = pageSettings;
        synchronized (this) {
            // Page settings affect only the margin group (mask 0x21). The click handler is read
            // from the field at tap time, so it needs no rebind.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(64);
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copying and clearing under the lock means a setter called while binding runs leaves
            // its bit for the next pass.
            this.mDirtyFlags = 0L;
        }

        // Reading each variable once into a local keeps the whole pass on one set of values, even
        // if a setter changes a field meanwhile.
        DiscoverPageSettings pageSettings = this.mPageSettings;
        boolean isVerified = this.mIsVerified;
        int mainMediaHeight = this.mMainMediaHeight;
        DiscoverContainerItemV2 container = this.mContainer;
        List<DiscoverMediaItemV2> medias = this.mMedias;

        int itemsHorizontalMargin = 0;
        // The margin stays 0 when page settings are null, but it is still applied below. For
        // example, invalidateAll with no settings passes 0 to setDiscoverPageMargin.
        if ((dirtyFlags & 0x21L) != 0L && pageSettings != null) {
            itemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
        }

        int viewVisibility = View.GONE;
        if ((dirtyFlags & 0x22L) != 0L) {
            if ((dirtyFlags & 0x22L) != 0L) {
                dirtyFlags |= (isVerified ? 0x80L : 0x40L);
            }
            // Verified topics make mboundView6 visible and others set it to GONE. If neither bit
            // 0x02 nor 0x20 is set, this step is skipped and the view keeps its earlier
            // visibility.
            viewVisibility = isVerified ? View.VISIBLE : View.GONE;
        }

        String tertiaryText = null;
        String secondaryText = null;
        String primaryText = null;
        // The header texts come from the container's decorator text map. Any missing level leaves
        // the matching string null.
        if ((dirtyFlags & 0x28L) != 0L) {
            DiscoverMediaItemV2 decorator = null;
            TextMapV2 textMap = null;

            if (container != null) {
                decorator = container.getDecorator();
            }
            if (decorator != null) {
                textMap = decorator.getTextMap();
            }

            DiscoverText secondary = null;
            DiscoverText primary = null;
            DiscoverText tertiary = null;

            if (textMap != null) {
                secondary = textMap.getSecondary();
                primary = textMap.getPrimary();
                tertiary = textMap.getTertiary();
            }

            if (secondary != null) {
                secondaryText = secondary.getText();
            }
            if (primary != null) {
                primaryText = primary.getText();
            }
            if (tertiary != null) {
                tertiaryText = tertiary.getText();
            }
        }

        ProductImage firstImage = null;
        ProductImage secondImage = null;
        ProductImage thirdImage = null;
        String firstImageUrl = null;
        String secondImageUrl = null;
        String thirdImageUrl = null;
        String mainImageUrl = null;
        String tertiaryImageUrl = null;
        String mainPrimaryText = null;
        int spacerVisibility = View.GONE;

        if ((dirtyFlags & 0x30L) != 0L) {
            DiscoverMediaItemV2 media0 = null;
            DiscoverMediaItemV2 media1 = null;
            DiscoverMediaItemV2 media2 = null;
            DiscoverMediaItemV2 media3 = null;
            int size = 0;

            if (medias != null) {
                // getFromList returns null for an index past the end of the list. With two medias,
                // media2 and media3 are null, so their tiles get null images and URLs.
                media2 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 2);
                media1 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 1);
                media0 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 0);
                size = medias.size();
                media3 = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 3);
            }

            ImageMapV2 imageMap2 = null;
            if (media2 != null) {
                imageMap2 = media2.getImageMap();
            }

            ImageMapV2 imageMap1 = null;
            if (media1 != null) {
                imageMap1 = media1.getImageMap();
            }

            TextMapV2 textMap0 = null;
            ImageMapV2 imageMap0 = null;
            if (media0 != null) {
                textMap0 = media0.getTextMap();
                imageMap0 = media0.getImageMap();
            }

            // Worked case: a size of 0 or 1 (a null list counts as 0) keeps the spacer GONE, while
            // a size of 2 or more shows it.
            boolean hasMultipleMedias = size > 1;

            if ((dirtyFlags & 0x30L) != 0L) {
                dirtyFlags |= (hasMultipleMedias ? 0x200L : 0x100L);
            }

            ImageMapV2 imageMap3 = null;
            if (media3 != null) {
                imageMap3 = media3.getImageMap();
            }

            // The names are shifted by one: firstImage comes from media 1, secondImage from media
            // 2 and thirdImage from media 3, while media 0 supplies mainImage.
            if (imageMap2 != null) {
                secondImage = imageMap2.getPrimary();
            }
            if (imageMap1 != null) {
                firstImage = imageMap1.getPrimary();
            }

            DiscoverText mainPrimary = null;
            if (textMap0 != null) {
                mainPrimary = textMap0.getPrimary();
            }

            ProductImage mainImage = null;
            ProductImage tertiaryImage = null;
            if (imageMap0 != null) {
                mainImage = imageMap0.getPrimary();
                // Media 0 supplies two pictures: its primary image for the main view and its
                // tertiary image for the circular thumbnail.
                tertiaryImage = imageMap0.getTertiary();
            }

            if (hasMultipleMedias) {
                spacerVisibility = View.VISIBLE;
            }

            if (imageMap3 != null) {
                thirdImage = imageMap3.getPrimary();
            }

            if (secondImage != null) {
                secondImageUrl = secondImage.getUrl();
            }
            if (firstImage != null) {
                firstImageUrl = firstImage.getUrl();
            }
            if (mainPrimary != null) {
                // Media 0's primary text is used twice, as the caption in textView28 and as the
                // extra argument to the thumbnail's placeholder loader.
                mainPrimaryText = mainPrimary.getText();
            }
            if (mainImage != null) {
                mainImageUrl = mainImage.getUrl();
            }
            if (tertiaryImage != null) {
                tertiaryImageUrl = tertiaryImage.getUrl();
            }
            if (thirdImage != null) {
                thirdImageUrl = thirdImage.getUrl();
            }
        }

        if ((dirtyFlags & 0x30L) != 0L) {
            this.bottomSpacer.setVisibility(spacerVisibility);
            // setGoneIfNull is given the ProductImage object, not the URL string taken from it.
            BindingAdaptersKt.setGoneIfNull(this.ivFirst, firstImage);
            // The small tiles pass 8 where the main image passes 0 in the same argument position;
            // the other trailing arguments are the same.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivFirst, firstImageUrl, 0, 0, 8, null, false);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivMain, mainImageUrl, 0, 0, 0, null, false);
            BindingAdaptersKt.setGoneIfNull(this.ivSecond, secondImage);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivSecond, secondImageUrl, 0, 0, 8, null, false);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.ivTertiary, tertiaryImageUrl, mainPrimaryText);
            BindingAdaptersKt.setGoneIfNull(this.ivThird, thirdImage);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivThird, thirdImageUrl, 0, 0, 8, null, false);
            TextViewBindingAdapter.setText(this.textView28, mainPrimaryText);
            BindingAdaptersKt.setGoneIfNull(this.textView28, mainPrimaryText);
        }

        if ((dirtyFlags & 0x20L) != 0L) {
            // Listeners are attached only on a full rebind because they never change. The data
            // they act on is read when the tap happens.
            this.ivFirst.setOnClickListener(this.mCallback80);
            this.ivMain.setOnClickListener(this.mCallback79);
            this.ivSecond.setOnClickListener(this.mCallback81);
            this.ivThird.setOnClickListener(this.mCallback82);
        }

        if ((dirtyFlags & 0x24L) != 0L) {
            // mainMediaHeight stays 0 until setMainMediaHeight is called, and a full rebind passes
            // whatever value is stored.
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverHeight(this.ivMain, mainMediaHeight);
        }

        if ((dirtyFlags & 0x21L) != 0L) {
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(itemsHorizontalMargin, this.mboundView0);
        }

        if ((dirtyFlags & 0x22L) != 0L) {
            // Only the visibility changes; this class never loads an image into mboundView6.
            this.mboundView6.setVisibility(viewVisibility);
        }

        if ((dirtyFlags & 0x28L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPrimaryText, primaryText);
            TextViewBindingAdapter.setText(this.tvSecondaryText, secondaryText);
            TextViewBindingAdapter.setText(this.tvTertiaryText, tertiaryText);
            // Unlike the primary and secondary texts, the tertiary text view also goes through
            // setGoneIfNull.
            BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, tertiaryText);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int viewId) {
        switch (viewId) {
            case 1: {
                // The fields are read at tap time, so a click after setMedias uses the new list
                // even before executeBindings runs. Nothing is invoked if the settings, the
                // handler, the list, the media or its action map is null, or if the list is too
                // short.
                DiscoverPageSettings pageSettings = this.mPageSettings;
                List<DiscoverMediaItemV2> medias = this.mMedias;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandler = pageSettings.getActionHandlerV2();
                    if (actionHandler != null && medias != null) {
                        DiscoverMediaItemV2 media = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 0);
                        if (media != null) {
                            ActionMapV2 actionMap = media.getActionMap();
                            if (actionMap != null) {
                                DiscoverActionV2 primaryAction = actionMap.getPrimary();
                                actionHandler.invoke(primaryAction);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                DiscoverPageSettings pageSettings = this.mPageSettings;
                List<DiscoverMediaItemV2> medias = this.mMedias;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandler = pageSettings.getActionHandlerV2();
                    if (actionHandler != null && medias != null) {
                        DiscoverMediaItemV2 media = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 1);
                        if (media != null) {
                            ActionMapV2 actionMap = media.getActionMap();
                            if (actionMap != null) {
                                DiscoverActionV2 primaryAction = actionMap.getPrimary();
                                actionHandler.invoke(primaryAction);
                            }
                        }
                    }
                }
                break;
            }
            case 3: {
                DiscoverPageSettings pageSettings = this.mPageSettings;
                List<DiscoverMediaItemV2> medias = this.mMedias;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandler = pageSettings.getActionHandlerV2();
                    if (actionHandler != null && medias != null) {
                        DiscoverMediaItemV2 media = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 2);
                        if (media != null) {
                            ActionMapV2 actionMap = media.getActionMap();
                            if (actionMap != null) {
                                DiscoverActionV2 primaryAction = actionMap.getPrimary();
                                actionHandler.invoke(primaryAction);
                            }
                        }
                    }
                }
                break;
            }
            case 4: {
                DiscoverPageSettings pageSettings = this.mPageSettings;
                List<DiscoverMediaItemV2> medias = this.mMedias;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandler = pageSettings.getActionHandlerV2();
                    if (actionHandler != null && medias != null) {
                        DiscoverMediaItemV2 media = (DiscoverMediaItemV2) ViewDataBinding.getFromList(medias, 3);
                        if (media != null) {
                            ActionMapV2 actionMap = media.getActionMap();
                            if (actionMap != null) {
                                DiscoverActionV2 primaryAction = actionMap.getPrimary();
                                actionHandler.invoke(primaryAction);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // These three views take slots 12, 13 and 14 and are reached only through their ids.
        sViewsWithIds.put(R.id.cvGroupedTopic, 12);
        sViewsWithIds.put(R.id.ivHeaderBackground, 13);
        sViewsWithIds.put(R.id.guideline, 14);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
