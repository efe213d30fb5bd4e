/*
 * Gives typed access to the container_connect_email layout: a ConstraintLayout root holding the
 * buttonConnectWithEmail text view, the googleButton Material button and a close image. bind takes
 * an inflated root, casts it and fills each field with findViewById. inflate creates the root
 * detached, adds it to the parent only when asked, and then calls bind. The class holds no data
 * and no listeners, so callers attach any click handling to these views themselves.
 */
package com.soltezo.app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

public final class ContainerConnectEmailBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView buttonConnectWithEmail;

    @NonNull
    public final MaterialButton googleButton;

    @NonNull
    public final ImageView imageviewClose;

    public ContainerConnectEmailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView buttonConnectWithEmail, @NonNull MaterialButton googleButton,
            @NonNull ImageView imageviewClose) {
        this.rootView = rootView;
        this.buttonConnectWithEmail = buttonConnectWithEmail;
        this.googleButton = googleButton;
        this.imageviewClose = imageviewClose;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ContainerConnectEmailBinding bind(@NonNull View rootView) {
    // Each id is searched anywhere under the root; an id that is not found leaves its field null.
    return new ContainerConnectEmailBinding((ConstraintLayout) rootView, rootView.findViewById(com.soltezo.app.R.id.buttonConnectWithEmail), rootView.findViewById(com.soltezo.app.R.id.googleButton), rootView.findViewById(com.soltezo.app.R.id.imageviewClose));
  }

  @NonNull
  public static ContainerConnectEmailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerConnectEmailBinding inflate(@NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to derive layout params; attaching happens below, so a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(com.soltezo.app.R.layout.container_connect_email, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }
}
