package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;

public final class ViewHolderRecommendedMerchantsListBindingImpl extends ViewHolderRecommendedMerchantsListBinding  {

  /**
   * Slots 0 and 1 hold the root and subHeader, found by layout tags. These ids fill slots 2 and 3,
   * for four slots in all.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 2);
    sViewsWithIds.put(R.id.rvHorizontalGallery, 3);
  }

  // Bit 0: subHeaderText changed; bit 1: full rebind requested.
  public long mDirtyFlags = -1L;

  public ViewHolderRecommendedMerchantsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ViewHolderRecommendedMerchantsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (TextView) bindings[1], (RecyclerView) bindings[3], bindingComponent);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Clears the tag that was used to find subHeader during mapping.
    this.subHeader.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 alone marks a full rebind. executeBindings masks with 0x3, so the text is still set,
      // even when it is null.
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
  public final void setSubHeaderText(String SubHeaderText) {
    this.mSubHeaderText = SubHeaderText;
    synchronized(this) {
      // OR keeps any pending full-rebind bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(109);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a setter that runs during this call
      // leaves new work marked instead of lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String subHeaderText = mSubHeaderText;
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.subHeader, subHeaderText);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
