/*
 * Binds the map pin layout. inflate builds view_profile_map_pin and hands its root to bind, which
 * casts it to ConstraintLayout and looks up the profile image, its placeholder and the title text
 * by id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mikhaellopez.circularimageview.CircularImageView;

public final class ViewProfileMapPinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CircularImageView profileImage;

  @NonNull
  public final ImageView profileImagePlaceholder;

  @NonNull
  public final TextView titleTv;

  public ViewProfileMapPinBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularImageView profileImage, @NonNull ImageView profileImagePlaceholder,
      @NonNull TextView profileImageLayout) {
    this.rootView = rootView;
    this.profileImage = profileImage;
    this.profileImagePlaceholder = profileImagePlaceholder;
    // The TextView arrives as profileImageLayout but is stored as titleTv; bind passes in the view
    // found under R.id.titleTv.
    this.titleTv = profileImageLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileMapPinBinding bind(@NonNull View rootView) {
    return new ViewProfileMapPinBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.profileImage), rootView.findViewById(com.soltezo.app.R.id.profileImagePlaceholder), rootView.findViewById(com.soltezo.app.R.id.titleTv));
  }

  @NonNull
  public static ViewProfileMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent, so
    // bind always gets the ConstraintLayout. The root is then added to the parent by hand, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_profile_map_pin, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
