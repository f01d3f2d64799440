/*
 * Holds app-wide constants: folder names relative to external storage, absolute paths built from
 * the external storage root, a permission request code, the grid column count, and string tags for
 * media kinds and for copy or move operations. The relative names begin with a slash so they can
 * be appended straight onto a root path, as PermissionUtils does with PARENT_DIRECTORY.
 */
package com.example.gallery.util;

import android.os.Environment;

public class Constants {


    public static final String PARENT_DIRECTORY = "/Gallery";
    public static final String IMAGES_DIRECTORY = "/Images";
    public static final String FAVOURITE_DIRECTORY = "/Favourite";
    public static final String Abstract_DIRECTORY = "/Abstract";
    public static final String Quotes_DIRECTORY = "/Quotes";

    /**
     * Absolute paths are computed once, when the class is first loaded, from the storage root at
     * that moment. The restored folder sits inside the /Gallery parent, while the recycler bin is
     * a dot-prefixed folder at the storage root.
     */
    public static final String RESTORED_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + PARENT_DIRECTORY + "/Restored";
    public static final String RECYCLERBIN_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.GalleryRecyclerBin";

    //Hidden Directory
    public static final String HIDDEN_IMAGES = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Images/Sent/";
    public static final String HIDDEN_VIDEOS = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WhatsApp/Media/WhatsApp Video/Sent/";

    //Vault Directory
    public static final String VAULT_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove/updf6f1ad6/gal/";

    /**
     * Each per-type vault folder is VAULT_DIRECTORY plus a type name, with no trailing slash.
     * MoveUtils appends "/", a folder name and "/" to these.
     */
    public static final String VAULT_PHOTO_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove/updf6f1ad6/gal/Photo";
    public static final String VAULT_VIDEO_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove/updf6f1ad6/gal/Video";
    public static final String VAULT_AUDIO_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove/updf6f1ad6/gal/Audio";
    public static final String VAULT_DOCUMENT_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove/updf6f1ad6/gal/Document";
    public static final String VAULT_APK_DIRECTORY = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.System/dont_remove/updf6f1ad6/gal/Apk";


    //Permission Request Code
    public static final int PERMISSION_REQUEST_CODE = 99;

    //RecyclerView Column
    public static final int COLUMN_SIZE = 4;

    // Media types
    public static final String IMAGE = "image";
    public static final String VIDEO = "video";

    //types
    public static final String COPY = "copy";
    public static final String MOVE = "move";

}
