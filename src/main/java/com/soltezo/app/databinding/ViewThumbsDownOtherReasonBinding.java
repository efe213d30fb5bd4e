package com.soltezo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Holds the root layout plus the button and text field. All three come from the constructor and
 * never change afterwards.
 */
public final class ViewThumbsDownOtherReasonBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final MaterialButton buttonPrimary;

	@NonNull
	public final EditText reasonEt;

	/**
	 * Callers must pass non-null views, as the annotations require.
	 */
	public ViewThumbsDownOtherReasonBinding(@NonNull ConstraintLayout rootView,
			@NonNull MaterialButton buttonPrimary, @NonNull EditText reasonEt,
			@NonNull TextView smallTopTextTv) {
		this.rootView = rootView;
		this.buttonPrimary = buttonPrimary;
		this.reasonEt = reasonEt;
	}

	@Override
	@NonNull
	public final View getRoot() {
		return rootView;
	}
}
