/*
 * Checks and requests storage read and write permission, and creates the app's folders on external
 * storage. Before Android 6.0, permissions are granted at install, so isPermissionsGranted also
 * creates the base folders and returns true. On later versions, the caller asks with
 * requestPermission, and the result comes back to the activity under PERMISSION_REQUEST_CODE.
 * VaultDirectory builds the vault tree and the restored folder; MoveUtils calls it each time it
 * builds its progress dialog.
 */
package com.example.gallery.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;
import java.util.Random;

public class PermissionUtils {

    public static boolean isPermissionsGranted(Context context) {
        // From Android 6.0 on, both permissions must be granted at runtime; if either one is
        // missing, the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int result = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int result1 = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
        } else {
            // Below 6.0, the base folders are created on every check, and true is returned even if
            // creating them fails.
            try {
                createDirectory();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return true;
        }
    }

    public static void requestPermission(Context context) {
        // The context must be an Activity, or the cast throws ClassCastException.
        ActivityCompat.requestPermissions((Activity) context, new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        }, Constants.PERMISSION_REQUEST_CODE);

    }

    public static void createDirectory() throws IOException {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + Constants.PARENT_DIRECTORY);
        // mkdirs simply returns false when the folder already exists, so calling this again does
        // nothing more.
        file.mkdirs();

        File recycleFile = new File(Constants.RECYCLERBIN_PATH);
        recycleFile.mkdirs();

    }

    public static void VaultDirectory() {
        File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System");
        if (!file.exists()) {
            file.mkdirs();
        }
        File d1 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove");
        if (!d1.exists()) {
            d1.mkdirs();
        }
        // Fill an empty folder with randomly named directories
        File[] list = d1.listFiles();
        // Only an empty folder gets the 50 randomly named 15-character directories. listFiles
        // returns null if the path is not a readable directory, which also skips the fill. Once
        // anything is inside, later calls skip it.
        if (list != null && list.length == 0)
            for (int i = 0; i < 50; i++) {
                File d2 = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove/" + getRandomString(15));
                if (!d2.exists()) {
                    d2.mkdirs();
                }
            }

        File vault = new File(Constants.VAULT_DIRECTORY);
        if (vault.exists()) {
            vault.mkdirs();
        }
        // Only the photo and video type folders are created here. MoveUtils.hide() creates the
        // folder it needs for each type with mkdirs.
        File photo = new File(Constants.VAULT_PHOTO_DIRECTORY);
        File video = new File(Constants.VAULT_VIDEO_DIRECTORY);
        if (!photo.exists())
            photo.mkdirs();
        if (!video.exists())
            video.mkdirs();

        File restored = new File(Constants.RESTORED_DIRECTORY);
        if (!restored.exists())
            restored.mkdirs();
    }

    /**
     * Each character is drawn uniformly from the 36 digits and lowercase letters, using a new
     * Random for each call.
     */
    private static String getRandomString(int length) {
        String AB = "0123456789qwertyuiopasdfghjklzxcvbnm";
        Random random = new Random();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            sb.append(AB.charAt(random.nextInt(AB.length())));
        return sb.toString();
    }
}
