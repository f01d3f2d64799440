package com.example.gallery.store

import android.graphics.Bitmap
import android.os.Environment
import org.robolectric.RuntimeEnvironment
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaStoreTest {
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        Start.prepare()
    }

    private fun picture(folder: String, name: String, modifiedSeconds: Long): File {
        val file = File(root, "$folder/$name")
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.setLastModified(modifiedSeconds * 1000)
        return file
    }

    @Test
    fun albumsAreOnePerFolderWithNewestPictureCountAndSize() {
        val oldTrip = picture("Trip", "a.jpg", 1_600_000_000)
        val newTrip = picture("Trip", "b.jpg", 1_700_000_000)
        val cat = picture("Pets", "cat.jpg", 1_650_000_000)

        val albums = getAlbumsFolder(RuntimeEnvironment.getApplication())

        assertEquals(listOf("Trip", "Pets"), albums.map { it.name })
        assertEquals(newTrip.absolutePath, albums[0].path)
        assertEquals(2, albums[0].totalSize)
        assertEquals(oldTrip.length() + newTrip.length(), albums[0].fileSize)
        assertEquals(listOf(cat.absolutePath), albums[1].listPhotos)
    }
}
