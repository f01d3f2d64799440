/*
 * Queries Android's MediaStore Files table on external storage for images and videos and turns the
 * rows into flat lists of PhotosDetails for a gallery screen. In these lists, type 0 marks a media
 * item and type 2 marks a section header whose label sits in monthName. The grouping functions
 * insert each header directly before the items it labels. getAlbumsFolder collapses rows into one
 * entry per bucket with counts and byte totals, while getAlbumList, getByDate, getByFileType and
 * getPhotosList list one bucket or the whole device, and getByExtension regroups a list that is
 * already built. getHiddenFiles and getHiddenFilesList read the Constants.HIDDEN_IMAGES directory
 * straight from the file system rather than through MediaStore.
 */
package com.example.gallery.store

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import com.example.gallery.model.PhotosDetails
import com.example.gallery.util.Constants
import com.example.gallery.util.PreferenceManager
import org.apache.commons.io.FilenameUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * Builds the album list in three passes: it reads every image and video row, keeps the first row
 * seen for each bucket id as that bucket's representative, and then fills in totals on the
 * representative. Because rows arrive sorted by DATE_MODIFIED descending, each representative, and
 * so the path a folder shows, is the newest item in its bucket.
 */
fun getAlbumsFolder(context: Context): List<PhotosDetails> {
    val allImages: MutableList<PhotosDetails> = ArrayList()
    val imagesForFolder = mutableListOf<PhotosDetails>()
    val foldersList: MutableList<PhotosDetails> = ArrayList()
    val contentUri: Uri
    val projection: Array<String>
    contentUri = MediaStore.Files.getContentUri("external")



    // Later reads address these columns by position (projection[1] is DATA, [2] the bucket display
    // name, [3] BUCKET_ID, [4] SIZE), so reordering this array changes which field lands where.
    projection = arrayOf(MediaStore.Files.FileColumns._ID,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.SIZE)

    // The media-type constants are concatenated into the SQL text, so no selection arguments are
    // needed, and rows of any other media type never reach the loop.
    val selection =
            (MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + " OR "
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"
    val contentResolver: ContentResolver = context.contentResolver
    val cursor = contentResolver.query(contentUri, projection, selection, null, sortOrder)


    // A null or empty cursor leaves allImages empty, so the result holds at most the hidden-folder
    // entry.
    if (cursor != null && cursor.count > 0) {
        while (cursor.moveToNext()) {
            val listPhotos = PhotosDetails()
            var name: String?
            try {
                name = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]))
            } catch (e: Exception) {
                name = "Internal"
            }
            if (name == null) name = "Internal"
            listPhotos.type = 0
            listPhotos.path = cursor.getString(cursor.getColumnIndex(projection[1]))
            listPhotos.name  = name
            // Bucket ids are kept as strings and compared with string equality below, so all rows
            // with a null bucket id form a single group.
            listPhotos.bucketId = cursor.getString(cursor.getColumnIndex(projection[3]))
            listPhotos.size = cursor.getString(cursor.getColumnIndex(projection[4]))
            allImages.add(listPhotos)
        }
    }
    cursor?.close()



    // Deduplicates by bucket id, and the first occurrence wins. For rows in buckets A, B, A,
    // foldersList becomes [row1, row2]. Cost grows as rows × distinct buckets.
    for (allImagesData in allImages) {
        var found = false
        for (foldersData in foldersList) {
            if (foldersData.bucketId == allImagesData.bucketId) {
                found = true
            }
        }
        if (!found) {
            foldersList.add(allImagesData)
        }
    }

    // Mutates the representative objects themselves, which are the same instances held in
    // allImages, so each one gains fileSize, listPhotos and totalSize for its whole bucket.
    for (f in foldersList) {
        var sizes:Long=0
        val listPhotos: MutableList<String> = ArrayList()
        var totalSize: Int = 0
        for (allImagesData in allImages) {
            if (f.bucketId == allImagesData.bucketId) {
                // A matching row with a null DATA path throws a NullPointerException here and
                // aborts the whole call.
                listPhotos.add(allImagesData.path!!)
                // The if has no braces, so it guards only the addition. totalSize++ runs for every
                // matching row. For sizes "100", "250" and null, fileSize is 350 and totalSize is
                // 3.
                if (allImagesData.size != null)
                sizes +=allImagesData.size!!.toLong()
                    totalSize++
            }
        }

        f.fileSize = sizes
        f.listPhotos = listPhotos
        f.totalSize = totalSize
        imagesForFolder.add(f)
    }

    val preferenceManager=PreferenceManager(context)

    // The hidden-folder entry, when the preference allows it, is always appended after every
    // MediaStore bucket.
    if (preferenceManager.showHiddenFiles){
        val  hiddenFiles = getHiddenFiles()
        if (hiddenFiles.isNotEmpty()) {
            imagesForFolder.addAll(hiddenFiles)
        }
    }

    return imagesForFolder
}



