/*
 * Wraps an inflated order-preview layout whose root is a CardView. On bind it checks that the
 * three required CardView children exist. Both inflate overloads end in bind, so every instance
 * has passed that check.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.soltezo.app.R;

public final class ViewGenericOrderPreviewBinding implements ViewBinding {

    @NonNull
    private final CardView rootView;

    private ViewGenericOrderPreviewBinding(@NonNull CardView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewGenericOrderPreviewBinding bind(@NonNull View view) {
        // Holds the id of the first required child that is missing.
        int id = R.id.firstDescriptionBox;
        // Each found child moves id on to the next one, so the exception names the first absent
        // child. For example, with firstDescriptionBox present and secondDescriptionBox absent,
        // the message names secondDescriptionBox. The children are only tested here, not stored,
        // and the root must itself be a CardView for the cast.
        if (((CardView) ViewBindings.findChildViewById(view, R.id.firstDescriptionBox)) != null) {
            id = R.id.secondDescriptionBox;
            if (((CardView) ViewBindings.findChildViewById(view, R.id.secondDescriptionBox)) != null) {
                id = R.id.titleBox;
                if (((CardView) ViewBindings.findChildViewById(view, R.id.titleBox)) != null) {
                    return new ViewGenericOrderPreviewBinding((CardView) view);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

  @NonNull
  public static ViewGenericOrderPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGenericOrderPreviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the view; attaching happens afterwards through addView,
    // so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_generic_order_preview, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
