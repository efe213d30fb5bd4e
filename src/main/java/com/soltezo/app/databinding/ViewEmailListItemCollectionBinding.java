/*
 * Declares a data binding for one email row: the address text, icons for type, check, arrow and
 * remove, a status text and a progress bar. The only bound value is mEmailAddress, set through
 * setEmailAddress and read back with getEmailAddress. Callers obtain instances through inflate or
 * bind.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ViewEmailListItemCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final ImageView checkIv;

  @NonNull
  public final TextView emailTv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ImageView removeIv;

  @NonNull
  public final TextView statusTv;

  /**
   * Address shown in emailTv. It is null until setEmailAddress runs.
   */
  public String mEmailAddress;

  public ViewEmailListItemCollectionBinding(Object _bindingComponent, View _root,
      ImageView arrowIv, ImageView checkIv, TextView emailTv, ImageView iconIv,
      ProgressBar loading, ImageView removeIv, TextView statusTv) {
    // 0 observed local fields, so onFieldChange is never used to trigger a rebind.
    super(_bindingComponent, _root, 0);
    this.arrowIv = arrowIv;
    this.checkIv = checkIv;
    this.emailTv = emailTv;
    this.iconIv = iconIv;
    this.loading = loading;
    this.removeIv = removeIv;
    this.statusTv = statusTv;
  }

  /**
   * The subclass stores the value and schedules a rebind that writes it into emailTv.
   */
  public abstract void setEmailAddress(String emailAddress);
  public String getEmailAddress() { return mEmailAddress; }

  @NonNull
  public static ViewEmailListItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEmailListItemCollectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_email_list_item_collection, root, attachToRoot);
  }

  public static ViewEmailListItemCollectionBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
