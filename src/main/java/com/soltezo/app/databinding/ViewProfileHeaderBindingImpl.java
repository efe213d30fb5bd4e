/*
 * Keeps a profile header in step with one ProfileHeaderDisplay value. setProfileDisplay and
 * invalidateAll record pending work as bits in mDirtyFlags and ask for a rebind. executeBindings
 * later takes and clears those bits under the instance lock and reads the display once. It then
 * pushes the name, the "@"-prefixed user name, the location text, the visibilities and the profile
 * image into the views. Each visibility pair is kept opposite: the add-location prompt shows only
 * while location is disabled, and the add-photo group shows only while the image URL is null or
 * empty.
 */
package com.soltezo.app.databinding;

import androidx.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.R;

public final class ViewProfileHeaderBindingImpl extends ViewProfileHeaderBinding  {

    /**
     * Ids of the two views that have no binding expression, mapped to slots 7 and 8;
     * executeBindings never touches addPhotoPlaceholder or addProfileImage.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.addPhotoPlaceholder, 7);
        sViewsWithIds.put(R.id.addProfileImage, 8);
    }

    public ViewProfileHeaderBindingImpl(Object bindingComponent, View root, TextView addLocation,
            CardView addPhotoPlaceholder, ImageView addProfileImage, Group addProfileImageGroup,
            TextView currentLocation, ShapeableImageView profileImage, TextView tvFullName,
            TextView tvUsername) {
        super(bindingComponent, root, addLocation, addPhotoPlaceholder, addProfileImage,
                addProfileImageGroup, currentLocation, profileImage, tvFullName, tvUsername);
    }

    @Override
    public final void invalidateAll() {
        // Bit 0x2 asks for a full rebind and replaces any pending bits. Because executeBindings
        // tests the mask 0x3, every view is redrawn even when no display has been set.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, whether it came from the setter (0x1) or from
            // invalidateAll (0x2).
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setProfileDisplay(com.soltezo.app.ui.profile.ProfileHeaderDisplay ProfileDisplay) {
        // The field is written before the bit is set, so the rebind that the flag triggers always
        // reads the new display.
        this.mProfileDisplay = ProfileDisplay;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object fieldId, int object) {
        // No observable fields are tracked, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A setter that runs while binding is
        // in progress then sets fresh bits for the next pass instead of having them wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String profileDisplayCurrentLocation = null;
        java.lang.String profileDisplayName = null;
        boolean profileDisplayIsLocationEnabled = false;
        int profileDisplayIsLocationEnabledViewGONEViewVISIBLE = 0;
        com.soltezo.app.ui.profile.ProfileHeaderDisplay profileDisplay = mProfileDisplay;
        boolean profileDisplayProfileImageNull = false;
        java.lang.String profileDisplayProfileImage = null;
        java.lang.String profileDisplayUserName = null;
        java.lang.String tvUsernameAndroidStringAtProfileDisplayUserName = null;
        int profileDisplayIsLocationEnabledViewVISIBLEViewGONE = 0;
        boolean profileDisplayProfileImageEmpty = false;
        boolean profileDisplayProfileImageNullOrEmpty = false;
        int profileImageVisibility = 0;
        int addProfileImageGroupVisibility = 0;

        // Bit 0x1 or 0x2 means the display changed or a full refresh was asked for; either way
        // every value is recomputed from mProfileDisplay.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null display every read is skipped, so the views get null text, location
                // counts as disabled and the image counts as missing.
                if (profileDisplay != null) {
                    // read profileDisplay.currentLocation
                    profileDisplayCurrentLocation = profileDisplay.getCurrentLocation();
                    // read profileDisplay.isLocationEnabled
                    profileDisplayIsLocationEnabled = profileDisplay.isLocationEnabled();
                    // read profileDisplay.name
                    profileDisplayName = profileDisplay.getName();
                    // read profileDisplay.userName
                    profileDisplayUserName = profileDisplay.getUserName();
                    // read profileDisplay.profileImage
                    profileDisplayProfileImage = profileDisplay.getProfileImage();
                }
            // Branch bits go only onto the local copy of the flags. Of all the branch bits set in
            // this method, only 0x400 (image not null) is tested again below.
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDisplayIsLocationEnabled) {
                        dirtyFlags |= 0x88L;
                }
                else {
                        dirtyFlags |= 0x44L;
                }
            }


                // read profileDisplay.isLocationEnabled ? View.GONE : View.VISIBLE
                profileDisplayIsLocationEnabledViewGONEViewVISIBLE = ((profileDisplayIsLocationEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read profileDisplay.isLocationEnabled ? View.VISIBLE : View.GONE
                profileDisplayIsLocationEnabledViewVISIBLEViewGONE = ((profileDisplayIsLocationEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "@" + profileDisplay.userName
                tvUsernameAndroidStringAtProfileDisplayUserName = "@" + profileDisplayUserName;
                // read (profileDisplay.profileImage) == (null)
                profileDisplayProfileImageNull = (profileDisplayProfileImage) == (null);
            // Example: an image of null sets 0x800, so the isEmpty check below is skipped; an
            // image of "" sets 0x400, and isEmpty then returns true.
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDisplayProfileImageNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }

        // isEmpty runs only when the image is known to be non-null, so the null case never calls a
        // method on null.
        if ((dirtyFlags & 0x400L) != 0) {

                if (profileDisplayProfileImage != null) {
                    // read profileDisplay.profileImage.isEmpty()
                    profileDisplayProfileImageEmpty = profileDisplayProfileImage.isEmpty();
                }
        }

        // Null and empty images both count as missing. "" gives true through isEmpty, null gives
        // true directly, and any other string gives false.
        if ((dirtyFlags & 0x3L) != 0) {

                // read (profileDisplay.profileImage) == (null) ? true : profileDisplay.profileImage.isEmpty()
                profileDisplayProfileImageNullOrEmpty = ((profileDisplayProfileImageNull) ? (true) : (profileDisplayProfileImageEmpty));
            if((dirtyFlags & 0x3L) != 0) {
                if(profileDisplayProfileImageNullOrEmpty) {
                        dirtyFlags |= 0x220L;
                }
                else {
                        dirtyFlags |= 0x110L;
                }
            }

                // Example: a missing image hides profileImage (GONE) and shows
                // addProfileImageGroup (VISIBLE); a URL of "x" does the reverse.
                profileImageVisibility = ((profileDisplayProfileImageNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                addProfileImageGroupVisibility = ((profileDisplayProfileImageNullOrEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Enabled location hides the add-location prompt and shows currentLocation; disabled
            // location does the opposite.
            this.addLocation.setVisibility(profileDisplayIsLocationEnabledViewGONEViewVISIBLE);
            this.addProfileImageGroup.setVisibility(addProfileImageGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currentLocation, profileDisplayCurrentLocation);
            this.currentLocation.setVisibility(profileDisplayIsLocationEnabledViewVISIBLEViewGONE);
            this.profileImage.setVisibility(profileImageVisibility);
            // The image loader gets the raw URL and the name even when profileImage was just set
            // to GONE.
            com.soltezo.app.ui.discover.BindingAdaptersKt.loadDiscoverImageWithPlaceholder(this.profileImage, profileDisplayProfileImage, profileDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFullName, profileDisplayName);
            // With no display the user name is null, and Java string concatenation turns the text
            // into "@null".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUsername, tvUsernameAndroidStringAtProfileDisplayUserName);
        }
    }
    // dirty flag
    public long mDirtyFlags;

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }
}
