/*
 * Tracks changes to merchantData and rewrites the three text views on the next binding pass.
 * setMerchantData sets bit 0x1 and invalidateAll replaces the flags with 0x2. executeBindings
 * takes and clears the flags under the lock and acts when either bit is set.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.soltezo.app.ui.discover.merchant.MerchantDescription;

public final class ViewMerchantDescriptionBindingImpl extends ViewMerchantDescriptionBinding {
  /**
   * Bit set of pending work (0x1 new merchantData, 0x2 full refresh); it is guarded by
   * synchronizing on this.
   */
  public long mDirtyFlags;

  public ViewMerchantDescriptionBindingImpl(Object bindingComponent, View root,
      TextView description, TextView ivQuaternaryText, TextView tvDomain) {
    super(bindingComponent, root, description, ivQuaternaryText, tvDomain);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending bits, and 0x2 alone is enough to pass the 0x3 mask in
        // executeBindings.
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
  public void setMerchantData(MerchantDescription MerchantData) {
    this.mMerchantData = MerchantData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a concurrent setMerchantData schedules
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MerchantDescription merchantData = mMerchantData;

    java.lang.String merchantDataDescription = null;
    java.lang.String merchantDataTagsDetail = null;
    java.lang.String merchantDataDomain = null;

    // Mask 0x3 matches a new merchantData or a full refresh. Each text view gets its text first
    // and then setGoneIfNull with the same value, in that order.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, merchantDataDescription);
        com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.description, merchantDataDescription);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ivQuaternaryText, merchantDataTagsDetail);
        com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.ivQuaternaryText, merchantDataTagsDetail);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDomain, merchantDataDomain);
        com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.tvDomain, merchantDataDomain);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false; a value that is not a MerchantDescription throws a
        // ClassCastException.
        if (com.soltezo.app.BR.merchantData == variableId) {
            setMerchantData((MerchantDescription) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
