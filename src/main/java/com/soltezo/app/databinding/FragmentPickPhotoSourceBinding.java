package com.soltezo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.soltezo.app.ui.photo.PhotoPickerCallbackHandler;

@SuppressWarnings("unchecked")
public abstract class FragmentPickPhotoSourceBinding extends ViewDataBinding {
    public final static int clinit;

    static {
        clinit = 0;
    }

    @NonNull
    public final TextView choosePhotoTv;
    @NonNull
    public final MaterialButton closeButton;
    @NonNull
    public final TextView takePhotoTv;
    @Nullable
    public PhotoPickerCallbackHandler mCallbacks;

    /**
     * Unlike its siblings, this takes root first and bindingComponent last. The slot count of 0
     * means no observables are tracked.
     */
    public FragmentPickPhotoSourceBinding(View root, TextView choosePhotoTv, TextView takePhotoTv, MaterialButton closeButton, Object bindingComponent) {
        super(bindingComponent, root, 0);

        this.choosePhotoTv = choosePhotoTv;
        this.closeButton = closeButton;
        this.takePhotoTv = takePhotoTv;
    }

    public abstract void setCallbacks(@Nullable PhotoPickerCallbackHandler Callbacks);
}
