package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.R;
import com.soltezo.app.generated.callback.OnClickListener;
import com.soltezo.app.ui.model.ItemDetailsNotAvailable;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ViewItemDetailsNotAvailableBindingImpl extends ViewItemDetailsNotAvailableBinding implements OnClickListener.Listener {

  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.unavailableEye, 2);
    sViewsWithIds.put(R.id.itemDetailsNotAvailable, 3);
  }

  /**
   * The only click handler, attached to infoButton. Its source id 1 comes back to
   * _internalCallbackOnClick, which does not check it.
   */
  public final OnClickListener mCallback175;

  // Bit 0: model changed; bit 1: click listener changed; bit 2: full rebind requested.
  public long mDirtyFlags = -1L;

  public ViewItemDetailsNotAvailableBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ViewItemDetailsNotAvailableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(root, (ImageView) bindings[1], bindingComponent);
    this.infoButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    // Created before invalidateAll, so executeBindings never attaches a null listener.
    mCallback175 = new OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Only this bit attaches the listener. Changing the model or listener needs no view update,
      // because a click reads both fields at that moment.
      mDirtyFlags = 0x4L;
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
  public final void setModel(ItemDetailsNotAvailable Model) {
    this.mModel = Model;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(71);
    requestRebind();
  }

  @Override
  public final void setOnInfoButtonClickListener(Function2<String, String, Unit> OnInfoButtonClickListener) {
    this.mOnInfoButtonClickListener = OnInfoButtonClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(79);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
    return false;
  }

  /**
   * Reads both fields once per click. If either the listener or the model is null, the click does
   * nothing.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId) {
    // localize variables for thread safety
    ItemDetailsNotAvailable model = mModel;
    Function2<String, String, Unit> onInfoButtonClickListener = mOnInfoButtonClickListener;
    // onInfoButtonClickListener != null
    boolean onInfoButtonClickListenerJavaLangObjectNull = (onInfoButtonClickListener) != (null);
    // model != null
    boolean modelJavaLangObjectNull = (model) != (null);
    if (onInfoButtonClickListenerJavaLangObjectNull) {
      if (modelJavaLangObjectNull) {
        // Both arguments are Strings, so swapping name and id would still compile.
        onInfoButtonClickListener.invoke(model.getMerchantName(), model.getMerchantId());
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      this.infoButton.setOnClickListener(mCallback175);
    }
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
