package com.example.gallery.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Handler;
import android.os.Looper;

import com.example.gallery.listener.RecyclerListener;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.OperationActivity;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The list screens' file operations on their selection: copy or move into a folder, and move to
 * the recycle bin, either whole folders or single files. The listener hears of the end with the
 * selected items.
 */
public class FileOperations {
    private Context context;
    private List<PhotosDetails> selected;
    private RecyclerListener listener;
    private OperationType operationType;

    public FileOperations(Context context, List<PhotosDetails> selected, RecyclerListener listener, OperationType operationType) {
        this.context = context;
        this.selected = selected;
        this.listener = listener;
        this.operationType = operationType;
    }

    /**
     * Copies ("Copy") or moves ("Move") each file into destPath under its own name, off the main
     * thread; a file that fails is skipped. Then the media store rescans both ends, the listener
     * is told, the open lists are told to reload ("updatePhoto"), and the operation-complete
     * screen opens.
     */
    public void copyMove(List<String> paths, String type, String destPath) {
        final List<String> files = new ArrayList<>(paths);
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<String> changed = new ArrayList<>();
            for (String path : files) {
                File src = new File(path);
                File dst = new File(destPath, src.getName());
                try {
                    if (type.equals("Move")) {
                        FileUtils.moveFile(src, dst);
                        changed.add(src.getAbsolutePath());
                    } else {
                        FileUtils.copyFile(src, dst);
                    }
                    changed.add(dst.getAbsolutePath());
                } catch (IOException | IllegalArgumentException e) { // also a folder copied into itself
                    e.printStackTrace();
                }
            }
            MediaScannerConnection.scanFile(context, changed.toArray(new String[0]), null, null);
            handler.post(() -> {
                listener.onCompleted(selected, operationType);
                context.sendBroadcast(new Intent("updatePhoto"));
                context.startActivity(new Intent(context, OperationActivity.class));
            });
        }).start();
    }

    /** Moves every file of each selected folder to the recycle bin. */
    public void moveFoldersToRecyclerBin() {
        List<PhotosDetails> files = new ArrayList<>();
        for (PhotosDetails folder : selected) {
            if (folder.getListPhotos() != null) {
                for (String path : folder.getListPhotos()) {
                    PhotosDetails details = new PhotosDetails();
                    details.setPath(path);
                    files.add(details);
                }
            }
        }
        new RecyclerBinUtils(context, files, this::deleted).MoveToRecyclerBin();
    }

    /** Moves each selected file to the recycle bin. */
    public void moveFilesToRecyclerBin() {
        new RecyclerBinUtils(context, selected, this::deleted).MoveToRecyclerBin();
    }

    /** Tells the listener, and the open lists to reload ("updatePhoto"), as copyMove does. */
    private void deleted() {
        listener.onCompleted(selected, OperationType.DELETE);
        context.sendBroadcast(new Intent("updatePhoto"));
    }
}
