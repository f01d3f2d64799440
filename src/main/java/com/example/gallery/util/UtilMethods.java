package com.example.gallery.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.example.gallery.ui.ForegroundService;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Helpers for the floating mini player: starting ForegroundService, the overlay permission, and
 * the player it plays with. The two statics are kept up to date by the service.
 */
public class UtilMethods {
    /** True while ForegroundService is between onStartCommand and onDestroy. */
    public static boolean serviceRunningStatus = false;
    /** The path of the item the mini player moved to last. */
    public static String lastPLayedPath;

    /** Whether a service of this class runs in this app as a foreground service. */
    public static boolean isServiceRunningInForeground(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return service.foreground;
            }
        }
        return false;
    }

    /**
     * Starts the mini player on the list, at item windowIndex and currentPosition ms into it; the
     * service reads the offset as a long.
     */
    public static void startForegroundService(int windowIndex, List<String> pathsList, long currentPosition, Context context) {
        Intent intent = new Intent(context, ForegroundService.class);
        intent.putStringArrayListExtra("pathList", new ArrayList<>(pathsList));
        intent.putExtra("position", windowIndex);
        intent.putExtra("currentPosition", currentPosition);
        ContextCompat.startForegroundService(context, intent);
    }

    /** Drawing over other apps needs the user's permission from API 23 on. */
    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /**
     * A player holding one media item per path, in list order, so seekTo(index, ms) reaches the
     * item at that index. It is not prepared yet.
     */
    public static SimpleExoPlayer getPlayer(int listingStatus, List<String> pathsList, Context context) {
        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();
        for (String path : pathsList) {
            player.addMediaItem(MediaItem.fromUri(Uri.fromFile(new File(path))));
        }
        return player;
    }
}
