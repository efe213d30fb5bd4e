/*
 * Treats a tap in an EditText's right padding, where an end drawable sits, as a button press and
 * runs the callback.
 */
package com.soltezo.app.extensions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditTextTouchListener implements View.OnTouchListener {

    private final Function1<? super EditText, Unit> callback;
    private final EditText editText;

    public EditTextTouchListener(Function1<? super EditText, Unit> callback, EditText editText) {
        this.callback = callback;
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only EditText views are checked. Any other view returns false, so the event continues to
        // normal handling.
        if(view instanceof EditText) {
            EditText touched = (EditText) view;
            // Touches in the right padding area (end drawable) are consumed.
            if (event.getX() >= touched.getWidth() - touched.getTotalPaddingRight()) {
                // Example: with a width of 400 and a total right padding of 60, any x of 340 or
                // more lands here. Only the release runs the callback, so one tap fires it once
                // even though DOWN and MOVE are also consumed.
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Passes the EditText given at construction, not the view that was touched.
                    callback.invoke(editText);
                }

                return true;
            }
        }

        return false;
    }
}
