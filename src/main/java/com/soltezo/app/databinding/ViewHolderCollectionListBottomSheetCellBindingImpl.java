/*
 * Pushes the info and itemCountText variables into the cell's views. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the
 * flags under the object's lock and updates only the views whose inputs changed. Bit 0x1 marks
 * info, 0x2 marks itemCountText, and 0x4 is set by invalidateAll to refresh every view.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.soltezo.app.R;
import com.soltezo.app.ui.discover.collections.CollectionListBottomSheetDisplay;

public final class ViewHolderCollectionListBottomSheetCellBindingImpl extends ViewHolderCollectionListBottomSheetCellBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.images, 6);
    sViewsWithIds.put(R.id.guideline, 7);
  }

  /**
   * Bit set of pending changes (0x1 info, 0x2 itemCountText, 0x4 full refresh); every read and
   * write synchronizes on this.
   */
  public long mDirtyFlags;

  public ViewHolderCollectionListBottomSheetCellBindingImpl(View root, ImageView ivFirstImage,
      ImageView ivSecondImage, ImageView ivThirdImage, TextView itemCountTextView, TextView title,
      Guideline guideline, Object bindingComponent) {
    super(root, ivFirstImage, ivSecondImage, ivThirdImage, itemCountTextView, title, guideline,
        bindingComponent);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x4 rather than ORing it in. That bit falls inside both masks
        // tested in executeBindings, 0x5 and 0x6, so every view is rewritten.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit means a binding pass still has work to do.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void setInfo(CollectionListBottomSheetDisplay Info) {
    this.mInfo = Info;
    synchronized(this) {
      // ORs its bit in, so changes to both variables made before one pass are handled together by
      // that pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setItemCountText(String ItemCountText) {
    this.mItemCountText = ItemCountText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(41);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs during the pass sets
    // bits for the next pass instead of losing them.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CollectionListBottomSheetDisplay info = mInfo;
    String itemCountText = mItemCountText;

    java.lang.String collectionDisplayImages0Platform = null;
    java.lang.String collectionDisplayImages2Platform = null;
    java.lang.String collectionDisplayImages1Platform = null;
    java.util.List<java.lang.String> collectionDisplayImages = null;
    java.lang.String infoName = null;
    com.soltezo.app.ui.profile.CollectionDisplay infoCollectionDisplay = null;

    // Mask 0x5 matches a new info or a full refresh; only then are the name and the image URLs
    // read again.
    if ((dirtyFlags & 0x5L) != 0) {

                    // read info
                    infoCollectionDisplay = null;
                    // With a null info, the name and every image URL stay null, and the views
                    // below receive null.
                    if (info != null) {
                        // read info.collectionDisplay
                        infoCollectionDisplay = info.getCollectionDisplay();
                        // read info.name
                        infoName = info.getName();
                    }

                    // read info.collectionDisplay.images
                    collectionDisplayImages = null;
                    if(infoCollectionDisplay != null) {
                        // read info.collectionDisplay.images
                        collectionDisplayImages = infoCollectionDisplay.getImages();
                    }

                    // read info.collectionDisplay.images.get(0)
                    collectionDisplayImages0Platform = null;
                    // read info.collectionDisplay.images.get(2)
                    collectionDisplayImages2Platform = null;
                    // read info.collectionDisplay.images.get(1)
                    collectionDisplayImages1Platform = null;
                    // getFromList returns null for an index outside the list. For example, a list
                    // holding one URL gives a value for index 0 and null for indexes 1 and 2.
                    if (collectionDisplayImages != null) {

                        collectionDisplayImages0Platform = (java.lang.String) getFromList(collectionDisplayImages, 0);

                        collectionDisplayImages1Platform = (java.lang.String) getFromList(collectionDisplayImages, 1);

                        collectionDisplayImages2Platform = (java.lang.String) getFromList(collectionDisplayImages, 2);
                    }
    }
    // Mask 0x6 matches a new itemCountText or a full refresh, so the count text updates on its
    // own, without re-reading info.
    if ((dirtyFlags & 0x6L) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemCountTextView, itemCountText);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Each image view gets its URL, which is null when the list is shorter than its slot:
        // first through setGoneIfNull, then through loadDiscoverImage with the other arguments
        // fixed at 0, 0, 0, null and false.
        com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivFirstImage, collectionDisplayImages0Platform);
        com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivFirstImage, collectionDisplayImages0Platform, 0, 0, 0, null, false);
        com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivSecondImage, collectionDisplayImages1Platform);
        com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivSecondImage, collectionDisplayImages1Platform, 0, 0, 0, null, false);
        com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivThirdImage, collectionDisplayImages2Platform);
        com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImage(this.ivThirdImage, collectionDisplayImages2Platform, 0, 0, 0, null, false);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoName);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Routes a variable to its typed setter by its BR id. A value of the wrong type throws a
        // ClassCastException, and an unknown id returns false so the caller knows the value was
        // not taken.
        if (com.soltezo.app.BR.info == variableId) {
            setInfo((CollectionListBottomSheetDisplay) variable);
        }
        else if (com.soltezo.app.BR.itemCountText == variableId) {
            setItemCountText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
