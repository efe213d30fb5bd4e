/*
 * Declares the binding for the merchant and order info fragment. It carries two variables, a
 * ResolveMerchantAndOrderInfoViewModel and a ResolveFlowIssueObject model, next to fourteen view
 * fields. Four of those fields are nested ViewResolveMerchantOrderInfoCopyRowBinding instances for
 * included copy rows, so their inner views are reached through those bindings. A concrete subclass
 * implements both setters, and the getters only read the stored fields.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.soltezo.app.resolve.model.ResolveFlowIssueObject;
import com.soltezo.app.ui.resolve.ResolveMerchantAndOrderInfoViewModel;

@SuppressWarnings("unchecked")
public abstract class FragmentResolveMerchantOrderInfoBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeButtonTop;

  @NonNull
  public final TextView copyAllTv;

  /**
   * A nested binding for an included row rather than a plain view; its inner views are reached
   * through its own fields.
   */
  @NonNull
  public final ViewResolveMerchantOrderInfoCopyRowBinding emailRow;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialButton lowerBottomButton;

  @NonNull
  public final ShapeableImageView merchantLogo;

  @NonNull
  public final TextView merchantName;

  @NonNull
  public final ViewResolveMerchantOrderInfoCopyRowBinding orderDateRow;

  @NonNull
  public final ViewResolveMerchantOrderInfoCopyRowBinding orderNumberRow;

  /**
   * This class assigns no adapter to the list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewResolveMerchantOrderInfoCopyRowBinding shippedToRow;

  @NonNull
  public final TextView subtitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final MaterialButton topBottomButton;

  /**
   * Public and non-final for the subclass's setViewModel to assign; null until then.
   */
  public ResolveMerchantAndOrderInfoViewModel mViewModel;

  /**
   * The second bound variable, set on its own through setModel and null until then.
   */
  public ResolveFlowIssueObject mModel;

  public FragmentResolveMerchantOrderInfoBinding(Object _bindingComponent, View _root,
      ImageView closeButtonTop, TextView copyAllTv,
      ViewResolveMerchantOrderInfoCopyRowBinding emailRow, ConstraintLayout layout,
      MaterialButton lowerBottomButton, ShapeableImageView merchantLogo, TextView merchantName,
      ViewResolveMerchantOrderInfoCopyRowBinding orderDateRow,
      ViewResolveMerchantOrderInfoCopyRowBinding orderNumberRow, RecyclerView recyclerView,
      ViewResolveMerchantOrderInfoCopyRowBinding shippedToRow, TextView subtitleTv,
      TextView titleTv, MaterialButton topBottomButton) {
    // The base class reserves listener slots for seven observable local fields.
    super(_bindingComponent, _root, 7);
    this.closeButtonTop = closeButtonTop;
    this.copyAllTv = copyAllTv;
    this.emailRow = emailRow;
    this.layout = layout;
    this.lowerBottomButton = lowerBottomButton;
    this.merchantLogo = merchantLogo;
    this.merchantName = merchantName;
    this.orderDateRow = orderDateRow;
    this.orderNumberRow = orderNumberRow;
    this.recyclerView = recyclerView;
    this.shippedToRow = shippedToRow;
    this.subtitleTv = subtitleTv;
    this.titleTv = titleTv;
    this.topBottomButton = topBottomButton;
  }

  public abstract void setViewModel(ResolveMerchantAndOrderInfoViewModel viewModel);
  public ResolveMerchantAndOrderInfoViewModel getViewModel() { return mViewModel; }

  /**
   * Independent of setViewModel: setting one variable does not set the other.
   */
  public abstract void setModel(ResolveFlowIssueObject model);
  public ResolveFlowIssueObject getModel() { return mModel; }

  @NonNull
  public static FragmentResolveMerchantOrderInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Detached inflate, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResolveMerchantOrderInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Unlike several sibling bindings, this goes through DataBindingUtil.inflate, which applies
    // the default binding component itself.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_resolve_merchant_order_info, root, attachToRoot);
  }

  public static FragmentResolveMerchantOrderInfoBinding bind(@NonNull View view) {
    // Returns the binding already tagged on the view, or creates one if none exists.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
