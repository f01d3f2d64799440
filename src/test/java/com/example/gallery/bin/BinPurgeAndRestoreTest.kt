/*
 * Tests two bin rules below the screens: files older than 30 days are purged when the bin opens,
 * and each file is restored to its own place. setUp switches the default time zone to UTC and
 * tearDown puts back the zone saved when the class was built, so that day arithmetic stays whole
 * and other tests keep their zone. inBin writes a file whose text is its own name straight into
 * the bin folder and backdates it, so content checks can tell the files apart. The restore test
 * moves real folders in through FileOperations, then restores them through RecyclerBinUtils, and
 * checks content, dates and an empty bin.
 */
package com.example.gallery.bin

import android.content.Intent
import android.os.Environment
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.listener.RecyclerListener
import com.example.gallery.model.PhotosDetails
import com.example.gallery.ui.RecyclerBinActivity
import com.example.gallery.util.Constants
import com.example.gallery.util.OperationType
import com.example.gallery.util.FileOperations
import com.example.gallery.util.RecyclerBinUtils
import host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.util.TimeZone

/** The rules the bin rests on: the 30-day purge, and restoring each file to where it came from. */
@RunWith(RobolectricTestRunner::class)
class BinPurgeAndRestoreTest {
    private val root: File get() = Environment.getExternalStorageDirectory()
    private val bin: File get() = File(Constants.RECYCLERBIN_PATH)
    /**
     * Read when the test object is made, before setUp changes the default, so tearDown can restore
     * the real zone.
     */
    private val zone = TimeZone.getDefault()

    @Before
    fun setUp() {
        Start.prepare()
        // Whole days from now stay whole calendar days, with no summer-time hour in between.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
    }

    @After
    fun tearDown() = TimeZone.setDefault(zone)

    private fun inBin(name: String, daysAgo: Int) = File(bin, name).also {
        bin.mkdirs()
        it.writeText(name)
        // 1000L makes the product a Long: 31 days is 2_678_400_000 ms, more than an Int holds.
        it.setLastModified(System.currentTimeMillis() - daysAgo * 24 * 60 * 60 * 1000L)
    }

    private fun openBin(): RecyclerBinActivity {
        val activity = Robolectric.buildActivity(RecyclerBinActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RecyclerBinActivity::class.java)).setup().get()
        // Opening the bin is what runs the purge, so each call here checks the files at that
        // moment.
        Start.settle(activity, 300)
        return activity
    }

    /**
     * A file 30 days old stays and one 31 days old is removed on open. Backdating the same file to
     * 31 days and reopening purges it, and the empty view then replaces the "permanently deleted"
     * notice.
     */
    @Test
    fun aFileThirtyDaysInTheBinIsKeptOneMoreDayPurgesItAndAnEmptyBinSaysSo() {
        val thirty = inBin("thirty.png", 30)
        val older = inBin("older.png", 31)

        var screen = openBin()
        assertEquals(1, screen.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        assertTrue(thirty.exists())
        assertFalse(older.exists())

        inBin("thirty.png", 31)
        screen = openBin()
        assertFalse(thirty.exists())
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.emptyView).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.permanentlyDeletedText).visibility)
    }

    @Test
    fun filesOfDeletedFoldersGoBackToTheirOwnFolderWithTheirOwnDateEvenWhenTheirNamesClashInTheBin() {
        // October is the date the restored file must get back.
        val trip = File(root, "Trip/a.png").also { it.parentFile!!.mkdirs(); it.writeText("trip") }
        val october = 1_696_118_400_000L // 2023-10-01
        trip.setLastModified(october)
        val pets = File(root, "Pets/a.png").also { it.parentFile!!.mkdirs(); it.writeText("pets") }
        // Each PhotosDetails stands for one folder, holding its one file in listPhotos.
        val folders = listOf(trip, pets).map { f -> PhotosDetails().also { it.listPhotos = listOf(f.path) } }
        var told: OperationType? = null
        // The listener sets told only when it is called back with this same list, so the assertion
        // checks both the list and the operation type.
        FileOperations(RuntimeEnvironment.getApplication(), folders, RecyclerListener { list, type -> if (list == folders) told = type },
            OperationType.DELETE).moveFoldersToRecyclerBin()

        assertEquals(OperationType.DELETE, told)
        assertFalse(trip.exists() || pets.exists())
        // Both files are named a.png, so the second one gets the "1_" prefix in the bin instead of
        // overwriting the first.
        assertEquals(setOf("a.png", "1_a.png"), bin.list()!!.toSet())
        assertTrue(File(bin, "a.png").lastModified() > october) // the bin purges by the day it came in

        // A file that came into the bin with no record of its place goes to the storage's root.
        inBin("stray.png", 1)
        val restored = ArrayList<PhotosDetails>()
        val utils = RecyclerBinUtils(RuntimeEnvironment.getApplication(),
            bin.listFiles()!!.map { f -> PhotosDetails().also { it.path = f.path } }, null)
        utils.setRestoreListener { restored.addAll(it) }
        utils.restoreFiles()

        // The listener receives every restored item, three here, and afterwards the bin folder is
        // empty.
        assertEquals(3, restored.size)
        assertEquals("trip", trip.readText())
        assertEquals(october, trip.lastModified())
        assertEquals("pets", pets.readText())
        assertEquals("stray.png", File(root, "stray.png").readText())
        assertEquals(0, bin.list()!!.size)
    }
}
