/*
 * Declares the data binding for a popup card with a close icon, two text views and a reconnect
 * text, fed by a DisconnectedAccountPopupInfo model. Callers obtain it through inflate or bind,
 * then pass the model to setData. How the model reaches the views is left to the concrete subclass
 * that implements setData.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.soltezo.app.ui.mapv2.disconnectedaccount.DisconnectedAccountPopupInfo;

public abstract class ViewDisconnectedAccountPopupBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout disconnectedCardView;

  @NonNull
  public final TextView disconnectedDescriptionTv;

  @NonNull
  public final TextView disconnectedTv;

  @NonNull
  public final TextView reconnectTv;

  /**
   * Model field for the popup. There is no getter here, so callers read it directly.
   */
  public DisconnectedAccountPopupInfo mData;

  public ViewDisconnectedAccountPopupBinding(Object _bindingComponent, View _root,
      ImageView closeIv, ConstraintLayout disconnectedCardView,
      TextView disconnectedDescriptionTv, TextView disconnectedTv, TextView reconnectTv) {
    super(_bindingComponent, _root, 0);
    this.closeIv = closeIv;
    this.disconnectedCardView = disconnectedCardView;
    this.disconnectedDescriptionTv = disconnectedDescriptionTv;
    this.disconnectedTv = disconnectedTv;
    this.reconnectTv = reconnectTv;
  }

  /**
   * Implementations store the model and schedule a rebind. Null is accepted by the signature.
   */
  public abstract void setData(DisconnectedAccountPopupInfo data);

  @NonNull
  public static ViewDisconnectedAccountPopupBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDisconnectedAccountPopupBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Creates the layout through DataBindingUtil, which returns the concrete binding registered
    // for view_disconnected_account_popup.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_disconnected_account_popup, root, attachToRoot);
  }

  public static ViewDisconnectedAccountPopupBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
