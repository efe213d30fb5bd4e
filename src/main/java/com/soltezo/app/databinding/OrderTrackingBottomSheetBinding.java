/*
 * Holds typed references to the views of the order-tracking bottom sheet layout, including two
 * Compose hosts, plus a slot for its view model. The class is abstract. inflate and bind go
 * through the data-binding library, which returns a concrete subclass that implements
 * setViewModel. Callers inflate or bind once, keep the result and read the public view fields from
 * it.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.mapv2.ordertracker.ui.OrderTrackingBottomSheetViewModel;

public abstract class OrderTrackingBottomSheetBinding extends ViewDataBinding {
  public OrderTrackingBottomSheetBinding(final Object _bindingComponent, final View _root,
      final ImageView addOrderBtn, final ConstraintLayout collapsedView,
      final ConstraintLayout containerOrderTrackingBottomSheet,
      final ConstraintLayout currentOrdersView, final TextView enableNotification,
      final ImageView notificationDot, final ConstraintLayout nylasView,
      final ImageView openCloseBtn, final ComposeView orderListComposeContent,
      final ImageView searchOrdersBtn, final TextView subTitle,
      final ComposeView subscriptionBadge, final TextView title) {
    // The last argument is the number of observable-field slots that ViewDataBinding reserves for
    // the subclass, here 4.
    super(_bindingComponent, _root, 4);
    this.addOrderBtn = addOrderBtn;
    this.collapsedView = collapsedView;
    this.containerOrderTrackingBottomSheet = containerOrderTrackingBottomSheet;
    this.currentOrdersView = currentOrdersView;
    this.enableNotification = enableNotification;
    this.notificationDot = notificationDot;
    this.nylasView = nylasView;
    this.openCloseBtn = openCloseBtn;
    this.orderListComposeContent = orderListComposeContent;
    this.searchOrdersBtn = searchOrdersBtn;
    this.subTitle = subTitle;
    this.subscriptionBadge = subscriptionBadge;
    this.title = title;
  }

  @NonNull
  public final ImageView addOrderBtn;

  @NonNull
  public final ConstraintLayout collapsedView;

  @NonNull
  public final ConstraintLayout containerOrderTrackingBottomSheet;

  @NonNull
  public final ConstraintLayout currentOrdersView;

  @NonNull
  public final TextView enableNotification;

  @NonNull
  public final ImageView notificationDot;

  @NonNull
  public final ConstraintLayout nylasView;

  @NonNull
  public final ImageView openCloseBtn;

  @NonNull
  public final ComposeView orderListComposeContent;

  @NonNull
  public final ImageView searchOrdersBtn;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final ComposeView subscriptionBadge;

  @NonNull
  public final TextView title;

  /**
   * This class never assigns the field, so it stays null until some other code sets it.
   * getViewModel returns whatever is stored there.
   */
  public OrderTrackingBottomSheetViewModel mViewModel;

  @Nullable
  public OrderTrackingBottomSheetViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Left to the subclass. This is how callers hand the view model to the binding.
   */
  public abstract void setViewModel(
      @Nullable final OrderTrackingBottomSheetViewModel viewModel);

  @NonNull
  public static OrderTrackingBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates the bottom-sheet layout with the library's default binding component. When
    // attachToRoot is true the view is added to root. Otherwise a non-null root only supplies
    // layout params.
    return ViewDataBinding.<OrderTrackingBottomSheetBinding>inflateInternal(inflater, com.soltezo.app.R.layout.order_tracking_bottom_sheet, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OrderTrackingBottomSheetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root is not attached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  public static OrderTrackingBottomSheetBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