/**
 * The path parameter is bound to BUCKET_ID, not to a file path. Only image and video rows whose
 * file still exists on disk are returned.
 */
fun getAlbumList(path: String, context: Context, order: String): MutableList<PhotosDetails> {
    val listMedia: MutableList<PhotosDetails> = ArrayList<PhotosDetails>()
    var listPhotos: PhotosDetails
    // order is appended as raw SQL after the column name, so "DESC" produces "date_modified DESC"
    // (newest first).
    val orderBy = "${MediaStore.Images.Media.DATE_MODIFIED} $order"
    var projection: Array<String>


    val contentUri = MediaStore.Files.getContentUri("external")
    val contentResolver: ContentResolver = context.contentResolver


    projection = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.MEDIA_TYPE
    );

    // Filters on the bucket only. Non-media files in the bucket are still returned and are dropped
    // by the media-type check in the loop.
    val selection =
        MediaStore.Files.FileColumns.BUCKET_ID + " =?"

    val cursor: Cursor? = contentResolver.query(
        contentUri, projection, selection, arrayOf(path),
        orderBy
    )


    if (cursor != null) {
        if (cursor.count > 0) {
            // Any exception while reading rows is printed and swallowed, and the items collected
            // up to that point are returned.
            try {
                cursor.moveToFirst()
                do {
                    val mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                    if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO || mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                        listPhotos = PhotosDetails()
                        listPhotos.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                        listPhotos.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        listPhotos.size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                        listPhotos.dateCreated =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                        // mieType is set to the bare word "image" or "video" rather than the row's
                        // real MIME type. getByFileType depends on these words.
                        listPhotos.mieType = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) "image" else "video"
                        listPhotos.isSelected = false
                        // Rows whose file no longer exists on disk are skipped, even though
                        // MediaStore still lists them.
                        if (File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))).exists()) {
                            listMedia.add(listPhotos)
                        }

                    }


                } while (cursor.moveToNext())
                // The close call sits inside the try, so it runs only when the loop finishes
                // without throwing.
                cursor.close()
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
    }


    return listMedia
}



/**
 * Lists one bucket (path is its BUCKET_ID) in date sections. The column named by modified supplies
 * each row's date, multiplied by dateMultipliyer to get milliseconds, and is formatted with the
 * dateFormatType pattern to form the section label. order is passed as the full ORDER BY clause,
 * so sections stay contiguous only when it sorts by that same column.
 */
