/*
 * Concrete binding for the issue selection row. setRowText and setRowIcon store their value, set a
 * dirty bit (1 for text, 2 for icon) and request a rebind. executeBindings then writes only the
 * views whose own bit, or the full-invalidation bit 4, is set. The iconBackground view is located
 * but bound to no variable.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;

public final class ViewResolveFlowIssueSelectionRowBindingImpl extends ViewResolveFlowIssueSelectionRowBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        // iconBackground is located by its id into slot 3. The other slots are 0 for the root, 1
        // for the icon and 2 for the label, and the constructor's casts depend on this layout.
        sViewsWithIds.put(R.id.iconBackground, 3);
    }

    public ViewResolveFlowIssueSelectionRowBindingImpl(DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ViewResolveFlowIssueSelectionRowBindingImpl(DataBindingComponent bindingComponent, View view, Object[] objs) {
        super(bindingComponent, view, (ImageView) objs[1], (ImageView) objs[3], (TextView) objs[2]);
        this.icon.setTag((Object) null);
        this.label.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objs[0];
        constraintLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String rowText = this.mRowText;
        Drawable rowIcon = this.mRowIcon;
        // Text uses mask 5 (bits 1 and 4) and the icon uses mask 6 (bits 2 and 4). After
        // setRowText alone the flags are 1, so only the label updates. After invalidateAll they
        // are 4, so both views update.
        long textDirty = 5 & dirtyFlags;
        long iconDirty = 6 & dirtyFlags;
        if (iconDirty != 0) {
            this.icon.setImageDrawable(rowIcon);
        }
        if (textDirty != 0) {
            TextViewBindingAdapter.setText(this.label, rowText);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces earlier bits and loses nothing, because both masks include 4.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 92 routes to setRowText and id 91 to setRowIcon. A value of the wrong type throws
        // ClassCastException at the cast.
        if (92 == variableId) {
            setRowText((String) variable);
        } else if (91 == variableId) {
            setRowIcon((Drawable) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setRowText(String RowText) {
        this.mRowText = RowText;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    public void setRowIcon(Drawable RowIcon) {
        this.mRowIcon = RowIcon;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
