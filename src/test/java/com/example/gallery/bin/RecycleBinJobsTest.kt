/*
 * Robolectric tests of the recycle bin's jobs, reached from the screens a user uses: Moments, the
 * dashboard, the bin grid and the fullscreen viewer. Pictures are real PNGs written under external
 * storage. deleted moves them into the bin through RecyclerBinUtils and then backdates each copy,
 * so the bin's newest-first order and its 30-day purge can be set up precisely. Screens are opened
 * with Robolectric and settled, then driven by Start.act action strings. The bin's grid is read
 * back from its bound item views. setUp must grant the storage permissions before any screen
 * opens.
 */
package com.example.gallery.bin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.example.gallery.R
import com.example.gallery.databinding.ItemRecyclerbinNewBinding
import com.example.gallery.model.PhotosDetails
import com.example.gallery.ui.DashboardActivity
import com.example.gallery.ui.FullscreenActivity
import com.example.gallery.ui.MomentsActivity
import com.example.gallery.ui.OperationActivity
import com.example.gallery.ui.RecyclerBinActivity
import com.example.gallery.util.Constants
import com.example.gallery.util.PreferenceManager
import com.example.gallery.util.RecyclerBinUtils
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The recycle bin's jobs, each run through the screens as the user reaches them. */
@RunWith(RobolectricTestRunner::class)
class RecycleBinJobsTest {
    private val root: File get() = Environment.getExternalStorageDirectory()
    private val bin: File get() = File(Constants.RECYCLERBIN_PATH)
    /**
     * One day in milliseconds, 86_400_000, kept as a Long.
     */
    private val day = 24 * 60 * 60 * 1000L

