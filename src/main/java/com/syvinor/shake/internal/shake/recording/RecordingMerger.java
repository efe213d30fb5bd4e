/*
 * Joins the video segments in one directory into a single MP4 that holds roughly the last 15
 * seconds, then deletes the segments. Segments are listed in FileComparator order and each is
 * parsed into a Movie; unreadable ones are deleted and skipped. Their video tracks are appended
 * into one track, which is clipped to a window ending at its total length and starting 15 seconds
 * earlier, with both edges moved to sync sample times. Exceptions are logged rather than thrown
 * out of finalizeRecording.
 */
package com.syvinor.shake.internal.shake.recording;

import com.syvinor.shake.internal.helpers.FileComparator;
import com.syvinor.shake.internal.utils.Logger2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import org.mp4parser.Container;
import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.AppendTrack;
import org.mp4parser.muxer.tracks.ClippedTrack;

public class RecordingMerger {

    private final RecordingDirectory directory;

    public RecordingMerger(RecordingDirectory directory) {
        this.directory = directory;
    }

    public void finalizeRecording(String outputPath) {
        try {
            // The list is taken before the merged file is written, so the deletion below does not
            // remove the output, which is written into the same folder.
            File[] videos = directory.listFiles(new FileComparator());

            List<Movie> parts = loadMovies();

            // With no readable segment nothing is written, yet the listed files are still deleted.
            if (parts.size() > 0) {
                Movie result = concatenateTracks(parts);
                saveMovie(result, outputPath);
            }

            // If saveMovie throws, control jumps to the catch below and the segments are not
            // deleted.
            if (videos != null) {
                for (File file : videos) {
                    file.delete();
                }
            }
        } catch (Exception ex) {
            Logger2.logDebugWithError("Failed to finalize recording", ex);
        }
    }

    private void saveMovie(Movie movie, String outputPath) {
        try {
            Container container = new DefaultMp4Builder().build(movie);
            try (FileOutputStream fos = new FileOutputStream(outputPath);
                 FileChannel fc = fos.getChannel()) {
                container.writeContainer(fc);
            }
        } catch (Exception ex) {
            Logger2.logDebugWithError("Failed to save movie.", ex);
            // Rethrown so that finalizeRecording skips deleting the segments after a failed write.
            throw new RuntimeException("Failed to save movie.", ex);
        }
    }

    private List<Movie> loadMovies() {
        List<Movie> parts = new ArrayList<>();
        try {
            File[] videos = directory.listFiles(new FileComparator());

            if (videos != null && videos.length > 0) {
                for (File segmentFile : videos) {
                    try {
                        Movie movie = MovieCreator.build(segmentFile.getAbsolutePath());
                        parts.add(movie);
                    } catch (Throwable ex) {
                        Logger2.logDebugWithError("Failed to create movie from corrupted file.", ex);
                        segmentFile.delete();
                    }
                }
            }
        } catch (Exception ex) {
            Logger2.logDebugWithError("Failed to build movies.", ex);
        }
        return parts;
    }

