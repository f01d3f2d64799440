/*
 * Robolectric tests that drive the gallery's album screens the way a user would, against small
 * JPEG folders written under external storage. Each test writes pictures with chosen modification
 * times, because album order, day grouping and counts all come from those times. It then opens a
 * screen, sends it action strings through Start.act, and reads the adapter's list back. setUp must
 * run first, since it prepares the host and grants the storage permissions the screens need before
 * they can read files. Files and preferences written in a test persist across the screens it
 * opens, so a screen reopened later sees earlier changes.
 */
package com.example.gallery.albums

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.text.format.Formatter
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.adapter.HiddenFilesAdapter
import com.example.gallery.adapter.HomeAdapter
import com.example.gallery.adapter.PhotosByFolderAdapter
import com.example.gallery.dialog.ExplorerDialog
import com.example.gallery.model.PhotosDetails
import com.example.gallery.ui.AlbumsFolderActivity
import com.example.gallery.ui.HiddenDirectoryActivity
import com.example.gallery.ui.OperationActivity
import com.example.gallery.ui.PhotosByFolderActivity
import com.example.gallery.ui.RecyclerBinActivity
import com.example.gallery.ui.SlideShowActivity
import com.example.gallery.util.Constants
import com.example.gallery.util.PreferenceManager
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat

/** The albums jobs of issue 6, each run through the app's own screens as a user would. */
@RunWith(RobolectricTestRunner::class)
class AlbumsJobsTest {
    /**
     * A getter rather than a stored value, so each use reads the application of the test that is
     * running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Every fixture path is relative to this root, and each folder name under it becomes an album
     * name in the assertions.
     */
    private val root: File get() = Environment.getExternalStorageDirectory()

