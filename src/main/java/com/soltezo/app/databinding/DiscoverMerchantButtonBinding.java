/*
 * Declares the typed binding for the discover merchant button layout. It holds the image,
 * container and label views found in that layout, plus an icon variable and a text variable.
 * Setting those variables is left to a concrete subclass, which marks them dirty and pushes them
 * into the views. Callers get an instance through the static inflate or bind helpers, which go
 * through DataBindingUtil with that layout id.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DiscoverMerchantButtonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView buttonImage;

    @NonNull
    public final ConstraintLayout buttonLayout;

    @NonNull
    public final TextView buttonText;

    /**
     * Holds the last icon passed to setIcon. The getter only reads it back, and the subclass
     * copies it into the image view on the next binding pass.
     */
    public Drawable mIcon;

    public String mText;

    public DiscoverMerchantButtonBinding(Object _bindingComponent, View _root,
            ImageView buttonImage, ConstraintLayout buttonLayout, TextView buttonText) {
        // The local field count is zero, so no variable here is observed for its own change
        // events; updates arrive only through the setters.
        super(_bindingComponent, _root, 0);
        this.buttonImage = buttonImage;
        this.buttonLayout = buttonLayout;
        this.buttonText = buttonText;
    }

    public abstract void setIcon(Drawable icon);
    public Drawable getIcon() { return mIcon; }

    public abstract void setText(String text);
    public String getText() { return mText; }

  @NonNull
  public static DiscoverMerchantButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated view comes back detached from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverMerchantButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.discover_merchant_button, root, attachToRoot);
  }

  public static DiscoverMerchantButtonBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
