/*
 * Loads the media item's primary image into the zoomable image view and forwards taps on the whole
 * row to the page's action handler. Setters store a value, set a dirty bit and request a rebind:
 * bit 1 is media, 2 is page settings and 4 is a full refresh. executeBindings reads only the media
 * item; page settings are consulted only when a tap arrives.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.discover.model.DiscoverPageSettings;
import com.soltezo.app.discover.repositories.model.ActionMapV2;
import com.soltezo.app.discover.repositories.model.DiscoverActionV2;
import com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2;
import com.soltezo.app.discover.repositories.model.ImageMapV2;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.BindingAdaptersKt;
import com.soltezo.app.ui.discover.views.ZoomImageViewTarget;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DiscoverMediaCaptionImageExpandableBindingImpl extends DiscoverMediaCaptionImageExpandableBinding implements OnClickListener.Listener {

    /**
     * Click source id 1, attached to the root layout rather than the image during the first full
     * binding.
     */
    public final OnClickListener mCallback104;

    @NonNull
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;

    public DiscoverMediaCaptionImageExpandableBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root ConstraintLayout and 1 the zoomable image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private DiscoverMediaCaptionImageExpandableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ZoomImageViewTarget) bindings[1]);
        this.mDirtyFlags = -1L;
        this.ivTopic.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.mboundView0 = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(root);
        this.mCallback104 = new OnClickListener(this, 1);
        // Replaces the all-ones start value with bit 4 so the first pass loads the image and
        // installs the listener.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCaptionImageExpandableBinding
    public final void setMedia(DiscoverMediaItemV2 Media) {
        this.mMedia = Media;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override // com.soltezo.app.databinding.DiscoverMediaCaptionImageExpandableBinding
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
        // The tap is dropped unless settings, their handler, the media item and its action map are
        // all present; only the primary action is handed over.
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
        String productImageUrl;
        synchronized (this) {
            // Pending bits are taken and cleared atomically, so changes made during this pass
            // schedule a new one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DiscoverMediaItemV2 discoverMediaItemV2 = this.mMedia;
        // Mask 5 is media or full refresh. Example: calling only setPageSettings leaves j at 2; 2
        // & 5 and 2 & 4 are both 0, so the pass changes no view and the new settings take effect
        // at the next tap.
        if ((j & 5) != 0) {
            ImageMapV2 imageMap = discoverMediaItemV2 != null ? discoverMediaItemV2.getImageMap() : null;
            ProductImage primary = imageMap != null ? imageMap.getPrimary() : null;
            productImageUrl = primary != null ? primary.getUrl() : null;
        } else {
            productImageUrl = null;
        }
        if ((j & 5) != 0) {
            // A null URL, from a missing media item, image map or primary image, is passed on
            // unchanged.
            BindingAdaptersKt.loadDiscoverImage(this.ivTopic, productImageUrl, 0, 0, 0, null, false);
        }
        if ((j & 4) != 0) {
            this.mboundView0.setOnClickListener(this.mCallback104);
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        return false;
    }
}
