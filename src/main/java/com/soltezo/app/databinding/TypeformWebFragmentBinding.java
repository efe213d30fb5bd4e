/*
 * Exposes a close image and a web view from one fragment layout as final fields. There are no
 * bound variables, so the caller loads pages and wires the button itself.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TypeformWebFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final WebView webView;

    /**
     * The image comes before the web view, in name order, and the subclass must pass them in that
     * order.
     */
    public TypeformWebFragmentBinding(Object _bindingComponent, View _root, ImageView closeBtn,
                                         WebView webView) {
        super(_bindingComponent, _root, 0);
        this.closeBtn = closeBtn;
        this.webView = webView;
    }

  @NonNull
  public static TypeformWebFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeformWebFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.typeform_web_fragment, root, attachToRoot);
  }

  public static TypeformWebFragmentBinding bind(@NonNull View view) {
    // Expects the root view of this fragment layout and returns its binding.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
