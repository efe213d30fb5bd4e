/*
 * Holds typed references to the views of the package checkpoint layout: a header text, a
 * description text, a dot and four line views. An instance comes either from inflate, which builds
 * the layout and hands its root to bind, or from bind called directly on a root that is already
 * inflated. bind looks up each child by id once, and the fields stay fixed for the life of the
 * binding.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPackageCheckpointBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns. bind casts the view it receives to this
   * type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final View dot;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final TextView headerTv;

  @NonNull
  public final View smallDottedSolidLine;

  @NonNull
  public final View smallSolidLine;

  @NonNull
  public final View solidLine;

  public ViewPackageCheckpointBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView descriptionTv, @NonNull View dot, @NonNull View dottedLine,
      @NonNull TextView headerTv, @NonNull View smallDottedSolidLine, @NonNull View smallSolidLine,
      @NonNull View solidLine) {
    this.rootView = rootView;
    this.descriptionTv = descriptionTv;
    this.dot = dot;
    this.dottedLine = dottedLine;
    this.headerTv = headerTv;
    this.smallDottedSolidLine = smallDottedSolidLine;
    this.smallSolidLine = smallSolidLine;
    this.solidLine = solidLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageCheckpointBinding bind(@NonNull View rootView) {
    // Each child is found by id under the given root and passed to the constructor without a null
    // check, so the layout must contain all seven ids. A root that is not a ConstraintLayout fails
    // the cast with ClassCastException.
    return new ViewPackageCheckpointBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.descriptionTv), rootView.findViewById(com.soltezo.app.R.id.dot), rootView.findViewById(com.soltezo.app.R.id.dottedLine), rootView.findViewById(com.soltezo.app.R.id.headerTv), rootView.findViewById(com.soltezo.app.R.id.smallDottedSolidLine), rootView.findViewById(com.soltezo.app.R.id.smallSolidLine), rootView.findViewById(com.soltezo.app.R.id.solidLine));
  }

  @NonNull
  public static ViewPackageCheckpointBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageCheckpointBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout params apply to the root, and attaching is left
    // to the next line. When attachToParent is true, the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_package_checkpoint, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
