/*
 * Binds an AnalyticsInspectorItem to a list row. setItem sets dirty bit 0x1 and schedules a
 * rebind, and invalidateAll sets bit 0x2. When either bit is set, executeBindings copies the
 * item's title, details, identifier and color into the views. The flag word is read and cleared
 * under the object lock, so a setItem that arrives during a bind marks the row dirty again for
 * another pass.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.soltezo.app.ui.core.AnalyticsInspectorItem;

public final class AnalyticsInspectorItemBindingImpl extends AnalyticsInspectorItemBinding {
  public long mDirtyFlags;

  public AnalyticsInspectorItemBindingImpl(Object bindingComponent, View root,
      TextView analyticsDetails, TextView analyticsLogo, TextView analyticsTitle) {
    super(bindingComponent, root, analyticsDetails, analyticsLogo, analyticsTitle);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setItem(AnalyticsInspectorItem Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    // Tells observers that the item property changed, before the rebind is scheduled.
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemTitle = null;
    int itemColor = 0;
    java.lang.String itemDetails = null;
    java.lang.String itemIdentifier = null;
    // Read once into a local so the whole pass uses the same item, even if setItem runs meanwhile.
    com.soltezo.app.ui.core.AnalyticsInspectorItem item = mItem;

    // 0x3 covers both bits. Example: after only setItem, dirtyFlags is 0x1, and 0x1 & 0x3 is
    // nonzero, so the item is read.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the texts stay null and the color stays 0, so the views are cleared and
        // the logo tint becomes fully transparent.
        if (item != null) {
            // read item.title
            itemTitle = item.getTitle();
            // read item.color
            itemColor = item.getColor();
            // read item.details
            itemDetails = item.getDetails();
            // read item.identifier
            itemIdentifier = item.getIdentifier();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.analyticsDetails, itemDetails);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.analyticsLogo, itemIdentifier);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.analyticsTitle, itemTitle);
        // setBackgroundTintList exists only from API 21, so on older devices the logo keeps its
        // layout background.
        if (getBuildSdkInt() >= 21) {
            this.analyticsLogo.setBackgroundTintList(android.content.res.ColorStateList.valueOf(itemColor));
        }
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (com.soltezo.app.BR.item == variableId) {
            // The cast throws ClassCastException if an object of another type is passed for this
            // id; any other id returns false and changes nothing.
            setItem((AnalyticsInspectorItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
