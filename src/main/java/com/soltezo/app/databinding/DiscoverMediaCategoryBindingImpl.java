/*
 * Shows a category tile: the media item's primary text as a label and as the image's content
 * description, and its primary image loaded at the given pixel size. Each setter stores its value,
 * sets a dirty bit and requests a rebind; bit 1 is width, 2 page settings, 4 media, 8 height and
 * 16 a full refresh. executeBindings clears the bits under the lock and updates only the sections
 * whose inputs changed, while taps on the card reach the page's action handler through the
 * callback.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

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

public final class DiscoverMediaCategoryBindingImpl extends DiscoverMediaCategoryBinding implements OnClickListener.Listener {

    /**
     * Click source id 1, wrapped by onClickWithHaptic on the card during the first full binding.
     */
    public final OnClickListener mCallback164;
    public long mDirtyFlags;

    public DiscoverMediaCategoryBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Four views are mapped: 0 the root ConstraintLayout, 1 the card, 2 the image and 3 the
        // primary text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DiscoverMediaCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (CardView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.mDirtyFlags = -1L;
        this.cvTopic.setTag(null);
        this.ivProduct.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.tvPrimaryText.setTag(null);
        setRootTag(root);
        this.mCallback164 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone suffices because every mask tested in executeBindings includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCategoryBinding
    public final void setMedia(DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCategoryBinding
    public final void setImageHeightPx(int ImageHeightPx) {
        this.mImageHeightPx = ImageHeightPx;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCategoryBinding
    public final void setImageWidthPx(int ImageWidthPx) {
        this.mImageWidthPx = ImageWidthPx;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCategoryBinding
    public final void setPageSettings(DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized (this) {
            this.mDirtyFlags |= 2;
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
        // Page settings are read only here, never in executeBindings, so setting them changes
        // nothing on screen until a tap; the tap is ignored unless settings, handler, media and
        // action map are all present.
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
        String primaryText;
        String productImageUrl = null;
        synchronized (this) {
            // Take and clear the pending bits atomically so updates arriving mid-pass trigger
            // another pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int imageWidthPx = this.mImageWidthPx;
        DiscoverMediaItemV2 discoverMediaItemV2 = this.mMedia;
        int imageHeightPx = this.mImageHeightPx;
        // Mask 29 is width, media, height or full refresh, since all three feed the image load.
        // Example: after only setImageWidthPx, j is 1; 1 & 29 is non-zero so the image reloads
        // with the current URL, height and width, but 1 & 20 is 0 so the text views are left
        // alone.
        if ((j & 29) != 0) {
            // Mask 20 is media or full refresh; only then is the primary text looked up.
            if ((j & 20) != 0) {
                TextMapV2 textMap = discoverMediaItemV2 != null ? discoverMediaItemV2.getTextMap() : null;
                DiscoverText primary = textMap != null ? textMap.getPrimary() : null;
                if (primary != null) {
                    primaryText = primary.getText();
                } else {
                    primaryText = null;
                }
            } else {
                primaryText = null;
            }
            // The URL is recomputed whenever any image input changed; a missing media item, image
            // map or primary image yields null.
            ImageMapV2 imageMap = discoverMediaItemV2 != null ? discoverMediaItemV2.getImageMap() : null;
            ProductImage primary2 = imageMap != null ? imageMap.getPrimary() : null;
            productImageUrl = primary2 != null ? primary2.getUrl() : null;
        } else {
            primaryText = null;
        }
        if ((j & 16) != 0) {
            BindingAdaptersKt.onClickWithHaptic(this.cvTopic, this.mCallback164, false);
        }
        // The same primary text, possibly null, drives both the image's content description and
        // the label.
        if ((j & 20) != 0) {
            if (android.os.Build.VERSION.SDK_INT >= 4) {
                this.ivProduct.setContentDescription(primaryText);
            }
            TextViewBindingAdapter.setText(this.tvPrimaryText, primaryText);
        }
        if ((j & 29) != 0) {
            // Height is passed before width in this call.
            BindingAdaptersKt.loadDiscoverImage(this.ivProduct, productImageUrl, imageHeightPx, imageWidthPx, 0, null, false);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
