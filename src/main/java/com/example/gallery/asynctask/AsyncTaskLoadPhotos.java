/*
 * Collects photo folder buckets through BucketUtils.getPhotoFolders on an AsyncTask worker thread.
 * The AsyntaskStatus listener's onStartLoading is called on the UI thread beforehand, and onFinish
 * gets the bucket list on the UI thread afterwards.
 */
package com.example.gallery.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.example.gallery.listener.AsyntaskStatus;
import com.example.gallery.model.Bucket;
import com.example.gallery.util.BucketUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AsyncTaskLoadPhotos extends AsyncTask<Void, Void, List<Bucket>> {
    /**
     * Weak reference, so a long query does not stop the context from being collected; get() then
     * yields null.
     */
    private WeakReference<Context> weakReference;
    private AsyntaskStatus status;

    public AsyncTaskLoadPhotos(Context context, AsyntaskStatus status) {
        weakReference = new WeakReference<>(context);
        this.status = status;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        status.onStartLoading();
    }


    @Override
    protected List<Bucket> doInBackground(Void... voids) {
        return BucketUtils.getPhotoFolders(weakReference.get());
    }

    @Override
    protected void onPostExecute(List<Bucket> buckets) {
        super.onPostExecute(buckets);
        status.onFinish(buckets);
    }
}
