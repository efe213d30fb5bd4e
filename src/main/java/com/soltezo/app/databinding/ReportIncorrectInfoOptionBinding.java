/*
 * Declares the binding for one option row of the incorrect-info report: a check icon, a container,
 * and header and subheader texts, driven by an IncorrectInfoOption. The concrete class implements
 * setOptionData, fills the texts and routes container clicks to the option. inflate and bind
 * delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.orderInfo.feedback.ReportIncorrectInfoViewModel;

public abstract class ReportIncorrectInfoOptionBinding extends ViewDataBinding {
  public ReportIncorrectInfoOptionBinding(final Object _bindingComponent, final View _root,
      final AppCompatImageView check,
      final ConstraintLayout container, final TextView header, final TextView subHeader) {
    // Reserves zero observable-field slots, because the option object is read on each rebind
    // rather than observed.
    super(_bindingComponent, _root, 0);
    this.check = check;
    this.container = container;
    this.header = header;
    this.subHeader = subHeader;
  }

  @NonNull
  public final AppCompatImageView check;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView header;

  @NonNull
  public final TextView subHeader;

  /**
   * Set by setOptionData in the concrete class. It is read both during binding and when the
   * container is clicked.
   */
  public ReportIncorrectInfoViewModel.IncorrectInfoOption mOptionData;

  public abstract void setOptionData(@Nullable final ReportIncorrectInfoViewModel.IncorrectInfoOption optionData);

  @NonNull
  public static ReportIncorrectInfoOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportIncorrectInfoOptionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Inflates through DataBindingUtil for this layout. When attachToRoot is true the row is added
    // to root; otherwise root only supplies layout params.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.report_incorrect_info_option, root, attachToRoot);
  }

  public static ReportIncorrectInfoOptionBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
