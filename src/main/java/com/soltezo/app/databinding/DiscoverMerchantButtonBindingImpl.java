/*
 * Concrete binding for the merchant button. Each setter stores its value, sets one bit in
 * mDirtyFlags under the instance lock, notifies its property id and requests a rebind.
 * executeBindings later takes and clears those bits and updates only the views whose inputs
 * changed. Bit 1 is the icon, bit 2 the text, and bit 4, set by invalidateAll, forces both.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class DiscoverMerchantButtonBindingImpl extends DiscoverMerchantButtonBinding {

    /**
     * Starts at zero and the constructor does not call invalidateAll, so nothing is pending until
     * a setter or invalidateAll runs.
     */
    public long mDirtyFlags;

    public DiscoverMerchantButtonBindingImpl(Object _bindingComponent, View _root, ImageView buttonImage,
            ConstraintLayout buttonLayout, TextView buttonText) {
        super(_bindingComponent, _root, buttonImage, buttonLayout, buttonText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Swaps the flags out under the lock so that a setter running during this pass sets fresh
        // bits for the next pass instead of having them cleared here.
        synchronized(this){
            dirtyFlags = mDirtyFlags;
            mDirtyFlags=0L;
        }

        final Drawable iconValue = mIcon;
        final String textValue = mText;
        // Mask 5 covers the icon bit and the full-refresh bit, and mask 6 below covers the text
        // bit and the full-refresh bit. Example: after setText alone the flags are 2, so 2&6
        // updates the text and description while 2&5 is zero and the image is left alone. After
        // invalidateAll the flags are 4, and both branches run.
        final long dirtyFlagsValue = dirtyFlags&5L;
        if ((dirtyFlags&6L) != 0L) {
            if ((android.os.Build.VERSION.SDK_INT) >= 4) {
                // The same text also serves as the image's content description, so the two always
                // match after a pass.
                buttonImage.setContentDescription(textValue);
            }
            TextViewBindingAdapter.setText(this.buttonText, textValue);
        }
        if (dirtyFlagsValue != 0L) {
            this.buttonImage.setImageDrawable(iconValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this){
            if(mDirtyFlags!=0L){
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this){
            mDirtyFlags=4L;
        }
        requestRebind();
    }

    // Variable ids are the ones the setters notify.
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the two below leaves state untouched and returns false.
        boolean viable = true;
        if (28 == variableId) {
            setIcon((android.graphics.drawable.Drawable) variable);
        } else if (87 == variableId) {
            setText((java.lang.String) variable);
        } else {
            viable = false;
        }
        return viable;
    }

    @Override
    public final void setIcon(Drawable icon) {
        this.mIcon = icon;
        synchronized(this){
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized(this){
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
