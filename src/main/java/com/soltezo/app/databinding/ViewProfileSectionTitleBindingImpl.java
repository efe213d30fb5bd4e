/*
 * Shows a section title taken from a ProfileSectionTitleDisplay. Setting the display marks bit 0x1
 * and requests a rebind. executeBindings then takes and clears the flags and writes the display's
 * title into titleTV. invalidateAll uses bit 0x2 to force the same write without a new value.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.soltezo.app.ui.profile.ProfileSectionTitleDisplay;

public final class ViewProfileSectionTitleBindingImpl extends ViewProfileSectionTitleBinding  {

    public ViewProfileSectionTitleBindingImpl(Object bindingComponent, View root, TextView titleTV) {
        super(bindingComponent, root, titleTV);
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
    public final void setProfileSectionTitleDisplay(ProfileSectionTitleDisplay ProfileSectionTitleDisplay) {
        this.mProfileSectionTitleDisplay = ProfileSectionTitleDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No observable fields are tracked, so this never requests a rebind on its own.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock means a display set during binding leaves
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidStringAutoMateSubscriptionsTitle = 0;
        com.soltezo.app.ui.profile.ProfileSectionTitleDisplay profileSectionTitleDisplay = mProfileSectionTitleDisplay;

        if ((dirtyFlags & 0x3L) != 0) {



                // getTitle yields an int, which setText(int) below treats as a string resource id
                // rather than as literal text.
                if (profileSectionTitleDisplay != null) {
                    // read profileSectionTitleDisplay.title
                    androidStringAutoMateSubscriptionsTitle = profileSectionTitleDisplay.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.titleTV.setText(androidStringAutoMateSubscriptionsTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
