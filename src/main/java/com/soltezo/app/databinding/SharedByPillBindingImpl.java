/*
 * Implements the shared-by pill. setSharedByName stores the name, sets bit 0x1 and requests a
 * rebind, and executeBindings writes the name into sharedByNameTv. The views arrive through the
 * constructor, and the constructor does not call invalidateAll. As a result nothing is pending
 * until a name is set or invalidateAll runs.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;

public final class SharedByPillBindingImpl extends SharedByPillBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.sharedByTv, 2);
  }

  /**
   * Starts at 0. Bit 0x1 marks a new name and bit 0x4 marks a full refresh.
   */
  public long mDirtyFlags;

  public SharedByPillBindingImpl(@Nullable final Object bindingComponent, @NonNull final View root,
      @NonNull final TextView sharedByNameTv, @NonNull final ConstraintLayout sharedBySection) {
    super(bindingComponent, root, sharedByNameTv, sharedBySection);
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // A full refresh uses bit 0x4, which the 0x5 mask in executeBindings includes.
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public final void setSharedByName(@Nullable final String SharedByName) {
    this.mSharedByName = SharedByName;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(78);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    // The flags are taken and cleared under the lock. After that, hasPendingBindings reports false
    // until the next change.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String sharedByName = mSharedByName;
    // Example: setSharedByName with any name gives flags 0x1, and 0x1 & 0x5 is nonzero, so the
    // text is set. A full refresh gives 0x4, which also passes. A null name clears the text.
    if ((dirtyFlags & 0x5L) != 0) {
      TextViewBindingAdapter.setText(this.sharedByNameTv, sharedByName);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable id is handled, so the name is set only through setSharedByName.
        return false;
    }
}
