/*
 * Holds direct references to the views of the view_thumbs_down_other_reason layout: a button, a
 * text input and a small text view under a ConstraintLayout root. Callers either call inflate,
 * which inflates the layout and passes its root to bind, or call bind on a view they already
 * inflated. bind looks up each child by id once, so later code reads fields instead of searching
 * the view tree.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewThumbsDownOtherReasonBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton buttonPrimary;

	@NonNull
	public final EditText reasonEt;

	@NonNull
	public final TextView smallTopTextTv;

	public ViewThumbsDownOtherReasonBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton buttonPrimary, @NonNull EditText reasonEt,
			@NonNull TextView smallTopTextTv) {
		this.rootView = rootView;
		this.buttonPrimary = buttonPrimary;
		this.reasonEt = reasonEt;
		this.smallTopTextTv = smallTopTextTv;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

  @NonNull
  public static ViewThumbsDownOtherReasonBinding bind(@NonNull View rootView) {
    // The root is cast to ConstraintLayout, so a layout whose root is any other view type throws
    // ClassCastException here.
    return new ViewThumbsDownOtherReasonBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.buttonPrimary), rootView.findViewById(com.soltezo.app.R.id.reasonEt), rootView.findViewById(com.soltezo.app.R.id.smallTopTextTv));
  }

  @NonNull
  public static ViewThumbsDownOtherReasonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThumbsDownOtherReasonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, while parent
    // still supplies its layout parameters. Attaching is done on the next line, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_thumbs_down_other_reason, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
