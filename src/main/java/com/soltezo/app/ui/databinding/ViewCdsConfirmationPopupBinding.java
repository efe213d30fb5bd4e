/*
 * Data-binding contract for a confirmation popup layout. It holds final references to its eleven
 * views, among them title, message and alert texts, a link, icon and large image, a Lottie
 * animation view, and positive and negative Material buttons. It also declares twelve variables
 * that feed those views. Each variable has an abstract setter, left to the generated subclass, and
 * a getter that returns the matching public field. Instances come from the static inflate and bind
 * factories, which resolve that subclass for the layout through DataBindingUtil.
 */
package com.soltezo.app.ui.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.extensions.data.CdsPopupButton;
import com.soltezo.app.ui.extensions.data.CdsPopupIcon;

public abstract class ViewCdsConfirmationPopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView alertMessageTv;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView iconIv;

  @NonNull
  public final AppCompatImageView largeImageIv;

  @NonNull
  public final TextView linkTv;

  @NonNull
  public final LottieAnimationView lottieView;

  @NonNull
  public final TextView messageTv;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleTv;

  public String mAlertMessage;

  /**
   * This is one of three int variables, with message and title colour. Each reads 0 through its
   * getter until its setter runs, never null.
   */
  public int mCustomBackgroundColor;

  public CdsPopupIcon mIcon;

  /**
   * Boxed, so unlike the int variables it can be null. The getter returns null until a value is
   * set.
   */
  public Integer mLargeImage;

  /**
   * The link and both buttons share the CdsPopupButton type and are stored in separate fields.
   */
  public CdsPopupButton mLink;

  public String mLottieFileName;

  public String mMessage;

  public int mMessageColor;

  public CdsPopupButton mNegativeButtonData;

  public CdsPopupButton mPositiveButtonData;

  public String mTitle;

  public int mTitleColor;

  public ViewCdsConfirmationPopupBinding(Object _bindingComponent, View _root,
      TextView alertMessageTv, ConstraintLayout contentLayout,
      AppCompatImageView iconIv, AppCompatImageView largeImageIv, TextView linkTv,
      LottieAnimationView lottieView, TextView messageTv, MaterialButton negativeButton,
      MaterialButton positiveButton, ConstraintLayout rootLayout, TextView titleTv) {
    // Zero observable fields, so no observable is tracked; every variable is a plain value pushed
    // through its setter.
    super(_bindingComponent, _root, 0);
    this.alertMessageTv = alertMessageTv;
    this.contentLayout = contentLayout;
    this.iconIv = iconIv;
    this.largeImageIv = largeImageIv;
    this.linkTv = linkTv;
    this.lottieView = lottieView;
    this.messageTv = messageTv;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.rootLayout = rootLayout;
    this.titleTv = titleTv;
  }

  public abstract void setAlertMessage(String alertMessage);

  public String getAlertMessage() {
      return mAlertMessage;
  }

  /**
   * Getters only return the fields, so a value shows up in them only after the subclass's setter
   * has written it.
   */
  public abstract void setCustomBackgroundColor(int customBackgroundColor);

  /**
   * Returns 0 when the setter has never been called.
   */
  public int getCustomBackgroundColor() {
      return mCustomBackgroundColor;
  }

  public abstract void setIcon(CdsPopupIcon icon);

  public CdsPopupIcon getIcon() {
      return mIcon;
  }

  public abstract void setLargeImage(Integer largeImage);

  /**
   * May be null, so callers unboxing it must check first.
   */
  public Integer getLargeImage() {
      return mLargeImage;
  }

  public abstract void setLink(CdsPopupButton link);

  public CdsPopupButton getLink() {
      return mLink;
  }

  public abstract void setLottieFileName(String lottieFileName);

  public String getLottieFileName() {
      return mLottieFileName;
  }

  public abstract void setMessage(String message);

  public String getMessage() {
      return mMessage;
  }

  public abstract void setMessageColor(int messageColor);

  public int getMessageColor() {
      return mMessageColor;
  }

  public abstract void setNegativeButtonData(CdsPopupButton negativeButtonData);

  public CdsPopupButton getNegativeButtonData() {
      return mNegativeButtonData;
  }

  public abstract void setPositiveButtonData(CdsPopupButton positiveButtonData);

  public CdsPopupButton getPositiveButtonData() {
      return mPositiveButtonData;
  }

  public abstract void setTitle(String title);

  public String getTitle() {
      return mTitle;
  }

  public abstract void setTitleColor(int titleColor);

  public int getTitleColor() {
      return mTitleColor;
  }

  @NonNull
  public static ViewCdsConfirmationPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Creates the popup with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCdsConfirmationPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // The concrete class returned is the one DataBindingUtil has registered for this layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_cds_confirmation_popup, root, attachToRoot);
  }

  public static ViewCdsConfirmationPopupBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout rather than creating a new one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
