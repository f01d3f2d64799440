package com.example.gallery.listener;

import com.example.gallery.model.PhotosDetails;

import java.util.List;

/** Told when a background load of one folder's media starts and ends. */
public interface AsynTaskByFolderStatus {
    void onStartLoading();

    void onFinish(List<PhotosDetails> list);
}
