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

import com.airbnb.lottie.LottieAnimationView;
import com.soltezo.app.R;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;

public final class ViewHolderRecommendedProductsListBindingImpl extends ViewHolderRecommendedProductsListBinding  {

  /**
   * Slots 1 and 2 hold the animation and subHeader, found by layout tags. These ids fill slots 3
   * to 6, with the root at 0, for seven slots.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.header, 3);
    sViewsWithIds.put(R.id.header_button, 4);
    sViewsWithIds.put(R.id.rvHorizontalGallery, 5);
    sViewsWithIds.put(R.id.divider, 6);
  }

  // Bit 0: subHeaderText changed; bit 1: full rebind requested.
  public long mDirtyFlags = -1L;

  public ViewHolderRecommendedProductsListBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }

  private ViewHolderRecommendedProductsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order must match the superclass: header button from slot 4, animation from 1,
    // gallery from 5, subHeader from 2.
    super(bindingComponent, root
      , (TextView) bindings[4]
      , (LottieAnimationView) bindings[1]
      , (RecyclerView) bindings[5]
      , (TextView) bindings[2]
      );
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.recommendScienceAnimation.setTag(null);
    this.subHeader.setTag(null);
    root.setTag(R.id.dataBinding, this);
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
  public final void setSubHeaderText(String SubHeaderText) {
    this.mSubHeaderText = SubHeaderText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same property id as the merchants list setter.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String subHeaderText = mSubHeaderText;
    // On a full rebind or a text change, the animation's visibility and the subheader text are
    // updated together from the same value.
    if ((dirtyFlags & 0x3L) != 0) {
      BindingAdaptersKt.setGoneIfNull(this.recommendScienceAnimation, subHeaderText);
      TextViewBindingAdapter.setText(this.subHeader, subHeaderText);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
