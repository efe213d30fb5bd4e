package com.syvinor.shake.internal.shake.recording;

import android.app.Activity;
import android.content.Intent;

/** A screen-capture grant: the result of the projection permission request. */
public class ProjectionGrant {
    private boolean requested;
    private int resultCode = Activity.RESULT_CANCELED;
    private Intent data;

    /** The answer to the capture request, granted or refused. */
    public void setResult(int resultCode, Intent data) {
        requested = true;
        this.resultCode = resultCode;
        this.data = data;
    }

    public boolean wasRequested() { return requested; }

    public boolean isGranted() { return resultCode == Activity.RESULT_OK && data != null; }

    public int getResultCode() { return resultCode; }

    public Intent getData() { return data; }
}
