/*
 * Checks the gallery's media queries against real files written under Robolectric's external
 * storage directory. Each test writes pictures or plain files with chosen modification times. It
 * then runs the album, date, file-type and extension queries, plus BucketUtils' photo, video,
 * audio and document lists, and compares the order they return with orders worked out from those
 * times. `shown` flattens a result into header text for type-2 entries and paths for the rest, so
 * a single list comparison checks both grouping and order.
 */
package com.example.gallery.store

import android.graphics.Bitmap
import android.os.Environment
import com.example.gallery.model.PhotosDetails
import com.example.gallery.util.BucketUtils
import org.robolectric.RuntimeEnvironment
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class MediaStoreTest {
    /**
     * A getter, so the storage directory is read again on each use.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        Start.prepare()
    }

    /**
     * Writes a real 4x4 JPEG so image decoding can read it, and sets its time from seconds:
     * 1_600_000_000 becomes 1_600_000_000_000 ms, since setLastModified takes milliseconds.
     */
    private fun picture(folder: String, name: String, modifiedSeconds: Long): File {
        val file = File(root, "$folder/$name")
        // The folder must exist before outputStream opens the file.
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.setLastModified(modifiedSeconds * 1000)
        return file
    }

    @Test
    fun albumsAreOnePerFolderWithNewestPictureCountAndSize() {
        // b.jpg is the newest in Trip, and Trip's newest is newer than Pets' only picture; the
        // expected order Trip, Pets rests on both.
        val oldTrip = picture("Trip", "a.jpg", 1_600_000_000)
        val newTrip = picture("Trip", "b.jpg", 1_700_000_000)
        val cat = picture("Pets", "cat.jpg", 1_650_000_000)

        val albums = getAlbumsFolder(RuntimeEnvironment.getApplication())

        assertEquals(listOf("Trip", "Pets"), albums.map { it.name })
        assertEquals(newTrip.absolutePath, albums[0].path)
        assertEquals(2, albums[0].totalSize)
        // fileSize is expected to be the byte total of the album's pictures, while totalSize is
        // their count.
        assertEquals(oldTrip.length() + newTrip.length(), albums[0].fileSize)
        assertEquals(listOf(cat.absolutePath), albums[1].listPhotos)
    }

    private fun shown(list: List<PhotosDetails>) = list.map { if (it.type == 2) it.monthName else it.path }

    /**
     * Eight bytes that are not an image, for videos, songs and documents whose content is not
     * decoded here.
     */
    private fun file(path: String, modifiedSeconds: Long) =
        File(root, path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(8)); setLastModified(modifiedSeconds * 1000) }

    @Test
    fun dateGroupsPutTheirHeaderBeforeTheirFirstItemEvenWhenAloneAndAudioAndDocumentsListEveryFile() {
        // 1_700_000_000 % 86_400 is 80_000, so this is 1_699_920_000 (midnight UTC) plus 39_600,
        // which is 11:00 UTC; a and b, half an hour apart, share a day, and c falls three days
        // later.
        val noon = 1_700_000_000L - 1_700_000_000L % 86_400 + 11 * 3600
        val a = picture("Trip", "a.jpg", noon)
        val b = picture("Trip", "b.jpg", noon + 1800)
        val c = picture("Trip", "c.jpg", noon + 3 * 86_400)
        val context = RuntimeEnvironment.getApplication()
        // Takes the bucket of the first album, which the date and type queries below are scoped
        // to.
        val bucket = getAlbumsFolder(context)[0].bucketId!!
        val day = SimpleDateFormat("dd MMMM yyyy")

        // Newest first, with each day's header placed before its items; c is alone on its day and
        // still gets a header.
        val grouped = listOf(day.format(c.lastModified()), c.path, day.format(b.lastModified()), b.path, a.path)
        assertEquals(grouped, shown(getByDate(context, bucket, "date_modified DESC", "dd MMMM yyyy", "date_modified", 1000)))
        assertEquals(grouped, shown(getPhotosList(context, "dd MMMM yyyy")))

        val v1 = file("Clips/v1.mp4", noon + 600)
        val v2 = file("Clips/v2.mp4", noon + 3 * 86_400 + 600)
        val one = file("Music/one.mp3", noon)
        val two = file("Music/two.mp3", noon + 60) // the phone here reads no duration from an mp3
        file("Docs/letter.docx", noon)
        val late = day.format(c.lastModified())
        val early = day.format(a.lastModified())

        // Pictures and videos are merged by time: on the late day v2 (noon+3d+600) comes before c
        // (noon+3d), and on the early day the order is b (+1800), v1 (+600), a (+0).
        assertEquals(listOf(late, v2.path, c.path, early, b.path, v1.path, a.path), shown(BucketUtils.getPhotosList(context)))
        assertEquals(listOf(late, v2.path, early, v1.path), shown(BucketUtils.getVideosList(context)))
        // One audio entry per file, named by the file, with the newest (two.mp3, 60 s later)
        // first.
        assertEquals(listOf("two.mp3" to two.path, "one.mp3" to one.path), BucketUtils.getAudioFolders(context).map { it.name to it.firstImage })
        // With no duration read, each song's size text is "00:00".
        assertEquals(listOf("00:00", "00:00"), BucketUtils.getAudioByFolder(context).map { it.size })
        assertEquals(listOf("letter.docx"), BucketUtils.getDocumentsByFolder(context).map { it.name })
    }

    @Test
    fun albumItemsGroupByFileTypeVideosFirstOrByExtensionInOrderSeen() {
        val a = picture("Trip", "a.png", 1_600_000_000)
        val b = picture("Trip", "b.jpg", 1_600_000_100)
        val c = picture("Trip", "c.png", 1_600_000_200)
        // This time is passed straight in milliseconds, so clip is older than every picture.
        val clip = File(root, "Trip/clip.mp4").apply { writeBytes(ByteArray(8)); setLastModified(1_500_000_000_000) }
        val context = RuntimeEnvironment.getApplication()
        val bucket = getAlbumsFolder(context)[0].bucketId!!

        // With DESC, the Videos group comes before Images, and the pictures run newest first: c,
        // b, a.
        assertEquals(listOf("Videos", clip.path, "Images", c.path, b.path, a.path), shown(getByFileType(bucket, context, "DESC")))
        // In ASC order the files are clip, a, b, c, so the extensions are first seen as mp4, png,
        // jpg; png gathers a and then c.
        assertEquals(listOf("mp4", clip.path, "png", a.path, c.path, "jpg", b.path), shown(getByExtension(getAlbumList(bucket, context, "ASC"))))
    }
}
