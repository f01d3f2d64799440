/*
 * Runs the Moments screen at an 800dp height against five 4×4 pictures written under external
 * storage with set modification times. They sit in three folders across three months, with two of
 * them on the same day. moments builds the screen and settles it. act passes named actions to
 * Start.act and returns the intent they started. shown lists each bound row as a header label or a
 * storage-relative path, read from the holder's binding by reflection. pickFolder taps a
 * folder-picker row. The tests cover order and grouping, search, slideshow, refresh, copy and
 * move, share and recycle bin, camera capture including after recreation, the drawer, and
 * selection with back.
 */
package com.example.gallery.moments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.ads.BillingActivity
import com.example.gallery.databinding.ItemHeaderBinding
import com.example.gallery.databinding.ItemPhotoBinding
import com.example.gallery.editor.features.puzzle.photopicker.activity.PickImageActivity
import com.example.gallery.photo.activity.ImageSelectionActivity
import com.example.gallery.photo.activity.VideoAlbumActivity
import com.example.gallery.ui.AlbumsFolderActivity
import com.example.gallery.ui.MomentsActivity
import com.example.gallery.ui.OperationActivity
import com.example.gallery.ui.SlideShowActivity
import com.example.gallery.util.Constants
import com.example.gallery.util.ShareUtils
import com.google.android.material.navigation.NavigationView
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

