package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.soltezo.app.R;

public final class FragmentOrderTrackingBindingImpl extends FragmentOrderTrackingBinding  {

  public long mDirtyFlags = -1L;

  public FragmentOrderTrackingBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot and no id map. The root itself is the ViewPager2, so bindings[0] is both the root
    // and shipmentsVp.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private FragmentOrderTrackingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ViewPager2) bindings[0]);
    // Clears the tag that was used to find this view during mapping.
    this.shipmentsVp.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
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
  public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
    return false;
  }

  /**
   * Nothing is bound from data, so a rebind only clears the pending flag.
   */
  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
