package com.example.gallery.moments;

import android.content.Context;
import android.media.MediaScannerConnection;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's media scanner for the camera test: Robolectric's own records the paths and never
 * answers, while the phone scans on a background thread and calls the listener there, ignoring what
 * the listener throws (apps below target SDK 30).
 */
@Implements(MediaScannerConnection.class)
public class PhoneMediaScanner {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        // Each call gets a new thread, so scanFile returns before any path is reported and the
        // listener never runs on the caller's thread.
        new Thread(() -> {
            for (String path : paths) {
                // The catch sits inside the loop, so a throw for one path still lets the later
                // paths be reported.
                try {
                    if (callback != null) callback.onScanCompleted(path, null);
                } catch (Throwable ignored) {
                }
            }
        }).start();
    }
}
