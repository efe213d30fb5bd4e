/*
 * Pushes an image URL and an item count into a thumbnail block. The same URL is loaded into three
 * image views, and the count decides whether the multiple-item group and the counter text are
 * shown. Setters mark dirty bits and request a rebind, and executeBindings applies only the parts
 * whose bits are set.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.R;

import com.soltezo.app.core.glide.GlideImageAdapterKt;

public final class ViewResolveProductImagesBindingImpl extends ViewResolveProductImagesBinding  {

    public ViewResolveProductImagesBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a six-slot array from the view tree with no included layouts; the private
        // constructor reads the slots by fixed index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }
    private ViewResolveProductImagesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3 and 4 are the two multiple-item images, slot 2 the group, slot 5 the counter and
        // slot 1 the single-item image.
        super(bindingComponent, root
            , (ShapeableImageView) bindings[3]
            , (ShapeableImageView) bindings[4]
            , (Group) bindings[2]
            , (TextView) bindings[5]
            , (ShapeableImageView) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.multipleItemIv1.setTag(null);
        this.multipleItemIv2.setTag(null);
        this.multipleItemsGroup.setTag(null);
        this.numTv.setTag(null);
        this.singleItemIv.setTag(null);
        // Tagging the root with this binding lets DataBindingUtil find it again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit map: 0x1 count, 0x2 imageUrl, 0x4 everything. Bits 0x8 and 0x10 appear only
                // in the local copy.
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
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are tracked, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public final void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x2 later reloads all three thumbnails, even when only the URL changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public final void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits under the lock, so setter calls made during the pass
            // trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String countJavaLangString = null;
        String imageUrl = mImageUrl;
        int count = mCount;
        boolean countGt1 = false;
        int countGt1ViewVISIBLEViewGONE = 0;

        // Mask 0x5 covers a count change or a full rebind. Example: count 4 gives the text "4" and
        // VISIBLE; count 1 gives "1" but GONE, and 0 gives "0" and GONE.
        if ((dirtyFlags & 0x5L) != 0) {

                // read count.toString()
                countJavaLangString = Integer.toString(count);

                // read count > 1
                countGt1 = (count) > (1);
            if((dirtyFlags & 0x5L) != 0) {
                if(countGt1) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read count > 1 ? View.VISIBLE : View.GONE
                countGt1ViewVISIBLEViewGONE = ((countGt1) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x6 covers a URL change or a full rebind; each view receives the same URL with null
        // as the third argument.
        if ((dirtyFlags & 0x6L) != 0) {

                GlideImageAdapterKt.setProductThumbnail(this.multipleItemIv1, imageUrl, null);
                GlideImageAdapterKt.setProductThumbnail(this.multipleItemIv2, imageUrl, null);
                GlideImageAdapterKt.setProductThumbnail(this.singleItemIv, imageUrl, null);
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // The group and the counter share one visibility, so the count text is only seen
                // when more than one item exists.
                this.multipleItemsGroup.setVisibility(countGt1ViewVISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.numTv, countJavaLangString);
                this.numTv.setVisibility(countGt1ViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, and invalidateAll in the constructor replaces it with 0x4.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so values reach this binding only through setCount and
        // setImageUrl.
        return false;
    }
}
