/*
 * Applies a container's decorator text and the page settings to the category grid's title and
 * subtitle. setContainer and setPageSettings store their value, set a dirty bit and request a
 * rebind. executeBindings copies and clears the bits, works out text, colors and margin, then
 * updates only the views tied to the bits that changed. The products RecyclerView is held, but
 * these bindings never touch it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;

public final class DiscoverContainerCategoryGridBindingImpl extends DiscoverContainerCategoryGridBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the rvProducts view id to binding slot 3.
        sViewsWithIds.put(R.id.rvProducts, 3);
    }

    public DiscoverContainerCategoryGridBindingImpl(View root, TextView tvSubtitle, TextView tvTitle, RecyclerView rvProducts, Object bindingComponent) {
        // Receives views that were already located and passes them straight to the base class.
        super(root, tvSubtitle, tvTitle, rvProducts, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh; both masks used in executeBindings (0x5 and 0x6)
                // include it.
                mDirtyFlags = 0x4L;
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
    public final void setPageSettings(@Nullable com.soltezo.app.discover.model.DiscoverPageSettings PageSettings) {
        this.mPageSettings = PageSettings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }
    @Override
    public final void setContainer(@Nullable com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 Container) {
        this.mContainer = Container;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
            // The flags are copied and cleared under the lock, so setter calls made during this
            // pass mark a new rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.soltezo.app.discover.model.DiscoverPageSettings pageSettings = mPageSettings;
        com.soltezo.app.discover.repositories.model.DiscoverContainerItemV2 container = mContainer;
        boolean pageSettingsLightBackground = false;
        int colorAccentColor = 0;
        int pageSettingsItemsHorizontalMargin = 0;
        int secondaryPrimary = 0;
        java.lang.String textMapSecondaryText = null;
        com.soltezo.app.discover.repositories.model.DiscoverText textMapSecondary = null;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 containerDecorator = null;
        com.soltezo.app.discover.repositories.model.TextMapV2 textMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText textMapPrimary2 = null;
        java.lang.String textMapPrimaryText = null;

        // Example: after setPageSettings with lightBackground true, dirtyFlags is 0x1. The 0x5
        // mask matches and 0x6 does not, so the subtitle gets text_secondary, the title gets
        // text_primary and the margin is applied, while both texts stay as they were.
        if ((dirtyFlags & 0x5L) != 0) {



                if (pageSettings != null) {
                    // read pageSettings.lightBackground
                    pageSettingsLightBackground = pageSettings.getLightBackground();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                    // read container.decorator
                    if (container != null) {
                        // read container.decorator
                        containerDecorator = container.getDecorator();
                    }


                    // read container.decorator.textMap
                    if (containerDecorator != null) {
                        // read container.decorator.textMap
                        textMapPrimary = containerDecorator.getTextMap();
                    }


                    // read container.decorator.textMap.primary
                    if (textMapPrimary != null) {
                        // read container.decorator.textMap.primary
                        textMapPrimary2 = textMapPrimary.getPrimary();
                    }


                    // read container.decorator.textMap.secondary
                    if (textMapPrimary != null) {
                        // read container.decorator.textMap.secondary
                        textMapSecondary = textMapPrimary.getSecondary();
                    }

            if ((dirtyFlags & 0x6L) != 0) {
                if (textMapSecondary != null) {
                    // read container.decorator.textMap.secondary.text
                    textMapSecondaryText = textMapSecondary.getText();
                }
                if (textMapPrimary2 != null) {
                    // read container.decorator.textMap.primary.text
                    textMapPrimaryText = textMapPrimary2.getText();
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // A light background gives the subtitle text_secondary and the title text_primary;
                // otherwise they get gray and white. With null page settings, lightBackground
                // stays false, so gray and white are used and the margin is 0.
                if (pageSettingsLightBackground) {
                    if((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= 0x28L;
                    }
                    colorAccentColor = ViewDataBinding.getColorFromResource(tvSubtitle, R.color.text_secondary);
                } else {
                    if((dirtyFlags & 0x5L) != 0) {
                        dirtyFlags |= 0x50L;
                    }
                    colorAccentColor = ViewDataBinding.getColorFromResource(tvSubtitle, R.color.gray);
                }
                // pageSettings.lightBackground ? text_primary : white
                secondaryPrimary = pageSettingsLightBackground ? ViewDataBinding.getColorFromResource(tvTitle, R.color.text_primary) : ViewDataBinding.getColorFromResource(tvTitle, R.color.white);
                if (pageSettings != null) {
                    // read pageSettings.itemsHorizontalMargin
                    pageSettingsItemsHorizontalMargin = pageSettings.getItemsHorizontalMargin();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each text view gets its text, and the same string is passed to setGoneIfNull, so
            // each view's visibility follows whether its own text is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, textMapSecondaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(tvSubtitle, textMapSecondaryText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, textMapPrimaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(tvTitle, textMapPrimaryText);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.tvSubtitle.setTextColor(colorAccentColor);
            // Both text views receive the same horizontal margin taken from the page settings.
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.tvSubtitle);
            this.tvTitle.setTextColor(secondaryPrimary);
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverPageMargin(pageSettingsItemsHorizontalMargin, this.tvTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so only the typed setters assign the variables.
        return false;
    }
}