fun getByDate(
    context: Context,
    path: String,
    order: String,
    dateFormatType: String,
    modified: String,
    dateMultipliyer: Long
): MutableList<PhotosDetails> {
    val listMedia: MutableList<PhotosDetails> = ArrayList<PhotosDetails>()
    var listPhotos: PhotosDetails

    val contentUri = MediaStore.Files.getContentUri("external")
    val contentResolver: ContentResolver = context.contentResolver

    val projection = arrayOf(
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.SIZE,
        modified,
        MediaStore.Files.FileColumns.MIME_TYPE,
    )

    val selection =
        MediaStore.Files.FileColumns.BUCKET_ID + " =?"


    val cursor: Cursor? = contentResolver.query(
        contentUri,
        projection,
        selection,
        arrayOf(path),
        order
    )

    if (cursor != null && cursor.count > 0) {
        // Each call creates its own SimpleDateFormat instances, so none are shared between
        // threads.
        val monthRef = SimpleDateFormat(dateFormatType)
        val yearRef = SimpleDateFormat("yyyy")
        val calendar = Calendar.getInstance()
        // date is the current moment. Every header's current_year is therefore this year, not the
        // year of its items.
        val date = calendar.time
        var currentYear: String

        cursor.moveToFirst()

        var secondInputDateString =
            cursor.getString(cursor.getColumnIndexOrThrow(modified))
        // Example: a stored value of 1600 with a multiplier of 1000 is formatted as 1,600,000 ms
        // after the epoch. A null value throws at the !! operator.
        var monthName = monthRef.format(secondInputDateString!!.toLong() * dateMultipliyer)

        // The first row is handled outside the loop. It always gets a header and an item, with no
        // check that its file exists.
        var listPhotosHeader = PhotosDetails();
        listPhotosHeader.type = 2
        listPhotosHeader.isSelected = false
        listPhotosHeader.monthName = monthName
        listPhotosHeader.mieType = cursor.getString(cursor.getColumnIndexOrThrow(projection[5]))
        // The header path is built from the first row's DATA with a fixed prefix, so it differs
        // from that item's own path value.
        listPhotosHeader.path = "as" + cursor.getString(cursor.getColumnIndex(projection[1]))
        listPhotosHeader.name = monthName
        listPhotosHeader.isSelected = false
        currentYear = yearRef.format(date)
        listPhotosHeader.current_year = currentYear
        listMedia.add(listPhotosHeader)


        listPhotos = PhotosDetails()
        listPhotos.name = cursor.getString(cursor.getColumnIndex(projection[0]))
        listPhotos.path = cursor.getString(cursor.getColumnIndex(projection[1]))
        listPhotos.bucketId = cursor.getString(cursor.getColumnIndex(projection[2]))
        listPhotos.mieType = cursor.getString(cursor.getColumnIndexOrThrow(projection[5]))
        listPhotos.type = 0
        listPhotos.isSelected = false
        listPhotos.totalSize = 0
        listPhotos.monthName = monthName

        listMedia.add(listPhotos)

        // From here on, headerAdded is true once a header has been emitted for the current label.
        var headerAdded = true
        while (cursor.moveToNext()) {
            listPhotos = PhotosDetails();
            val name = cursor.getString(cursor.getColumnIndex(projection[0]))
            val path = cursor.getString(cursor.getColumnIndex(projection[1]))
            val bucketId = cursor.getString(cursor.getColumnIndex(projection[2]))
            val file = File(path)
            secondInputDateString = cursor.getString(cursor.getColumnIndex(modified))
            monthName = monthRef.format(secondInputDateString.toLong() * dateMultipliyer)

            listPhotos.name = name
            listPhotos.path = path
            listPhotos.isSelected = false
            listPhotos.monthName = monthName
            Log.d("TAG", "getByDate: $monthName")
            listPhotos.bucketId = bucketId
            listPhotos.mieType = cursor.getString(cursor.getColumnIndexOrThrow(projection[5]))
            listPhotos.totalSize = 0
            listPhotos.type = 0

            // Missing files are skipped, and because the header logic is inside this check, a
            // label whose files are all missing gets no header.
            if (file.exists()) {

                // A label change first creates a placeholder header and clears headerAdded, and
                // the block below then replaces it with the real header. For labels Jan, Jan, Feb,
                // Jan the output is header Jan, item, item, header Feb, item, header Jan, item.
                if (monthName != listPhotosHeader.monthName) {
                    headerAdded = false
                    listPhotosHeader = PhotosDetails()
                    listPhotosHeader.monthName = monthName
                }
                if (!headerAdded) {
                    listPhotosHeader = PhotosDetails();
                    listPhotosHeader.type = 2
                    listPhotosHeader.path = path
                    listPhotosHeader.name = listPhotos.monthName
                    listPhotosHeader.isSelected = false
                    listPhotosHeader.monthName = monthName
                    listPhotosHeader.mieType =
                        cursor.getString(cursor.getColumnIndexOrThrow(projection[5]))
                    listPhotosHeader.current_year = yearRef.format(date)
                    listMedia.add(listPhotosHeader)
                    headerAdded = true
                }

                listMedia.add(listPhotos)
            }
        }
        cursor.close()
    }

    // Keeps only entries whose mieType contains "image" or "video/". Headers carry a MIME type
    // copied from a row, so they usually pass. Any entry with a null MIME type is dropped.
    val removeHeadersifNoPhotos = ArrayList<PhotosDetails>()
    for (listPhotos in listMedia) {
        if (listPhotos.mieType != null &&
            (listPhotos.mieType!!.contains("image") || listPhotos.mieType!!.contains("video/"))
            ) {
            removeHeadersifNoPhotos.add(listPhotos)
        }
    }

    return removeHeadersifNoPhotos
}



