/*
 * Gives typed access to the views of the merchant message layout: a title text, a message text, a
 * type icon and four line views. inflate builds the layout from its resource and passes the root
 * to bind. bind can also be called on its own for a root that is already inflated, and it resolves
 * every child by id in one pass.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewPackageMerchantMessageBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. bind requires the view it is given to be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dottedLine;

  @NonNull
  public final TextView merchantMessageTV;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final ImageView messageTypeIv;

  @NonNull
  public final View smallDottedSolidLine;

  @NonNull
  public final View smallSolidLine;

  @NonNull
  public final View solidLine;

  /**
   * The constructor only stores the references. Filling the text and icon is left to the code that
   * holds this binding.
   */
  public ViewPackageMerchantMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dottedLine, @NonNull TextView merchantMessageTV, @NonNull TextView messageTitleTv,
      @NonNull ImageView messageTypeIv, @NonNull View smallDottedSolidLine,
      @NonNull View smallSolidLine, @NonNull View solidLine) {
    this.rootView = rootView;
    this.dottedLine = dottedLine;
    this.merchantMessageTV = merchantMessageTV;
    this.messageTitleTv = messageTitleTv;
    this.messageTypeIv = messageTypeIv;
    this.smallDottedSolidLine = smallDottedSolidLine;
    this.smallSolidLine = smallSolidLine;
    this.solidLine = solidLine;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPackageMerchantMessageBinding bind(@NonNull View rootView) {
    // The cast fails with ClassCastException if the root is some other view type. The seven
    // findViewById results are not null-checked here, so every id must exist under the root.
    return new ViewPackageMerchantMessageBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.dottedLine), rootView.findViewById(com.soltezo.app.R.id.merchantMessageTV), rootView.findViewById(com.soltezo.app.R.id.messageTitleTv), rootView.findViewById(com.soltezo.app.R.id.messageTypeIv), rootView.findViewById(com.soltezo.app.R.id.smallDottedSolidLine), rootView.findViewById(com.soltezo.app.R.id.smallSolidLine), rootView.findViewById(com.soltezo.app.R.id.solidLine));
  }

  @NonNull
  public static ViewPackageMerchantMessageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Shortcut for a detached view with no parent, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPackageMerchantMessageBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot set to false still lets the parent's layout params apply to the
    // root. The addView below does the attaching and needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(com.soltezo.app.R.layout.view_package_merchant_message, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
