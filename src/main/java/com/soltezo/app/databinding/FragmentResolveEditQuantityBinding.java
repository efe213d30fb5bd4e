package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Views of the edit-quantity screen. No view model is stored.
 */
public abstract class FragmentResolveEditQuantityBinding extends ViewDataBinding {
    public static final int initialized = 0;

    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final ImageView closeIv;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentResolveEditQuantityBinding(Object bindingComponent, View root, MaterialButton closeButton, ImageView closeIv, ConstraintLayout layout, RecyclerView recyclerView) {
        // 0 means this layout observes no LiveData or observable fields.
        super(0, root, bindingComponent);
        this.closeButton = closeButton;
        this.closeIv = closeIv;
        this.layout = layout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel();
}