    @Before
    fun setUp() {
        Start.prepare()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * Writes a real 4×4 JPEG so the gallery can decode it as a picture, then dates it; path must
     * contain a folder, or parentFile!! throws.
     */
    private fun picture(path: String, seconds: Long): File {
        val file = File(root, path)
        file.parentFile!!.mkdirs()
        // Each call writes the same bitmap at the same quality, so pictures come out about the
        // same byte size and folder sizes follow their picture counts.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // setLastModified takes milliseconds, so seconds are scaled; DAY0 becomes
        // 1_700_000_000_000 ms.
        file.setLastModified(seconds * 1000)
        return file
    }

    /** One picture "<name>/<name>.jpg" per folder, each a day newer than the one before. */
    private fun folders(vararg names: String) = names.forEachIndexed { i, name -> picture("$name/$name.jpg", DAY0 + i * DAY) }

    /**
     * Runs the activity through create, start and resume, then lets its queued loading finish for
     * up to 2000 ms before the test reads any views.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent? = null): T {
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        Start.settle(activity, 2000)
        return activity
    }

    /**
     * Actions are strings such as "menu:search", "item:1", "longitem:1", "text:edSearch=CA" or
     * "dialog:yes", applied in order; the result is an intent the activity started, or null if
     * none.
     */
    private fun act(activity: Activity, vararg actions: String): Intent? = Start.act(activity, 2000, *actions)

    /**
     * Reads the rows straight from whichever adapter the screen uses; any other adapter gives an
     * empty list, so the assertion fails instead of throwing.
     */
    private fun rows(activity: Activity): List<PhotosDetails> =
        when (val adapter = activity.findViewById<RecyclerView>(R.id.recyclerview).adapter) {
            is HomeAdapter -> adapter.list
            is PhotosByFolderAdapter -> adapter.list
            is HiddenFilesAdapter -> adapter.list
            else -> emptyList()
        }

    /**
     * Rows of type 1 are ad tiles and carry no folder name, so they show as "ad".
     */
    private fun names(activity: Activity) = rows(activity).map { if (it.type == 1) "ad" else it.name }

    /**
     * Start.find looks views up by id name, so the cast fails if the id names anything other than
     * a TextView.
     */
    private fun text(activity: Activity, id: String) = (Start.find(activity, id) as TextView).text.toString()

    /**
     * Each call builds a new screen, so it reflects the files and preferences as they stand at
     * that moment.
     */
    private fun albums() = open(AlbumsFolderActivity::class.java)

    /**
     * Eleven folders A to K, K newest. Ad tiles sit at positions 0, 5 and 10, so one comes before
     * every four albums. K also gets older.jpg, dated DAY0, which makes K's count 2 while its
     * cover stays K.jpg, the newer picture.
     */
    @Test
    fun albumsShowEachFolderNewestFirstWithItsNewestPictureAndCountAndAdTilesBetween() {
        folders("A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K")
        picture("K/older.jpg", DAY0)

        val albums = albums()

        assertEquals(listOf("ad", "K", "J", "I", "H", "ad", "G", "F", "E", "D", "ad", "C", "B", "A"), names(albums))
        assertEquals(File(root, "K/K.jpg").path, rows(albums)[1].path)
        assertEquals(2, rows(albums)[1].totalSize)

        // Once the ad-removal subscription is set, a new albums screen lists the eleven folders
        // with no ad tiles.
        PreferenceManager(app).setIsAddRemoveSubscribed(true)
        assertEquals(listOf("K", "J", "I", "H", "G", "F", "E", "D", "C", "B", "A"), names(albums()))
    }

    /**
     * "CA" matches Camera and Cats but not Trip, so matching ignores case; the results keep the
     * newest-first order, and Camera is newer than Cats.
     */
    @Test
    fun searchShowsTheAlbumsWhoseNameMatchesAndItsBackShowsAllAgain() {
        folders("Trip", "Cats", "Camera")
        val albums = albums()

        act(albums, "menu:search", "text:edSearch=CA")
        assertTrue(Start.find(albums, "edSearch").isShown)
        assertEquals(listOf("Camera", "Cats"), names(albums))

        Start.find(albums, "back").performClick()
        Start.settle(albums, 500)
        assertEquals(listOf("ad", "Camera", "Cats", "Trip"), names(albums))
    }

    /**
     * The default order is newest first: Trip (DAY0 + 2 days), Zoo, Camera. The sort dialog then
     * reorders by name.
     */
    @Test
    fun sortMenuOrdersTheAlbumsByNameAscending() {
        folders("Camera", "Zoo", "Trip")
        val albums = albums()
        assertEquals(listOf("ad", "Trip", "Zoo", "Camera"), names(albums))

        act(albums, "menu:sort", "order_by_name", "ascending", "ok")

        assertEquals(listOf("ad", "Camera", "Trip", "Zoo"), names(albums))
    }

    /**
     * Newest pictures: X at +2 days, Z at +1, Y at 0, so date descending gives X, Z, Y. By size Y
     * has three near-equal files, X two and Z one, so descending gives Y, X, Z. The ad tile stays
     * first after each re-sort.
     */
    @Test
    fun sortingByDateOrSizeGoesEitherWayWithTheAdTilesPlacedAgain() {
        picture("X/1.jpg", DAY0 + 2 * DAY)
        picture("X/2.jpg", DAY0 - 9 * DAY)
        picture("Y/1.jpg", DAY0)
        picture("Y/2.jpg", DAY0 - 9 * DAY)
        picture("Y/3.jpg", DAY0 - 9 * DAY)
        picture("Z/1.jpg", DAY0 + DAY)
        val albums = albums()
        assertEquals(listOf("ad", "X", "Z", "Y"), names(albums))

        // Calls the dialog's callback directly with its label strings and skips the dialog itself.
        albums.onGroupBySelected("Ascending", "Order by date")
        Start.settle(albums, 1000)
        assertEquals(listOf("ad", "Y", "Z", "X"), names(albums))

        albums.onGroupBySelected("Descending", "Order by size")
        Start.settle(albums, 1000)
        assertEquals(listOf("ad", "Y", "X", "Z"), names(albums))
    }

    /**
     * b is half an hour after a on the same day and c three days later, so the default order is c,
     * b, a. Daily ascending gives two date headers, with a and b under the first and c under the
     * second.
     */
    @Test
    fun albumOpensWithItsItemsAndGroupsThemDailyAscendingAndKeepsTheChoice() {
        val a = picture("Trip/a.jpg", NOON)
        val b = picture("Trip/b.jpg", NOON + 1800)
        val c = picture("Trip/c.jpg", NOON + 3 * DAY)
        val opened = act(albums(), "item:1")!!
        assertEquals(PhotosByFolderActivity::class.java.name, opened.component!!.className)
        val album = open(PhotosByFolderActivity::class.java, opened)
        assertEquals("Trip", album.supportActionBar!!.title)
        assertEquals(listOf(c.path, b.path, a.path), rows(album).map { it.path })

        act(album, "menu:subitem2", "taken_daily", "ascending", "ok")

        // Uses the default zone and locale to match the header text; NOON keeps a and b on one day
        // in any zone.
        val day = SimpleDateFormat("dd MMMM yyyy")
        val grouped = listOf(day.format(a.lastModified()), a.path, b.path, day.format(c.lastModified()), c.path)
        // Header rows (type 2) show their date text, stored in monthName; picture rows show their
        // path.
        fun shown(activity: Activity) = rows(activity).map { if (it.type == 2) it.monthName else it.path }
        assertEquals(grouped, shown(album))
        assertEquals("a.jpg", rows(album)[1].name)
        act(album, "longitem:1", "selectall") // the pictures, not the date headers
        // Three pictures among five rows; select-all leaves the two headers unselected.
        assertEquals("3/5", text(album, "totalSelected"))
        // A second screen from the same intent shows the daily ascending grouping again, so the
        // choice is stored and not held only by the first screen.
        val again = open(PhotosByFolderActivity::class.java, opened)
        assertEquals(grouped, shown(again))

        // Searched, the one picture left fills one cell, not the header's whole row.
        act(again, "menu:search", "text:edSearch=b.jpg")
        assertEquals(listOf(b.path), rows(again).map { it.path })
        // A single search hit sits at adapter position 0, where a header would span the row; span
        // size 1 shows it is laid out as a picture.
        val grid = again.findViewById<RecyclerView>(R.id.recyclerview).layoutManager as GridLayoutManager
        assertEquals(1, grid.spanSizeLookup.getSpanSize(0))
    }

    /**
     * Trip (DAY0) is newer than the SENT folder (DAY0 - 1 day). The SENT folder also appears as a
     * second, hidden entry until "showHidden" is toggled.
     */
    @Test
    fun menuShowsTheRecycleBinAsAnAlbumHidesTheHiddenFolderAndRefreshFindsNewFolders() {
        folders("Trip")
        picture("$SENT/s.jpg", DAY0 - DAY)
        val albums = albums()
        assertEquals(listOf("ad", "Trip", "Sent", "Sent ( Hidden )"), names(albums))

        act(albums, "menu:recyclerbin")
        assertEquals("RecyclerBin", names(albums)[0])
        // The bin row sits at position 0, and a tap on it starts RecyclerBinActivity instead of an
        // album.
        assertEquals(RecyclerBinActivity::class.java.name, act(albums, "item:0")!!.component!!.className)

        act(albums, "menu:showHidden")
        assertEquals(listOf("ad", "RecyclerBin", "Trip", "Sent"), names(albums))

        // New is written after the screen has loaded, so only the refresh action lists it; it is
        // the newest, so it comes right after the bin row.
        picture("New/n.jpg", DAY0 + DAY)
        act(albums, "menu:refresh")
        assertEquals(listOf("ad", "RecyclerBin", "New", "Trip", "Sent"), names(albums))
    }

    /**
     * The .nomedia file marks the SENT folder as hidden, so a tap on its row (position 1, after
     * the ad) starts HiddenDirectoryActivity instead of the normal album screen.
     */
    @Test
    fun hiddenFolderOpensUnderItsNameWithItsPicturesSearchAndSlideshow() {
        val s1 = picture("$SENT/s1.jpg", DAY0)
        val s2 = picture("$SENT/s2.jpg", DAY0 + DAY)
        File(s1.parentFile, ".nomedia").createNewFile()
        val opened = act(albums(), "item:1")!!
        assertEquals(HiddenDirectoryActivity::class.java.name, opened.component!!.className)

        val hidden = open(HiddenDirectoryActivity::class.java, opened)
        assertEquals("Sent ( Hidden )", hidden.supportActionBar!!.title)
        // Compared as a set, so the test does not depend on the hidden screen's order.
        assertEquals(setOf(s1.path, s2.path), rows(hidden).map { it.path }.toSet())

        assertEquals(SlideShowActivity::class.java.name, act(hidden, "menu:subitem1")!!.component!!.className)

        // "S2" finds s2.jpg, so this search also ignores case.
        act(hidden, "menu:search", "text:edSearch=S2")
        assertEquals(listOf(s2.path), rows(hidden).map { it.path })

        // An album with nothing in it has nothing to show.
        val empty = open(PhotosByFolderActivity::class.java, Intent(app, PhotosByFolderActivity::class.java).putExtra("path", "0"))
        assertEquals(null, act(empty, "menu:subitem1"))
    }

    /**
     * The "n/4" counter counts against all four rows, ad tile included. A long press starts
     * selection and later taps add to it. The first back clears the selection and the second
     * leaves selection mode, after which a tap opens the album again.
     */
    @Test
    fun longPressSelectsAlbumsTapsAddSelectAllTakesAllAndBackClearsThenLeaves() {
        folders("A", "B", "C")
        val albums = albums()

        act(albums, "longitem:1")
        assertTrue(Start.find(albums, "totalSelected").isShown)
        assertEquals("1/4", text(albums, "totalSelected"))
        act(albums, "item:2")
        assertEquals("2/4", text(albums, "totalSelected"))
        // Position 0 is the ad tile and is never selected here.
        assertEquals(listOf(false, true, true, false), rows(albums).map { it.isSelected })
        act(albums, "selectall") // the folders, not the ad tile
        assertEquals("3/4", text(albums, "totalSelected"))
        assertEquals(listOf(false, true, true, true), rows(albums).map { it.isSelected })

        act(albums, "back_")
        assertEquals("0/4", text(albums, "totalSelected"))
        assertTrue(rows(albums).none { it.isSelected })
        act(albums, "back_")
        assertFalse(Start.find(albums, "totalSelected").isShown)
        assertEquals(PhotosByFolderActivity::class.java.name, act(albums, "item:1")!!.component!!.className)
    }

    /**
     * Both albums are selected and copied into Trip, one of the two. Trip gets Pets.jpg and
     * cat.jpg beside Trip.jpg, so its count becomes 3, and the sources stay in Pets.
     */
    @Test
    fun copyingAllAlbumsIntoOneOfThemCopiesTheOthersFilesAndReloadsTheAlbums() {
        folders("Trip", "Pets")
        picture("Pets/cat.jpg", DAY0 - DAY)
        val albums = albums()

        act(albums, "longitem:1", "selectall", "more", "menu:copy")
        // The copy action opens an explorer dialog; the test taps its Trip cell directly through
        // the grid's layout manager.
        val grid = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerGrid)
        val folders = (grid.adapter as ExplorerDialog.ExplorerGridAdapter).list
        assertEquals(listOf("Pets", "Trip"), folders.map { it.name }) // no ad tile
        val trip = folders.indexOfFirst { it.name == "Trip" }
        grid.layoutManager!!.findViewByPosition(trip)!!.performClick()

        // The first settle waits for the copy to start OperationActivity; the second lets the
        // albums screen reload before its counts are read.
        assertEquals(OperationActivity::class.java.name, Start.settle(albums, 3000)!!.component!!.className)
        Start.settle(albums, 1000)
        assertTrue(File(root, "Trip/cat.jpg").exists() && File(root, "Trip/Pets.jpg").exists())
        assertTrue(File(root, "Pets/cat.jpg").exists())
        assertEquals(3, rows(albums).first { it.name == "Trip" }.totalSize)
    }

