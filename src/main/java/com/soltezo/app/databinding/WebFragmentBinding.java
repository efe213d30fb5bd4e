/*
 * Declares the data binding holder for the web_fragment layout and exposes its close image and
 * WebView as fields. Inflating and binding are delegated to ViewDataBinding and DataBindingUtil,
 * which build the concrete binding object.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebFragmentBinding extends ViewDataBinding {
	@NonNull
	public final ImageView closeBtn;

	@NonNull
	public final WebView webView;

	public WebFragmentBinding(Object _bindingComponent, View _root,
			ImageView closeBtn, WebView webView) {
		// The 0 passed to the superclass is the number of observable local fields this binding
		// tracks. This layout tracks none.
		super(_bindingComponent, _root, 0);
		this.closeBtn = closeBtn;
		this.webView = webView;
	}

  @NonNull
  public static WebFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent registered with DataBindingUtil, so any custom
    // adapters come from that global setting.
    return ViewDataBinding.<WebFragmentBinding>inflateInternal(inflater, com.soltezo.app.R.layout.web_fragment, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WebFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WebFragmentBinding bind(@NonNull View view) {
    // DataBindingUtil resolves the binding class from the tag on the view, and the return type is
    // inferred as WebFragmentBinding.
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
