/*
 * Applies the carousel variables to its views with dirty bits. Each setter stores its value, sets
 * a bit in mDirtyFlags under a lock, notifies property observers and requests a rebind.
 * executeBindings later snapshots and clears the bits, then updates only the views whose inputs
 * changed. The indicator's visibility comes from the container's supported item count, and the
 * pager's height comes from imageHeight. setVariable routes values by variable id to the same
 * setters.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class DiscoverContainerProductImageCarouselBindingImpl extends DiscoverContainerProductImageCarouselBinding {
    /**
     * Bits: 0x1 imageHeight, 0x4 container, 0x8 full rebind; the masks 0x9 and 0xc both include
     * 0x8, so a full rebind refreshes both views.
     */
    public long mDirtyFlags;

    public DiscoverContainerProductImageCarouselBindingImpl(Object bindingComponent, View root, TabLayout tlIndicator, ViewPager2 vpImages) {
        super(bindingComponent, root, tlIndicator, vpImages);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, replacing any pending bits with 0x8, which both update
                // masks in executeBindings include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setImageHeight(int ImageHeight) {
        this.mImageHeight = ImageHeight;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container) {
        this.mContainer = Container;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the bits in one locked step, so a setter that runs after this point
        // sets its bit again and its change is applied on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int imageHeight = mImageHeight;
        com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 container = mContainer;
        java.util.List containerSupportedItems = null;
        int tlIndicatorAndroidVisibility = 0;

        if ((dirtyFlags & 0xcL) != 0) {



                // A null container or a null supportedItems list counts as size 0, which leads to
                // GONE below.
                if (container != null) {
                    // read container.supportedItems
                    containerSupportedItems = container.getSupportedItems();
                }


                // read (container.supportedItems).size()
                int containerSupportedItemsSize = containerSupportedItems != null ? containerSupportedItems.size() : 0;


                // read (container.supportedItems).size() > 1
                boolean containerSupportedItemsSizeJavaLangIntegerGreaterThan1 = (containerSupportedItemsSize) > (1);
            if((dirtyFlags & 0xcL) != 0) {
                if(containerSupportedItemsSizeJavaLangIntegerGreaterThan1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (container.supportedItems).size() > 1 ? View.VISIBLE : View.GONE
                tlIndicatorAndroidVisibility = ((containerSupportedItemsSizeJavaLangIntegerGreaterThan1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: three supported items give 3 > 1, so the indicator is VISIBLE; one item or none
        // gives GONE.
        if ((dirtyFlags & 0xcL) != 0) {
            this.tlIndicator.setVisibility(tlIndicatorAndroidVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverHeight(this.vpImages, imageHeight);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The cast unboxes to int, so a null or non-Integer value for imageHeight throws; ids
        // other than these two return false.
        if (com.soltezo.app.BR.imageHeight == variableId) {
            setImageHeight((int) variable);
        }
        else if (com.soltezo.app.BR.container == variableId) {
            setContainer((com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
