/*
 * Stand-in for the phone's media provider (authority "media"), which Robolectric lacks.
 * It answers MediaStore Files/Images/Video/Audio queries from the files under external storage:
 * each query walks the storage into an in-memory SQLite table and runs the caller's own
 * projection, selection and sort order on it. Registered by the start and the tests with
 * Robolectric.setupContentProvider(MediaProvider.class, "media").
 */
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Rebuilds its whole table from disk at the start of every query, insert and call, so rows reflect
 * the files at that moment; the ids map keeps one id per absolute path across rebuilds, handed out
 * in first-seen order, so a uri stays valid while its file exists.
 */
public class MediaProvider extends ContentProvider {
    private static final String[] IMAGES = {"jpg", "jpeg", "png", "gif", "webp", "bmp", "heic"};
    private static final String[] VIDEOS = {"mp4", "3gp", "mkv", "webm", "mov", "avi"};
    private static final String[] AUDIOS = {"mp3", "m4a", "wav", "ogg", "aac", "flac", "amr"};

    private final Map<String, Long> ids = new HashMap<>();
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                + " bucket_id TEXT, bucket_display_name TEXT, _size INTEGER, date_added INTEGER,"
                + " date_modified INTEGER, mime_type TEXT, media_type INTEGER)");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        scan();
        String where = mediaTypeOf(uri);
        if (where != null) {
            where = MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + where;
            selection = selection == null ? where : where + " AND (" + selection + ")";
        }
        if (isItem(uri)) {
            String byId = "_id=" + ContentUris.parseId(uri);
            selection = selection == null ? byId : byId + " AND (" + selection + ")";
        }
        return db.query("files", projection, selection, selectionArgs, null, null, sortOrder);
    }

    /** Makes a new picture file under Pictures and returns its row, as a camera app's save does. */
    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        // The uri's collection and the values are ignored here: the row is always a new empty .jpg
        // under Pictures, whereas the platform's provider names and places the new item from
        // values such as the display name and relative path.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            return null;
        }
        scan();
        return ContentUris.withAppendedId(uri, ids.get(file.getAbsolutePath()));
    }

    /** MediaStore.scanFile ("scan_file"): the file's row, asked by the platform when a file: uri leaves the app. */
    @Override
    public synchronized Bundle call(String method, String arg, Bundle extras) {
        scan();
        Bundle out = new Bundle();
        Long id = ids.get(arg);
        if (id != null) out.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), id));
        return out;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public synchronized int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        try (Cursor c = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) {
                if (new File(c.getString(0)).delete()) count++;
            }
        }
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Always reports 0 rows and changes nothing, whereas the platform's provider updates the
        // matching rows and returns their count.
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    private static String mediaTypeOf(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/images/")) return String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE);
        if (path.contains("/video/")) return String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO);
        if (path.contains("/audio/")) return String.valueOf(MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO);
        return null;
    }

    private static boolean isItem(Uri uri) {
        String last = uri.getLastPathSegment();
        return last != null && last.matches("\\d+");
    }

    private void scan() {
        db.delete("files", null, null);
        walk(Environment.getExternalStorageDirectory());
    }

    private void walk(File dir) {
        File[] files = dir.listFiles();
        if (files == null || new File(dir, ".nomedia").exists()) return; // as the phone's scanner
        for (File f : files) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".")) walk(f); // the phone's scanner skips hidden folders too
                continue;
            }
            String ext = f.getName().substring(f.getName().lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
            Long id = ids.get(f.getAbsolutePath());
            if (id == null) {
                id = (long) ids.size() + 1;
                ids.put(f.getAbsolutePath(), id);
            }
            ContentValues v = new ContentValues();
            v.put("_id", id);
            v.put("_data", f.getAbsolutePath());
            v.put("_display_name", f.getName());
            v.put("bucket_id", String.valueOf(dir.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode()));
            v.put("bucket_display_name", dir.getName());
            v.put("_size", f.length());
            v.put("date_added", f.lastModified() / 1000);
            v.put("date_modified", f.lastModified() / 1000);
            v.put("mime_type", mimeOf(ext));
            v.put("media_type", mediaTypeOf(ext));
            db.insert("files", null, v);
        }
    }

    private static int mediaTypeOf(String ext) {
        if (contains(IMAGES, ext)) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (contains(VIDEOS, ext)) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (contains(AUDIOS, ext)) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    private static String mimeOf(String ext) {
        if (ext.equals("jpg")) ext = "jpeg";
        if (contains(IMAGES, ext)) return "image/" + ext;
        if (ext.equals("3gp")) return "video/3gpp";
        if (ext.equals("mov")) return "video/quicktime";
        if (contains(VIDEOS, ext)) return "video/" + ext;
        if (ext.equals("mp3")) return "audio/mpeg";
        if (contains(AUDIOS, ext)) return "audio/" + ext;
        if (ext.equals("pdf")) return "application/pdf";
        if (ext.equals("txt")) return "text/plain";
        if (ext.equals("apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    private static boolean contains(String[] list, String ext) {
        for (String s : list) if (s.equals(ext)) return true;
        return false;
    }
}
