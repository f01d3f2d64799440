/*
 * Loads the media entries of one folder through BucketUtils.getAlbumList on a worker thread,
 * taking the folder as the first argument to execute. The AsynTaskByFolderStatus listener's
 * onStartLoading and onFinish run on the UI thread before and after the query.
 */
package com.example.gallery.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.example.gallery.listener.AsynTaskByFolderStatus;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.BucketUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AsynPhotosByFolder  extends AsyncTask<String ,Void, List<PhotosDetails>> {

    private WeakReference<Context> weakReference;
    private AsynTaskByFolderStatus status;

    public AsynPhotosByFolder(Context context, AsynTaskByFolderStatus status) {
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
        // execute must be given at least one argument, and extra strings are not read.
        return BucketUtils.getAlbumList(strings[0],weakReference.get());
    }

    @Override
    protected void onPostExecute(List<PhotosDetails> photosDetails) {
        super.onPostExecute(photosDetails);
        status.onFinish(photosDetails);
    }
}
