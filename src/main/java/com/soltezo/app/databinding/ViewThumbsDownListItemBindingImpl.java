/*
 * Draws one thumbs-down reason row from a ThumbsDownReasonUiState. The public constructor maps the
 * layout's two views, clears their tags and calls invalidateAll, so the first rebind runs even
 * before setItem. executeBindings takes and clears the dirty bits, picks the text color and
 * background drawable from isSelected, and sets the reason text.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.soltezo.app.R;
import com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownReasonUiState;

public final class ViewThumbsDownListItemBindingImpl extends ViewThumbsDownListItemBinding  {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ViewThumbsDownListItemBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root for 2 views, with no include or id-only view tables. Slot 0
        // is the ConstraintLayout root and slot 1 is the title TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private ViewThumbsDownListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The views' layout tags are needed only for mapBindings, so they are cleared once mapping
        // is done.
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // setRootTag stores this binding on the root so that DataBindingUtil can find it again
        // from the view.
        setRootTag(root);
        // This sets 0x2, replacing the all-ones start value of mDirtyFlags, and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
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
    public final void setItem(ThumbsDownReasonUiState Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemThumbsDownReasonReason = null;
        int colorIfItemIsSelectedRAndroidColorTextPrimaryRColorTextSecondary = 0;
        Drawable itemIsSelectedThumbsDownItemSelectedThumbsDownItemUnselected = null;
        com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownReasonUiState item = mItem;
        boolean itemIsSelected = false;
        com.soltezo.app.ui.orderInfo.thumbsDown.ThumbsDownReason itemThumbsDownReason = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Example: with no item yet, isSelected stays false. The title then gets
                // R.color.text_secondary, the background becomes thumbs_down_item_unselected, and
                // the text is null.
                if (item != null) {
                    // read item.isSelected
                    itemIsSelected = item.isSelected();
                    // read item.thumbsDownReason
                    itemThumbsDownReason = item.getThumbsDownReason();
                }
            // These branch bits change only the local copy of the flags and are not tested again.
            if((dirtyFlags & 0x3L) != 0) {
                if(itemIsSelected) {
                        dirtyFlags |= 0x28L;
                }
                else {
                        dirtyFlags |= 0x14L;
                }
            }


                // read item.isSelected ? R.color.text_primary : R.color.text_secondary
                colorIfItemIsSelectedRAndroidColorTextPrimaryRColorTextSecondary = getColorFromResource(title, ((itemIsSelected) ? (R.color.text_primary) : (R.color.text_secondary)));
                // read item.isSelected ? R.drawable.thumbs_down_item_selected : R.drawable.thumbs_down_item_unselected
                itemIsSelectedThumbsDownItemSelectedThumbsDownItemUnselected = ((itemIsSelected) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.thumbs_down_item_selected)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.thumbs_down_item_unselected)));


                // The reason text is read only when the reason object exists; otherwise the title
                // gets null text.
                if (itemThumbsDownReason != null) {
                    // read item.thumbsDownReason.reason
                    itemThumbsDownReasonReason = itemThumbsDownReason.getReason();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable comes from the root view's context through AppCompatResources, and the
            // color comes from the title view through getColorFromResource. Both are resolved
            // again on every rebind.
            this.mboundView0.setBackground(itemIsSelectedThumbsDownItemSelectedThumbsDownItemUnselected);
            this.title.setTextColor(colorIfItemIsSelectedRAndroidColorTextPrimaryRColorTextSecondary);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, itemThumbsDownReasonReason);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
