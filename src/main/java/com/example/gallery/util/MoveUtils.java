/*
 * Copies a list of selected media files into a vault folder chosen by file type and folder name,
 * or into the restored folder when no folder name is given, then deletes the originals whose copy
 * worked. Every constructor builds and shows a non-cancelable progress dialog at once, so it must
 * be called on the main thread with a context that can show a dialog; hide() then starts the work.
 * Items are copied one by one on a background thread, each posting progress to the main thread.
 * After the last item, a main-thread task shows toasts, notifies the owning list screen or the
 * HiddenStatus listener, deletes originals and dismisses the dialog.
 */
package com.example.gallery.util;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.example.gallery.R;
import com.example.gallery.model.MediaSelected;
import com.example.gallery.ui.vault.ListActivityAudio;
import com.example.gallery.ui.vault.ListActivityDocument;
import com.example.gallery.ui.vault.ListActivityPhoto;
import com.example.gallery.ui.vault.ListVideoActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class MoveUtils {


    private String fileType = "*/*";
    private FileType move_type;
    private String folder_name = null;
    /**
     * When non-null, the owning list screen's unhide callback and its success toast are skipped.
     */
    private String existingFolder = null;
    private TextView mCurrentProgress, mTotal, mtitle;
    private ProgressBar progressBar;
    private Context context;
    private List<MediaSelected> list;
    private ContentResolver contentResolver;
    public static final String TAG = "MoveUtils";
    /**
     * Set by hide() before the copy thread starts; it always ends with a slash.
     */
    private String destination = null;
    /**
     * Optional listener, called once on the main thread after the last item; it is null for the
     * first two constructors.
     */
    private HiddenStatus status;

    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    /**
     * Sources whose copy failed; their originals are kept.
     */
    private final List<String> failed = new ArrayList<>();

    public interface HiddenStatus {
        void onCompelted();
    }

    /**
     * Each constructor stores the list before calling progressDialog(), which reads the list's
     * size. With no folder name, hide() restores instead of hiding.
     */
    public MoveUtils(Context context, List<MediaSelected> list) {
        this.context = context;
        this.list = list;
        progressDialog();
        existingFolder = null;

    }

    public MoveUtils(Context context, List<MediaSelected> list, FileType move_type, String folder_name) {
        this.context = context;
        this.list = list;
        this.move_type = move_type;
        this.folder_name = folder_name;
        progressDialog();
        existingFolder = null;

    }

    public MoveUtils(Context context, List<MediaSelected> list, FileType move_type, String folder_name, HiddenStatus status) {
        this.context = context;
        this.list = list;
        this.move_type = move_type;
        this.folder_name = folder_name;
        progressDialog();
        this.status = status;
        existingFolder = null;
    }

    public MoveUtils(Context context, List<MediaSelected> list, FileType move_type, String folder_name, HiddenStatus status, String existingFolder) {
        this.context = context;
        this.list = list;
        this.move_type = move_type;
        this.folder_name = folder_name;
        progressDialog();
        this.status = status;
        this.existingFolder = existingFolder;
    }


    /**
     * Picks the destination folder, dialog title and scanner type from move_type, creating the
     * folder with mkdirs. Any value other than the first four types falls through to the APK
     * folder, and so does a null move_type when a folder name is set.
     */
    public void hide() {
        if (folder_name != null) {
            if (move_type == FileType.PHOTO) {
                destination = Constants.VAULT_PHOTO_DIRECTORY + "/" + folder_name + "/";
                mtitle.setText("Hiding Photos...");
                File file1 = new File(destination);
                file1.mkdirs();
                fileType = "image/*";
            } else if (move_type == FileType.VIDEO) {
                destination = Constants.VAULT_VIDEO_DIRECTORY + "/" + folder_name + "/";
                mtitle.setText("Hiding Videos...");
                File file1 = new File(destination);
                file1.mkdirs();
                fileType = "video/*";
            } else if (move_type == FileType.AUDIO) {
                destination = Constants.VAULT_AUDIO_DIRECTORY + "/" + folder_name + "/";
                mtitle.setText("Hiding Audios...");
                File file1 = new File(destination);
                file1.mkdirs();
                fileType = "audio/*";
            } else if (move_type == FileType.DOCUMENT) {
                destination = Constants.VAULT_DOCUMENT_DIRECTORY + "/" + folder_name + "/";
                mtitle.setText("Hiding Document...");
                File file1 = new File(destination);
                file1.mkdirs();
                fileType = "document/*";
            } else {
                destination = Constants.VAULT_APK_DIRECTORY + "/" + folder_name + "/";
                mtitle.setText("Hiding Apk...");
                File file1 = new File(destination);
                file1.mkdirs();
                fileType = "apk/*";
            }
        } else {
            destination = Constants.RESTORED_DIRECTORY + "/";
            mtitle.setText("Restoring...");
        }
        contentResolver = context.getContentResolver();
        // The copy starts after 1.5 s, once the dialog is on screen, on a thread of its own so the
        // screen keeps drawing the progress.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Each item's index is passed along so progress and the completion step
                        // can tie to it. With an empty list, no item is the last one, so the
                        // completion step and dialog dismissal never run.
                        for (int i = 0; i < list.size(); i++) {
                            File file = new File(list.get(i).getPath());
                            copyFileOrDirectory(file.getAbsolutePath(), destination, i);
                        }
                    }
                }).start();
            }
        }, 1500);
    }

    /**
     * Copies one file into dstDir and, for the last index, schedules completion. It is
     * synchronized on this instance together with scanFile and deleteFromMediaStore.
     */
    private synchronized void copyFileOrDirectory(String srcDir, String dstDir, int i) {
        try {
            File src = new File(srcDir);
            // The copy keeps the source's file name; a name already taken in the destination gets
            // a number in front, so no file there is overwritten.
            File dst = new File(dstDir, src.getName());
            // Example: if photo.jpg is taken, the loop tries 1_photo.jpg, then 2_photo.jpg, and so
            // on until a name is free.
            for (int n = 1; dst.exists(); n++) {
                dst = new File(dstDir, n + "_" + src.getName());
            }

            if (!src.getParentFile().exists()) {
                dst.getParentFile().mkdirs();
            }

            // A missing source gets an empty destination file. The FileInputStream below then
            // throws, so the item is recorded in failed and its empty copy stays.
            if (!src.exists()) {
                dst.createNewFile();
            }


            InputStream in = null;
            OutputStream out = null;
            boolean copied = false;

            try {

                in = new FileInputStream(src);
                out = new FileOutputStream(dst);

                // Transfer bytes from in to out
                byte[] buf = new byte[2048];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
                // Set only after the whole stream has been written, so any exception during
                // reading or writing leaves it false and the source is kept.
                copied = true;
            } finally {
                if (!copied) {
                    failed.add(src.getAbsolutePath());
                }
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
                // This finally block also runs for a failed copy, so progress still advances and
                // the last index still schedules completion. The exception then goes on to the
                // outer catch.
                scanFile(dst.getAbsolutePath());
                updateView(i);
                // After the last item, on the main thread: notify (of success only when every copy
                // worked), delete the originals and close the dialog
                if (i == list.size() - 1) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            // The list-screen unhide callbacks fire only when no existing folder
                            // was given and nothing failed. Each instanceof check is separate, and
                            // a context matching none of them gets no callback.
                            if (existingFolder == null && failed.isEmpty()) {
                                if (context instanceof ListActivityPhoto) {
                                    showUnhideToast();
                                    ((ListActivityPhoto) context).onUnhideSuccessfully();
                                }
                                if (context instanceof ListVideoActivity) {
                                    showUnhideToast();
                                    ((ListVideoActivity) context).onUnhideSuccessfully();
                                }
                                if (context instanceof ListActivityAudio) {
                                    showUnhideToast();
                                    ((ListActivityAudio) context).onUnhideSuccessfully();
                                }
                                if (context instanceof ListActivityDocument) {
                                    showUnhideToast();
                                    ((ListActivityDocument) context).onUnhideSuccessfully();
                                }
                            }
                            // The listener is called even when some copies failed; only its
                            // success toast depends on every copy having worked.
                            if (status != null) {
                                status.onCompelted();
                                if (failed.isEmpty())
                                    showHideToast();
                            }
                            if (!failed.isEmpty())
                                showFailedToast();
                            // Originals are deleted only once every item has been attempted, and
                            // only those whose copy worked.
                            for (MediaSelected mediaSelected : list) {
                                File file = new File(mediaSelected.getPath());
                                deleteFromMediaStore(mediaSelected.getPath());
                                // failed stores absolute paths, so the check uses
                                // file.getAbsolutePath() to match them.
                                if (file.exists() && !failed.contains(file.getAbsolutePath())) {
                                    boolean isdeleted = FileUtils.deleteQuietly(file);
                                    // Scanning the path again after deletion lets the media
                                    // scanner update its entry for the removed file.
                                    if (isdeleted)
                                        scanFile(mediaSelected.getPath());
                                }
                            }
                            // This is the only place the dialog is dismissed, so it stays up until
                            // the last item has been handled.
                            alertDialog.dismiss();
                        }
                    });
                }
            }
        } catch (Exception e) {

            // Errors are logged and the item counts as failed; processing carries on with the next
            // item.
            e.printStackTrace();

        }
    }

    /**
     * Makes sure the vault folders exist, then inflates the progress view and shows the dialog,
     * with the bar's maximum set to the item count.
     */
    private void progressDialog() {
        PermissionUtils.VaultDirectory();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.progress_layout, null);
        progressBar = view.findViewById(R.id.progressBar2);
        mtitle = view.findViewById(R.id.textView15);
        mTotal = view.findViewById(R.id.textView16);
        mCurrentProgress = view.findViewById(R.id.textView17);
        progressBar.setMax(list.size());
        mTotal.setText("0/" + list.size());
        builder = new AlertDialog.Builder(context);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    private void updateView(final int i) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Example: index 2 of 8 shows "3/8" and "37.5%". The float is printed without
                // rounding, so long decimals can appear for other counts.
                float number = ((float) (i + 1) / list.size()) * 100;
                String text = String.valueOf(i + 1) + "/" + list.size();
                mCurrentProgress.setText(String.valueOf(number) + "%");
                progressBar.setProgress(i + 1);
                mTotal.setText(text);
            }
        });

    }

    /**
     * Shown after status.onCompelted() when a status listener is present and every copy worked.
     */
    private void showHideToast() {
        Toast.makeText(context, "Hide Successfully", Toast.LENGTH_SHORT).show();
    }

    private void showFailedToast() {
        Toast.makeText(context, "Some files could not be copied", Toast.LENGTH_SHORT).show();
    }

    private void showUnhideToast() {

        Toast.makeText(context, "Unhide Successfully", Toast.LENGTH_SHORT).show();
    }

    /**
     * Scans with the current fileType. The completion listener is empty, so nothing waits for or
     * reacts to the scan result.
     */
    private synchronized void scanFile(String file) {
        MediaScannerConnection.scanFile(context, new String[]{file}, new String[]{fileType}, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String s, Uri uri) {

            }
        });
    }

    private synchronized void deleteFromMediaStore(String path) {

    }
}