/**
 * Runs the same bucket query and filters as getAlbumList, then regroups the items by kind.
 */
fun getByFileType(path: String, context: Context, order: String): MutableList<PhotosDetails> {
    val listMedia: MutableList<PhotosDetails> = ArrayList<PhotosDetails>()
    var listPhotos: PhotosDetails
    val orderBy = "${MediaStore.Images.Media.DATE_MODIFIED} $order"
    var projection: Array<String>


    val contentUri = MediaStore.Files.getContentUri("external")
    val contentResolver: ContentResolver = context.contentResolver


    projection = arrayOf(
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_ADDED,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
        MediaStore.Files.FileColumns.MEDIA_TYPE
    );

    val selection =
        MediaStore.Files.FileColumns.BUCKET_ID + " =?"

    val cursor: Cursor? = contentResolver.query(
        contentUri, projection, selection, arrayOf(path),
        orderBy
    )


    if (cursor != null) {
        if (cursor.count > 0) {
            try {
                cursor.moveToFirst()
                do {
                    val mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                    if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO || mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) {
                        listPhotos = PhotosDetails()
                        listPhotos.name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                        listPhotos.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))
                        listPhotos.size = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.SIZE))
                        listPhotos.dateCreated =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                        listPhotos.mieType = if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE) "image" else "video"
                        listPhotos.isSelected = false
                        if (File(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA))).exists()) {
                            listMedia.add(listPhotos)
                        }

                    }


                } while (cursor.moveToNext())
                cursor.close()
            } catch (e: Exception) {

                e.printStackTrace()
            }
        }
    }



    val videosList: MutableList<PhotosDetails> = ArrayList()
    val imagesList: MutableList<PhotosDetails> = ArrayList()
    val updatedList: MutableList<PhotosDetails> = ArrayList()
    for (listPhotos1 in listMedia) {
        // The !! cannot fail here, because every item added above has mieType set to "image" or
        // "video".
        if (listPhotos1.mieType!!.contains("video")) {
            videosList.add(listPhotos1)
        }
    }
    for (listPhotos1 in listMedia) {
        if (listPhotos1.mieType!!.contains("image")) {
            imagesList.add(listPhotos1)
        }
    }

    // The video section always comes before the image section, and a kind with no items gets no
    // header. Headers have an empty path and carry their label in monthName.
    if (videosList.size > 0) {
        val listPhotosHeader = PhotosDetails()
        listPhotosHeader.type = 2
        listPhotosHeader.path = ""
        listPhotosHeader.mieType = "video"
        listPhotosHeader.monthName = "Videos"
        updatedList.add(listPhotosHeader)
        updatedList.addAll(videosList)
    }

    if (imagesList.size > 0) {
        val listPhotosHeader = PhotosDetails()
        listPhotosHeader.type = 2
        listPhotosHeader.path = ""
        listPhotosHeader.mieType = "image"
        listPhotosHeader.monthName = "Images"
        updatedList.add(listPhotosHeader)
        updatedList.addAll(imagesList)
    }

    return updatedList
}


/**
 * Regroups an existing list by file extension. Sections follow the order in which each extension
 * first appears. For a.jpg, b.mp4, c.jpg the result is header jpg, a, c, header mp4, b. Matching
 * is case-sensitive, so "JPG" and "jpg" form separate sections, and paths without a dot share a
 * section labeled with an empty string.
 */
