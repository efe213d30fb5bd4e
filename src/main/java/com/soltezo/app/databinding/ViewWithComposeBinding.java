/*
 * Binds the view_with_compose layout, which is a ConstraintLayout root holding one ComposeView,
 * and fails fast when that child is absent. inflate inflates the layout and passes its root to
 * bind. bind searches the root's children for the composableView id and then either builds the
 * binding or throws.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltezo.app.R;

public final class ViewWithComposeBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final ComposeView composableView;

	public ViewWithComposeBinding(@NonNull ConstraintLayout rootView,
			@NonNull ComposeView composableView) {
		this.rootView = rootView;
		this.composableView = composableView;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewWithComposeBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup breaks out of the labeled block, which skips the return and falls
		// through to the error path. id keeps the id that failed so the message can name it.
		missingId: {
			id = R.id.composableView;
			ComposeView composableView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
			if (composableView == null) {
				break missingId;
			}

			return new ViewWithComposeBinding((ConstraintLayout) rootView, composableView);
		}
		// getResourceName turns the numeric id into its full resource name in package:type/entry
		// form, so the message shows which view id was absent rather than a number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

  @NonNull
  public static ViewWithComposeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithComposeBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's own root and not the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_with_compose, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
