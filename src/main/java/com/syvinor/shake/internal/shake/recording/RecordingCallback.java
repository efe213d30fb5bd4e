package com.syvinor.shake.internal.shake.recording;

import androidx.annotation.Nullable;

public interface RecordingCallback {
    void onScreenRecorded(@Nullable String videoPath);
}
