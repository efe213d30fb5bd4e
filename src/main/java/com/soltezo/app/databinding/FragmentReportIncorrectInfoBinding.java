/*
 * Declares the report-incorrect-info screen binding: a close image and six option rows, each held
 * as its own nested ReportIncorrectInfoOptionBinding rather than a bare view. It also holds a
 * ReportIncorrectInfoViewModel slot that is set through the abstract setViewModel. inflate and
 * bind pass the layout to DataBindingUtil, which builds the concrete binding for it.
 */
package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel;

public abstract class FragmentReportIncorrectInfoBinding extends ViewDataBinding {

  public final static int clinitFlag = 0;

  /**
   * Each option is a nested binding, so the views inside that row are reached through this one
   * field.
   */
  @NonNull
  public final ReportIncorrectInfoOptionBinding canceledOrder;

  @NonNull
  public final AppCompatImageView closeIv;

  @NonNull
  public final ReportIncorrectInfoOptionBinding duplicateOrder;

  @NonNull
  public final ReportIncorrectInfoOptionBinding itemsOrImagesWrong;

  @NonNull
  public final ReportIncorrectInfoOptionBinding merchantIsWrong;

  @NonNull
  public final ReportIncorrectInfoOptionBinding nothingBeingShipped;

  @NonNull
  public final ReportIncorrectInfoOptionBinding trackingIsWrong;

  /**
   * Assigned by the concrete setViewModel. This class declares no getter for it, so outside code
   * reads the field directly.
   */
  public ReportIncorrectInfoViewModel mViewModel;

  public FragmentReportIncorrectInfoBinding(Object _bindingComponent, View _root,
      ReportIncorrectInfoOptionBinding canceledOrder, AppCompatImageView closeIv,
      ReportIncorrectInfoOptionBinding duplicateOrder,
      ReportIncorrectInfoOptionBinding itemsOrImagesWrong,
      ReportIncorrectInfoOptionBinding merchantIsWrong,
      ReportIncorrectInfoOptionBinding nothingBeingShipped,
      ReportIncorrectInfoOptionBinding trackingIsWrong) {
    // 6 tells ViewDataBinding how many observable slots the concrete binding may register.
    super(_bindingComponent, _root, 6);
    this.canceledOrder = canceledOrder;
    this.closeIv = closeIv;
    this.duplicateOrder = duplicateOrder;
    this.itemsOrImagesWrong = itemsOrImagesWrong;
    this.merchantIsWrong = merchantIsWrong;
    this.nothingBeingShipped = nothingBeingShipped;
    this.trackingIsWrong = trackingIsWrong;
  }

  public abstract void setViewModel(ReportIncorrectInfoViewModel viewModel);

  @NonNull
  public static FragmentReportIncorrectInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With a null root and false, the layout is inflated without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportIncorrectInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root, so root must be non-null in that case.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_report_incorrect_info, root, attachToRoot);
  }

  public static FragmentReportIncorrectInfoBinding bind(@NonNull View view) {
    // Use this for a view that has already been inflated from this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
