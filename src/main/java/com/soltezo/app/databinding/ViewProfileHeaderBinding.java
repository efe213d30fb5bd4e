/*
 * Abstract binding for a profile header: name and username texts, a shaped profile image, an
 * add-photo placeholder card with an add image and a Group, and texts for adding or showing a
 * location, all tied to a ProfileHeaderDisplay variable. The concrete subclass implements
 * setProfileDisplay and the rebind. getProfileDisplay returns the stored field, and the static
 * methods inflate or bind the view_profile_header layout through DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.ui.profile.ProfileHeaderDisplay;

public abstract class ViewProfileHeaderBinding extends ViewDataBinding {
  //variables
  public ProfileHeaderDisplay mProfileDisplay;

  //views
  @NonNull
  public final TextView addLocation;

  @NonNull
  public final CardView addPhotoPlaceholder;

  @NonNull
  public final ImageView addProfileImage;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group addProfileImageGroup;

  @NonNull
  public final TextView currentLocation;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final TextView tvFullName;

  @NonNull
  public final TextView tvUsername;

  /**
   * @param _bindingComponent The bindings to the fields or methods of an {@link View}.
   * @param _root The root of the layout.
   */
  public ViewProfileHeaderBinding(Object _bindingComponent, View _root,
      TextView addLocation, CardView addPhotoPlaceholder,
      ImageView addProfileImage, Group addProfileImageGroup, TextView currentLocation,
      ShapeableImageView profileImage, TextView tvFullName, TextView tvUsername) {
    // This layout registers no local observable fields.
    super(_bindingComponent, _root, 0);
    this.addLocation = addLocation;
    this.addPhotoPlaceholder = addPhotoPlaceholder;
    this.addProfileImage = addProfileImage;
    this.addProfileImageGroup = addProfileImageGroup;
    this.currentLocation = currentLocation;
    this.profileImage = profileImage;
    this.tvFullName = tvFullName;
    this.tvUsername = tvUsername;
  }

  public abstract void setProfileDisplay(ProfileHeaderDisplay profileDisplay);
  /**
   * Returns mProfileDisplay as stored, which is null until a subclass sets it.
   */
  public ProfileHeaderDisplay getProfileDisplay() { return mProfileDisplay; }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The concrete class is whichever binding DataBindingUtil has registered for this layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_profile_header, root, attachToRoot);
  }

  public static ViewProfileHeaderBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
