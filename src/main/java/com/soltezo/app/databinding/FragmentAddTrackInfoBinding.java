/*
 * Holds direct references to the views of the fragment_add_track_info layout, found by id under a
 * ConstraintLayout root. An instance comes either from inflate, which inflates the layout and then
 * calls bind, or from bind on a view that is already inflated. getRoot hands back the root for use
 * as the screen's view. There are no variables, dirty bits or rebinding here; the fields are fixed
 * once construction is done.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentAddTrackInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final AppCompatAutoCompleteTextView merchantNameActv;

  @NonNull
  public final TextInputLayout merchantNameTil;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final TextInputLayout trakingInfoTil;

  public FragmentAddTrackInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn,
      @NonNull AppCompatAutoCompleteTextView merchantNameActv,
      @NonNull TextInputLayout merchantNameTil, @NonNull MaterialButton submitBtn,
      @NonNull TextInputLayout trakingInfoTil) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.merchantNameActv = merchantNameActv;
    this.merchantNameTil = merchantNameTil;
    this.submitBtn = submitBtn;
    this.trakingInfoTil = trakingInfoTil;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTrackInfoBinding bind(@NonNull View rootView) {
    // The cast requires the given view to be a ConstraintLayout, or a ClassCastException is
    // thrown. Each child is looked up by its id under that root.
    return new FragmentAddTrackInfoBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.closeBtn), rootView.findViewById(com.soltezo.app.R.id.merchantNameActv), rootView.findViewById(com.soltezo.app.R.id.merchantNameTil), rootView.findViewById(com.soltezo.app.R.id.submitBtn), rootView.findViewById(com.soltezo.app.R.id.trakingInfoTil));
  }

  @NonNull
  public static FragmentAddTrackInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTrackInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the call returns the layout's own root rather than the
    // parent. Attaching is done separately through addView, so bind always receives the layout
    // root.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_add_track_info, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
