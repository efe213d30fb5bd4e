/*
 * Shows the bound name in the header text view and hides the view entirely when the name is null.
 * setName stores the value, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes both bits and, if either is set, writes the text and the visibility
 * together.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

public final class ViewMerchantStoreTextHeaderBindingImpl extends ViewMerchantStoreTextHeaderBinding {

  /**
   * Starts at 0, and this constructor requests no rebind, so nothing is written until setName or
   * invalidateAll runs.
   */
  public long mDirtyFlags;

  public ViewMerchantStoreTextHeaderBindingImpl(Object bindingComponent, View root,
      TextView tvChosenForYouProducts) {
    super(bindingComponent, root, tvChosenForYouProducts);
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
  public final void setName(String Name) {
    this.mName = Name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    String javaLangObjectNameAndroidViewViewGONEAndroidViewViewVISIBLE = null;
    int androidViewViewGONEAndroidViewViewVISIBLE = 0;
    boolean javaLangObjectNameJavaLangObjectNull = false;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String name = this.mName;

    // Mask 0x3 covers both the name bit and the full-rebind bit, so either one triggers the
    // recompute.
    if ((dirtyFlags & 0x3L) != 0) {


      javaLangObjectNameJavaLangObjectNull = (name) != (null);
      if ((dirtyFlags & 0x3L) != 0) {
        if (javaLangObjectNameJavaLangObjectNull) {
          // Bits 0x8 and 0x4 record which branch of the null check ran; they exist only on the
          // local copy, and nothing below reads them.
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
          javaLangObjectNameAndroidViewViewGONEAndroidViewViewVISIBLE = name;
        // Example: name "Deals" gives that text with VISIBLE; null gives null text with GONE, so
        // the header takes no space.
        androidViewViewGONEAndroidViewViewVISIBLE = ((javaLangObjectNameJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvChosenForYouProducts, javaLangObjectNameAndroidViewViewGONEAndroidViewViewVISIBLE);
      this.tvChosenForYouProducts.setVisibility(androidViewViewGONEAndroidViewViewVISIBLE);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the name can be set only through setName.
        return false;
    }
}
