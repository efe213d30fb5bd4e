/*
 * Declares the three views of the photo source picker layout and a nullable
 * PhotoPickerCallbackHandler that receives their clicks. setCallbacks is left to a subclass, and
 * getCallbacks returns the stored handler. inflate creates the binding with the default component,
 * and bind returns the binding of an existing view.
 */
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
     * The parameter order differs from the base class: root comes first, bindingComponent last,
     * and takePhotoTv before closeButton. The zero means no fields are observed.
     */
    public FragmentPickPhotoSourceBinding(View root, TextView choosePhotoTv, TextView takePhotoTv, MaterialButton closeButton, Object bindingComponent) {
        super(bindingComponent, root, 0);

        this.choosePhotoTv = choosePhotoTv;
        this.closeButton = closeButton;
        this.takePhotoTv = takePhotoTv;
    }

    public abstract void setCallbacks(@Nullable PhotoPickerCallbackHandler Callbacks);
    public PhotoPickerCallbackHandler getCallbacks() { return mCallbacks; }

  @NonNull
  public static FragmentPickPhotoSourceBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
    // Calls inflateInternal directly, passing the default component taken from DataBindingUtil.
    return ViewDataBinding.<FragmentPickPhotoSourceBinding>inflateInternal(inflater, com.soltezo.app.R.layout.fragment_pick_photo_source, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPickPhotoSourceBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPickPhotoSourceBinding bind(@NonNull View view) {
    return androidx.databinding.DataBindingUtil.bind(view);
  }
}
