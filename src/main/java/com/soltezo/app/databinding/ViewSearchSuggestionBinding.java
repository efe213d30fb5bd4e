/*
 * Binds view_search_suggestion. inflate builds the layout, and bind casts its root to
 * ConstraintLayout and finds the suggestion TextView by id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewSearchSuggestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView suggestion;

  public ViewSearchSuggestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchSuggestionBinding bind(@NonNull View rootView) {
    return new ViewSearchSuggestionBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.suggestion));
  }

  @NonNull
  public static ViewSearchSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSearchSuggestionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the suggestion root for bind. Attaching is done by hand
    // afterwards and only works with a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_search_suggestion, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
