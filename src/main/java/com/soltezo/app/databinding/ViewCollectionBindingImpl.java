/*
 * Fills a collection card from a CollectionDisplay: its title goes to the title view, and the
 * first three entries of its image list go to the three image views. setCollectionDisplay sets
 * dirty bit 1 and requests a rebind, and invalidateAll sets bit 2. executeBindings clears the bits
 * under the lock and rewrites every bound view when either bit was set. The subtitle view is
 * reached by id and is not written here.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;
import com.soltezo.app.ui.profile.CollectionDisplay;

import java.util.List;

public final class ViewCollectionBindingImpl extends ViewCollectionBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // Slots 1 to 4, the three images and the title, are found by binding tag; these ids fill
        // slots 5 to 8, so mapBindings needs 9 entries to cover slots 0 through 8.
        sViewsWithIds.put(R.id.cvCollection, 5);
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.tvSubtitle, 7);
        sViewsWithIds.put(R.id.lockIv, 8);
    }

    public ViewCollectionBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        this(root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds), bindingComponent);
    }

    private ViewCollectionBindingImpl(View root, Object[] views, DataBindingComponent bindingComponent) {
        // Each cast must match the layout: slot 7 is the subtitle TextView and slot 6 the
        // Guideline.
        super(root, (ImageView) views[1], (ImageView) views[2], (ImageView) views[3], (TextView) views[7], (TextView) views[4], (Guideline) views[6], bindingComponent);

        // The tagged views have their binding tags cleared after mapping, so those tags do not
        // stay on the views.
        this.ivFirstImage.setTag((Object) null);
        this.ivSecondImage.setTag((Object) null);
        this.ivThirdImage.setTag((Object) null);
        ((ConstraintLayout) views[0]).setTag((Object) null);
        this.tvTitle.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object value, int object) {
        return false;
    }

    @Override
    public final void executeBindings() {
        List<String> images;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String thirdImage = null;
        CollectionDisplay collectionDisplay = this.mCollectionDisplay;
        // Mask 3 covers bit 1 from setCollectionDisplay and bit 2 from invalidateAll.
        long bindingFlags = dirtyFlags & 3;
        String secondImage = null;
        String title = null;
        String firstImage = null;
        if (bindingFlags != 0) {
            if (collectionDisplay != null) {
                title = collectionDisplay.getTitle();
                images = collectionDisplay.getImages();
            } else {
                images = null;
            }
            // getFromList returns null when the index is past the end, so a list with two entries
            // leaves thirdImage null; a null display or a null list leaves all three null.
            if (images != null) {
                secondImage = (String) getFromList(images, 1);
                thirdImage = (String) getFromList(images, 2);
                firstImage = (String) getFromList(images, 0);
            }
        }
        // Each image view gets its URL, or null, first through setGoneIfNull and then through
        // loadDiscoverImage with fixed zero and false arguments; the title is written last.
        if (bindingFlags != 0) {
            BindingAdaptersKt.setGoneIfNull(this.ivFirstImage, firstImage);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivFirstImage, firstImage, 0, 0, 0, null, false);
            BindingAdaptersKt.setGoneIfNull(this.ivSecondImage, secondImage);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivSecondImage, secondImage, 0, 0, 0, null, false);
            BindingAdaptersKt.setGoneIfNull(this.ivThirdImage, thirdImage);
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivThirdImage, thirdImage, 0, 0, 0, null, false);
            TextViewBindingAdapter.setText(this.tvTitle, title);
        }
    }

    @Override
    public final void setCollectionDisplay(CollectionDisplay collectionDisplay) {
        this.mCollectionDisplay = collectionDisplay;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Returns false for every id, so the display must be set through setCollectionDisplay.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
