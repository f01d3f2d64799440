/*
 * Static helpers that build an intent and start it from the given context. share and
 * shareMultipleFiles turn file paths into content URIs under AUTHORITY and grant the receiver read
 * access to them. rateUs opens the app's store page by its package name.
 */
package com.example.gallery.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.example.gallery.model.PhotosDetails;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Shares files through the FileProvider, and opens the app's store page. */
public class ShareUtils {
    /**
     * Must match the FileProvider authority declared in the manifest, or getUriForFile throws for
     * every file.
     */
    public static final String AUTHORITY = "com.collages.maker.photo.editor.pictures.frames.fileprovider";

    public static void rateUs(Activity activity) {
        try {
            // The market scheme opens the store app. When no app handles it, startActivity throws
            // ActivityNotFoundException and the web page is opened instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }

    public static void share(Context context, String path, String mime) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(mime);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, AUTHORITY, new File(path)));
        // Without this flag the chosen app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /**
     * Adds one URI per item in list order; an empty list still opens the chooser, with no streams.
     */
    public static void shareMultipleFiles(Context context, List<PhotosDetails> list, String mime) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (PhotosDetails details : list) {
            uris.add(FileProvider.getUriForFile(context, AUTHORITY, new File(details.getPath())));
        }
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // One MIME type is given for all items, so the caller's value has to cover every file in
        // the list.
        intent.setType(mime);
        intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, "Share"));
    }

    /** The recycle bin's files are shared like any others; they only live in the bin folder. */
    public static void shareMultipleFilesFromRecyclerBin(Context context, List<PhotosDetails> list, String mime) {
        shareMultipleFiles(context, list, mime);
    }
}
