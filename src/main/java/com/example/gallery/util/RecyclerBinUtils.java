package com.example.gallery.util;

import android.content.Context;
import android.media.MediaScannerConnection;

import com.example.gallery.model.PhotosDetails;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Moves the given files into the recycle bin folder, and back out of it to where they came from.
 * Each file's original path is kept in the preferences under its name in the bin.
 */
public class RecyclerBinUtils {
    /** Suffix of the key that keeps a file's own date while it is in the bin. */
    private static final String DATE = ".date";
    private Context context;
    private List<PhotosDetails> list;
    private RecyclerBinStatus status;
    private RecyclerBinRestoreStatus restoreListener;
    private PreferenceManager preferenceManager;

    public RecyclerBinUtils(Context context, List<PhotosDetails> list, RecyclerBinStatus status) {
        this.context = context;
        this.list = list;
        this.status = status;
        this.preferenceManager = new PreferenceManager(context);
    }

    public void setRestoreListener(RecyclerBinRestoreStatus restoreListener) {
        this.restoreListener = restoreListener;
    }

    /**
     * Moves each file into Constants.RECYCLERBIN_PATH; a name already in the bin gets a number in
     * front ("1_a.jpg"). The file in the bin is dated now, since the bin purges by that date after
     * 30 days; its own date is kept beside its path for the restore. The old paths are rescanned
     * so the media store drops them. onSuccess is called when at least one file was moved.
     */
    public void MoveToRecyclerBin() {
        File bin = new File(Constants.RECYCLERBIN_PATH);
        bin.mkdirs();
        boolean moved = false;
        for (PhotosDetails details : list) {
            File file = new File(details.getPath());
            File binFile = new File(bin, file.getName());
            for (int i = 1; binFile.exists(); i++) {
                binFile = new File(bin, i + "_" + file.getName());
            }
            try {
                FileUtils.moveFile(file, binFile);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            preferenceManager.setRestorePath(binFile.getName() + DATE, String.valueOf(binFile.lastModified()));
            binFile.setLastModified(System.currentTimeMillis());
            preferenceManager.setRestorePath(binFile.getName(), file.getAbsolutePath());
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
            moved = true;
        }
        if (moved && status != null) {
            status.onSuccess();
        }
    }

    /**
     * Moves each file of the bin back to its recorded path (a file with no record goes to the
     * storage root, under its bin name) with its own date again, and reports the items that were
     * restored.
     */
    public void restoreFiles() {
        List<PhotosDetails> restored = new ArrayList<>();
        for (PhotosDetails details : list) {
            File binFile = new File(details.getPath());
            File target = new File(preferenceManager.getRestorePath(binFile.getName()));
            String date = preferenceManager.getRestorePath(binFile.getName() + DATE);
            if (target.isDirectory()) {
                target = new File(target, binFile.getName());
            }
            try {
                FileUtils.moveFile(binFile, target);
            } catch (IOException e) {
                e.printStackTrace();
                continue;
            }
            if (date.matches("\\d+")) {
                target.setLastModified(Long.parseLong(date));
            }
            MediaScannerConnection.scanFile(context, new String[]{target.getAbsolutePath()}, null, null);
            restored.add(details);
        }
        if (restoreListener != null) {
            restoreListener.onFilesRestored(restored);
        }
    }

    public interface RecyclerBinStatus {
        void onSuccess();
    }

    public interface RecyclerBinRestoreStatus {
        void onFilesRestored(List<PhotosDetails> restored);
    }
}
