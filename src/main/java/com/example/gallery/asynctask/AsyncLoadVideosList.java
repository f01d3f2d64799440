/*
 * Builds a flat list of videos through BucketUtils.getVideosList on an AsyncTask worker thread. It
 * notifies an AsyncTaskByAlbumStatus on the UI thread before the query starts, and again with the
 * result once the query completes.
 */
package com.example.gallery.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.BucketUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AsyncLoadVideosList extends AsyncTask<Void, Void, List<PhotosDetails>> {
    private WeakReference<Context> weakReference;
    private AsyncTaskByAlbumStatus status;

    public AsyncLoadVideosList(Context context, AsyncTaskByAlbumStatus status) {
        weakReference = new WeakReference<>(context);
        this.status = status;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        status.onStartLoading();
    }

    @Override
    protected List<PhotosDetails> doInBackground(Void... voids) {
        // If the weakly held context has been collected by now, null is passed on.
        return BucketUtils.getVideosList(weakReference.get());
    }

    @Override
    protected void onPostExecute(List<PhotosDetails> photosDetails) {
        super.onPostExecute(photosDetails);
        status.onFinish(photosDetails);

    }
}