    @Before
    fun setUp() {
        Start.prepare()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun picture(folder: String, name: String): File {
        val file = File(root, "$folder/$name")
        file.parentFile!!.mkdirs()
        // PNG at quality 100 is lossless, and the 4×4 bitmap keeps each file tiny.
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    /** Deletes the files into the bin as the viewer does, each then dated daysAgo[i] days back. */
    private fun deleted(files: List<File>, vararg daysAgo: Int) {
        // Moves the files the way the viewer does; the bin copy keeps the file's own name, which
        // the next line relies on.
        RecyclerBinUtils(RuntimeEnvironment.getApplication(), files.map { f -> PhotosDetails().also { it.path = f.path } }, null).MoveToRecyclerBin()
        // daysAgo is indexed by file position, so it must have at least as many entries as files;
        // for example 40, 7, 0 dates old, week and today.
        files.forEachIndexed { i, f -> File(bin, f.name).setLastModified(System.currentTimeMillis() - daysAgo[i] * day) }
    }

    /**
     * reified lets T::class.java name the activity class for any screen type.
     */
    private inline fun <reified T : Activity> open(intent: Intent): T {
        val activity = Robolectric.buildActivity(T::class.java, intent).setup().get()
        Start.settle(activity, 300)
        return activity
    }

    private fun openBin(): RecyclerBinActivity = open(Intent(RuntimeEnvironment.getApplication(), RecyclerBinActivity::class.java))

    /** The names the bin's grid shows, top to bottom. */
    private fun rows(activity: Activity): List<String> {
        val grid = activity.findViewById<RecyclerView>(R.id.recyclerview)
        // findViewByPosition needs each row to be laid out; a row that is not laid out makes the
        // !! throw, so this suits short lists. Names come from the binding's bucket variable, not
        // from a TextView.
        return (0 until grid.adapter!!.itemCount).map { ItemRecyclerbinNewBinding.bind(grid.layoutManager!!.findViewByPosition(it)!!).bucket!!.name }
    }

    /**
     * Runs the actions with a 500 ms settle, shorter than the albums tests use.
     */
    private fun tap(activity: Activity, vararg actions: String): Intent? = Start.act(activity, 500, *actions)

    /**
     * Moments selects two pictures and deletes them. Each one must leave its folder, land in the
     * bin dated within the last minute whatever its own date, and have its absolute source path
     * stored under its file name.
     */
    @Test
    fun deletingFromMomentsMovesEachFileToTheBinDatedTodayAndKeepsWhereItCameFrom() {
        val sea = picture("Holiday", "sea.png").also { it.setLastModified(1_700_000_000_000) }
        val sun = picture("Holiday", "sun.png").also { it.setLastModified(1_699_999_000_000) }
        val moments = open<MomentsActivity>(Intent(RuntimeEnvironment.getApplication(), MomentsActivity::class.java))

        tap(moments, "longitem:1", "item:2", "delete", "dialog:yes")

        val prefs = PreferenceManager(moments)
        for (file in listOf(sea, sun)) {
            assertFalse(file.exists())
            val inBin = File(bin, file.name)
            assertTrue(inBin.exists())
            assertTrue(System.currentTimeMillis() - inBin.lastModified() < 60_000)
            assertEquals(file.absolutePath, prefs.getRestorePath(file.name))
        }
    }

    /**
     * Dated 40, 7 and 0 days back, the 40-day file is purged when the bin opens from the
     * dashboard. The other two are listed newest first, with the "permanently deleted" notice
     * shown instead of the empty view.
     */
    @Test
    fun theBinFromTheDashboardListsNewestFirstAndPurgesFilesOverThirtyDays() {
        deleted(listOf(picture("Trip", "old.png"), picture("Trip", "week.png"), picture("Trip", "today.png")), 40, 7, 0)
        val dashboard = open<DashboardActivity>(Intent(RuntimeEnvironment.getApplication(), DashboardActivity::class.java))

        val binScreen = open<RecyclerBinActivity>(tap(dashboard, "btnRecycleBin")!!)

        assertEquals(listOf("today.png", "week.png"), rows(binScreen))
        assertFalse(File(bin, "old.png").exists())
        assertEquals(View.VISIBLE, binScreen.findViewById<View>(R.id.permanentlyDeletedText).visibility)
        assertEquals(View.GONE, binScreen.findViewById<View>(R.id.emptyView).visibility)
    }

    /**
     * Bin dates are sun 3 days, clip 2 and sea 1, so the grid reads sea, clip, sun, and item 0
     * opens sea at page 0. A left swipe reaches clip, where a tap starts a video player on the
     * file in the bin. Restoring clip removes its page, so sun takes its place and is deleted. The
     * viewer returns RESULT_OK, and the bin then shows only sea.
     */
    @Test
    fun fullScreenSwipesPlaysAVideoRestoresAndDeletesAndTheBinShowsWhatChanged() {
        val clip = File(root, "Holiday/clip.mp4").also { it.parentFile!!.mkdirs(); it.writeText("video") }
        val sea = picture("Holiday", "sea.png")
        deleted(listOf(picture("Holiday", "sun.png"), clip, sea), 3, 2, 1)
        val binScreen = openBin()

        // A long press and leaving the selection, then a tap opens the item.
        tap(binScreen, "longitem:0", "back_", "back_")
        val request = tap(binScreen, "item:0")!!
        assertEquals(FullscreenActivity::class.java.name, request.component!!.className)
        val full = open<FullscreenActivity>(request)
        val pager = full.findViewById<ViewPager2>(R.id.viewpager)
        assertEquals(0, pager.currentItem)

        // A tap on a picture does nothing; swiped to the video, a tap opens it in a player.
        assertNull(tapPage(full, pager))
        pager.beginFakeDrag()
        // A negative drag of 60% of the width moves past the halfway point to the next page.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        Start.settle(full, 1000)
        assertEquals(1, pager.currentItem)
        val player = tapPage(full, pager)!!
        assertEquals(Intent.ACTION_VIEW, player.action)
        assertEquals("video/*", player.type)
        assertEquals(File(bin, "clip.mp4").path, player.data!!.path) // the bin's folder name keeps its case

        tap(full, "imageRestore")
        assertTrue(clip.exists())
        // The restored page leaves; the next one (sun) takes its place and is deleted for good.
        tap(full, "imageDelete", "dialog:yes")
        assertFalse(File(bin, "sun.png").exists())

        val result = shadowOf(full)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The result is handed back to the bin by hand, as the system would do when the viewer
        // returns.
        shadowOf(binScreen).receiveResult(request, result.resultCode, result.resultIntent)
        Start.settle(binScreen, 500)
        assertEquals(listOf("sea.png"), rows(binScreen))

        // The last page deleted, delete and restore on the empty pager do nothing.
        tap(full, "imageDelete", "dialog:yes", "imageDelete", "imageRestore")
        assertFalse(File(bin, "sea.png").exists())
        assertEquals(0, pager.adapter!!.itemCount)
    }

    /** Taps the image of the pager's current page; returns the activity it starts, if any. */
    private fun tapPage(full: Activity, pager: ViewPager2): Intent? {
        // ViewPager2's first child is the RecyclerView that holds its pages.
        val page = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView
        val image = page.findViewById<View>(R.id.imageView)
        val t = SystemClock.uptimeMillis()
        // A down and an up at the same point 40 ms apart make a tap on the image.
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        image.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 20f, 20f, 0))
        // Returns an intent the tap started, or null when the page did nothing.
        return Start.settle(full, 1000)
    }

