/*
 * Keeps direct references to a contact-field row's root and its two text views, found by id in a
 * layout without binding expressions. inflate builds the row unattached and then adds it to the
 * parent if asked, and bind performs the id lookups.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DiscoverMerchantBottomSheetContactFieldBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView field;
    @NonNull
    public final TextView fieldTitle;

    public DiscoverMerchantBottomSheetContactFieldBinding(@NonNull ConstraintLayout rootView, @NonNull TextView field, @NonNull TextView fieldTitle) {
        this.rootView = rootView;
        this.field = field;
        this.fieldTitle = fieldTitle;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DiscoverMerchantBottomSheetContactFieldBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. Both text views
    // are looked up by id beneath it.
    return new DiscoverMerchantBottomSheetContactFieldBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.field), rootView.findViewById(com.soltezo.app.R.id.fieldTitle));
  }

  @NonNull
  public static DiscoverMerchantBottomSheetContactFieldBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Null parent and false, so the row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMerchantBottomSheetContactFieldBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters. When attachToParent is
    // true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(com.soltezo.app.R.layout.discover_merchant_bottom_sheet_contact_field, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
