package com.soltezo.app.ui.popups;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

/** Consumes every touch and dismisses the dialog on release when enabled. */
public final class DismissOnTouchListener implements View.OnTouchListener {
    public final boolean dismissOnTouch;
    public final AlertDialog dialog;

    public DismissOnTouchListener(boolean dismissOnTouch, AlertDialog alertDialog) {
        this.dismissOnTouch = dismissOnTouch;
        this.dialog = alertDialog;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Down and move events never dismiss, even when dismissOnTouch is set.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && this.dismissOnTouch) {
            this.dialog.dismiss();
        }
        // The event is consumed even when nothing is dismissed, so the view never handles it
        // itself.
        return true;
    }
}