    private Movie concatenateTracks(List<Movie> parts) throws IOException {
        List<Track> videoTracks = new LinkedList<>();

        for (Movie segment : parts) {
            for (Track track : segment.getTracks()) {
                // Only tracks whose handler is "vide" are kept, so audio or other tracks of the
                // segments are left out of the result.
                if (track.getHandler().equals("vide")) {
                    videoTracks.add(track);
                }
            }
        }

        Movie movie = new Movie();
        if (!videoTracks.isEmpty()) {
            Track[] tracks = videoTracks.toArray(new Track[0]);
            // The served muxer's AppendTrack joins the segments' sample entries, samples and durations,
            // and names the track "a + b".
            AppendTrack appendedVideoTrack = new AppendTrack(tracks);

            // init movie
            movie.addTrack(appendedVideoTrack);
        }

        // remove all tracks
        List<Track> currentTracks = movie.getTracks();
        // The tracks are taken out here and added back below, clipped or whole.
        movie.setTracks(new LinkedList<Track>());

        // keep only the last 15 seconds of the video
        double videoEndTime = 0;
        // Sums the length in seconds, with each sample duration in timescale units. Example:
        // timescale 90000 and 900 samples of 3000 each give 900 × 3000 / 90000 = 30 s, so
        // startTime becomes 15.
        for (Track track : currentTracks) {
            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];
                videoEndTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
            }
        }

        // determine final start and end time
        double startTime = Math.max(0, videoEndTime - 15);
        double endTime = videoEndTime;

        // find sync samples
        boolean fix = false;
        // Only one track with sync samples may move the times. A second such track throws, and
        // finalizeRecording logs the exception.
        for (Track track : currentTracks) {
            if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                if (fix) {
                    throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                }
                // The start moves back to the last sync time not after it, and the end to the
                // first sync time after it, or to the last sync time if none is later. Example:
                // sync samples every 2 s from 0 to 28 in a 30 s track turn 15 into 14 and 30 into
                // 28.
                startTime = findSyncTime(track, startTime, false);
                endTime = findSyncTime(track, endTime, true);
                fix = true;
            }
        }

        // crop the tracks
        for (Track track : currentTracks) {
            // For each track, startSample ends as the last sample starting at or before startTime,
            // and endSample as the last starting at or before endTime. The currentTime > lastTime
            // test skips zero-length samples that share the previous start. With 1 s samples, 14
            // and 28 give indices 14 and 28.
            long currentSample = 0;
            double currentTime = 0;
            double lastTime = -1;
            long startSample = -1;
            long endSample = -1;

            for (int i = 0; i < track.getSampleDurations().length; i++) {
                long delta = track.getSampleDurations()[i];

                if (currentTime > lastTime && currentTime <= startTime) {
                    // current sample is still before the new starttime
                    startSample = currentSample;
                }
                if (currentTime > lastTime && currentTime <= endTime) {
                    // current sample is after the new start time and still before the new endtime
                    endSample = currentSample;
                }
                lastTime = currentTime;
                currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
                currentSample++;
            }

            // Equal indices leave no range to clip, so the whole track is kept.
            if (startSample == endSample) {
                movie.addTrack(track);
            } else {
                ClippedTrack croppedTrack = new ClippedTrack(track, startSample, endSample);
                movie.addTrack(croppedTrack);
            }
        }
        return movie;
    }

    /**
     * Records the start time of every sync sample in order. With next it returns the first such
     * time after cutHere; otherwise it returns the last one not after it, or 0 when even the first
     * lies after. When no sync time exceeds cutHere, it returns the last sync time in either case.
     */
    private double findSyncTime(Track track, double cutHere, boolean next) {
        double[] timeOfSyncSamples = new double[track.getSyncSamples().length];
        long currentSample = 0;
        double currentTime = 0;

        for (int i = 0; i < track.getSampleDurations().length; i++) {
            long delta = track.getSampleDurations()[i];
            // binarySearch assumes the sync sample numbers are in ascending order.
            if (Arrays.binarySearch(track.getSyncSamples(), currentSample + 1) >= 0) {
                // samples always start with 1 but we start with zero therefore +1
                timeOfSyncSamples[Arrays.binarySearch(track.getSyncSamples(), currentSample + 1)] = currentTime;
            }
            currentTime += (double) delta / (double) track.getTrackMetaData().getTimescale();
            currentSample++;
        }

        double previous = 0;
        for (double timeOfSyncSample : timeOfSyncSamples) {
            if (timeOfSyncSample > cutHere) {
                if (next) {
                    return timeOfSyncSample;
                } else {
                    return previous;
                }
            }
            previous = timeOfSyncSample;
        }
        return timeOfSyncSamples[timeOfSyncSamples.length - 1];
    }

}
