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

	/**
	 * Both views must be non-null, as the field annotations require.
	 */
	public WebFragmentBinding(Object _bindingComponent, View _root,
			ImageView closeBtn, WebView webView) {
		// The 0 is the count of observable fields; this layout declares none.
		super(_bindingComponent, _root, 0);
		this.closeBtn = closeBtn;
		this.webView = webView;
	}
}
