/*
 * Keeps direct references to a bottom-sheet header's ConstraintLayout root and its title text
 * view. inflate builds the view unattached, adds it to the parent only when asked, and passes it
 * to bind, which finds the title by id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DiscoverMerchantBottomSheetHeaderBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView title;

    public DiscoverMerchantBottomSheetHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DiscoverMerchantBottomSheetHeaderBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException. The title is
    // looked up by id beneath it.
    return new DiscoverMerchantBottomSheetHeaderBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.title));
  }

  @NonNull
  public static DiscoverMerchantBottomSheetHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMerchantBottomSheetHeaderBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(com.soltezo.app.R.layout.discover_merchant_bottom_sheet_header, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
