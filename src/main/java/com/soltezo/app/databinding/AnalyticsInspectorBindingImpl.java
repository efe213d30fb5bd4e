/*
 * Implements the analytics inspector binding, which has no variables or expressions, so a bind
 * only clears its dirty flag. invalidateAll sets bit 0x1 and requests a rebind, and
 * hasPendingBindings reports true until executeBindings clears it.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.soltezo.app.R;

public final class AnalyticsInspectorBindingImpl extends AnalyticsInspectorBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.dragBar, 1);
    // The scroll view gets a slot index but no field on the binding class.
    sViewsWithIds.put(R.id.eventsRVScrollView, 2);
    sViewsWithIds.put(R.id.eventsRV, 3);
    sViewsWithIds.put(R.id.hide, 4);
    sViewsWithIds.put(R.id.clear, 5);
    sViewsWithIds.put(R.id.filter, 6);
  }

  public long mDirtyFlags;

  public AnalyticsInspectorBindingImpl(Object bindingComponent, View root, Button clear,
      ImageView dragBar, RecyclerView eventsRV, EditText filter, Button hide) {
    super(bindingComponent, root, clear, dragBar, eventsRV, filter, hide);
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observable fields, so no change ever triggers a rebind.
    return false;
  }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
