/*
 * Renders an order Item into four views on each rebind: the thumbnail through a Glide adapter, the
 * price as US currency, the name, and a quantity that is hidden when absent. setItem stores the
 * item, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * copies and clears the bits under the lock, then redraws every view when either bit is set.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.core.glide.GlideImageAdapterKt;

public final class ViewOrderDetailsItemBindingImpl extends ViewOrderDetailsItemBinding {

  /**
   * Slots 5 and 6 belong to two layout views that have no field on this binding.
   */
  public static final SparseIntArray sViewsWithIds;

  /**
   * Starts at 0, and this constructor requests no rebind.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 5);
    sViewsWithIds.put(R.id.imageItemContainer, 6);
  }

  public ViewOrderDetailsItemBindingImpl(Object bindingComponent, View root,
      ImageView imageItemIv, TextView itemPriceTv, TextView itemTv, TextView quantityTv) {
    super(bindingComponent, root, imageItemIv, itemPriceTv, itemTv, quantityTv);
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
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    int quantityTvVisibility = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Every rebind, including the full one from invalidateAll, sets the thumbnail, the three texts
    // and the quantity's visibility from the item. Values set directly on these views are
    // overwritten. The price is in cents: 1999 shows as "$19.99".
    if ((dirtyFlags & 0x3L) != 0) {
      if ((dirtyFlags & 0x3L) != 0) {
        // Bit 0x4 exists only on the local copy; nothing below reads it.
        dirtyFlags |= 0x4L;
      }
      // no item is bound, so the quantity stays hidden
      quantityTvVisibility = mItem == null || mItem.getQuantity() == null ? android.view.View.GONE : android.view.View.VISIBLE;
    }
    if ((dirtyFlags & 0x3L) != 0) {

        GlideImageAdapterKt.setProductThumbnail(this.imageItemIv, mItem == null ? null : mItem.getImageUrl(), null);
        // Dividing by 100.0 yields a double, so 5 cents becomes 0.05 and shows as "$0.05"; the
        // fixed US locale keeps the dollar format whatever the device locale.
        TextViewBindingAdapter.setText(this.itemPriceTv, mItem == null || mItem.getPrice() == null ? null : java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).format(mItem.getPrice() / 100.0));
        TextViewBindingAdapter.setText(this.itemTv, mItem == null ? null : mItem.getName());
        // String.valueOf gives plain digits: quantity 3 shows as "3".
        TextViewBindingAdapter.setText(this.quantityTv, mItem == null || mItem.getQuantity() == null ? null : String.valueOf(mItem.getQuantity()));
        this.quantityTv.setVisibility(quantityTvVisibility);
    }
  }

    @Override
    public void setItem(@Nullable com.soltezo.app.tracker.model.order.Item item) {
        this.mItem = item;
        synchronized(this) {
            // No notifyPropertyChanged follows; only the rebind is requested.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any other id returns false; a value of another type fails the cast with
        // ClassCastException.
        if (com.soltezo.app.BR.item == variableId) {
            setItem((com.soltezo.app.tracker.model.order.Item) variable);
            return true;
        }
        return false;
    }
}