/** The Moments jobs of issue 7, each run through the app's own screens as a user would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h800dp")
class MomentsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val root: File get() = Environment.getExternalStorageDirectory()
    /**
     * Set afresh in setUp before every test, so each test starts from the same five files.
     */
    private lateinit var sea: File
    private lateinit var sand: File
    private lateinit var walk: File
    private lateinit var dad: File
    private lateinit var mum: File

    @Before
    fun setUp() {
        Start.prepare()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Family holds two photos on one day at different hours, so daily grouping puts them under
        // a single header with mum, the later one, first.
        sea = picture("Holiday/sea.jpg", "2024-03-10 12:00")
        sand = picture("Holiday/sand.jpg", "2024-03-22 12:00")
        walk = picture("Clips/walk.mp4", "2024-04-15 12:00") // the media provider types a file by its name
        dad = picture("Family/dad.jpg", "2024-05-05 09:00")
        mum = picture("Family/mum.jpg", "2024-05-05 18:00")
    }

    /**
     * Writes a 4×4 JPEG at the given path under storage, creating its folders, then sets the
     * modification time parsed from a "yyyy-MM-dd HH:mm" string in the default time zone; the
     * expected orders and headers follow these times.
     */
    private fun picture(path: String, date: String): File {
        val file = File(root, path)
        file.parentFile!!.mkdirs()
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        file.setLastModified(SimpleDateFormat("yyyy-MM-dd HH:mm").parse(date)!!.time)
        return file
    }

    private fun moments(): MomentsActivity {
        val moments = Robolectric.buildActivity(MomentsActivity::class.java).setup().get()
        // Start.settle gives the new screen 1000 ms before its rows are read.
        Start.settle(moments, 1000)
        return moments
    }

    /**
     * The actions are passed on to Start.act with a 3000 ms allowance; the result is nullable, and
     * callers use !! where an intent must have been started.
     */
    private fun act(activity: Activity, vararg actions: String): Intent? = Start.act(activity, 3000, *actions)

    /** The rows on screen as bound: a header's label, or a picture's path under the storage. */
    private fun shown(moments: MomentsActivity): List<String> {
        val list = moments.findViewById<RecyclerView>(R.id.recyclerview)
        return (0 until list.adapter!!.itemCount).map { i ->
            val holder = list.findViewHolderForAdapterPosition(i)!!
            when (val binding = holder.javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(holder)) {
                is ItemHeaderBinding -> binding.bucket!!.monthName!!
                is ItemPhotoBinding -> binding.bucket!!.path!!.removePrefix(root.path + "/")
                else -> "?"
            }
        }
    }

    /**
     * The default view has eight rows: three month headers newest first, each followed by its
     * items newest first, with the video shown as an ordinary row in its own month.
     */
    private val all = listOf("May 2024", "Family/mum.jpg", "Family/dad.jpg", "April 2024", "Clips/walk.mp4",
        "March 2024", "Holiday/sand.jpg", "Holiday/sea.jpg")

    /** Taps the row of the folder picker that shows this folder's name. */
    private fun pickFolder(activity: Activity, name: String): Intent? {
        // Only looks at rows currently laid out in the latest dialog's grid, and clicks the first
        // whose name matches exactly; first throws if none does. Settling for 5000 ms then returns
        // whatever was started.
        val rows = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerGrid)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == name }.performClick()
        return Start.settle(activity, 5000)
    }

    private fun text(activity: Activity, id: String) = (Start.find(activity, id) as TextView).text.toString()

    @Test
    fun momentsShowsEverythingNewestFirstUnderMonthHeadersAndATapOpensTheViewerAtThatPhotoOrAPlayer() {
        val moments = moments()
        assertEquals(all, shown(moments))

        // Row 2 is dad, since row 0 is the first header and row 1 is mum. The viewer gets a
        // position that indexes MyApplication.photosDetails.
        val viewer = act(moments, "item:2")!!
        assertEquals(SlideShowActivity::class.java.name, viewer.component!!.className)
        assertEquals(dad.path, (app as MyApplication).photosDetails[viewer.getIntExtra("position", -1)].path)

        // Row 4 is the video. Instead of the slideshow it gets a VIEW intent with a FileProvider
        // content URI and a read grant.
        val player = act(moments, "item:4")!!
        assertEquals(Intent.ACTION_VIEW, player.action)
        assertEquals("video/*", player.type)
        assertEquals(FileProvider.getUriForFile(app, ShareUtils.AUTHORITY, walk), player.data) // a player app may read it
        assertTrue(player.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }

    @Test
    fun groupByDayIsKeptAndTheDialogOpensOnTheStoredChoice() {
        val moments = moments()
        // The group-by dialog opens with the stored choice checked, monthly by default, and OK
        // without a change keeps the same rows.
        act(moments, "menu:group_by")
        assertTrue((Start.find(moments, "group_by_monthly") as RadioButton).isChecked)
        act(moments, "ok")
        assertEquals(all, shown(moments))

        act(moments, "menu:group_by", "group_by_daily", "ok")
        // Daily grouping gives one header per day: the two Family photos share a header, and the
        // two Holiday photos get separate ones, making nine rows.
        val daily = listOf("05 May 2024", "Family/mum.jpg", "Family/dad.jpg", "15 April 2024", "Clips/walk.mp4",
            "22 March 2024", "Holiday/sand.jpg", "10 March 2024", "Holiday/sea.jpg")
        assertEquals(daily, shown(moments))
        // Searched, the second March header still takes the whole row.
        act(moments, "menu:search", "text:edSearch=march")
        // Searching "march" keeps both March day headers; the one at position 2 is then checked
        // for a span of 4 in the grid layout manager.
        assertEquals(listOf("22 March 2024", "Holiday/sand.jpg", "10 March 2024", "Holiday/sea.jpg"), shown(moments))
        assertEquals(4, (moments.findViewById<RecyclerView>(R.id.recyclerview).layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(2))

        // A new Moments instance opens grouped by day and the dialog shows daily checked, so the
        // choice is stored rather than held by the first instance.
        val again = moments()
        assertEquals(daily, shown(again))
        act(again, "menu:group_by")
        assertTrue((Start.find(again, "group_by_daily") as RadioButton).isChecked)
    }

    @Test
    fun searchByDateLabelSlideshowOfAllAndRefreshFindingANewPhoto() {
        val moments = moments()
        // "apr" matches a header label rather than a file name, so search filters by date label;
        // back then restores all eight rows.
        act(moments, "menu:search", "text:edSearch=apr")
        assertTrue(Start.find(moments, "edSearch").isShown)
        assertEquals(listOf("April 2024", "Clips/walk.mp4"), shown(moments))
        Start.find(moments, "back").performClick()
        Start.settle(moments, 500)
        assertEquals(all, shown(moments))

        // The slideshow starts at position 0 with isSlideShow set. photosDetails holds the five
        // items in list order, video included and headers left out.
        val slideshow = act(moments, "menu:slideshow")!!
        assertEquals(SlideShowActivity::class.java.name, slideshow.component!!.className)
        assertTrue(slideshow.getBooleanExtra("isSlideShow", false))
        assertEquals(0, slideshow.getIntExtra("position", -1))
        assertEquals(listOf(mum, dad, walk, sand, sea).map { it.path }, (app as MyApplication).photosDetails.map { it.path })

        // A file written after the first load appears only after refresh, at the top under a new
        // month header.
        picture("New/new.jpg", "2024-06-01 12:00")
        act(moments, "menu:refresh")
        assertEquals(listOf("June 2024", "New/new.jpg", "May 2024"), shown(moments).take(3))
    }

    @Test
    fun selectedPhotosAreCopiedIntoANewFolderAndMovedIntoAnAlbumAndTheListReloads() {
        val moments = moments()
        // Long-pressing row 7 (sea) selects it, and the copy action opens the folder explorer.
        act(moments, "longitem:7", "more", "menu:copy", "showExplorer")
        pickFolder(moments, "Holiday") // no subfolders: a new folder is named in it
        // The copy leaves the source in place, adds the file under the new Best folder, starts
        // OperationActivity, and shows both paths after the reload.
        val done = act(moments, "text:edFolderName=Best", "ok")!!
        assertEquals(OperationActivity::class.java.name, done.component!!.className)
        assertTrue(sea.exists())
        assertTrue(File(root, "Holiday/Best/sea.jpg").exists())
        assertTrue(shown(moments).containsAll(listOf("Holiday/sea.jpg", "Holiday/Best/sea.jpg")))

        // Row 6 is sand; moving it into Family removes the source, and the list then shows only
        // the new path.
        act(moments, "longitem:6", "more", "menu:move")
        assertEquals(OperationActivity::class.java.name, pickFolder(moments, "Family")!!.component!!.className)
        assertFalse(sand.exists())
        assertTrue(File(root, "Family/sand.jpg").exists())
        assertTrue("Family/sand.jpg" in shown(moments))
        assertFalse("Holiday/sand.jpg" in shown(moments))
    }

    @Test
    fun selectedPhotosAreSharedOrGoToTheRecycleBinAndTheListReloads() {
        val moments = moments()
        // With only row 2 (dad) selected, sharing gives a SEND_MULTIPLE intent inside a chooser
        // that carries a single stream URI.
        val share = act(moments, "longitem:2", "more", "menu:share")!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.action)
        assertEquals(listOf("dad.jpg"), send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.map { it.lastPathSegment })

        // dad is still selected, so tapping row 1 adds mum. After delete and confirmation both are
        // in the recycle-bin path, and their header leaves with them.
        act(moments, "item:1", "delete", "dialog:yes")
        assertFalse(mum.exists() || dad.exists())
        assertTrue(File(Constants.RECYCLERBIN_PATH, "mum.jpg").exists() && File(Constants.RECYCLERBIN_PATH, "dad.jpg").exists())
        val rows = shown(moments)
        assertTrue(rows.containsAll(all.drop(3)))
        assertFalse(rows.any { it == "May 2024" || it.startsWith("Family/") })

        // The denominator is the full row count including headers, as the "5/8" in the select-all
        // test also shows.
        act(moments, "longitem:" + rows.indexOf("Clips/walk.mp4"))
        assertEquals("1/" + rows.size, text(moments, "totalSelected"))
    }

    @Test
    @Config(shadows = [PhoneMediaScanner::class])
    fun theCameraIsAskedToWriteIntoTheGalleryFolderAndTheNewPhotoShows() {
        val moments = moments()
        val capture = act(moments, "floating")!! // the camera permission is granted on the way
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val target = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!! // the file, as the platform hands it on
        // Resolves the content URI back to a file path through its _data column to check that the
        // camera's target lies in the Gallery folder.
        val output = File(app.contentResolver.query(target, arrayOf("_data"), null, null, null)!!.use { it.moveToFirst(); it.getString(0) })
        assertEquals(File(root, "Gallery"), output.parentFile)

        // The camera's part: it writes the photo where it was asked and reports success.
        app.contentResolver.openOutputStream(target)!!.use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the capture result to Moments as the camera would, and the screen must then
        // reload.
        shadowOf(moments).receiveResult(capture, Activity.RESULT_OK, Intent())
        Start.settle(moments, 5000)

        // The new file's time is now, so the current month, formatted in the default locale,
        // becomes the first header and the photo the first row beneath it.
        assertEquals(listOf(SimpleDateFormat("MMMM yyyy").format(Date()), "Gallery/" + output.name), shown(moments).take(2))
    }

    @Test
    @Config(shadows = [PhoneMediaScanner::class])
    fun aPhotoTakenWhileTheSystemRecreatedMomentsStillShows() {
        // The controller is kept so that the activity can be recreated between the capture request
        // and its result; the result then reaches the new instance.
        val controller = Robolectric.buildActivity(MomentsActivity::class.java).setup()
        Start.settle(controller.get(), 1000)
        val capture = act(controller.get(), "floating")!!
        val target = capture.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        app.contentResolver.openOutputStream(target)!!.use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }

        val moments = controller.recreate().get()
        Start.settle(moments, 1000)
        shadowOf(moments).receiveResult(capture, Activity.RESULT_OK, Intent())
        Start.settle(moments, 5000)

        // Row 1 is the first item under the newest header; its file name is expected to start with
        // "Photo".
        assertTrue(shown(moments)[1].startsWith("Gallery/Photo"))
    }

    @Test
    fun drawerLeadsToAlbumsVideoAlbumsCollageVideoMakerShareRatePrivacyAndUpgrade() {
        val moments = moments()
        val drawer = moments.findViewById<NavigationView>(R.id.navigationView).menu
        fun pick(id: Int): Intent {
            drawer.performIdentifierAction(id, 0)
            // Unlike the Dashboard drawer test, each pick settles for 1000 ms and requires an
            // intent.
            return Start.settle(moments, 1000)!!
        }

        assertEquals(VideoAlbumActivity::class.java.name, pick(R.id.videoalbums).component!!.className)
        val collage = pick(R.id.collage)
        assertEquals(PickImageActivity::class.java.name, collage.component!!.className)
        assertEquals(2, collage.getIntExtra("KEY_LIMIT_MIN_IMAGE", 0))
        assertEquals(9, collage.getIntExtra("KEY_LIMIT_MAX_IMAGE", 0))
        assertEquals(ImageSelectionActivity::class.java.name, pick(R.id.videomaker).component!!.className)
        val send = pick(R.id.share).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id="))
        assertEquals("market://details?id=" + moments.packageName, pick(R.id.rateus).dataString)
        val privacy = pick(R.id.privacy)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https", privacy.data!!.scheme)
        // The upgrade button opens BillingActivity.
        assertEquals(BillingActivity::class.java.name, act(moments, "btnUpgrade")!!.component!!.className)

        // From Moments, home leads to the albums screen and finishes Moments.
        assertEquals(AlbumsFolderActivity::class.java.name, pick(R.id.home).component!!.className)
        assertTrue(moments.isFinishing)
    }

    @Test
    fun selectAllTakesThePhotosAndVideosNotTheHeadersAndBackFirstClearsTheSelectionThenLeavesSelectionModeThenTheScreen() {
        val moments = moments()
        // Long-pressing row 1 starts selection. Select all takes only the five media rows out of
        // the eight, and sharing them carries five URIs.
        act(moments, "longitem:1", "selectall")
        assertEquals("5/8", text(moments, "totalSelected"))
        val send = act(moments, "more", "menu:share")!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(5, send.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        // Back first clears the selection to 0/8 while the counter stays shown; a second back
        // leaves selection mode and hides the counter; only a third finishes the screen.
        act(moments, "back")
        assertEquals("0/8", text(moments, "totalSelected"))
        assertTrue(Start.find(moments, "totalSelected").isShown)
        act(moments, "back")
        assertFalse(Start.find(moments, "totalSelected").isShown)
        assertFalse(moments.isFinishing)
        act(moments, "back")
        assertTrue(moments.isFinishing)
    }
}