fun getByExtension(list: MutableList<PhotosDetails>):MutableList<PhotosDetails> {

    val extensionList: MutableList<String> = ArrayList()
    val updatedList: MutableList<PhotosDetails> = ArrayList()

    for (listPhotos in list) {
        val extension = FilenameUtils.getExtension(listPhotos.path)
        if (!extensionList.contains(extension))
            extensionList.add(extension)
    }


    for (extension in extensionList) {
        val listPhotosHeader = PhotosDetails()
        listPhotosHeader.type = 2
        listPhotosHeader.path = ""
        listPhotosHeader.monthName = extension
        updatedList.add(listPhotosHeader)

        // Each extension rescans the whole input, so the cost is items × distinct extensions. The
        // input objects are reused with type forced to 0 rather than copied.
        for (listPhotos in list) {
            if (FilenameUtils.getExtension(listPhotos.path) == extension) {
                listPhotos.type = 0
                updatedList.add(listPhotos)
            }
        }
    }

    return updatedList
}



/**
 * Like getByDate but over every image and video on external storage, sorted newest first, with
 * dateFormatType used as the date-label pattern and dates taken as seconds (× 1000).
 */
fun getPhotosList(context: Context, dateFormatType: String): List<PhotosDetails> {
    val listMedia = ArrayList<PhotosDetails>()
    val contentUri: Uri
    var projection: Array<String>

    var monthName: String?
    var listPhotos: PhotosDetails?
    val yearRef = SimpleDateFormat("yyyy")
    val date: Date
    val calendar = Calendar.getInstance()
    date = calendar.time
    var currentYear: String
    var secondInputDateString: String?
    contentUri = MediaStore.Files.getContentUri("external")
    projection = arrayOf(
        MediaStore.Files.FileColumns.DISPLAY_NAME,
        MediaStore.Files.FileColumns.DATA,
        MediaStore.Files.FileColumns.BUCKET_ID,
        MediaStore.Files.FileColumns.SIZE,
        MediaStore.Files.FileColumns.DATE_MODIFIED,
        MediaStore.Files.FileColumns.MIME_TYPE,
    )

    val selection = (MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
            + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO)
    val sortOrder = MediaStore.Files.FileColumns.DATE_MODIFIED + " DESC"

    val contentResolver: ContentResolver = context.contentResolver
    val cursor: Cursor? =
        contentResolver.query(contentUri, projection, selection, null, sortOrder)

    if (cursor != null && cursor.count > 0) {
        val monthRef = SimpleDateFormat(dateFormatType)
        cursor.moveToFirst()
        secondInputDateString = cursor.getString(cursor.getColumnIndex(projection[4]))
        // If the first row's date is not numeric, the current time's label is used instead. A null
        // date is not caught and throws at the !! operator.
        monthName = try {
            monthRef.format(secondInputDateString!!.toLong() * 1000)
        } catch (ex: NumberFormatException) {
            monthRef.format(date)

        }
        var listPhotosHeader = PhotosDetails()
        listPhotosHeader.type = 2
        listPhotosHeader.isSelected = false
        listPhotosHeader.monthName = monthName
        // The header path is the first row's display name with a fixed prefix, so it is not equal
        // to any item's DATA path.
        listPhotosHeader.path = "abc" + cursor.getString(cursor.getColumnIndex(projection[0]))
        listPhotosHeader.name = monthName
        currentYear = yearRef.format(date)
        listPhotosHeader.current_year = currentYear
        listPhotosHeader.mieType = cursor.getString(cursor.getColumnIndex(projection[5]))
        listMedia.add(listPhotosHeader)

        listPhotos = PhotosDetails()
        listPhotos.name = cursor.getString(cursor.getColumnIndex(projection[0]))
        listPhotos.path = cursor.getString(cursor.getColumnIndex(projection[1]))
        listPhotos.bucketId = cursor.getString(cursor.getColumnIndex(projection[2]))
        listPhotos.mieType = cursor.getString(cursor.getColumnIndex(projection[5]))
        listPhotos.type = 0
        listPhotos.monthName = monthName
        listPhotos.isSelected = false
        listPhotos.totalSize = 0
        listMedia.add(listPhotos)

        var headerAdded = true
        while (cursor.moveToNext()) {
            listPhotos = PhotosDetails();

            val name = cursor.getString(cursor.getColumnIndex(projection[0]))
            val path = cursor.getString(cursor.getColumnIndex(projection[1]))
            val bucketId = cursor.getString(cursor.getColumnIndex(projection[2]))
            val file = File(path)
            secondInputDateString = cursor.getString(cursor.getColumnIndex(projection[4]))
            // For later rows, a null or non-numeric date yields an empty label, and such rows are
            // grouped under an empty-named section.
            monthName = try {
                if (secondInputDateString != null) {
                    val s = secondInputDateString.toLong() * 1000
                    try {
                        monthRef.format(s)
                    } catch (ex: NumberFormatException) {
                        ""
                    }
                } else {
                    ""
                }
            } catch (ex: NumberFormatException) {
                ""
            }
            listPhotos.name = name
            listPhotos.path = path
            listPhotos.bucketId = bucketId
            listPhotos.totalSize = 0
            listPhotos.type = 0
            listPhotos.monthName = monthName
            listPhotos.isSelected = false
            listPhotos.mieType = cursor.getString(cursor.getColumnIndex(projection[5]))

            if (file.exists()) {
                // This uses the same placeholder-then-header switch as getByDate. A new header
                // appears each time the label differs from the previous kept item's label.
                if (monthName != listPhotosHeader.monthName) {
                    headerAdded = false
                    listPhotosHeader = PhotosDetails()
                    listPhotosHeader.monthName = monthName
                }
                if (!headerAdded) {
                    listPhotosHeader = PhotosDetails()
                    listPhotosHeader.type = 2
                    listPhotosHeader.path = path
                    listPhotosHeader.name = listPhotos.monthName
                    listPhotosHeader.isSelected = false
                    listPhotosHeader.monthName = monthName
                    listPhotosHeader.mieType = cursor.getString(cursor.getColumnIndex(projection[5]))
                    currentYear = yearRef.format(date)
                    listPhotosHeader.current_year = currentYear
                    listMedia.add(listPhotosHeader)
                    headerAdded = true
                }

                listMedia.add(listPhotos)
            }
        }
        cursor.close()
    }
    return listMedia
}


