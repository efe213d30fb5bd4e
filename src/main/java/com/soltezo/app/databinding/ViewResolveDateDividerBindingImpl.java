/*
 * Concrete binding for the date divider. setModel stores the model and sets dirty bit 1, and
 * invalidateAll sets bit 2. executeBindings copies the model's date string into the date TextView
 * whenever either bit is set.
 */
package com.soltezo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.R;
import com.soltezo.app.ui.resolve.ResolveDateDivider;

public final class ViewResolveDateDividerBindingImpl extends ViewResolveDateDividerBinding {
    public long mDirtyFlags = -1;

    public ViewResolveDateDividerBindingImpl(DataBindingComponent component, @NonNull View view) {
        // Two slots: index 0 is the root ConstraintLayout and index 1 is the date TextView passed
        // to the superclass.
        this(component, view, mapBindings(component, view, 2, (ViewDataBinding.IncludedLayouts) null, (SparseIntArray) null));
    }

    private ViewResolveDateDividerBindingImpl(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, (TextView) objs[1]);
        this.date.setTag((Object) null);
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
        ResolveDateDivider model = this.mModel;
        // Mask 3 covers both bits. After setModel the flags are 1 and after invalidateAll they are
        // 2, and either gives a nonzero result. A null model writes null text, which leaves the
        // TextView empty.
        long txt = dirtyFlags & 3;
        String dateString = (txt == 0 || model == null) ? null : model.getDateString();
        if (txt != 0) {
            TextViewBindingAdapter.setText(this.date, dateString);
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 instead of or-ing drops earlier bits and loses nothing, because mask 3
            // treats both bits alike.
            this.mDirtyFlags = 2;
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
        // Only variable id 71 is taken, and it is used as the model.
        if (71 != variableId) {
            variableSet = false;
        } else {
            setModel((ResolveDateDivider) variable);
        }
        return variableSet;
    }

    public void setModel(ResolveDateDivider Model) {
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(71);
        requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
