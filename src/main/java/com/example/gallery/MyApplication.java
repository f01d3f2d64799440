package com.example.gallery;

import android.app.Application;

import com.example.gallery.model.PhotosDetails;

import java.util.List;

/** The application: holds the list that the viewers page through. */
public class MyApplication extends Application {
    public static boolean isBreak;
    private static MyApplication instance;
    private List<PhotosDetails> photosDetails;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public List<PhotosDetails> getPhotosDetails() {
        return photosDetails;
    }

    public void setPhotosDetails(List<PhotosDetails> photosDetails) {
        this.photosDetails = photosDetails;
    }
}
