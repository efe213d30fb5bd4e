/*
 * Gives typed access to the card_view_order_history_title layout: its ConstraintLayout root and
 * the add-order, filter and search images. bind looks up each child by id under a given root, and
 * the inflate pair inflates the layout and passes the root to bind. There is no data variable and
 * no rebind step; the fields are plain view references.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CardViewOrderHistoryTitleBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView addOrderBtn;

    @NonNull
    public final ImageView filterBtn;

    @NonNull
    public final ImageView searchIcon;

    public CardViewOrderHistoryTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView addOrderBtn, @NonNull ImageView filterBtn,
            @NonNull ImageView searchIcon) {
        this.rootView = rootView;
        this.addOrderBtn = addOrderBtn;
        this.filterBtn = filterBtn;
        this.searchIcon = searchIcon;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static CardViewOrderHistoryTitleBinding bind(@NonNull View rootView) {
    // The root must be a ConstraintLayout or the cast throws; findViewById returns null for an id
    // not found under the root, and that null is stored as it is.
    return new CardViewOrderHistoryTitleBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.addOrderBtn), rootView.findViewById(com.soltezo.app.R.id.filterBtn), rootView.findViewById(com.soltezo.app.R.id.searchIcon));
  }

  @NonNull
  public static CardViewOrderHistoryTitleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardViewOrderHistoryTitleBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false still uses the parent's layout params for the root; the root is
    // added only by the explicit addView, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.card_view_order_history_title, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
