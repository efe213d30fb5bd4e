/*
 * Wraps a tag-divider layout whose only held view is its ConstraintLayout root, and gives it the
 * usual inflate and bind entry points. inflate builds the view unattached, adds it to the parent
 * only if asked, and hands it to bind.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DiscoverMerchantBottomSheetTagDividerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    public DiscoverMerchantBottomSheetTagDividerBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

  @NonNull
  public static DiscoverMerchantBottomSheetTagDividerBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout, or the cast throws ClassCastException.
    return new DiscoverMerchantBottomSheetTagDividerBinding((ConstraintLayout) rootView);
  }

  @NonNull
  public static DiscoverMerchantBottomSheetTagDividerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMerchantBottomSheetTagDividerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters. A true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(com.soltezo.app.R.layout.discover_merchant_bottom_sheet_tag_divider, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