    /**
     * Dated 4, 3, 2 and 1 days back, the bin lists d, c, b, a, so the first two taps select d and
     * c. The counter here shows only the count, with no total. Restoring them sends each back to
     * its folder and closes the selection bar; select-all then takes the remaining two for share
     * and delete.
     */
    @Test
    fun aSelectionIsRestoredToWhereItCameFromSharedAndDeletedForGood() {
        val files = listOf(picture("Trip", "a.png"), picture("Pets", "b.png"), picture("Trip", "c.png"), picture("Camera", "d.png"))
        deleted(files, 4, 3, 2, 1)
        val binScreen = openBin()
        val count = binScreen.findViewById<TextView>(R.id.totalSelected)

        tap(binScreen, "longitem:0", "item:1")
        assertEquals("2", count.text.toString())
        tap(binScreen, "restore")
        assertTrue(files[3].exists() && files[2].exists())
        assertEquals(listOf("b.png", "a.png"), rows(binScreen))
        assertEquals(View.GONE, binScreen.findViewById<View>(R.id.multiSelectionLayout).visibility)

        tap(binScreen, "longitem:0", "selectall")
        assertEquals("2", count.text.toString())
        val share = tap(binScreen, "share")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // The share chooser wraps one ACTION_SEND_MULTIPLE intent holding both selected files.
        assertEquals(2, share.getParcelableArrayListExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.size)
        tap(binScreen, "delete", "dialog:yes")
        assertFalse(File(bin, "a.png").exists() || File(bin, "b.png").exists())
        assertEquals(emptyList<String>(), rows(binScreen))
    }

    /**
     * The copy runs from Moments into a new folder Saved at the storage root. It leaves the source
     * in place and starts the completion screen, which closes on its back button.
     */
    @Test
    fun copyingFromMomentsEndsOnTheOperationCompleteScreen() {
        val sea = picture("Holiday", "sea.png")
        val moments = open<MomentsActivity>(Intent(RuntimeEnvironment.getApplication(), MomentsActivity::class.java))

        val next = tap(moments, "longitem:1", "more", "menu:copy", "ok", "text:edFolderName=Saved", "ok")!!

        assertEquals(OperationActivity::class.java.name, next.component!!.className)
        assertTrue(sea.exists() && File(root, "Saved/sea.png").exists())
        val done = open<OperationActivity>(next)
        assertEquals("Operation Successfull", done.findViewById<TextView>(R.id.title).text.toString())
        tap(done, "back")
        assertTrue(done.isFinishing)
    }
}
