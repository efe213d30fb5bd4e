/*
 * Holds the root layout, the close button and the open-browser text of a bottom sheet, all found
 * by id rather than through bound expressions. inflate always inflates the view detached, adds it
 * to the parent itself when asked, and then calls bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class DiscoverShopWebMenuBottomSheetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button closeButton;
    @NonNull
    public final TextView openBrowser;

    public DiscoverShopWebMenuBottomSheetBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button closeButton, @NonNull TextView openBrowser) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.openBrowser = openBrowser;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static DiscoverShopWebMenuBottomSheetBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws; the two children are looked up by
    // id.
    return new DiscoverShopWebMenuBottomSheetBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.closeButton), rootView.findViewById(com.soltezo.app.R.id.openBrowser));
  }

  @NonNull
  public static DiscoverShopWebMenuBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverShopWebMenuBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated with attach set to false and added manually, attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.discover_shop_web_menu_bottom_sheet, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
