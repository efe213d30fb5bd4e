/*
 * Builds the share sheet binding from a sixteen-slot view array and binds its one variable,
 * isVisible, to the visibility of the root ConstraintLayout. The public constructor maps the view
 * tree with sViewsWithIds, hands eleven views to the base class and starts a full rebind.
 * setIsVisible stores the flag, sets bit 0x1 and requests a rebind, and invalidateAll sets bit
 * 0x2. executeBindings shows the root when the flag is true and sets it GONE otherwise.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;

public final class ViewOrderShareSheetBindingImpl extends ViewOrderShareSheetBinding {

  /**
   * Gives each id-bearing view its slot in the bindings array; slot 0, the root, is not listed
   * here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.orderShareSheetCloseButton, 1);
    sViewsWithIds.put(R.id.orderShareSheetHeader, 2);
    sViewsWithIds.put(R.id.orderShareSheetTitle, 3);
    sViewsWithIds.put(R.id.orderShareSheetDescription, 4);
    sViewsWithIds.put(R.id.orderSharingOrderImages, 5);
    sViewsWithIds.put(R.id.item1Card, 6);
    sViewsWithIds.put(R.id.item1Image, 7);
    sViewsWithIds.put(R.id.item2Card, 8);
    sViewsWithIds.put(R.id.item2Image, 9);
    sViewsWithIds.put(R.id.item3Card, 10);
    sViewsWithIds.put(R.id.item3Image, 11);
    sViewsWithIds.put(R.id.item4Card, 12);
    sViewsWithIds.put(R.id.item4Image, 13);
    sViewsWithIds.put(R.id.extraItemCountCard, 14);
    sViewsWithIds.put(R.id.extraItemCountTextView, 15);
  }

  // views
  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts as all ones, but the constructor's invalidateAll replaces it with 0x2 before any
   * binding runs.
   */
  public long mDirtyFlags = -1L;

  public ViewOrderShareSheetBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Sixteen slots: slot 0 for the root plus slots 1 through 15 from the table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  private ViewOrderShareSheetBindingImpl(DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slot numbers must match the table, for example extraItemCountCard at 14 and the close button
    // at 1; a mismatch makes these casts throw ClassCastException or pass the wrong view.
    super(bindingComponent, root
        ,(CardView) bindings[14]
        ,(TextView) bindings[15]
        ,(CardView) bindings[6]
        ,(ImageView) bindings[7]
        ,(CardView) bindings[8]
        ,(ImageView) bindings[9]
        ,(CardView) bindings[10]
        ,(ImageView) bindings[11]
        ,(CardView) bindings[12]
        ,(ImageView) bindings[13]
        ,(ImageView) bindings[1]
        );
    // the remaining views with ids are only type-checked
    TextView orderShareSheetDescription = (TextView) bindings[4];
    TextView orderShareSheetHeader = (TextView) bindings[2];
    TextView orderShareSheetTitle = (TextView) bindings[3];
    Flow orderSharingOrderImages = (Flow) bindings[5];
    // The root is kept because executeBindings sets its visibility.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Ties this binding to the root view, so looking up the root's binding returns this instance.
    setRootTag(root);
    // Requests the first pass, which applies the default false of mIsVisible and hides the sheet
    // until setIsVisible(true).
    invalidateAll();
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
  public final void setIsVisible(boolean IsVisible) {
    this.mIsVisible = IsVisible;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(39);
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
    boolean orderBoolAndroidViewViewGONEAndroidViewViewVISIBLE = false;
    int orderBoolAndroidViewViewGONEAndroidViewViewVISIBLE1 = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once, so the branch choice and the write below use the same value.
    boolean isVisible = this.mIsVisible;

    if ((dirtyFlags & 0x3L) != 0) {

      // read isVisible ? View.VISIBLE : View.GONE
      orderBoolAndroidViewViewGONEAndroidViewViewVISIBLE = isVisible;
      if ((dirtyFlags & 0x3L) != 0) {
        if (orderBoolAndroidViewViewGONEAndroidViewViewVISIBLE) {
          // Bits 0x8 and 0x4 mark the chosen branch on the local copy only; nothing after reads
          // them.
          dirtyFlags |= 0x8L;
        }
        else {
          dirtyFlags |= 0x4L;
        }
      }
          // true gives VISIBLE; false gives GONE, so the hidden sheet takes no layout space.
          orderBoolAndroidViewViewGONEAndroidViewViewVISIBLE1 = ((orderBoolAndroidViewViewGONEAndroidViewViewVISIBLE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      this.mboundView0.setVisibility(orderBoolAndroidViewViewGONEAndroidViewViewVISIBLE1);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id returns false, so isVisible can be set only through setIsVisible.
        return false;
    }
}
