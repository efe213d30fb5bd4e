/*
 * Wraps one folder of recording files and can be serialized, so it can be passed to the recording
 * service. It lists the files, builds a fresh video path inside the folder and clears it.
 */
package com.syvinor.shake.internal.shake.recording;

import com.syvinor.shake.internal.utils.FileUtils;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public class RecordingDirectory implements Serializable {

    private final File directory;

    public RecordingDirectory(File directory) {
        this.directory = directory;
    }

    public File[] listFiles(Comparator<File> comparator) {
        File[] files = directory.listFiles();
        // File.listFiles returns null when the folder is missing or unreadable. That null, and an
        // empty array, are returned unsorted.
        if (comparator != null && files != null && files.length > 0) {
            Arrays.sort(files, comparator);
        }
        return files;
    }

    public String getVideoPath() {
        return directory.getAbsolutePath() + "/video" + FileUtils.now() + ".mp4";
    }

    public void clearDirectory() {
        FileUtils.deleteRecursively(directory, true);
    }
}