    /**
     * The album lists b, then a, so "longitem:1" selects a. The browser stays at the storage root
     * after the tap on notes.txt, so the new folder Kept is made there and a moves into it.
     */
    @Test
    fun movingAnItemIntoANewFolderMovesTheFileAndReloadsTheAlbum() {
        val a = picture("Trip/a.jpg", DAY0)
        val b = picture("Trip/b.jpg", DAY0 + DAY)
        File(root, "notes.txt").writeText("a plain file beside the folders")
        val album = open(PhotosByFolderActivity::class.java, act(albums(), "item:1"))

        // a tap on a plain file leaves the browser on the folder it shows
        act(album, "longitem:1", "more", "menu:move", "showExplorer", "label:notes.txt", "ok", "text:edFolderName=Kept")
        val started = act(album, "ok")

        assertEquals(OperationActivity::class.java.name, started!!.component!!.className)
        assertTrue(File(root, "Kept/a.jpg").exists())
        assertFalse(a.exists())
        assertEquals(listOf(b.path), rows(album).map { it.path })
    }

    /**
     * Pets is the newer album, so it is row 1. Answering "no" leaves the file and keeps the
     * selection, so the next "delete" needs no new long press. "yes" then moves Pets.jpg into the
     * bin folder under its own name.
     */
    @Test
    fun deleteAsksFirstThenMovesTheAlbumsOrHiddenFilesToTheRecycleBin() {
        folders("Trip", "Pets")
        picture("$SENT/s1.jpg", DAY0 - DAY)
        picture("$SENT/s2.jpg", DAY0 - DAY)
        val albums = albums()

        act(albums, "longitem:1", "delete", "dialog:no")
        assertTrue(File(root, "Pets/Pets.jpg").exists())
        act(albums, "delete", "dialog:yes")
        assertFalse(File(root, "Pets/Pets.jpg").exists())
        assertTrue(File(Constants.RECYCLERBIN_PATH, "Pets.jpg").exists())
        assertFalse("Pets" in names(albums))

        // Opened with no extras, this screen lists the SENT folder's two pictures.
        val hidden = open(HiddenDirectoryActivity::class.java, Intent(app, HiddenDirectoryActivity::class.java))
        val gone = File(rows(hidden)[0].path!!)
        act(hidden, "longitem:0", "delete", "dialog:yes")
        assertFalse(gone.exists())
        assertTrue(File(Constants.RECYCLERBIN_PATH, gone.name).exists())
        // One SENT picture is left, and the "1/1" count shows the deleted one is gone from the
        // list, not only from disk.
        assertEquals(1, rows(hidden).size)
        act(hidden, "longitem:0") // a new selection, without the deleted file
        assertEquals("1/1", text(hidden, "totalSelected"))
    }

