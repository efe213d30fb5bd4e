/*
 * Turns the media item, page settings and image height into view state for the caption-image row,
 * and forwards taps on the image to the page's action handler. Each setter stores its value, ORs a
 * bit into mDirtyFlags and requests a rebind: bit 1 is page settings, 2 is media, 4 is image
 * height and 8 is a full refresh. executeBindings takes and clears those bits under the lock and
 * refreshes only the views whose inputs changed.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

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

public final class DiscoverMediaCaptionImageBindingImpl extends DiscoverMediaCaptionImageBinding implements OnClickListener.Listener {

    /**
     * Click source with id 1 that routes to _internalCallbackOnClick; attached during the first
     * full binding.
     */
    public final OnClickListener mCallback153;

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Pending-change bits, guarded by synchronized(this); zero means the views already reflect
     * every stored value.
     */
    public long mDirtyFlags;

    public DiscoverMediaCaptionImageBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped from the inflated tree: index 0 is the root ConstraintLayout, 1
        // the image and 2 the caption, matching the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DiscoverMediaCaptionImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[1], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.ivTopic.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        this.tvCaption.setTag(null);
        setRootTag(root);
        this.mCallback153 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with only bit 8, so the first pass applies every
        // section and installs the click listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 8 alone is enough because every mask tested in
            // executeBindings includes it.
            this.mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCaptionImageBinding
    public final void setMedia(DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCaptionImageBinding
    public final void setMainImageHeight(int MainImageHeight) {
        this.mMainImageHeight = MainImageHeight;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCaptionImageBinding
    public final void setPageSettings(DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // com.soltezo.app.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId) {
        DiscoverMediaItemV2 discoverMediaItemV2 = this.mMedia;
        DiscoverPageSettings discoverPageSettings = this.mPageSettings;
        // The tap is ignored unless settings, their handler, the media item and its action map are
        // all present; only the primary action is passed on, using the values stored at tap time.
        if (discoverPageSettings != null) {
            Function1<DiscoverActionV2, Unit> handler = discoverPageSettings.getActionHandlerV2();
            if (handler != null && discoverMediaItemV2 != null) {
                ActionMapV2 actionMap = discoverMediaItemV2.getActionMap();
                if (actionMap != null) {
                    handler.invoke(actionMap.getPrimary());
                }
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long j;
        String imageUrl;
        String captionText = null;
        int textColor;
        DiscoverText discoverText;
        synchronized (this) {
            // Take and clear the pending bits in one locked step so a setter called during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiscoverPageSettings discoverPageSettings = this.mPageSettings;
        DiscoverMediaItemV2 discoverMediaItemV2 = this.mMedia;
        int mainImageHeight = this.mMainImageHeight;
        boolean isLightBackground = false;
        int margin = 0;
        // Mask 9 is page settings or full refresh. With null settings the background counts as
        // dark and the margin stays 0, so the caption turns white. Example: after only setMedia, j
        // is 2 and 2 & 9 is 0, so colour and margin are left untouched.
        if ((j & 9) != 0) {
            if (discoverPageSettings != null) {
                isLightBackground = discoverPageSettings.getLightBackground();
                margin = discoverPageSettings.getItemsHorizontalMargin();
            }
            if ((j & 9) != 0) {
                if (isLightBackground) {
                    j |= 32;
                } else {
                    j |= 16;
                }
            }
            textColor = ViewDataBinding.getColorFromResource(this.tvCaption, isLightBackground ? R.color.text_primary : R.color.white);
        } else {
            textColor = 0;
        }
        // Mask 10 is media or full refresh; a missing media item, image map, text map or primary
        // entry leaves the URL or caption null rather than failing.
        if ((j & 10) != 0) {
            ImageMapV2 imageMap = discoverMediaItemV2 != null ? discoverMediaItemV2.getImageMap() : null;
            TextMapV2 textMap = discoverMediaItemV2 != null ? discoverMediaItemV2.getTextMap() : null;
            ProductImage primary = imageMap != null ? imageMap.getPrimary() : null;
            if (textMap != null) {
                discoverText = textMap.getPrimary();
            } else {
                discoverText = null;
            }
            imageUrl = primary != null ? primary.getUrl() : null;
            captionText = discoverText != null ? discoverText.getText() : null;
        } else {
            imageUrl = null;
        }
        if ((8 & j) != 0) {
            // Attached only on a full refresh; the listener reads the current fields at tap time,
            // so later setter calls need no new listener.
            this.ivTopic.setOnClickListener(this.mCallback153);
        }
        // Mask 12 is image height or full refresh.
        if ((j & 12) != 0) {
            BindingAdaptersKt.setDiscoverHeight(this.ivTopic, mainImageHeight);
        }
        if ((j & 10) != 0) {
            BindingAdaptersKt.loadDiscoverImage(this.ivTopic, imageUrl, 0, 0, 6, null, false);
            TextViewBindingAdapter.setText(this.tvCaption, captionText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvCaption, captionText);
        }
        if ((j & 9) != 0) {
            BindingAdaptersKt.setDiscoverPageMargin(margin, this.mboundView0);
            this.tvCaption.setTextColor(textColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
