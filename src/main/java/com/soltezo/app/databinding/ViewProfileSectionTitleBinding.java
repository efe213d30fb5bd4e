/*
 * Declares the data-bound section title: one TextView plus the ProfileSectionTitleDisplay variable
 * that a subclass setter stores and binds. inflate and bind go through DataBindingUtil, which
 * picks the binding class for view_profile_section_title, so callers receive a concrete subclass.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.profile.ProfileSectionTitleDisplay;

public abstract class ViewProfileSectionTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleTV;

  /**
   * Holds the last value passed to setProfileSectionTitleDisplay; the getter returns it without
   * triggering any rebind.
   */
  public ProfileSectionTitleDisplay mProfileSectionTitleDisplay;

  public ViewProfileSectionTitleBinding(Object _bindingComponent, View _root, TextView titleTV) {
    super(_bindingComponent, _root, 0);
    this.titleTV = titleTV;
  }

  public abstract void setProfileSectionTitleDisplay(
      ProfileSectionTitleDisplay profileSectionTitleDisplay);
  public ProfileSectionTitleDisplay getProfileSectionTitleDisplay() { return mProfileSectionTitleDisplay; }

  @NonNull
  public static ViewProfileSectionTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileSectionTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_profile_section_title, root, attachToRoot);
  }

  public static ViewProfileSectionTitleBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
