/*
 * Declares the views and bindable values of a popup with up to four option buttons, an icon, a
 * title, a message and an actionable message built from SpannableStringData. The view references
 * are final and set once in the constructor. The eight m-prefixed values are paired with abstract
 * setters that a concrete subclass implements. Instances come from the static inflate and bind
 * methods, which go through DataBindingUtil for the view_cds_multiple_options_popup layout.
 */
package com.soltezo.app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.extensions.data.CdsPopupButton;
import com.soltezo.app.ui.extensions.data.CdsPopupIcon;
import com.soltezo.app.ui.extensions.data.SpannableStringData;

public abstract class ViewCdsMultipleOptionsPopupBinding extends ViewDataBinding {
  /**
   * Bindable values, all null until set.
   */
  public SpannableStringData mActionableMessage;

  public CdsPopupButton mFirstButtonData;

  public CdsPopupButton mFourthButtonData;

  public CdsPopupIcon mIcon;

  public String mMessage;

  public CdsPopupButton mSecondButtonData;

  public CdsPopupButton mThirdButtonData;

  public String mTitle;

  /**
   * The view references are non-null per the annotation and are handed in through the constructor.
   */
  @NonNull
  public final TextView actionableMessageTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final MaterialButton firstButton;

  @NonNull
  public final MaterialButton fourthButton;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final MaterialButton secondButton;

  @NonNull
  public final MaterialButton thirdButton;

  @NonNull
  public final TextView titleTv;

  public ViewCdsMultipleOptionsPopupBinding(Object _bindingComponent, View _root,
      TextView actionableMessageTv, ConstraintLayout contentLayout,
      MaterialButton firstButton, MaterialButton fourthButton, AppCompatImageView iconIv,
      TextView messageTv, ConstraintLayout rootLayout, MaterialButton secondButton,
      MaterialButton thirdButton, TextView titleTv) {
    // The trailing 0 tells ViewDataBinding this layout observes no observable fields, so no local
    // field listeners are created.
    super(_bindingComponent, _root, 0);
    this.actionableMessageTv = actionableMessageTv;
    this.contentLayout = contentLayout;
    this.firstButton = firstButton;
    this.fourthButton = fourthButton;
    this.iconIv = iconIv;
    this.messageTv = messageTv;
    this.rootLayout = rootLayout;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.titleTv = titleTv;
  }

  public abstract void setActionableMessage(@Nullable SpannableStringData actionableMessage);

  public abstract void setFirstButtonData(@Nullable CdsPopupButton firstButtonData);

  public abstract void setFourthButtonData(@Nullable CdsPopupButton fourthButtonData);

  public abstract void setIcon(@Nullable CdsPopupIcon icon);

  public abstract void setMessage(@Nullable String message);

  public abstract void setSecondButtonData(@Nullable CdsPopupButton secondButtonData);

  public abstract void setThirdButtonData(@Nullable CdsPopupButton thirdButtonData);

  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static ViewCdsMultipleOptionsPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent, so the root view stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdsMultipleOptionsPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil chooses the concrete binding class registered for this layout; the generic
    // return type supplies the cast.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_cds_multiple_options_popup, root, attachToRoot);
  }

  public static ViewCdsMultipleOptionsPopupBinding bind(@NonNull View view) {
    // Returns the binding already attached to the view, or creates one; the view must be the root
    // of this layout.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
