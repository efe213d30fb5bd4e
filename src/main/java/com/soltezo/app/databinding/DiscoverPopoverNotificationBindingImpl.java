/*
 * Binds a DiscoverMediaItemV2 to a popover made of a primary button, an image and two text views.
 * setItem stores the item, raises bit 0x1 in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those flags under the lock, walks the item's action, text and image maps
 * null-safely, and pushes the results into the views. invalidateAll forces the same pass by
 * setting bit 0x4. The flags are the only state shared between the setters and the rebind pass.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltezo.app.R;
import com.soltezo.app.discover.repositories.model.TextMapV2;
import com.soltezo.app.tracker.model.order.ProductImage;
import com.soltezo.app.ui.discover.BindingAdaptersKt;

public final class DiscoverPopoverNotificationBindingImpl extends DiscoverPopoverNotificationBinding {

    /**
     * Maps the close view's id to slot 5 of the bindings array so the view is located by id;
     * executeBindings never touches it.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 5);
    }

    public DiscoverPopoverNotificationBindingImpl(Object bindingComponent, View root, Button buttonPrimary,
            ImageView close, ImageView primaryImage, TextView primaryText, TextView secondaryText) {
        super(bindingComponent, root, buttonPrimary, close, primaryImage, primaryText, secondaryText);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x5 mask tested in executeBindings, so a full invalidation
                // rebinds every view even when no item has been set.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by invalidateAll alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No observable fields are tracked, so change notifications never mark anything dirty.
        return false;
    }

    @Override
    public void setItem(com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass raises
        // its bit again and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageMapPrimaryUrl = null;
        java.lang.String actionMapPrimaryTitle = null;
        com.soltezo.app.discover.repositories.model.ActionMapV2 actionMap = null;
        TextMapV2 textMap = null;
        com.soltezo.app.discover.repositories.model.DiscoverText textMapSecondary = null;
        com.soltezo.app.discover.repositories.model.DiscoverText textMapPrimary = null;
        com.soltezo.app.discover.repositories.model.ImageMapV2 imageMap = null;
        ProductImage imageMapPrimary = null;
        com.soltezo.app.discover.repositories.model.DiscoverMediaItemV2 item = mItem;
        com.soltezo.app.discover.repositories.model.DiscoverActionV2 actionMapPrimary = null;
        java.lang.String textMapSecondaryText = null;

        // Each lookup is guarded, so a null anywhere in the chain leaves every value below it
        // null. For example, an item whose textMap is null yields null textMapPrimary,
        // textMapSecondary and textMapSecondaryText.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.actionMap
                    actionMap = item.getActionMap();
                    // read item.textMap
                    textMap = item.getTextMap();
                    // read item.imageMap
                    imageMap = item.getImageMap();
                }


                if (actionMap != null) {
                    // read item.actionMap.primary
                    actionMapPrimary = actionMap.getPrimary();
                }
                if (textMap != null) {
                    // read item.textMap.primary
                    textMapPrimary = textMap.getPrimary();
                    // read item.textMap.secondary
                    textMapSecondary = textMap.getSecondary();
                }
                if (imageMap != null) {
                    // read item.imageMap.primary
                    imageMapPrimary = imageMap.getPrimary();
                }


                if (actionMapPrimary != null) {
                    // read item.actionMap.primary.title
                    actionMapPrimaryTitle = actionMapPrimary.getTitle();
                }
                if (textMapSecondary != null) {
                    // read item.textMap.secondary.text
                    textMapSecondaryText = textMapSecondary.getText();
                }
                if (imageMapPrimary != null) {
                    // read item.imageMap.primary.url
                    imageMapPrimaryUrl = imageMapPrimary.getUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonPrimary, actionMapPrimaryTitle);
            BindingAdaptersKt.loadDiscoverImage(this.primaryImage, imageMapPrimaryUrl, 0, 0, 0, null, false);
            // setGoneIfNull receives the DiscoverText objects themselves, not their strings.
            // Visibility therefore follows whether the text entry exists, while secondaryText's
            // content follows that entry's text field.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.primaryText, textMapPrimary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, textMapSecondaryText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.secondaryText, textMapSecondary);
        }
    }
    // dirty flag
    public long mDirtyFlags;
    /* flag mapping
        flag 0 (0x1L): item
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        // Every variable id is rejected here, so the item can be supplied only through setItem.
        return false;
    }
}
