package com.example.gallery.listener;

import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;

import java.util.List;

/** Told when a background load of media folders starts and ends. */
public interface AsyntaskStatus {
    void onStartLoading();

    void onFinish(List<Bucket> buckets);

    void onFinishAudios(List<PhotosDetails> list);
}
