/*
 * Holds the carrier-override layout's views, which bind looks up by id from the root. There is no
 * observing or rebinding. inflate creates the layout, optionally adds it to a parent, and then
 * calls bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class FragmentFeedbackCarrierOverrideBinding implements ViewBinding {
  /**
   * Returned by getRoot. It must be a ConstraintLayout, because bind casts the root view to that
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView carriersRv;

  @NonNull
  public final AppCompatImageView closeIv;

  /**
   * Text view shown for an empty carrier list.
   */
  @NonNull
  public final TextView emptyCarriersTv;

  /**
   * Editable field used as the search box.
   */
  @NonNull
  public final EditText searchBox;

  @NonNull
  public final MaterialButton updateBtn;

  public FragmentFeedbackCarrierOverrideBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView carriersRv, @NonNull AppCompatImageView closeIv,
      @NonNull TextView emptyCarriersTv, @NonNull EditText searchBox,
      @NonNull MaterialButton updateBtn) {
    this.rootView = rootView;
    this.carriersRv = carriersRv;
    this.closeIv = closeIv;
    this.emptyCarriersTv = emptyCarriersTv;
    this.searchBox = searchBox;
    this.updateBtn = updateBtn;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackCarrierOverrideBinding bind(@NonNull View rootView) {
    // Each child is found once with findViewById on the root. Passing a root that is not a
    // ConstraintLayout throws ClassCastException.
    return new FragmentFeedbackCarrierOverrideBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.carriersRv), rootView.findViewById(com.soltezo.app.R.id.closeIv), rootView.findViewById(com.soltezo.app.R.id.emptyCarriersTv), rootView.findViewById(com.soltezo.app.R.id.searchBox), rootView.findViewById(com.soltezo.app.R.id.updateBtn));
  }

  @NonNull
  public static FragmentFeedbackCarrierOverrideBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackCarrierOverrideBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the parent only supplies layout params. The view is then added
    // by hand. attachToParent true requires a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.fragment_feedback_carrier_override, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
