/*
 * Concrete binding that turns a DiscoverMediaItemV2 and DiscoverPageSettings into view state for
 * the product card. Each setter stores its value, ORs a dirty bit and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them under the instance lock and
 * recomputes only the view groups whose bits are set. Five OnClickListener callbacks route clicks
 * back into _internalCallbackOnClick by id, which looks up the action handler on the page settings
 * and passes it the primary, secondary or tertiary action of the media.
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
import com.soltezo.app.core.glide.GlideImageAdapterKt;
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

public final class DiscoverMediaProductItemBindingImpl extends DiscoverMediaProductItemBinding implements OnClickListener.Listener {
    /**
     * Pending-change bits shared between the setters and executeBindings and guarded by
     * synchronizing on this instance. The constructor first sets it to -1 (all bits), and
     * invalidateAll then replaces that with 8.
     */
    public long mDirtyFlags;
    /**
     * Click ids as wired in executeBindings: 1 is the card, 2 the secondary image, 3 the primary
     * text, 4 the secondary text and 5 the save button.
     */
    public final OnClickListener mCallback46;
    public final OnClickListener mCallback47;
    public final OnClickListener mCallback48;
    public final OnClickListener mCallback49;
    public final OnClickListener mCallback50;
    @NonNull
    public final CircularImageView mboundView4;

    public DiscoverMediaProductItemBindingImpl(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings collects the 10 views of this layout into an array whose indices are fixed
        // by the layout; index 0 is the root ConstraintLayout.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 10, null, null));
    }

    private DiscoverMediaProductItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Array indices do not follow parameter order: for example, the save button is index 9 and
        // the primary text is index 5.
        super(dataBindingComponent, view, (CardView) bindings[1], (ImageButton) bindings[9], (ImageView) bindings[2], (CircularImageView) bindings[3], (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1;
        this.cvProduct.setTag(null);
        this.ibSaveProduct.setTag(null);
        this.ivProduct.setTag(null);
        this.ivSecondary.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView4 = (CircularImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.quaternaryText.setTag(null);
        this.tertiaryText.setTag(null);
        this.tvPrimaryText.setTag(null);
        this.tvSecondaryText.setTag(null);
        // Tags the root so DataBindingUtil.bind can later find this binding from the view.
        setRootTag(view);
        // The callbacks are created after the views are captured and before invalidateAll, so the
        // first binding pass can attach them.
        this.mCallback47 = new OnClickListener(this, 2);
        this.mCallback50 = new OnClickListener(this, 5);
        this.mCallback48 = new OnClickListener(this, 3);
        this.mCallback49 = new OnClickListener(this, 4);
        this.mCallback46 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 8 is included in every group mask (9, 10, 12
            // and 8) and so by itself already forces all groups to recompute.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps variable ids 64, 38 and 50 to their setters and returns false for any other id. A
        // null passed for id 38 fails when it is unboxed to boolean.
        boolean handled = true;
        if (64 == variableId) {
            setPageSettings((DiscoverPageSettings) variable);
        } else if (38 == variableId) {
            setIsVerified(((Boolean) variable).booleanValue());
        } else if (50 != variableId) {
            handled = false;
        } else {
            setMedia((DiscoverMediaItemV2) variable);
        }
        return handled;
    }

    @Override
    public final void setPageSettings(DiscoverPageSettings pageSettings) {
        // The field is written before the dirty bit is set, so a binding pass that sees the bit
        // also sees the new value.
        this.mPageSettings = pageSettings;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    public final void setIsVerified(boolean isVerified) {
        this.mIsVerified = isVerified;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public final void setMedia(DiscoverMediaItemV2 media) {
        this.mMedia = media;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are snapshotted and cleared under the lock, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiscoverPageSettings pageSettings = this.mPageSettings;
        boolean isVerified = this.mIsVerified;
        DiscoverMediaItemV2 media = this.mMedia;
        // Dirty bits: 1 = page settings, 2 = verified flag, 4 = media, 8 = full rebind
        int primaryTextColor = 0;
        if ((dirtyFlags & 9L) != 0L) {
            // Null settings count as a dark background: for example, a null pageSettings gives
            // white primary text, and lightBackground true gives text_primary.
            boolean lightBackground = pageSettings != null ? pageSettings.getLightBackground() : false;
            dirtyFlags |= lightBackground ? 512L : 256L;
            int colorRes = lightBackground ? R.color.text_primary : R.color.white;
            primaryTextColor = ViewDataBinding.getColorFromResource(this.tvPrimaryText, colorRes);
        }
        int verifiedVisibility = 0;
        // Mask 10 means either a verified change (2) or a full rebind (8) recomputes visibility;
        // isVerified false gives GONE.
        if ((dirtyFlags & 10L) != 0L) {
            dirtyFlags |= isVerified ? 32L : 16L;
            verifiedVisibility = isVerified ? View.VISIBLE : View.GONE;
        }
        String productImageUrl = null;
        String secondaryImageUrl = null;
        String primaryTextValue = null;
        String secondaryTextValue = null;
        String tertiaryTextValue = null;
        String quaternaryTextValue = null;
        int saveButtonVisibility = 0;
        if ((dirtyFlags & 12L) != 0L) {
            ImageMapV2 imageMap = null;
            TextMapV2 textMap = null;
            ActionMapV2 actionMap = null;
            // A null media, or null maps inside it, leave every text and URL null and the tertiary
            // action absent, which hides the save button and clears all four texts.
            if (media != null) {
                imageMap = media.getImageMap();
                textMap = media.getTextMap();
                actionMap = media.getActionMap();
            }
            ProductImage primaryImage = null;
            ProductImage secondaryImage = null;
            if (imageMap != null) {
                secondaryImage = imageMap.getSecondary();
                primaryImage = imageMap.getPrimary();
            }
            DiscoverText primaryText = null;
            DiscoverText secondaryText = null;
            DiscoverText tertiaryText = null;
            DiscoverText quaternaryText = null;
            if (textMap != null) {
                primaryText = textMap.getPrimary();
                tertiaryText = textMap.getTertiary();
                secondaryText = textMap.getSecondary();
                quaternaryText = textMap.getQuaternary();
            }
            DiscoverActionV2 tertiaryAction = actionMap != null ? actionMap.getTertiary() : null;
            secondaryImageUrl = secondaryImage != null ? secondaryImage.getUrl() : null;
            productImageUrl = primaryImage != null ? primaryImage.getUrl() : null;
            primaryTextValue = primaryText != null ? primaryText.getText() : null;
            tertiaryTextValue = tertiaryText != null ? tertiaryText.getText() : null;
            secondaryTextValue = secondaryText != null ? secondaryText.getText() : null;
            quaternaryTextValue = quaternaryText != null ? quaternaryText.getText() : null;
            dirtyFlags |= tertiaryAction != null ? 128L : 64L;
            // The save button is only shown when the media has a tertiary action
            saveButtonVisibility = tertiaryAction != null ? View.VISIBLE : View.GONE;
        }
        // The callbacks are final and never replaced, so listeners are attached only on a full
        // rebind and not on each variable change.
        if ((dirtyFlags & 8L) != 0L) {
            BindingAdaptersKt.onClickWithHaptic(this.cvProduct, this.mCallback46, false);
            BindingAdaptersKt.onClickWithHaptic(this.ibSaveProduct, this.mCallback50, false);
            this.ivSecondary.setOnClickListener(this.mCallback47);
            this.tvPrimaryText.setOnClickListener(this.mCallback48);
            this.tvSecondaryText.setOnClickListener(this.mCallback49);
        }
        if ((dirtyFlags & 12L) != 0L) {
            this.ibSaveProduct.setVisibility(saveButtonVisibility);
            // The gray resource color is resolved on every media change and handed to the
            // thumbnail loader together with a URL that may be null.
            GlideImageAdapterKt.setProductThumbnail(this.ivProduct, productImageUrl,
                    ViewDataBinding.getColorFromResource(this.ivProduct, R.color.gray));
            // The secondary image's visibility depends on the secondary text being null, not on
            // its URL. The same text is also passed to the image loader.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivSecondary, secondaryTextValue);
            BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.ivSecondary, secondaryImageUrl, secondaryTextValue);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.mboundView4, secondaryTextValue);
            TextViewBindingAdapter.setText(this.quaternaryText, quaternaryTextValue);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.quaternaryText, quaternaryTextValue);
            TextViewBindingAdapter.setText(this.tertiaryText, tertiaryTextValue);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tertiaryText, tertiaryTextValue);
            TextViewBindingAdapter.setText(this.tvPrimaryText, primaryTextValue);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvPrimaryText, primaryTextValue);
            TextViewBindingAdapter.setText(this.tvSecondaryText, secondaryTextValue);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvSecondaryText, secondaryTextValue);
        }
        if ((dirtyFlags & 10L) != 0L) {
            // Runs after the media block, so when both masks match, the verified visibility
            // overrides the earlier null-based visibility of this view.
            this.mboundView4.setVisibility(verifiedVisibility);
        }
        if ((dirtyFlags & 9L) != 0L) {
            this.tvPrimaryText.setTextColor(primaryTextColor);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Cases 1 and 3 both invoke the primary action, cases 2 and 4 the secondary, and case 5
        // the tertiary. If the settings, handler, media or action map is null, the click does
        // nothing, and the chosen action is passed to the handler as returned, even if null.
        switch (sourceId) {
            case 1: {
                // The fields are read at click time, so a click uses the latest variables even if
                // executeBindings has not yet run for them.
                DiscoverMediaItemV2 media = this.mMedia;
                DiscoverPageSettings pageSettings = this.mPageSettings;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (actionHandlerV2 != null && media != null) {
                        ActionMapV2 actionMap = media.getActionMap();
                        if (actionMap != null) {
                            actionHandlerV2.invoke(actionMap.getPrimary());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                DiscoverMediaItemV2 media = this.mMedia;
                DiscoverPageSettings pageSettings = this.mPageSettings;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (actionHandlerV2 != null && media != null) {
                        ActionMapV2 actionMap = media.getActionMap();
                        if (actionMap != null) {
                            actionHandlerV2.invoke(actionMap.getSecondary());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 3: {
                DiscoverMediaItemV2 media = this.mMedia;
                DiscoverPageSettings pageSettings = this.mPageSettings;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (actionHandlerV2 != null && media != null) {
                        ActionMapV2 actionMap = media.getActionMap();
                        if (actionMap != null) {
                            actionHandlerV2.invoke(actionMap.getPrimary());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                DiscoverMediaItemV2 media = this.mMedia;
                DiscoverPageSettings pageSettings = this.mPageSettings;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (actionHandlerV2 != null && media != null) {
                        ActionMapV2 actionMap = media.getActionMap();
                        if (actionMap != null) {
                            actionHandlerV2.invoke(actionMap.getSecondary());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 5: {
                DiscoverMediaItemV2 media = this.mMedia;
                DiscoverPageSettings pageSettings = this.mPageSettings;
                if (pageSettings != null) {
                    Function1<DiscoverActionV2, Unit> actionHandlerV2 = pageSettings.getActionHandlerV2();
                    if (actionHandlerV2 != null && media != null) {
                        ActionMapV2 actionMap = media.getActionMap();
                        if (actionMap != null) {
                            actionHandlerV2.invoke(actionMap.getTertiary());
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            default:
                return;
        }
    }
}
