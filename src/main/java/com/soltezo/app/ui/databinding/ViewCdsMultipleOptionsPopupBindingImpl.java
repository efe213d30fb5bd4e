package com.soltezo.app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.extensions.BindingAdaptersKt;
import com.soltezo.app.ui.extensions.data.CdsPopupButton;
import com.soltezo.app.ui.extensions.data.CdsPopupIcon;
import com.soltezo.app.ui.extensions.data.SpannableStringData;

/** Binds the multiple-options popup's title, message, icon, actionable message and four buttons. */
public final class ViewCdsMultipleOptionsPopupBindingImpl extends ViewCdsMultipleOptionsPopupBinding {

    public static final SparseIntArray sViewsWithIds = null;
    /** Bits: 0x1 title, 0x2 message, 0x4 icon, 0x8 actionable message, 0x10 buttons; 0x20 rebind all. */
    public long mDirtyFlags;

    public ViewCdsMultipleOptionsPopupBindingImpl(Object bindingComponent, View root, TextView actionableMessageTv,
            ConstraintLayout contentLayout, MaterialButton firstButton, MaterialButton fourthButton,
            AppCompatImageView iconIv, TextView messageTv, ConstraintLayout rootLayout, MaterialButton secondButton,
            MaterialButton thirdButton, TextView titleTv) {
        super(bindingComponent, root, actionableMessageTv, contentLayout, firstButton, fourthButton, iconIv,
                messageTv, rootLayout, secondButton, thirdButton, titleTv);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    private void dirty(long flag) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        super.requestRebind();
    }

    public void setTitle(@Nullable String title) { this.mTitle = title; dirty(0x1L); }
    public void setMessage(@Nullable String message) { this.mMessage = message; dirty(0x2L); }
    public void setIcon(@Nullable CdsPopupIcon icon) { this.mIcon = icon; dirty(0x4L); }
    public void setActionableMessage(@Nullable SpannableStringData actionableMessage) { this.mActionableMessage = actionableMessage; dirty(0x8L); }
    public void setFirstButtonData(@Nullable CdsPopupButton data) { this.mFirstButtonData = data; dirty(0x10L); }
    public void setSecondButtonData(@Nullable CdsPopupButton data) { this.mSecondButtonData = data; dirty(0x10L); }
    public void setThirdButtonData(@Nullable CdsPopupButton data) { this.mThirdButtonData = data; dirty(0x10L); }
    public void setFourthButtonData(@Nullable CdsPopupButton data) { this.mFourthButtonData = data; dirty(0x10L); }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean all = (dirtyFlags & 0x20L) != 0;
        if (all || (dirtyFlags & 0x1L) != 0) {
            titleTv.setText(mTitle);
        }
        if (all || (dirtyFlags & 0x2L) != 0) {
            BindingAdaptersKt.setGoneIfNull(messageTv, mMessage);
            messageTv.setText(mMessage);
        }
        if (all || (dirtyFlags & 0x4L) != 0) {
            CdsPopupIcon icon = mIcon;
            BindingAdaptersKt.setSrcFromRes(iconIv, icon != null ? icon.image : 0);
            BindingAdaptersKt.setTintFromRes(iconIv, icon != null ? icon.color : null);
            Integer description = icon != null ? icon.contentDescription : null;
            iconIv.setContentDescription(description != null ? getRoot().getContext().getString(description) : "");
        }
        if (all || (dirtyFlags & 0x8L) != 0) {
            SpannableStringData data = mActionableMessage;
            BindingAdaptersKt.setGoneIfNull(actionableMessageTv, data);
            if (data != null) {
                android.content.Context context = getRoot().getContext();
                actionableMessageTv.setTextAlignment(data.textAlignment);
                BindingAdaptersKt.setUnderlinedText(actionableMessageTv, context.getString(data.baseText),
                        context.getString(data.clickableText), data.color, () -> { data.callback.invoke(); return kotlin.Unit.INSTANCE; });
            }
        }
        if (all || (dirtyFlags & 0x10L) != 0) {
            bindButton(firstButton, mFirstButtonData);
            bindButton(secondButton, mSecondButtonData);
            bindButton(thirdButton, mThirdButtonData);
            bindButton(fourthButton, mFourthButtonData);
        }
    }

    private static void bindButton(MaterialButton button, @Nullable CdsPopupButton data) {
        button.setText(data != null ? data.text : null);
        BindingAdaptersKt.setGoneIfNull(button, data);
    }
}
