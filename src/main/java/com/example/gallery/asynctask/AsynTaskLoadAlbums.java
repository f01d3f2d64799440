/*
 * Fetches album entries through BucketUtils.getAlbumsFolder on an AsyncTask worker thread and
 * reports to an AsyncTaskByAlbumStatus. That listener's onStartLoading and onFinish run on the UI
 * thread around the query.
 */
package com.example.gallery.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.BucketUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AsynTaskLoadAlbums extends AsyncTask<String, Void, List<PhotosDetails>> {
    /**
     * Held weakly so the task does not pin the context; the query receives null if the context has
     * been collected.
     */
    private WeakReference<Context> weakReference;
    private AsyncTaskByAlbumStatus status;

    public AsynTaskLoadAlbums(Context context, AsyncTaskByAlbumStatus status) {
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
        return BucketUtils.getAlbumsFolder(weakReference.get());
    }

    @Override
    protected void onPostExecute(List<PhotosDetails> photosDetails) {
        super.onPostExecute(photosDetails);
        status.onFinish(photosDetails);
    }
}
