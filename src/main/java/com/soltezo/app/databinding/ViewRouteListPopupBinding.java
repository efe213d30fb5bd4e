/*
 * Binds the route list popup layout. inflate builds view_route_list_popup, and bind casts its root
 * to ConstraintLayout and finds the primary button, the RecyclerView, the small top text and the
 * title by id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ViewRouteListPopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonPrimary;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView smallTopTextTv;

  @NonNull
  public final TextView title;

  /**
   * All four views are kept; smallTopTextTv and title are filled in by the dialog, and the root
   * view is the constraint layout.
   */
  public ViewRouteListPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonPrimary, @NonNull RecyclerView recyclerView,
      @NonNull TextView smallTopTextTv, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonPrimary = buttonPrimary;
    this.recyclerView = recyclerView;
    this.smallTopTextTv = smallTopTextTv;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRouteListPopupBinding bind(@NonNull View rootView) {
    // findViewById searches the whole tree under rootView, including rootView itself, so the four
    // ids may sit at any depth.
    return new ViewRouteListPopupBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.buttonPrimary), rootView.findViewById(com.soltezo.app.R.id.recyclerView), rootView.findViewById(com.soltezo.app.R.id.smallTopTextTv), rootView.findViewById(com.soltezo.app.R.id.title));
  }

  @NonNull
  public static ViewRouteListPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout attributes are not resolved
    // against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRouteListPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the popup's own root rather than the parent, so bind
    // gets the layout it expects. Attaching is then done by hand and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_route_list_popup, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
