/*
 * Holds the views of a map pin layout, a title, a subtitle, a Lottie animation and two plain
 * views, with no data binding. bind looks each child up by id under a root that must be a
 * ConstraintLayout. Both inflate overloads build the tree and then delegate to bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewCarbonOffsetMapPinBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView subtitleTv;

    @NonNull
    public final TextView titleTv;

    @NonNull
    public final com.airbnb.lottie.LottieAnimationView animation;

    @NonNull
    public final View cardView;

    @NonNull
    public final View bottomPointer;

    public ViewCarbonOffsetMapPinBinding(@NonNull ConstraintLayout rootView, @NonNull TextView subtitleTextView, @NonNull TextView titleTextView, @NonNull com.airbnb.lottie.LottieAnimationView animation, @NonNull View cardView, @NonNull View bottomPointer) {
        this.rootView = rootView;
        this.animation = animation;
        this.cardView = cardView;
        this.bottomPointer = bottomPointer;
        this.subtitleTv = subtitleTextView;
        this.titleTv = titleTextView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

  /**
   * The cast throws ClassCastException if the root is another type; each child comes from a single
   * findViewById lookup over the root's subtree and is stored as returned.
   */
  @NonNull
  public static ViewCarbonOffsetMapPinBinding bind(@NonNull View rootView) {
    return new ViewCarbonOffsetMapPinBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.subtitleTv), rootView.findViewById(com.soltezo.app.R.id.titleTv), rootView.findViewById(com.soltezo.app.R.id.animation), rootView.findViewById(com.soltezo.app.R.id.cardView), rootView.findViewById(com.soltezo.app.R.id.bottomPointer));
  }

  @NonNull
  public static ViewCarbonOffsetMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent so layout parameters come from it, but attaches manually
   * afterwards; parent must be non-null when attachToParent is true, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ViewCarbonOffsetMapPinBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.soltezo.app.R.layout.view_carbon_offset_map_pin, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
