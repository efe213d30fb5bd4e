/*
 * Implements the header binding by turning the model into view state in executeBindings, the only
 * place that writes to the views. Setters and invalidateAll only set bits in mDirtyFlags under a
 * lock and ask for a rebind. The next executeBindings snapshots and clears those bits, and
 * refreshes every bound view when bit 0x1 (new model) or bit 0x2 (full refresh) is set. A null
 * model leaves the title and name null and hides the edit button.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;

import com.soltezo.app.R;

public final class ViewCollectionDetailHeaderBindingImpl extends ViewCollectionDetailHeaderBinding  {

    /**
     * Maps views that are located by resource id rather than by binding tag to their slot in the
     * bindings array. Only tvSubtitle, in slot 5, is found this way.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvSubtitle, 5);
    }

    public ViewCollectionDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 6-slot array: tagged views land in their
        // tag's slot and tvSubtitle lands in slot 5 via sViewsWithIds. The private constructor
        // then unpacks that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ViewCollectionDetailHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the argument order: 2 is editButton, 3 profileImage, 4
        // tvFullName, 5 tvSubtitle and 1 tvTitle, while slot 0 is the root ConstraintLayout.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        // The views found by tag have their tag reset once located. tvSubtitle was found by id and
        // keeps its tag.
        this.editButton.setTag(null);
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        this.profileImage.setTag(null);
        this.tvFullName.setTag(null);
        this.tvTitle.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // The first rebind is requested here, so the views are filled even if setDetailsDisplay is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means refresh everything. It replaces any pending bits rather than
                // OR-ing with them, which is enough because executeBindings treats 0x1 and 0x2 the
                // same.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 15 is the binding id of detailsDisplay
        if (15 == variableId) {
            setDetailsDisplay((com.soltezo.app.ui.discover.collections.CollectionDetailHeaderDisplay) variable);
        }
        else {
            // Any id other than 15 returns false so the caller knows this layout has no such
            // variable. An object of the wrong type for id 15 fails the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDetailsDisplay(com.soltezo.app.ui.discover.collections.CollectionDetailHeaderDisplay detailsDisplay) {
        this.mDetailsDisplay = detailsDisplay;
        synchronized(this) {
            // Bit 0x1 marks the model as changed. The lock keeps this read-modify-write from
            // racing the snapshot in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 15 before the rebind is queued.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs while the views are
            // being written sets fresh bits, which get picked up by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String detailsDisplayTitle = null;
        java.lang.String detailsDisplayProfileImage = null;
        boolean detailsDisplayIsEditing = false;
        java.lang.String detailsDisplayProfileName = null;
        com.soltezo.app.ui.discover.collections.CollectionDetailHeaderDisplay detailsDisplay = mDetailsDisplay;
        int androidxDatabindingViewDataBindingSafeUnboxDetailsDisplayIsEditingEditButtonAndroidVisibilityVISIBLEEditButtonAndroidVisibilityGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all four locals keep their defaults, which are null strings
                // and false for editing.
                if (detailsDisplay != null) {
                    // read detailsDisplay.title
                    detailsDisplayTitle = detailsDisplay.getTitle();
                    // read detailsDisplay.profileImage
                    detailsDisplayProfileImage = detailsDisplay.getProfileImage();
                    // read detailsDisplay.isEditing
                    detailsDisplayIsEditing = detailsDisplay.isEditing();
                    // read detailsDisplay.profileName
                    detailsDisplayProfileName = detailsDisplay.getProfileName();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // These bits are set only on the local copy, which is not read again in this
                // method. They do not reach mDirtyFlags.
                if(detailsDisplayIsEditing) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                    // For example, isEditing true gives View.VISIBLE; false, or a null model,
                    // gives View.GONE, so the button takes no layout space.
                    androidxDatabindingViewDataBindingSafeUnboxDetailsDisplayIsEditingEditButtonAndroidVisibilityVISIBLEEditButtonAndroidVisibilityGONE = detailsDisplayIsEditing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.editButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxDetailsDisplayIsEditingEditButtonAndroidVisibilityVISIBLEEditButtonAndroidVisibilityGONE);
            // The image URL and the profile name are both passed to the adapter, and either may be
            // null when there is no model.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.profileImage, detailsDisplayProfileImage, detailsDisplayProfileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, detailsDisplayProfileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, detailsDisplayTitle);
        }
    }
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass runs.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
