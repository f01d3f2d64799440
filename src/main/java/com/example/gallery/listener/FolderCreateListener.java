package com.example.gallery.listener;

import com.example.gallery.model.PhotosDetails;

/** Told of a folder the user created or chose, and whether it joins the shown list. */
public interface FolderCreateListener {
    void onFolderCreated(PhotosDetails photoDetails, boolean addToList);
}
