/*
 * Callback pair that AsynTaskLoadAlbums and AsyncLoadVideosList call before and after their
 * queries.
 */
package com.example.gallery.asynctask;

import com.example.gallery.model.PhotosDetails;

import java.util.List;

public interface AsyncTaskByAlbumStatus {
    public void onStartLoading();
    public void onFinish(List<PhotosDetails>photosDetails);
}
