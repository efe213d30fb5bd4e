/*
 * Fills the discover brand collection card from a media item: two images, five text slots and an
 * action button title, with each text view also passed to setGoneIfNull together with its value.
 * Setters store a variable, mark a dirty bit and request a rebind. executeBindings copies and
 * clears the bits under the lock and redraws views only when the media or a full rebind is
 * pending. Page settings are not drawn at all. Instead, four click listeners route taps to
 * _internalCallbackOnClick, which reads the current settings and media and hands one action from
 * the item's action map to the settings' action handler.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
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
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverMediaBrandCollectionCardBindingImpl extends DiscoverMediaBrandCollectionCardBinding implements OnClickListener.Listener {

    // Dirty bits: 1 page settings, 2 media, 4 full rebind
    public long mDirtyFlags = -1L;
    /**
     * Listener source ids: 148 carries 1 (logo), 149 carries 2 (action button), 150 carries 3
     * (primary text) and 151 carries 4 (card).
     */
    public final OnClickListener mCallback148;
    public final OnClickListener mCallback150;
    public final OnClickListener mCallback149;
    public final OnClickListener mCallback151;
    /**
     * Maps ids of views that have no binding field to their slots; the barrier fills slot 10 of
     * the eleven mapped slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.barrier, 10);
    }

    public DiscoverMediaBrandCollectionCardBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Eleven slots: the root layout at 0, the bound views at 1 to 9 in the order passed to the
        // superclass, and the barrier at 10.
        this(component, view, mapBindings(component, view, 11, null, sViewsWithIds));
    }

    private DiscoverMediaBrandCollectionCardBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot order: ivLogo 1, actionButton 2, tvPrimary 3, tvSecondary 4, collectionCard 5,
        // ivSecondary 6, tvTertiaryText 7, tvQuarternaryText 8, tvSecondaryText 9.
        super(component, view, (TextView) bindings[2], (CardView) bindings[5], (ShapeableImageView) bindings[1], (ImageView) bindings[6], (TextView) bindings[3], (TextView) bindings[8], (TextView) bindings[4], (TextView) bindings[9], (TextView) bindings[7]);
        this.actionButton.setTag(null);
        this.collectionCard.setTag(null);
        this.ivLogo.setTag(null);
        this.ivSecondary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvPrimary.setTag(null);
        this.tvQuarternaryText.setTag(null);
        this.tvSecondary.setTag(null);
        this.tvSecondaryText.setTag(null);
        this.tvTertiaryText.setTag(null);
        // Only the root keeps a tag pointing to this binding; the tags on the child views were
        // cleared above.
        setRootTag(view);
        // Each listener forwards its source id to _internalCallbackOnClick on this binding.
        this.mCallback148 = new OnClickListener(this, 1);
        this.mCallback150 = new OnClickListener(this, 3);
        this.mCallback149 = new OnClickListener(this, 2);
        this.mCallback151 = new OnClickListener(this, 4);
        // Requests the first, full pass, which also installs the listeners.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        String actionTitle;
        String secondaryImageUrl;
        String primaryImageUrl;
        String uppercase;
        String tertiaryText;
        String quinaryText;
        String secondaryText;
        String quaternaryText;
        String primaryText;
        // The bits are copied and cleared together, so a setter called during the pass is kept for
        // the next one.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiscoverMediaItemV2 discoverMediaItemV2 = this.mMedia;
        // Media or full rebind. A null at any step (item, map or entry) leaves the matching string
        // null rather than failing.
        long j2 = j & 6;
        if (j2 != 0) {
            ImageMapV2 imageMapV2;
            TextMapV2 textMapV2;
            ActionMapV2 actionMapV2;
            if (discoverMediaItemV2 != null) {
                imageMapV2 = discoverMediaItemV2.getImageMap();
                textMapV2 = discoverMediaItemV2.getTextMap();
                actionMapV2 = discoverMediaItemV2.getActionMap();
            } else {
                imageMapV2 = null;
                textMapV2 = null;
                actionMapV2 = null;
            }
            ProductImage secondaryImage;
            ProductImage primaryImage;
            if (imageMapV2 != null) {
                secondaryImage = imageMapV2.getSecondary();
                primaryImage = imageMapV2.getPrimary();
            } else {
                secondaryImage = null;
                primaryImage = null;
            }
            DiscoverText primaryDiscoverText;
            DiscoverText quaternaryDiscoverText;
            DiscoverText tertiaryDiscoverText;
            DiscoverText quinaryDiscoverText;
            DiscoverText secondaryDiscoverText;
            if (textMapV2 != null) {
                primaryDiscoverText = textMapV2.getPrimary();
                quaternaryDiscoverText = textMapV2.getQuaternary();
                tertiaryDiscoverText = textMapV2.getTertiary();
                quinaryDiscoverText = textMapV2.getQuinary();
                secondaryDiscoverText = textMapV2.getSecondary();
            } else {
                primaryDiscoverText = null;
                quaternaryDiscoverText = null;
                tertiaryDiscoverText = null;
                quinaryDiscoverText = null;
                secondaryDiscoverText = null;
            }
            DiscoverActionV2 discoverActionV2;
            if (actionMapV2 != null) {
                discoverActionV2 = actionMapV2.getPrimary();
            } else {
                discoverActionV2 = null;
            }
            secondaryImageUrl = secondaryImage != null ? secondaryImage.getUrl() : null;
            primaryImageUrl = primaryImage != null ? primaryImage.getUrl() : null;
            primaryText = primaryDiscoverText != null ? primaryDiscoverText.getText() : null;
            quaternaryText = quaternaryDiscoverText != null ? quaternaryDiscoverText.getText() : null;
            tertiaryText = tertiaryDiscoverText != null ? tertiaryDiscoverText.getText() : null;
            quinaryText = quinaryDiscoverText != null ? quinaryDiscoverText.getText() : null;
            secondaryText = secondaryDiscoverText != null ? secondaryDiscoverText.getText() : null;
            actionTitle = discoverActionV2 != null ? discoverActionV2.getTitle() : null;
            // The uppercased primary text goes to the logo loader alongside the primary image URL;
            // for example, primary text "green leaf" becomes "GREEN LEAF".
            uppercase = primaryText != null ? primaryText.toUpperCase() : null;
        } else {
            actionTitle = null;
            secondaryImageUrl = null;
            primaryImageUrl = null;
            uppercase = null;
            tertiaryText = null;
            quinaryText = null;
            secondaryText = null;
            quaternaryText = null;
            primaryText = null;
        }
        if (j2 != 0) {
            // Text slots do not follow the view names: tvSecondary shows the secondary text,
            // tvSecondaryText the quinary text, tvQuarternaryText the quaternary text and
            // tvTertiaryText the tertiary text.
            TextViewBindingAdapter.setText(this.actionButton, actionTitle);
            BindingAdaptersKt.setGoneIfNull(this.actionButton, actionTitle);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.ivLogo, primaryImageUrl, uppercase);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivSecondary, secondaryImageUrl, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.tvPrimary, primaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvPrimary, primaryText);
            TextViewBindingAdapter.setText(this.tvQuarternaryText, quaternaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvQuarternaryText, quaternaryText);
            TextViewBindingAdapter.setText(this.tvSecondary, secondaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvSecondary, secondaryText);
            TextViewBindingAdapter.setText(this.tvSecondaryText, quinaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, quinaryText);
            TextViewBindingAdapter.setText(this.tvTertiaryText, tertiaryText);
            BindingAdaptersKt.setGoneIfNull(this.tvTertiaryText, tertiaryText);
            if (Build.VERSION.SDK_INT >= 4) {
                // The secondary image's content description reuses the tertiary text, so it
                // changes together with tvTertiaryText.
                this.ivSecondary.setContentDescription(tertiaryText);
            }
        }
        // Full rebind only: the listeners and the corner radius of 20 depend on no variable, so
        // they are set once.
        if ((j & 4) != 0) {
            // The action button fires source 2, which sends the primary action; the card fires
            // source 4, which sends the tertiary action.
            com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.actionButton, this.mCallback149, false);
            com.soltezo.app.ui.discover.BindingAdaptersKt.onClickWithHaptic(this.collectionCard, this.mCallback151, false);
            // The logo fires source 1 and the primary text fires source 3; both send the secondary
            // action.
            this.ivLogo.setOnClickListener(this.mCallback148);
            this.tvPrimary.setOnClickListener(this.mCallback150);
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.tvSecondaryText, 20);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True while a marked bit is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public final void setMedia(DiscoverMediaItemV2 discoverMediaItemV2) {
        this.mMedia = discoverMediaItemV2;
        synchronized(this) {
            this.mDirtyFlags |= 2;
        }
        // A media change redraws every media-driven view on the next pass.
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final void setPageSettings(DiscoverPageSettings discoverPageSettings) {
        // Stored for taps only; its bit matches no view group in executeBindings, so setting it
        // alone changes nothing on screen.
        this.mPageSettings = discoverPageSettings;
        synchronized(this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        DiscoverPageSettings discoverPageSettings;
        DiscoverMediaItemV2 discoverMediaItemV2;
        Function1<DiscoverActionV2, Unit> function1;
        ActionMapV2 actionMapV2;
        // Each case reads the fields at tap time, so a later setMedia or setPageSettings changes
        // which action a tap sends without rebinding the listeners. Nothing is invoked if the
        // settings, handler, media or action map is null. The chosen action itself may be null and
        // is passed on as it is.
        switch(sourceId) {
            // Sources 1 and 3 both send the secondary action, so tapping the logo and tapping the
            // primary text behave alike.
            case 1:
                discoverPageSettings = this.mPageSettings;
                discoverMediaItemV2 = this.mMedia;
                if (discoverPageSettings != null && (function1 = discoverPageSettings.getActionHandlerV2()) != null && discoverMediaItemV2 != null && (actionMapV2 = discoverMediaItemV2.getActionMap()) != null) {
                    function1.invoke(actionMapV2.getSecondary());
                }
                break;
            case 2:
                discoverPageSettings = this.mPageSettings;
                discoverMediaItemV2 = this.mMedia;
                if (discoverPageSettings != null && (function1 = discoverPageSettings.getActionHandlerV2()) != null && discoverMediaItemV2 != null && (actionMapV2 = discoverMediaItemV2.getActionMap()) != null) {
                    function1.invoke(actionMapV2.getPrimary());
                }
                break;
            case 3:
                discoverPageSettings = this.mPageSettings;
                discoverMediaItemV2 = this.mMedia;
                if (discoverPageSettings != null && (function1 = discoverPageSettings.getActionHandlerV2()) != null && discoverMediaItemV2 != null && (actionMapV2 = discoverMediaItemV2.getActionMap()) != null) {
                    function1.invoke(actionMapV2.getSecondary());
                }
                break;
            case 4:
                discoverPageSettings = this.mPageSettings;
                discoverMediaItemV2 = this.mMedia;
                if (discoverPageSettings != null && (function1 = discoverPageSettings.getActionHandlerV2()) != null && discoverMediaItemV2 != null && (actionMapV2 = discoverMediaItemV2.getActionMap()) != null) {
                    // Only the card tap reaches the tertiary action.
                    function1.invoke(actionMapV2.getTertiary());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id; variables are set only through setMedia and setPageSettings.
        return false;
    }
}
