package com.example.gallery;

import android.app.Application;

import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.photo.data.MusicData;
import com.example.gallery.util.BucketUtils;

import java.util.List;

/**
 * The application: holds the list that the viewers page through, and the music of the video being
 * made.
 */
public class MyApplication extends Application {
    /**
     * Static, so one value is shared by every user of the class for the life of the process.
     */
    public static boolean isBreak;
    private static MyApplication instance;
    /**
     * Null until setPhotosDetails is called; the list reference is stored as given, not copied.
     */
    private List<PhotosDetails> photosDetails;
    private MusicData musicData;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set only here, so getInstance returns null for code that runs before onCreate.
        instance = this;
    }

    public List<PhotosDetails> getPhotosDetails() {
        return photosDetails;
    }

    public void setPhotosDetails(List<PhotosDetails> photosDetails) {
        this.photosDetails = photosDetails;
    }

    public MusicData getMusicData() {
        return musicData;
    }

    public void setMusicData(MusicData musicData) {
        this.musicData = musicData;
    }

    /** The photo folders the video maker picks from, read from the media store on each call. */
    public List<Bucket> getFolderList() {
        return BucketUtils.getPhotoFolders(this);
    }
}