/**
 * Returns at most one album-style entry that stands for the whole hidden directory. Its path and
 * size come from the first entry returned by listFiles, whose order java.io.File does not
 * guarantee. totalSize counts every entry, including any .nomedia file.
 */
fun getHiddenFiles(): List<PhotosDetails> {
    val allImages: MutableList<PhotosDetails> = ArrayList()
    val dir = File(Constants.HIDDEN_IMAGES)
    if (dir.exists() && dir.isDirectory) {
        val monthList = dir.listFiles()
        if (monthList != null && monthList.isNotEmpty()) {
            val listPhotos = PhotosDetails()
            listPhotos.type = 0
            listPhotos.path = monthList[0].absolutePath
            listPhotos.name = "Sent ( Hidden )"
            listPhotos.bucketId = "0"
            listPhotos.size = monthList[0].length().toString()
            listPhotos.isHiddenDirectory = true
            listPhotos.totalSize = monthList.size
            allImages.add(listPhotos)
        }
    }
    return allImages
}


/**
 * Returns one entry per file whose name does not contain ".nomedia". totalSize holds the count of
 * all directory entries, excluded ones included. For three images plus a .nomedia file, the result
 * is three entries, each with totalSize 4.
 */
fun getHiddenFilesList(): List<PhotosDetails> {
    val allImages: MutableList<PhotosDetails> = ArrayList()
    val dir = File(Constants.HIDDEN_IMAGES)
    if (dir.exists() && dir.isDirectory) {
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {


            for (folders in files) {

                if (!folders.name.contains(".nomedia")) {
                    val listPhotos = PhotosDetails()
                    listPhotos.type = 0
                    listPhotos.path = folders.absolutePath
                    listPhotos.name = folders.name
                    listPhotos.bucketId = "0"
                    listPhotos.mieType = "image/*"
                    listPhotos.size = folders.length().toString()
                    listPhotos.totalSize = files.size
                    allImages.add(listPhotos)
                }
            }
        }
    }
    return allImages
}
