/*
 * Declares the binding for view_compose_tracking_item, which exposes a ComposeView host and its
 * ConstraintLayout root and has no bound variables. Instances come from inflate, which goes
 * through DataBindingUtil, or from bind on an already inflated root view.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewComposeTrackingItemBinding extends ViewDataBinding {

  @NonNull
  public final ComposeView composeContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  public ViewComposeTrackingItemBinding(Object _bindingComponent, View _root,
      ComposeView composeContent, ConstraintLayout rootLayout) {
    // Zero local fields, since nothing in this layout is observed for changes.
    super(_bindingComponent, _root, 0);
    this.composeContent = composeContent;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ViewComposeTrackingItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates detached, so the caller must attach the returned root view to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewComposeTrackingItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_compose_tracking_item, root, attachToRoot);
  }

  public static ViewComposeTrackingItemBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
