/*
 * Abstract data-binding base for the fragment_armor_piercer layout. It holds the close icon,
 * header, progress bar and web view. It declares no variables and passes zero observable fields to
 * ViewDataBinding. inflate and bind both delegate to DataBindingUtil.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentArmorPiercerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView armorPiercerClose;

  @NonNull
  public final ConstraintLayout armorPiercerHeader;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final WebView webView;

  public FragmentArmorPiercerBinding(Object _bindingComponent, View _root,
      ImageView armorPiercerClose, ConstraintLayout armorPiercerHeader, ProgressBar loading,
      WebView webView) {
    // Zero local fields: no observable source in this layout is watched.
    super(_bindingComponent, _root, 0);
    this.armorPiercerClose = armorPiercerClose;
    this.armorPiercerHeader = armorPiercerHeader;
    this.loading = loading;
    this.webView = webView;
  }

  @NonNull
  public static FragmentArmorPiercerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArmorPiercerBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the concrete binding for the fragment_armor_piercer layout id.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.fragment_armor_piercer, root, attachToRoot);
  }

  public static FragmentArmorPiercerBinding bind(@NonNull View view) {
    // Used for a view already inflated from this layout; returns the binding already on the view,
    // or creates one.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
