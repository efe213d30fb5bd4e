package com.soltezo.app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the web view and close button. There are no variables or observable fields.
 */
public abstract class TypeformWebFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeBtn;
    @NonNull
    public final WebView webView;

    public TypeformWebFragmentBinding(Object _bindingComponent, View _root, ImageView closeBtn,
                                         WebView webView) {
        super(_bindingComponent, _root, 0);
        this.closeBtn = closeBtn;
        this.webView = webView;
    }
}
