package com.example.gallery.listener;

import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.OperationType;

import java.util.List;

/** Told when a copy, move or move to the recycle bin of the given items has ended. */
public interface RecyclerListener {
    void onCompleted(List<PhotosDetails> list, OperationType operationType);
}
