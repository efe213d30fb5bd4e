/*
 * Binds a confirmation popup's views from twelve values stored in the base class. A bit mask of
 * pending changes lets a rebind touch only the views whose inputs changed. Each typed setter
 * stores its value, sets one bit in mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes and clears the mask, resolves colour and string resources through
 * the root view's Context, and pushes the results to views through the BindingAdaptersKt helpers
 * and the TextView adapters. invalidateAll sets a separate bit that every mask test includes,
 * which forces a full pass.
 */
package com.soltezo.app.ui.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.soltezo.app.R;
import com.soltezo.app.ui.extensions.data.CdsPopupButton;
import com.soltezo.app.ui.extensions.data.CdsPopupIcon;

public final class ViewCdsConfirmationPopupBindingImpl extends ViewCdsConfirmationPopupBinding  {

    /**
     * One entry, pairing the imageBarrier id with index 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Pending-change mask; every access in this class happens inside synchronized(this). Each of
     * bits 0x1 to 0x800 belongs to one setter: 0x1 message colour, 0x2 negative button, 0x4 large
     * image, 0x8 Lottie file name, 0x10 icon, 0x20 positive button, 0x40 message, 0x80 link, 0x100
     * alert message, 0x200 background colour, 0x400 title and 0x800 title colour. Bit 0x1000 means
     * everything. Zero means the views already show the stored values.
     */
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.imageBarrier, 11);
    }

    public ViewCdsConfirmationPopupBindingImpl(Object bindingComponent, View root, TextView alertMessageTv,
            ConstraintLayout contentLayout, AppCompatImageView iconIv, AppCompatImageView largeImageIv,
            TextView linkTv, LottieAnimationView lottieView, TextView messageTv, MaterialButton negativeButton,
            MaterialButton positiveButton, ConstraintLayout rootLayout, TextView titleTv) {
        super(bindingComponent, root, alertMessageTv, contentLayout, iconIv, largeImageIv, linkTv, lottieView,
                messageTv, negativeButton, positiveButton, rootLayout, titleTv);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops any per-property bits, and that loses nothing
                // because 0x1000 is part of every mask tested in executeBindings.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every variable id, so binding by generic id has no effect here and
        // values must come through the typed setters below.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter call or invalidateAll until executeBindings clears the
            // mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every setter follows the same order: store the value, set its own bit under the lock, notify
     * observers with the property's number, then request a rebind. The bit must be set before
     * requestRebind because the pass that follows reads only the properties whose bits are set.
     * Several setter calls made before that pass are applied together, with all their bits
     * combined.
     */
    public void setAlertMessage(@Nullable String Alert_Message) {
        this.mAlertMessage = Alert_Message;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Takes a colour resource id, not a colour value. executeBindings passes it to
     * Context.getColor to get the ARGB int, and an id that names no colour resource makes that
     * call throw Resources.NotFoundException.
     */
    public void setCustomBackgroundColor(int Popup_CustomBackgroundColor) {
        this.mCustomBackgroundColor = Popup_CustomBackgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * The single 0x10 bit drives the icon's image, tint and content description together.
     */
    public void setIcon(@Nullable CdsPopupIcon Popup_Icon) {
        this.mIcon = Popup_Icon;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * May be null; the value goes unchanged to setSrcFromRes for largeImageIv.
     */
    public void setLargeImage(@Nullable Integer Popup_LargeImage) {
        this.mLargeImage = Popup_LargeImage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    /**
     * Only linkTv's visibility depends on this value in executeBindings.
     */
    public void setLink(@Nullable CdsPopupButton Popup_Link) {
        this.mLink = Popup_Link;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    public void setLottieFileName(@Nullable String Popup_LottieFileName) {
        this.mLottieFileName = Popup_LottieFileName;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setMessage(@Nullable String Popup_Message) {
        this.mMessage = Popup_Message;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    /**
     * Also a colour resource id, resolved with getColor at bind time.
     */
    public void setMessageColor(int Popup_MessageColor) {
        this.mMessageColor = Popup_MessageColor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(58);
        super.requestRebind();
    }
    public void setNegativeButtonData(@Nullable CdsPopupButton Popup_NegativeButtonData) {
        this.mNegativeButtonData = Popup_NegativeButtonData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
    public void setPositiveButtonData(@Nullable CdsPopupButton Popup_PositiveButtonData) {
        this.mPositiveButtonData = Popup_PositiveButtonData;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    public void setTitle(@Nullable String Popup_Title) {
        this.mTitle = Popup_Title;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    /**
     * Also a colour resource id, resolved with getColor at bind time.
     */
    public void setTitleColor(int Popup_TItleColor) {
        this.mTitleColor = Popup_TItleColor;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copy-and-clear under the lock, so a setter called during this pass sets a fresh bit for
        // the next pass instead of being wiped out afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        int Popup_MessageColor = mMessageColor;
        com.soltezo.app.ui.extensions.data.CdsPopupButton Popup_NegativeButtonData = mNegativeButtonData;
        java.lang.Integer Popup_LargeImage = mLargeImage;
        java.lang.String Popup_LottieFileName = mLottieFileName;
        com.soltezo.app.ui.extensions.data.CdsPopupIcon Popup_Icon = mIcon;
        com.soltezo.app.ui.extensions.data.CdsPopupButton Popup_PositiveButtonData = mPositiveButtonData;
        java.lang.String Popup_Message = mMessage;
        com.soltezo.app.ui.extensions.data.CdsPopupButton Popup_Link = mLink;
        java.lang.String Alert_Message = mAlertMessage;
        int Popup_CustomBackgroundColor = mCustomBackgroundColor;
        java.lang.String Popup_Title = mTitle;
        int Popup_TItleColor = mTitleColor;
        int messageColor = 0;
        java.lang.String popupNegativeButtonDataText = null;
        boolean popupIconContentDescriptionIsNotNull = false;
        java.lang.Integer popupIconContentDescription = null;
        int popupIconImage = 0;
        java.lang.Integer popupIconColor = null;
        java.lang.String popupPositiveButtonDataText = null;
        int customBackgroundColor = 0;
        int titleColor = 0;
        java.lang.String popupIconContentDescriptionString = null;
        java.lang.String iconContentDescription = null;

        if ((dirtyFlags & 0x1001L) != 0) {
                // A full pass (0x1000) also resolves the message, background and title colours
                // when their setters were never called. All three ids must therefore name colour
                // resources before the first full pass.
                messageColor = getRoot().getContext().getColor(Popup_MessageColor);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
                popupNegativeButtonDataText = Popup_NegativeButtonData != null ? Popup_NegativeButtonData.text : null;
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                // With a null icon, popupIconImage stays 0 and popupIconColor stays null, and
                // these defaults are still passed to the adapters below.
                if (Popup_Icon != null) {
                    popupIconContentDescription = Popup_Icon.contentDescription;
                    popupIconColor = Popup_Icon.color;
                    popupIconImage = Popup_Icon.image;
                }

                // Bits 0x4000 (description id present, must be resolved) and 0x2000 (no
                // description) exist only in this local copy and never go back to mDirtyFlags.
                popupIconContentDescriptionIsNotNull = popupIconContentDescription != null;
                // remember whether the content description string has to be resolved
                if((dirtyFlags & 0x1010L) != 0) {
                    if(popupIconContentDescriptionIsNotNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        if ((dirtyFlags & 0x1020L) != 0) {
                popupPositiveButtonDataText = Popup_PositiveButtonData != null ? Popup_PositiveButtonData.text : null;
        }
        if ((dirtyFlags & 0x1200L) != 0) {
                customBackgroundColor = getRoot().getContext().getColor(Popup_CustomBackgroundColor);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
                titleColor = getRoot().getContext().getColor(Popup_TItleColor);
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // safeUnbox never sees null here, because 0x4000 is set only when the description
                // is non-null. An icon whose contentDescription is a string id yields that string;
                // a null icon or a null id leads to the empty string below.
                popupIconContentDescriptionString = getRoot().getContext().getString(ViewDataBinding.safeUnbox(popupIconContentDescription));
        }
        if ((dirtyFlags & 0x1010L) != 0) {
                // An empty string rather than null is set when no description exists.
                iconContentDescription = popupIconContentDescriptionIsNotNull ? popupIconContentDescriptionString : "";
        }
        if ((dirtyFlags & 0x1100L) != 0) {
            // The same nullable string goes to setGoneIfNull and to setText, so a null alert
            // message reaches both.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.alertMessageTv, Alert_Message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertMessageTv, Alert_Message);
        }
        if ((dirtyFlags & 0x1200L) != 0) {
            // setBackgroundTintList exists from API 21, so on older devices the custom background
            // colour is not applied.
            if(getBuildSdkInt() >= 21) {
                this.contentLayout.setBackgroundTintList(ColorStateList.valueOf(customBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x1010L) != 0) {
            if(getBuildSdkInt() >= 4) {
                this.iconIv.setContentDescription(iconContentDescription);
            }
            // Image and tint come from the same icon snapshot, so they change together.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setSrcFromRes(this.iconIv, popupIconImage);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setTintFromRes(this.iconIv, popupIconColor);
        }
        if ((dirtyFlags & 0x1004L) != 0) {
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setSrcFromRes(this.largeImageIv, Popup_LargeImage);
        }
        if ((dirtyFlags & 0x1080L) != 0) {
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.linkTv, Popup_Link);
        }
        if ((dirtyFlags & 0x1008L) != 0) {
            // Here lottieView follows the file name only through setGoneIfNull; this pass never
            // hands the name to the view.
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.lottieView, Popup_LottieFileName);
        }
        if ((dirtyFlags & 0x1040L) != 0) {
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.messageTv, Popup_Message);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageTv, Popup_Message);
        }
        // The text colour has its own bit, so setMessageColor alone recolours messageTv without
        // setting its text again.
        if ((dirtyFlags & 0x1001L) != 0) {
            this.messageTv.setTextColor(messageColor);
        }
        if ((dirtyFlags & 0x1002L) != 0) {
            // The text comes from the data's text field, while visibility depends on the whole
            // object; null data gives null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeButton, popupNegativeButtonDataText);
            com.soltezo.app.ui.extensions.BindingAdaptersKt.setGoneIfNull(this.negativeButton, Popup_NegativeButtonData);
        }
        if ((dirtyFlags & 0x1020L) != 0) {
            // Null data gives the positive button null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveButton, popupPositiveButtonDataText);
        }
        if ((dirtyFlags & 0x1400L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTv, Popup_Title);
        }
        if ((dirtyFlags & 0x1800L) != 0) {
            // With only 0x800 set, the title is recoloured but its text is not set again.
            this.titleTv.setTextColor(titleColor);
        }
    }
}
