/*
 * Queries video folder buckets through BucketUtils.getVideoFolders on an AsyncTask worker thread.
 * The AsyntaskStatus listener's onStartLoading is called on the UI thread first, and onFinish gets
 * the resulting list on the UI thread afterwards.
 */
package com.example.gallery.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.example.gallery.listener.AsyntaskStatus;
import com.example.gallery.model.Bucket;
import com.example.gallery.util.BucketUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class AsynLoadVideos extends AsyncTask<Void, Void, List<Bucket>> {
    private WeakReference<Context> weakReference;
    private AsyntaskStatus status;

    public AsynLoadVideos(Context context, AsyntaskStatus status) {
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
        // The weakly held context may already be collected here, and in that case null is passed
        // on.
        return BucketUtils.getVideoFolders(weakReference.get());
    }

    @Override
    protected void onPostExecute(List<Bucket> buckets) {
        super.onPostExecute(buckets);
        status.onFinish(buckets);
    }
}