    /**
     * In the album, b is newest and is row 0. The chooser wraps an ACTION_SEND_MULTIPLE intent
     * carrying only the one selected file. After the delete, the albums screen, settled again,
     * shows Trip down to one item.
     */
    @Test
    fun shareInAnAlbumSendsTheSelectedFilesAndDeletingThemThereUpdatesTheAlbums() {
        picture("Trip/a.jpg", DAY0)
        picture("Trip/b.jpg", DAY0 + DAY)
        val albums = albums()
        val album = open(PhotosByFolderActivity::class.java, act(albums, "item:1"))

        val chooser = act(album, "longitem:0", "more", "menu:share")!!

        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(1, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        act(album, "delete", "dialog:yes")
        Start.settle(albums, 1000)
        assertEquals(1, rows(albums).first { it.name == "Trip" }.totalSize)
        act(album, "longitem:0") // a new selection, without the deleted file
        assertEquals("1/1", text(album, "totalSelected"))
    }

    /**
     * Row 1 is Pets (newer) and row 2 is Trip. The details view lists names and paths one per line
     * in that order, and formats the summed size of both pictures with the platform formatter.
     */
    @Test
    fun detailsOfSelectedAlbumsShowTheirNamesPathsAndTotalSize() {
        folders("Trip", "Pets")
        val albums = albums()

        act(albums, "longitem:1", "item:2", "more", "menu:details")

        assertEquals("Pets\nTrip\n", text(albums, "folder_names"))
        assertEquals("${File(root, "Pets")}\n${File(root, "Trip")}\n", text(albums, "folder_paths"))
        val size = File(root, "Pets/Pets.jpg").length() + File(root, "Trip/Trip.jpg").length()
        assertEquals(Formatter.formatFileSize(app, size), text(albums, "folder_size"))
    }

    /**
     * The first "ok" takes the folder browser's current place, the root here; the second makes
     * Summer there, and the new empty folder is listed even before the ad tile.
     */
    @Test
    fun newFolderFromTheMenuIsMadeAndShownFirst() {
        folders("Trip")
        val albums = albums()

        act(albums, "menu:folder", "ok", "text:edFolderName=Summer", "ok")

        assertTrue(File(root, "Summer").isDirectory)
        assertEquals(listOf("Summer", "ad", "Trip"), names(albums))
    }

    /**
     * Times are in seconds, matching what picture takes.
     */
    private companion object {
        const val DAY = 86_400L
        const val DAY0 = 1_700_000_000L
        /** 11:00 UTC of a day, so that half an hour later is the same day in every time zone. */
        const val NOON = DAY0 - DAY0 % DAY + 11 * 3600
        /**
         * A nested path under root; only its last segment, "Sent", names the album.
         */
        const val SENT = "WhatsApp/Media/WhatsApp Images/Sent"
    }
}
