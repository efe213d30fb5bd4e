/*
 * Declares the data-binding contract for the summary additional-info layout. It holds final
 * references to the address, email, order-number, order-date and route views, an expandable
 * container with its arrow, and two copy icons. It also carries three bindable variables: a
 * SummaryAdditionalInfoItem model and two callbacks that take a String. The setters are abstract,
 * so a concrete subclass decides how a new value reaches the views, while the getters just return
 * the m-prefixed fields. Instances come from the static inflate and bind methods, which delegate
 * to DataBindingUtil with this layout's id.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.model.SummaryAdditionalInfoItem;
import com.soltezo.app.ui.views.ExpandableConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ViewSummaryAdditionalInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView addressValueTv;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final TextView emailValueTv;

  /**
   * Custom container from the app's views package. It is held as its own type so that callers can
   * use its members directly, without a cast.
   */
  @NonNull
  public final ExpandableConstraintLayout expandableContainer;

  @NonNull
  public final ImageView merchantOrderNumberCopyIv;

  @NonNull
  public final TextView orderDateValueTv;

  @NonNull
  public final TextView orderNumberTv;

  @NonNull
  public final TextView orderNumberValueTv;

  @NonNull
  public final TextView routeIdTv;

  @NonNull
  public final TextView routeIdTvValueTv;

  @NonNull
  public final ImageView routeOrderIdIv;

  /**
   * Callback in the shape of a Kotlin (String) -> Unit function. getMerchantOrderCopyClickListener
   * returns it.
   */
  public Function1<String, Unit> mMerchantOrderCopyClickListener;

  /**
   * Same shape as the merchant copy callback, but a separate field, so the two copy icons can
   * trigger different handlers.
   */
  public Function1<String, Unit> mRouteOrderIdCopyClickListener;

  public SummaryAdditionalInfoItem mModel;

  public ViewSummaryAdditionalInfoBinding(Object _bindingComponent, View _root,
      TextView addressTv, TextView addressValueTv, ImageView arrowIv,
      TextView emailTv, TextView emailValueTv, ExpandableConstraintLayout expandableContainer,
      ImageView merchantOrderNumberCopyIv, TextView orderDateValueTv, TextView orderNumberTv,
      TextView orderNumberValueTv, TextView routeIdTv, TextView routeIdTvValueTv,
      ImageView routeOrderIdIv) {
    // The last argument is the number of observable local fields the ViewDataBinding base class
    // tracks. Zero means none are registered by this class.
    super(_bindingComponent, _root, 0);
    this.addressTv = addressTv;
    this.addressValueTv = addressValueTv;
    this.arrowIv = arrowIv;
    this.emailTv = emailTv;
    this.emailValueTv = emailValueTv;
    this.expandableContainer = expandableContainer;
    this.merchantOrderNumberCopyIv = merchantOrderNumberCopyIv;
    this.orderDateValueTv = orderDateValueTv;
    this.orderNumberTv = orderNumberTv;
    this.orderNumberValueTv = orderNumberValueTv;
    this.routeIdTv = routeIdTv;
    this.routeIdTvValueTv = routeIdTvValueTv;
    this.routeOrderIdIv = routeOrderIdIv;
  }

  /**
   * Abstract, so the concrete binding for this layout defines what storing the callback does to
   * the views.
   */
  public abstract void setMerchantOrderCopyClickListener(
      Function1<String, Unit> merchantOrderCopyClickListener);

  public abstract void setRouteOrderIdCopyClickListener(
      Function1<String, Unit> routeOrderIdCopyClickListener);

  /**
   * The model is the variable of type SummaryAdditionalInfoItem that the layout's expressions
   * read. Like the listener setters, it is implemented outside this class.
   */
  public abstract void setModel(SummaryAdditionalInfoItem model);

  @NonNull
  public static ViewSummaryAdditionalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSummaryAdditionalInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the binding class registered for this layout id and casts it to the
    // declared return type. The inflater itself does any attaching to root.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_summary_additional_info, root, attachToRoot);
  }

  public static ViewSummaryAdditionalInfoBinding bind(@NonNull View view) {
    // Unlike inflate, this method carries no @NonNull annotation. The generic return type is
    // inferred from this method's declared type.
    return androidx.databinding.DataBindingUtil.bind(view);
  }

  public Function1<String, Unit> getMerchantOrderCopyClickListener() { return mMerchantOrderCopyClickListener; }
  public Function1<String, Unit> getRouteOrderIdCopyClickListener() { return mRouteOrderIdCopyClickListener; }
  public SummaryAdditionalInfoItem getModel() { return mModel; }
}
