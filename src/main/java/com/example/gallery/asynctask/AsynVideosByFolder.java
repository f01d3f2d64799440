/*
 * Lists the video entries inside a single folder by calling BucketUtils.getVideosByFolder on a
 * worker thread, with the folder as the first string given to execute. The AsynTaskByFolderStatus
 * listener is told on the UI thread when loading starts, and it gets the list there when loading
 * ends.
 */
package com.example.gallery.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.example.gallery.listener.AsynTaskByFolderStatus;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.BucketUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AsynVideosByFolder extends AsyncTask<String, Void, List<PhotosDetails>> {

    private WeakReference<Context> weakReference;
    private AsynTaskByFolderStatus status;

    public AsynVideosByFolder(Context context, AsynTaskByFolderStatus status) {
        weakReference = new WeakReference<>(context);
        this.status = status;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        status.onStartLoading();
    }

    @Override
    protected List<PhotosDetails> doInBackground(String... strings) {
        // strings[0] is read without a length check, so execute needs at least one argument.
        return BucketUtils.getVideosByFolder(strings[0], weakReference.get());
    }

    @Override
    protected void onPostExecute(List<PhotosDetails> photosDetails) {
        super.onPostExecute(photosDetails);
        status.onFinish(photosDetails);

    }
}
