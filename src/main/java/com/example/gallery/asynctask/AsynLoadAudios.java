/*
 * Runs the audio folder query on an AsyncTask worker thread, with UI-thread callbacks on either
 * side: onStartLoading fires before the query, and onFinish receives its result afterwards, so the
 * listener always sees start before finish.
 */
package com.example.gallery.asynctask;

import android.content.Context;
import android.os.AsyncTask;

import com.example.gallery.listener.AsyntaskStatus;
import com.example.gallery.model.Bucket;
import com.example.gallery.util.BucketUtils;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Background loader that hands a list of Bucket to an AsyntaskStatus; doInBackground calls
 * BucketUtils.getAudioFolders.
 */
public class AsynLoadAudios extends AsyncTask<Void, Void, List<Bucket>> {
    /**
     * Held weakly so a queued or running task does not keep the context alive; get() returns null
     * once the context has been collected.
     */
    private WeakReference<Context> weakReference;
    private AsyntaskStatus status;

    public AsynLoadAudios(Context context, AsyntaskStatus status) {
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
        return BucketUtils.getAudioFolders(weakReference.get());
    }

    @Override
    protected void onPostExecute(List<Bucket> buckets) {
        super.onPostExecute(buckets);
        status.onFinish(buckets);
    }
}
