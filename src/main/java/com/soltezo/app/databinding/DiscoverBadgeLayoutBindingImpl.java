/*
 * Applies the badge's two variables to its views: the text fills the label and is passed with the
 * root to setGoneIfNull, and the tag drawable is placed at the start of the label. setTag sets bit
 * 0x1, setText sets bit 0x2 and invalidateAll sets bit 0x4. executeBindings runs each section
 * whose mask matches the bits it took, so a text change does not touch the drawable and a drawable
 * change does not touch the text. The corner radius of 24 is applied only on a full rebind.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.soltezo.app.ui.extensions.BindingAdaptersKt;

public final class DiscoverBadgeLayoutBindingImpl extends DiscoverBadgeLayoutBinding {

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public DiscoverBadgeLayoutBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots, the root in 0 and primaryText in 1; no extra id table is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private DiscoverBadgeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.primaryText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, yet the 0x6 and 0x5 masks both include it, so a full rebind
                // also refreshes the text and the drawable.
                mDirtyFlags = 0x4L;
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
    public void setTag(Drawable Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // Bit 0x1 matches only the drawable section (mask 0x5), for example 0x1 & 0x6 is 0, so
            // the text is left alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            // Bit 0x2 matches only the text section (mask 0x6); 0x2 & 0x5 is 0, so the drawable is
            // left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags under the lock keeps a setter call made during this
            // pass for the next pass.
            mDirtyFlags = 0;
        }
        Drawable tag = mTag;
        String text = mText;

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdaptersKt.setGoneIfNull(this.mboundView0, text);
            TextViewBindingAdapter.setText(this.primaryText, text);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // show the tag drawable at the start of the text, keeping the other compound drawables
            TextView primaryText = this.primaryText;
            if (tag != null) {
                // setCompoundDrawablesRelative draws a drawable only within the bounds already set
                // on it, so its intrinsic size is applied first.
                tag.setBounds(0, 0, tag.getIntrinsicWidth(), tag.getIntrinsicHeight());
            }
            // Reads the current drawables so the top, end and bottom slots (indexes 1 to 3) are
            // kept and only the start slot is replaced.
            Drawable[] compoundDrawablesRelative = primaryText.getCompoundDrawablesRelative();
            primaryText.setCompoundDrawablesRelative(tag, compoundDrawablesRelative[1], compoundDrawablesRelative[2],
                    compoundDrawablesRelative[3]);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only on a full rebind because the radius is a constant and does not depend on
            // either variable.
            com.soltezo.app.ui.discover.BindingAdaptersKt.setDiscoverBackgroundCornerRadius(this.primaryText, 24);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value of the wrong type fails its cast with ClassCastException; an unknown id returns
        // false.
        if (com.soltezo.app.BR.tag == variableId) {
            setTag((Drawable) variable);
        }
        else if (com.soltezo.app.BR.text == variableId) {
            setText((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
