/*
 * Declares the data-binding shape for an icon-and-label button. It exposes the button
 * ConstraintLayout, the icon ImageView and the label TextView. It holds three variables, an icon
 * drawable, label text and icon color, whose setters are left to a concrete binding.
 */
package com.soltezo.app.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ViewResolveFlowImageTextButtonBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout button;
    @NonNull
    public final ImageView buttonIconIv;
    @NonNull
    public final TextView label;
    public Drawable mButtonIcon;
    public String mButtonText;
    /**
     * Defaults to 0 until setIconColor runs.
     */
    public int mIconColor;

    public abstract void setButtonIcon(Drawable drawable);
    public Drawable getButtonIcon() { return mButtonIcon; }

    public abstract void setButtonText(String str);
    public String getButtonText() { return mButtonText; }

    public abstract void setIconColor(int iconColor);
    public int getIconColor() { return mIconColor; }

    public ViewResolveFlowImageTextButtonBinding(View view, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, Object obj) {
        // The parameter order differs from the field order: the layout goes to button, the image
        // to buttonIconIv and the text to label. No observed local fields are reserved.
        super(obj, view, 0);
        this.button = constraintLayout;
        this.buttonIconIv = imageView;
        this.label = textView;
    }

  @NonNull
  public static ViewResolveFlowImageTextButtonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewResolveFlowImageTextButtonBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate supplies the default binding component.
    return androidx.databinding.DataBindingUtil.inflate(inflater, com.soltezo.app.R.layout.view_resolve_flow_image_text_button, root, attachToRoot);
  }

  public static ViewResolveFlowImageTextButtonBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
