/*
 * Gives typed access to a text paragraph row: a text view for the paragraph and one for an action,
 * under a ConstraintLayout root. inflate builds the row and passes the root to bind, which finds
 * both children by id. No data is bound here.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ProjectInfoItemTextParagraphBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryAction;

  @NonNull
  public final TextView primaryText;

  public ProjectInfoItemTextParagraphBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView primaryAction, @NonNull final TextView primaryText) {
    this.rootView = rootView;
    this.primaryAction = primaryAction;
    this.primaryText = primaryText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectInfoItemTextParagraphBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws. An id missing from the layout
    // leaves that field null.
    return new ProjectInfoItemTextParagraphBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.primaryAction), rootView.findViewById(com.soltezo.app.R.id.primaryText));
  }

  @NonNull
  public static ProjectInfoItemTextParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectInfoItemTextParagraphBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached so its own root reaches bind. The parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(com.soltezo.app.R.layout.project_info_item_text_paragraph, parent, false);
    // Attaching needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
