/*
 * Builds File paths for zipped crash reports in a crashes folder under the app's files directory,
 * naming each from a caller string, the active chat session id and a timestamp.
 */
package com.syvinor.shake.internal;

import android.content.Context;

import com.syvinor.shake.internal.utils.DateUtils2;

import java.io.File;

public class CrashReportFiles {
    public static File getCrashesDirectory(Context context) {
        File file = new File(context.getFilesDir(), "crashes");
        // The mkdir result is ignored; it returns false when the folder already exists.
        file.mkdir();
        return file;
    }

    public static File getCrashFile(Context context, String str) {
        return new File(getCrashesDirectory(context), buildFileName(str));
    }

    private static String buildFileName(String str) {
        // substring(0, 6) throws if the active session id is shorter than six characters.
        return new StringBuilder().append("Android-").append(new StringBuilder().append(str).append("-").append(ActiveChatSession.getId().substring(0, 6)).append("-").append(DateUtils2.currentTimestamp()).append("-SDK-").append("15.3.1").toString()).append(".zip").toString();
    }
}
