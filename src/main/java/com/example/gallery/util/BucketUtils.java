/*
 * Reads the device media store through a Context's content resolver and turns its rows into Bucket
 * folder entries or PhotosDetails item rows for images, videos, audio, documents and APK files.
 * The folder methods gather rows newest-modified first and keep only rows whose file still exists
 * on disk. They then drop later rows that share a display name, bucket id or path, so each
 * survivor is the newest of its group. The timeline methods walk the same newest-first order and
 * insert a type-2 header row before the first item of each calendar day, which only groups
 * correctly because the query sorts by modification time descending. The count and per-bucket
 * methods filter by BUCKET_ID with a bound argument, while the rest select by media type or by
 * file extension in the DATA column.
 */
package com.example.gallery.util;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.provider.MediaStore;

import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds no state besides the TAG constant, so each query method re-reads the media store on every
 * call and calls need no particular order.
 */
public class BucketUtils {
    public static final String TAG = "BucketUtils";

    /**
     * Builds one Bucket per image folder display name, with type 0 and a total size of 0. Because
     * rows arrive newest-modified first, the bucket kept for a name carries the path of that
     * folder's most recently modified existing image as its first image.
     */
    public static List<Bucket> getPhotoFolders(Context context) {
        List<Bucket> buckets1 = new ArrayList<>();
        List<Bucket> buckets2 = new ArrayList<>();

        String[] columns = {
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATE_MODIFIED};

        // Sorting by DATE_MODIFIED descending is what makes the first surviving row of each folder
        // its newest image; the dedup loop below relies on that order.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

        // A null cursor or one with no rows skips straight to the dedup loop, which then returns
        // an empty list.
        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                Bucket bucket = new Bucket();
                // The three reads follow the order of the columns array: display name, path, then
                // BUCKET_ID at index 2.
                String name = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));
                String bName = cursor.getString(cursor.getColumnIndex(columns[2]));

                File targetFile = new File(path);
                // Images with no folder display name get the name "0", so the name check below
                // collapses all of them into a single bucket named "0".
                if (name == null) {
                    name = "0";
                }

                bucket.setName(name);
                bucket.setFirstImage(path);
                bucket.setBucketId(bName);
                bucket.setType(0);
                bucket.setTotalSize(0);

                // Rows whose file is gone from disk are dropped before deduplication, so a folder
                // whose newest row is stale shows its newest existing file instead.
                if (targetFile.exists()) {
                    buckets1.add(bucket);
                }
            }
            cursor.close();
        }

        // Keeps the first bucket seen for each display name and discards later ones, which with
        // newest-first rows keeps the newest image per name. Names are compared, not bucket ids,
        // so two folders that share a display name in different places merge into one entry. For n
        // kept rows and k distinct names, each row scans up to k entries.
        for (Bucket bucket : buckets1) {
            boolean isContain = false;
            for (Bucket b1 : buckets2) {
                if (b1.getName().equals(bucket.getName())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                buckets2.add(bucket);
            }
        }

        return buckets2;
    }


    /**
     * Runs the same scan as getPhotoFolders over video rows: newest-modified first, existing files
     * only, one bucket per display name. Unlike the photo version it leaves the type unset on each
     * Bucket.
     */
    public static List<Bucket> getVideoFolders(Context context) {
        List<Bucket> buckets1 = new ArrayList<>();
        List<Bucket> buckets2 = new ArrayList<>();

        String[] columns = {
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.DATE_MODIFIED};

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null,
                MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC");

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                Bucket bucket = new Bucket();

                String name = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));
                String bName = cursor.getString(cursor.getColumnIndex(columns[2]));

                File targetFile = new File(path);
                // Null folder names become "0", so all nameless video folders fold into one entry.
                if (name == null) {
                    name = "0";
                }

                bucket.setName(name);
                bucket.setFirstImage(path);
                bucket.setBucketId(bName);
                bucket.setTotalSize(0);

                if (targetFile.exists()) {
                    buckets1.add(bucket);
                }
            }
            cursor.close();
        }

        // The first bucket seen wins for each display name, which keeps the newest existing video
        // of each folder name.
        for (Bucket bucket : buckets1) {
            boolean isContain = false;
            for (Bucket b1 : buckets2) {
                if (b1.getName().equals(bucket.getName())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                buckets2.add(bucket);
            }
        }

        return buckets2;
    }

    /**
     * Uses the same pattern over audio rows, but the name compared is each track's own
     * DISPLAY_NAME rather than a folder name. The result therefore has one entry per distinct file
     * name, holding the newest existing file with that name.
     */
    public static List<Bucket> getAudioFolders(Context context) {
        List<Bucket> buckets1 = new ArrayList<>();
        List<Bucket> buckets2 = new ArrayList<>();

        String[] columns = {
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns.DATE_ADDED,
                MediaStore.Audio.AudioColumns.DATE_MODIFIED
        };

        // The dedup loop depends on this newest-first order to keep the most recently modified
        // file for each name.
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                Bucket bucket = new Bucket();
                String name = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));
                String bName = cursor.getString(cursor.getColumnIndex(columns[2]));

                File targetFile = new File(path);
                if (name == null) {
                    name = "0";
                }
                bucket.setName(name);
                bucket.setFirstImage(path);
                bucket.setBucketId(bName);
                bucket.setTotalSize(0);
                if (targetFile.exists()) {
                    buckets1.add(bucket);
                }
            }
            cursor.close();
        }
        for (Bucket bucket : buckets1) {
            boolean isContain = false;
            for (Bucket b1 : buckets2) {
                if (b1.getName().equals(bucket.getName())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                buckets2.add(bucket);
            }
        }

        return buckets2;
    }

    /**
     * Builds a day-grouped timeline of images and videos together: a header row of type 2 named
     * with the formatted day, followed by that day's items of type 0, newest day first. The first
     * cursor row is emitted with its header without checking that its file exists; later rows are
     * kept only if their file exists.
     */
    public static List<PhotosDetails> getPhotosList(Context context) {
        List<PhotosDetails> buckets = new ArrayList<>();
        Uri uri = MediaStore.Files.getContentUri("external");


        String[] columns = {
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATE_MODIFIED,
                MediaStore.Images.ImageColumns.MIME_TYPE
        };

        // Keeps rows whose media type is image or video, so audio and other entries in the Files
        // table are excluded.
        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

        Cursor cursor = context.getContentResolver().query(uri, columns, selection, null, MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC");

        if (cursor != null && cursor.getCount() > 0) {
            // format produces the day key and header text (day, full month name and year in the
            // default locale); format1 produces only the year of the current time, for the
            // header's current-year field.
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
            Date date = Calendar.getInstance().getTime();
            cursor.moveToFirst();
            // DATE_MODIFIED is in seconds, and multiplying by 1000 gives the milliseconds
            // SimpleDateFormat expects, e.g. 1,700,000,000 becomes 1,700,000,000,000. A null or
            // non-numeric value makes Long.parseLong throw, and the first header falls back to
            // today's date.
            String currentDate = cursor.getString(cursor.getColumnIndex(columns[4]));
            String date1 = "";
            try {
                date1 = format.format(Long.parseLong(currentDate) * 1000);
            } catch (NumberFormatException nfe) {
                date1 = format.format(date);
            }
            // The opening header is built from the first row and added unconditionally, so the
            // list always starts with a header when the cursor has rows.
            PhotosDetails details = new PhotosDetails();
            details.setType(2);
            details.setSelected(false);
            details.setMonthName(date1);
            details.setPath("abc" + cursor.getString(cursor.getColumnIndex(columns[0])));
            details.setName(date1);
            details.setCurrent_year(format1.format(date));
            details.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
            buckets.add(details);

            // The first item follows its header directly with no file-existence check, unlike the
            // items added in the loop.
            PhotosDetails details1 = new PhotosDetails();
            details1.setName(cursor.getString(cursor.getColumnIndex(columns[0])));
            details1.setPath(cursor.getString(cursor.getColumnIndex(columns[1])));
            details1.setBucketId(cursor.getString(cursor.getColumnIndex(columns[2])));
            details1.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
            details1.setType(0);
            details1.setMonthName(date1);
            details1.setSelected(false);
            details1.setTotalSize(0);
            buckets.add(details1);
            // condition is true while the current day already has a header. A change of day clears
            // it, and the header goes in before that item.
            boolean condition = true;
            // Trace for rows on days A, A, B with all files present. The loop sees the second A,
            // which matches date1, so only the item is added. B then differs, so date1 becomes B
            // and a B header goes in before the B item. The result is header A, A, A, header B, B.
            while (cursor.moveToNext()) {
                PhotosDetails details2 = new PhotosDetails();
                String name = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));
                String bName = cursor.getString(cursor.getColumnIndex(columns[2]));
                int size = 0;

                File targetFile = new File(path);
                String dateModified = cursor.getString(cursor.getColumnIndex(columns[4]));
                String dateFormat = "";
                try {
                    // A date that cannot be parsed becomes "", so such items collect under one
                    // header with an empty name. A change from a real day to "" still counts as a
                    // new day.
                    dateFormat = format.format(Long.parseLong(dateModified) * 1000);
                } catch (NumberFormatException nfe) {
                    dateFormat = "";
                }

                details2.setName(name);
                details2.setPath(path);
                details2.setBucketId(bName);
                details2.setTotalSize(size);
                details2.setType(0);
                details2.setMonthName(dateFormat);
                details2.setSelected(false);
                details2.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));

                // Missing files neither add an item nor advance date1, so a day whose files are
                // all gone gets no header.
                if (targetFile.exists()) {
                    // The first existing item of a new day gets that day's header in front of it.
                    if (!dateFormat.equals(date1)) {
                        date1 = dateFormat;
                        condition = false;
                    }
                    // insert a date header before the first item of a new day
                    if (!condition) {
                        // The header takes the path of the item it precedes and the year of the
                        // current time, not the year of the day it names.
                        PhotosDetails details3 = new PhotosDetails();
                        details3.setType(2);
                        details3.setPath(path);
                        details3.setName(date1);
                        details3.setSelected(false);
                        details3.setMonthName(dateFormat);
                        details3.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
                        details3.setCurrent_year(format1.format(date));
                        buckets.add(details3);
                        condition = true;
                    }
                    buckets.add(details2);
                }

            }

            cursor.close();
        }

        return buckets;
    }

    /**
     * Builds the video-only version of the day-grouped timeline from the video table. Dates are
     * parsed here without a fallback, so a null or non-numeric DATE_MODIFIED throws
     * NumberFormatException out of the method and no list is returned.
     */
    public static List<PhotosDetails> getVideosList(Context context) {
        List<PhotosDetails> buckets = new ArrayList<>();

        String[] columns = {
                MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns.BUCKET_ID,
                MediaStore.Video.VideoColumns.SIZE,
                MediaStore.Video.VideoColumns.DATE_MODIFIED,
                MediaStore.Video.VideoColumns.MIME_TYPE
        };

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                columns, null, null,
                MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC");

        if (cursor != null && cursor.getCount() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
            Date date = Calendar.getInstance().getTime();
            cursor.moveToFirst();
            String valueModified = cursor.getString(cursor.getColumnIndex(columns[4]));
            // This day string names the first header and also serves as the running day key that
            // decides when the loop adds the next header.
            String date1 = format.format(Long.parseLong(valueModified) * 1000);

            PhotosDetails details = new PhotosDetails();
            details.setType(2);
            details.setSelected(false);
            details.setMonthName(date1);
            details.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));

            details.setPath("as" + cursor.getString(cursor.getColumnIndex(columns[1])));
            details.setName(date1);
            details.setSelected(false);
            details.setCurrent_year(format1.format(date));
            buckets.add(details);

            PhotosDetails details1 = new PhotosDetails();
            details1.setName(cursor.getString(cursor.getColumnIndex(columns[0])));
            details1.setPath(cursor.getString(cursor.getColumnIndex(columns[1])));
            details1.setBucketId(cursor.getString(cursor.getColumnIndex(columns[2])));
            details1.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
            details1.setType(0);
            details1.setSelected(false);
            details1.setTotalSize(0);
            details1.setMonthName(date1);
            buckets.add(details1);
            // Same grouping flag as in getPhotosList. The header for a new day goes before that
            // day's first existing item.
            boolean condition = true;
            // Follows the same header rule as getPhotosList: a header is added only when an
            // existing file's day differs from date1, and the item follows it.
            while (cursor.moveToNext()) {
                PhotosDetails details2 = new PhotosDetails();
                String name = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));
                String bName = cursor.getString(cursor.getColumnIndex(columns[2]));
                int size = 0;
                File targetFile = new File(path);
                String dateModified = cursor.getString(cursor.getColumnIndex(columns[4]));
                String dateFormat = format.format(Long.parseLong(dateModified) * 1000);

                details2.setName(name);
                details2.setPath(path);
                details2.setSelected(false);
                details2.setMonthName(dateFormat);
                details2.setBucketId(bName);
                details2.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));

                details2.setTotalSize(size);
                details2.setType(0);
                // Rows whose file no longer exists are skipped without touching date1 or the flag.
                if (targetFile.exists()) {

                    if (!dateFormat.equals(date1)) {
                        date1 = dateFormat;
                        condition = false;

                    }
                    if (!condition) {
                        PhotosDetails details3 = new PhotosDetails();
                        details3.setType(2);
                        details3.setPath(path);
                        details3.setName(date1);
                        details3.setSelected(false);
                        details3.setMonthName(dateFormat);
                        details3.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
                        details3.setCurrent_year(format1.format(date));
                        buckets.add(details3);
                        condition = true;
                    }
                    buckets.add(details2);

                }
            }

            cursor.close();
        }

        return buckets;
    }

    /**
     * Builds the audio version of the day-grouped timeline, with the same first-row handling and
     * missing-file skipping as getVideosList. An unparsable DATE_MODIFIED also throws out of the
     * method here.
     */
    public static List<PhotosDetails> getAudiosList(Context context) {
        List<PhotosDetails> buckets = new ArrayList<>();

        String[] columns = {
                MediaStore.Audio.AudioColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.BUCKET_ID,
                MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns.DATE_MODIFIED,
                MediaStore.Audio.AudioColumns.MIME_TYPE
        };

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                columns, null, null,
                MediaStore.Audio.AudioColumns.DATE_MODIFIED + " DESC");

        if (cursor != null && cursor.getCount() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy");
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy");
            Date date = Calendar.getInstance().getTime();

            cursor.moveToFirst();

            String valueModified = cursor.getString(cursor.getColumnIndex(columns[4]));
            // date1 seeds both the first header and the key compared against each later row's day.
            String date1 = format.format(Long.parseLong(valueModified) * 1000);
            PhotosDetails details = new PhotosDetails();
            details.setType(2);
            details.setSelected(false);
            details.setMonthName(date1);
            details.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
            details.setPath("as" + cursor.getString(cursor.getColumnIndex(columns[1])));
            details.setName(date1);
            details.setSelected(false);
            details.setCurrent_year(format1.format(date));
            buckets.add(details);

            PhotosDetails details1 = new PhotosDetails();
            details1.setName(cursor.getString(cursor.getColumnIndex(columns[0])));
            details1.setPath(cursor.getString(cursor.getColumnIndex(columns[1])));
            details1.setBucketId(cursor.getString(cursor.getColumnIndex(columns[2])));
            details1.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
            details1.setType(0);
            details1.setSelected(false);
            details1.setTotalSize(0);
            details1.setMonthName(date1);
            buckets.add(details1);
            // Grouping flag. A day change clears it, and that item gets the day's header in front.
            boolean condition = true;
            while (cursor.moveToNext()) {
                PhotosDetails details2 = new PhotosDetails();
                String name = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));
                String bName = cursor.getString(cursor.getColumnIndex(columns[2]));
                int size = 0;
                File targetFile = new File(path);
                String dateModified = cursor.getString(cursor.getColumnIndex(columns[4]));
                String dateFormat = format.format(Long.parseLong(dateModified) * 1000);
                details2.setName(name);
                details2.setPath(path);
                details2.setSelected(false);
                details2.setMonthName(dateFormat);
                details2.setBucketId(bName);
                details2.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
                details2.setTotalSize(size);
                details2.setType(0);
                if (targetFile.exists()) {

                    // A change of day updates the key and clears the flag, so the next block adds
                    // exactly one header before this item.
                    if (!dateFormat.equals(date1)) {
                        date1 = dateFormat;
                        condition = false;

                    }
                    if (!condition) {
                        PhotosDetails details3 = new PhotosDetails();
                        details3.setType(2);
                        details3.setPath(path);
                        details3.setName(date1);
                        details3.setSelected(false);
                        details3.setMonthName(dateFormat);
                        details3.setMieType(cursor.getString(cursor.getColumnIndex(columns[5])));
                        details3.setCurrent_year(format1.format(date));
                        buckets.add(details3);
                        condition = true;
                    }
                    buckets.add(details2);
                }
            }

            cursor.close();
        }

        return buckets;
    }


    /**
     * Counts the images whose BUCKET_ID equals bucketId by taking the row count of a query that
     * projects only DATA; the sort order does not change the count. The method is static
     * synchronized, so concurrent callers of this method run one at a time on the class lock.
     */
    public static synchronized int totalPhotosSize(String bucketId, Context context) {

        String[] projection = new String[]{MediaStore.Images.ImageColumns.DATA};
        String order = MediaStore.Images.ImageColumns.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Images.ImageColumns.BUCKET_ID + " =?",
                new String[]{bucketId}, order);


        if (cursor != null) {
            int totalCount = cursor.getCount();
            cursor.close();
            return totalCount;
        }
        return 1;
    }

    /**
     * Counts video rows in the given bucket from the row count alone; a null cursor leaves the
     * count at 0.
     */
    public static int totalVideosSize(String bucketId, Context context) {

        String[] projection = new String[]{MediaStore.Video.VideoColumns.DATA};
        String order = MediaStore.Video.VideoColumns.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Video.VideoColumns.BUCKET_ID + " =?",
                new String[]{bucketId}, order);

        int totalCount = 0;

        if (cursor != null) {
            totalCount = cursor.getCount();
            cursor.close();
        }
        return totalCount;
    }

    /**
     * Counts audio rows filtered by BUCKET_ID the same way; a null cursor gives 0.
     */
    public static int totalAudiosSize(String bucketId, Context context) {

        String[] projection = new String[]{MediaStore.Audio.AudioColumns.DATA};
        String order = MediaStore.Audio.AudioColumns.DATE_ADDED + " DESC";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projection,
                MediaStore.Audio.AudioColumns.BUCKET_ID + " =?",
                new String[]{bucketId}, order);

        int totalCount = 0;

        if (cursor != null) {
            totalCount = cursor.getCount();
            cursor.close();
        }
        return totalCount;
    }

    /**
     * Lists every image row in one bucket, newest-modified first, with file name, path, size and
     * date added as strings, and does not check that the files exist. The bucket id is passed as a
     * bound selection argument rather than joined into the selection text.
     */
    public static List<PhotosDetails> getPhotosByFolder(String bucketId, Context context) {
        List<PhotosDetails> photos = new ArrayList<>();
        // which image properties are we querying
        String[] projection = new String[]{
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE,
                MediaStore.Images.ImageColumns.DATE_ADDED,
                MediaStore.Images.ImageColumns.DATE_MODIFIED
        };
        String order = MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Images.ImageColumns.BUCKET_ID + " =?",
                new String[]{bucketId}, order);
        if (cursor != null && cursor.getCount() > 0) {
            // Any exception inside the loop, such as a missing column reported by
            // getColumnIndexOrThrow, is printed and ends the scan, so the caller gets the rows
            // built before it.
            try {
                int columnIndex = 0;
                cursor.moveToFirst();
                PhotosDetails photosDetails;
                do {
                    photosDetails = new PhotosDetails();

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                    photosDetails.setName(cursor.getString(columnIndex));

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    photosDetails.setPath(cursor.getString(columnIndex));

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.SIZE);
                    // Size is kept as the store's raw text value in bytes, not formatted for
                    // display.
                    photosDetails.setSize(cursor.getString(columnIndex));

                    // DATE_ADDED is stored as raw seconds since the epoch, with no conversion to
                    // milliseconds or a date string.
                    photosDetails.setDateCreated(cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATE_ADDED)));

                    photosDetails.setSelected(false);

                    photos.add(photosDetails);
                } while (cursor.moveToNext());
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return photos;
    }

    /**
     * Works as the video counterpart of getPhotosByFolder, with the same bucket filter,
     * newest-modified order, raw size and date strings, and the same stop-on-exception behaviour.
     */
    public static List<PhotosDetails> getVideosByFolder(String bucketId, Context context) {
        List<PhotosDetails> videos = new ArrayList<>();
        // which video properties are we querying
        String[] projection = new String[]{
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.SIZE,
                MediaStore.Video.VideoColumns.DATE_ADDED,
                MediaStore.Video.VideoColumns.DATE_MODIFIED
        };
        String order = MediaStore.Video.VideoColumns.DATE_MODIFIED + " DESC";
        Cursor cursor = context.getContentResolver().query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                MediaStore.Video.VideoColumns.BUCKET_ID + " =?",
                new String[]{bucketId}, order);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                int columnIndex;
                cursor.moveToFirst();
                PhotosDetails photosDetails;
                do {
                    photosDetails = new PhotosDetails();

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DISPLAY_NAME);
                    photosDetails.setName(cursor.getString(columnIndex));

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                    photosDetails.setPath(cursor.getString(columnIndex));

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.SIZE);
                    photosDetails.setSize(cursor.getString(columnIndex));

                    photosDetails.setDateCreated(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)));

                    photosDetails.setSelected(false);

                    videos.add(photosDetails);
                } while (cursor.moveToNext());
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return videos;
    }

    /**
     * Lists all audio in the store, newest-modified first, and reads each track's duration from
     * the file with MediaMetadataRetriever, so the work grows by one file open per track. The
     * duration, not the byte size, ends up in the size field.
     */
    public static List<PhotosDetails> getAudioByFolder(Context context) {
        List<PhotosDetails> documents = new ArrayList<>();

        Cursor cursor;
        Uri musicResolver = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;

        // which audio properties are we querying

        String[] projection = new String[]{
                MediaStore.Audio.AudioColumns.DATA,
                MediaStore.Audio.AudioColumns.DISPLAY_NAME,
                MediaStore.Audio.AudioColumns.SIZE,
                MediaStore.Audio.AudioColumns.DATE_ADDED,
                MediaStore.Audio.AudioColumns.DATE_MODIFIED
        };
        String order = MediaStore.Audio.AudioColumns.DATE_MODIFIED + " DESC";
        cursor = context.getContentResolver().query(
                musicResolver,
                projection,
                null, null, order);
        if (cursor != null && cursor.getCount() > 0) {
            // A file whose duration cannot be read or parsed shows 00:00, and the scan goes on.
            try {
                int columnIndex;
                cursor.moveToFirst();
                PhotosDetails photosDetails;
                do {
                    photosDetails = new PhotosDetails();

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DISPLAY_NAME);
                    photosDetails.setName(cursor.getString(columnIndex));

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA);
                    photosDetails.setPath(cursor.getString(columnIndex));

                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Audio.AudioColumns.DATA);
                    String data = cursor.getString(columnIndex);
                    File file = new File(data);
                    Uri uri = Uri.parse(file.getAbsolutePath());
                    // A new retriever is made for each row and released in finally, so its
                    // resources are freed even when reading fails.
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    int millSecond = 0;
                    // NumberFormatException from parseInt is a RuntimeException, so a null
                    // duration string is caught by the same handler as a setDataSource failure.
                    try {
                        mediaMetadataRetriever.setDataSource(context, uri);
                        String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        millSecond = Integer.parseInt(duration);
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    } finally {
                        mediaMetadataRetriever.release();
                    }

                    // the size field holds the duration as mm:ss
                    photosDetails.setSize(String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(millSecond) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(millSecond) % TimeUnit.MINUTES.toSeconds(1)));

                    photosDetails.setDateCreated(cursor.getString(cursor.getColumnIndex(MediaStore.Audio.AudioColumns.DATE_ADDED)));

                    photosDetails.setSelected(false);

                    documents.add(photosDetails);
                } while (cursor.moveToNext());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing in finally releases the cursor whether the loop ends normally or by an
                // exception.
                cursor.close();
            }
        }


        return documents;
    }

    /**
     * Finds office and text documents by matching the end of the DATA path against a fixed list of
     * extensions, highest row id first, and leaves out any path containing .System/dont_remove.
     * The name is the last path segment, and the size comes from the file on disk in whole
     * kilobytes.
     */
    public static List<PhotosDetails> getDocumentsByFolder(Context context) {
        List<PhotosDetails> documents = new ArrayList<>();

        Uri fileUri = MediaStore.Files.getContentUri("external");
        String sortOrderDoc = MediaStore.Files.FileColumns._ID + " DESC";
        // Each LIKE '%.ext' term matches paths that end in that extension, and the OR chain forms
        // the whole selection.
        String selectionDoc = MediaStore.Files.FileColumns.DATA + " LIKE '%.pdf' OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.doc'" +
                " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.docx'" +
                " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.txt'" +
                " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.ppt'" +
                " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.pptx'" +
                " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.xls'" +
                " OR " + MediaStore.Files.FileColumns.DATA + " LIKE '%.xlsx'";
        // A null projection asks for all columns. The try-with-resources block closes the cursor
        // when it exits, and any exception while reading is printed, after which the list built so
        // far is returned.
        try (Cursor cursor = context.getContentResolver().query(
                fileUri, null,
                selectionDoc, null, sortOrderDoc)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            int columnIndex;
            PhotosDetails photosDetails;
            do {
                photosDetails = new PhotosDetails();

                columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                String path = cursor.getString(columnIndex);

                // Paths containing the .System/dont_remove marker are left out of the result.
                if (!path.contains(".System/dont_remove")) {
                    String name = path;
                    // lastIndexOf returns -1 when there is no slash, so adding 1 yields 0 and the
                    // whole path becomes the name. Otherwise the name is the text after the last
                    // slash, e.g. /sdcard/a/report.pdf gives report.pdf.
                    name = name.substring(name.lastIndexOf("/") + 1);
                    photosDetails.setName(name);

                    File file = new File(path);
                    photosDetails.setPath(path);
                    // Integer division rounds down: 1,500 bytes gives "1 KB" and anything under
                    // 1,024 bytes gives "0 KB"; a file that does not exist has length 0.
                    photosDetails.setSize(String.valueOf(file.length() / 1024) + " KB");
                    photosDetails.setDateCreated(cursor.getString(cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATE_ADDED)));
                    photosDetails.setSelected(false);

                    documents.add(photosDetails);
                }
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return documents;
    }

    /**
     * Runs the same scan as getDocumentsByFolder for paths ending in .apk, but takes the size from
     * the store's SIZE column as a raw byte string instead of the file's length.
     */
    public static List<PhotosDetails> getApkByFolder(Context context) {
        List<PhotosDetails> apk = new ArrayList<>();

        Uri fileUri = MediaStore.Files.getContentUri("external");
        String sortOrderApk = MediaStore.Files.FileColumns._ID + " DESC";
        String selectionApk = MediaStore.Files.FileColumns.DATA + " LIKE '%.apk'";
        try (Cursor cursor = context.getContentResolver().query(
                fileUri, null,
                selectionApk, null, sortOrderApk)) {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
            }
            int columnIndex;
            PhotosDetails photosDetails;
            do {
                photosDetails = new PhotosDetails();

                columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                String path = cursor.getString(columnIndex);
                // The same marker-path filter as for documents applies here.
                if (!path.contains(".System/dont_remove")) {
                    String name = path;
                    name = name.substring(name.lastIndexOf("/") + 1);
                    photosDetails.setName(name);

                    photosDetails.setPath(path);
                    columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                    photosDetails.setSize(cursor.getString(columnIndex));

                    photosDetails.setDateCreated(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)));

                    photosDetails.setSelected(false);

                    apk.add(photosDetails);
                }
            } while (cursor.moveToNext());
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return apk;
    }


    /**
     * Recursively visits every directory under dir. listFiles returns null for a path that is not
     * a readable directory, which ends that branch.
     */
    public void walkdir(File dir) {
        File listFile[] = dir.listFiles();

        if (listFile != null) {
            for (int i = 0; i < listFile.length; i++) {

                if (listFile[i].isDirectory()) {
                    walkdir(listFile[i]);
                } else {
                    if (listFile[i].getName().endsWith(".pdf")) {
                    }
                }
            }
        }
    }

    /**
     * Collects every existing image with its path, newest-modified first, and keeps one entry per
     * path. The name stored is the folder display name, or "0" when there is none, not the file
     * name.
     */
    public static List<PhotosDetails> getPhotosInDeviceForDuplicate(Context context) {
        List<PhotosDetails> buckets1 = new ArrayList<>();
        List<PhotosDetails> buckets2 = new ArrayList<>();

        String[] columns = {
                MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns.BUCKET_ID,
                MediaStore.Images.ImageColumns.SIZE,
                MediaStore.Images.ImageColumns.DATE_MODIFIED};

        Cursor cursor = context.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                columns, null, null,
                MediaStore.Images.ImageColumns.DATE_MODIFIED + " DESC");

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                PhotosDetails bucket = new PhotosDetails();
                String name = cursor.getString(cursor.getColumnIndex(columns[0]));
                String path = cursor.getString(cursor.getColumnIndex(columns[1]));

                File targetFile = new File(path);
                if (name == null) {
                    name = "0";
                }

                bucket.setName(name);
                bucket.setPath(path);

                if (targetFile.exists()) {
                    buckets1.add(bucket);
                }
            }
            cursor.close();
        }

        // Dedup compares full paths, so only rows with the same path collapse; files with equal
        // content under different paths stay separate entries.
        for (PhotosDetails bucket : buckets1) {
            boolean isContain = false;
            for (PhotosDetails b1 : buckets2) {
                if (b1.getPath().equals(bucket.getPath())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                buckets2.add(bucket);
            }
        }

        return buckets2;
    }


    /**
     * Builds one entry per album across images and videos. Rows come newest-modified first and the
     * first row seen for each bucket id is kept, so each album's ID and path are those of its
     * newest item. File existence is not checked here.
     */
    public static List<PhotosDetails> getAlbumsFolder(Context context) {
        List<PhotosDetails> albums = new ArrayList<>();

        String[] projection = {
                MediaStore.Files.FileColumns._ID,
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Files.FileColumns.BUCKET_ID
        };

        String selection = MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                + " OR "
                + MediaStore.Files.FileColumns.MEDIA_TYPE
                + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;

        // Return only video and image metadata.
        Uri queryUri = MediaStore.Files.getContentUri("external");

        Cursor cursor = context.getContentResolver().query(
                queryUri,
                projection,
                selection,
                null,
                MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"
        );

        if (cursor != null && cursor.getCount() > 0) {

            while (cursor.moveToNext()) {
                PhotosDetails bucket = new PhotosDetails();
                // A null display name becomes "0", but albums are merged by bucket id below, so
                // nameless albums with different ids stay apart.
                String name = cursor.getString(cursor.getColumnIndex(projection[2]));

                if (name == null) {
                    name = "0";
                }

                bucket.setType(0);
                bucket.setID(cursor.getString(cursor.getColumnIndex(projection[0])));
                bucket.setPath(cursor.getString(cursor.getColumnIndex(projection[1])));
                bucket.setName(name);
                bucket.setBucketId(cursor.getString(cursor.getColumnIndex(projection[3])));
                albums.add(bucket);
            }
            cursor.close();
        }

        List<PhotosDetails> buckets2 = new ArrayList<>();
        // The first row seen wins for each bucket id. For n rows and a albums, each row scans up
        // to a kept entries.
        for (PhotosDetails bucket : albums) {
            boolean isContain = false;
            for (PhotosDetails b1 : buckets2) {
                if (b1.getBucketId().equals(bucket.getBucketId())) {
                    isContain = true;
                    break;
                }
            }
            if (!isContain) {
                buckets2.add(bucket);
            }
        }


        return buckets2;
    }

    /**
     * Lists the images and videos of one bucket from the Files table, newest-modified first,
     * keeping only items whose file exists. The media-type filter runs in Java after the bucket
     * query, so other file types in the same bucket are read and skipped.
     */
    public static List<PhotosDetails> getAlbumList(String bucketId, Context context) {
        List<PhotosDetails> json = new ArrayList<>();
        // which media properties are we querying
        String[] projection = new String[]{
                MediaStore.Files.FileColumns.DATA,
                MediaStore.Files.FileColumns.DISPLAY_NAME,
                MediaStore.Files.FileColumns.SIZE,
                MediaStore.Files.FileColumns.DATE_ADDED,
                MediaStore.Files.FileColumns.DATE_MODIFIED,
                MediaStore.Files.FileColumns.MIME_TYPE,
                MediaStore.Files.FileColumns.MEDIA_TYPE
        };

        Uri queryUri = MediaStore.Files.getContentUri("external");

        String order = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC";


        String selectionclause = MediaStore.Files.FileColumns.BUCKET_ID + " =?";
        Cursor cursor = context.getContentResolver().query(queryUri,
                projection,
                selectionclause,
                new String[]{
                        bucketId
                }, order);
        if (cursor != null && cursor.getCount() > 0) {
            try {
                int columnIndex = 0;
                cursor.moveToFirst();
                PhotosDetails photosDetails;
                do {
                    // Reading MEDIA_TYPE as an int lets the check compare directly against the
                    // integer media type constants.
                    int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));

                    // only images and videos are listed
                    if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE || mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                        photosDetails = new PhotosDetails();

                        columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME);
                        photosDetails.setName(cursor.getString(columnIndex));

                        columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
                        photosDetails.setPath(cursor.getString(columnIndex));

                        columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.SIZE);
                        photosDetails.setSize(cursor.getString(columnIndex));

                        photosDetails.setDateCreated(cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_ADDED)));
                        // The mime-type field gets the word image or video from the numeric media
                        // type rather than a MIME string.
                        photosDetails.setMieType(mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? "image" : "video");
                        photosDetails.setSelected(false);
                        // The existence check comes after the item is built, so rows for missing
                        // files are read in full but never added.
                        File file = new File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)));
                        if (file.exists()) {
                            json.add(photosDetails);
                        }

                    }
                } while (cursor.moveToNext());
                cursor.close();
            } catch (Exception e) {
                // Any failure while reading rows ends the scan here, and the items gathered so far
                // are returned.
                e.printStackTrace();
            }
        }

        return json;


    }
}
