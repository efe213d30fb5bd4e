package com.soltezo.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.resolve.AllProtectedOrdersModel;

/**
 * A button bound to an AllProtectedOrdersModel.ViewMoreButton. rootLayout is the layout's own root
 * view (slot 0).
 */
public abstract class ViewResolveViewMoreBinding extends ViewDataBinding {
    public AllProtectedOrdersModel.ViewMoreButton mModel;
  public ViewResolveViewMoreBinding(Object _bindingComponent, View _root
        , MaterialButton bottomCloseButton
        , ConstraintLayout rootLayout
        ) {
      super(0, _root, _bindingComponent);
  this.bottomCloseButton = bottomCloseButton;
  this.rootLayout = rootLayout;
  }
  public abstract void setModel(AllProtectedOrdersModel.ViewMoreButton Model);
    @NonNull
    public final MaterialButton bottomCloseButton;
    @NonNull
    public final ConstraintLayout rootLayout;
}
