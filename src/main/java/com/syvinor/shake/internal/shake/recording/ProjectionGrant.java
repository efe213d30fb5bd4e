package com.syvinor.shake.internal.shake.recording;

import android.app.Activity;
import android.content.Intent;

/** A screen-capture grant: the result of the projection permission request. */
public class ProjectionGrant {
    private boolean requested;
    private int resultCode = Activity.RESULT_CANCELED;
    private Intent data;

    public boolean wasRequested() { return requested; }

    public boolean isGranted() { return resultCode == Activity.RESULT_OK && data != null; }

    public int getResultCode() { return resultCode; }

    public Intent getData() { return data; }
}
