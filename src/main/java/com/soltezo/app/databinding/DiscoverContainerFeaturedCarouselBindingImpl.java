/*
 * Puts the container decorator's primary text into the featured carousel's title. setContainer
 * stores the container, sets bit 0x1 and requests a rebind, and executeBindings copies and clears
 * the bits and sets the title when either that bit or the full-refresh bit is present. The gallery
 * RecyclerView is held but not bound here.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;

public final class DiscoverContainerFeaturedCarouselBindingImpl extends DiscoverContainerFeaturedCarouselBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the rvHorizontalGallery view id to binding slot 2.
        sViewsWithIds.put(R.id.rvHorizontalGallery, 2);
    }

    public DiscoverContainerFeaturedCarouselBindingImpl(Object bindingComponent, View root, RecyclerView rvHorizontalGallery, TextView tvTitle) {
        // Receives views that were already located and passes them straight to the base class.
        super(bindingComponent, root, rvHorizontalGallery, tvTitle);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh; the mask 0x3 used in executeBindings includes it.
                mDirtyFlags = 0x2L;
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
    public final void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container) {
        this.mContainer = Container;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared under the lock, so a setContainer call made during this pass
            // schedules a new rebind.
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 container = mContainer;
        java.lang.String containerDecoratorTextMapPrimaryText = null;
        com.soltezo.app.discover.repositories.model.TextMapV2 containerDecoratorTextMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 containerDecorator = null;
        com.soltezo.app.discover.repositories.model.DiscoverText containerDecoratorTextMapPrimary = null;

        // Walks container → decorator → textMap → primary → text. Example: a container with no
        // decorator stops at the first null link, and the title is then set to null text.
        if ((dirtyFlags & 0x3L) != 0) {



                    // read container.decorator
                    if (container != null) {
                        // read container.decorator
                        containerDecorator = container.getDecorator();
                    }


                    // read container.decorator.textMap
                    if (containerDecorator != null) {
                        // read container.decorator.textMap
                        containerDecoratorTextMap = containerDecorator.getTextMap();
                    }


                    // read container.decorator.textMap.primary
                    if (containerDecoratorTextMap != null) {
                        // read container.decorator.textMap.primary
                        containerDecoratorTextMapPrimary = containerDecoratorTextMap.getPrimary();
                    }


                    // read container.decorator.textMap.primary.text
                    if (containerDecoratorTextMapPrimary != null) {
                        // read container.decorator.textMap.primary.text
                        containerDecoratorTextMapPrimaryText = containerDecoratorTextMapPrimary.getText();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs for a new container (0x1) or a full refresh (0x2).
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, containerDecoratorTextMapPrimaryText);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the container can only be set through setContainer.
        return false;
    }
}
