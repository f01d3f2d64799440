/*
 * Drives the picture viewer, SlideShowActivity, as it is reached from an album, from Moments and
 * from the hidden folder. setUp writes four pictures a to d dated one to four days before the
 * month mark, so every grid lists them newest first. The tests check the picture shown after taps
 * and swipes, the bars' visibility, zooming, slideshow timing and stopping, the more menu's
 * details, rename and wallpaper entries, and sharing and deleting into the bin. The small helpers
 * read viewer state by view id: the title text, visibility, and the pager's current index. Actions
 * go through Screens and Start.tap, which find views, menu items and dialog buttons by their id
 * names.
 */
package com.example.gallery.viewer

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Matrix
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.example.gallery.R
import com.example.gallery.ui.HiddenDirectoryActivity
import com.example.gallery.ui.MomentsActivity
import com.example.gallery.ui.PhotosByFolderActivity
import com.example.gallery.ui.SlideShowActivity
import com.example.gallery.util.Constants
import com.example.gallery.viewer.Screens.app
import com.example.gallery.viewer.Screens.open
import com.example.gallery.viewer.Screens.picture
import com.example.gallery.viewer.Screens.tap
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The viewer (jobs 1 to 3 of issue 8): reached from the grids and menus as the user reaches it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ViewerJobsTest {
    /**
     * One day in milliseconds: 86 400 000.
     */
    private val day = 24 * 60 * 60 * 1000L
    private val may = 1_715_500_000_000L // 12 May 2024: the album's month in Moments
    /**
     * Read once per test instance; hidden pictures get this date so they come out newest.
     */
    private val now = System.currentTimeMillis()
    private lateinit var holiday: List<File>
    /**
     * FileProvider authority; the expected share and wallpaper URIs are only equal to the app's
     * own if this matches its provider.
     */
    private val authority = "com.collages.maker.photo.editor.pictures.frames.fileprovider"

    @Before
    fun setUp() {
        // Storage is prepared before the pictures are written.
        Screens.prepare()
        // Newest first in every grid: a, b, c, d.
        holiday = listOf(Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW).mapIndexed { i, color ->
            picture("Holiday/${'a' + i}.png", color, may - (i + 1) * day)
        }
    }

    /**
     * The album screen takes the folder's bucket as "path" and its display name as "name".
     */
    private fun album(): PhotosByFolderActivity = open(Intent(app, PhotosByFolderActivity::class.java)
        .putExtra("path", Screens.bucketOf(holiday[0].parentFile!!)).putExtra("name", "Holiday"))

    private fun title(viewer: Activity) = viewer.findViewById<TextView>(R.id.title).text.toString()
    private fun visible(viewer: Activity, id: Int) = viewer.findViewById<View>(id).visibility == View.VISIBLE
    /**
     * Pager index, used to count how far a slideshow has advanced.
     */
    private fun current(viewer: Activity) = viewer.findViewById<ViewPager>(R.id.rec).currentItem

    /** A swipe across the pager, leftwards for the next picture. */
    private fun swipe(viewer: Activity, next: Boolean) {
        val pager = viewer.findViewById<ViewPager>(R.id.rec)
        // A leftward swipe runs from 90% to 10% of the width; a rightward swipe does the reverse.
        val (from, to) = if (next) pager.width * 0.9f to pager.width * 0.1f else pager.width * 0.1f to pager.width * 0.9f
        Screens.drag(pager, from, pager.height / 2f, to, pager.height / 2f)
    }

    @Test
    fun aTapInAnAlbumOpensThatPictureWhichSwipesZoomsAndHidesItsBarsOnATap() {
        // Item 1 is b, the second newest; the viewer is given 2000 ms to load it.
        val viewer = open<SlideShowActivity>(tap(album(), "item:1")!!, 2000)
        assertEquals(holiday[1].path, Screens.shown(viewer).path)
        assertEquals("b.png", title(viewer))

        // From b one swipe forward gives c; two back from c gives a.
        swipe(viewer, next = true)
        assertEquals("c.png", title(viewer))
        swipe(viewer, next = false)
        swipe(viewer, next = false)
        assertEquals("a.png", title(viewer))

        val image = Screens.image(viewer)
        // The first tap on the image hides both bars and the second shows them again.
        Screens.touch(image)
        assertFalse(visible(viewer, R.id.topLayout) || visible(viewer, R.id.bottomtlayout))
        Screens.touch(image)
        assertTrue(visible(viewer, R.id.topLayout) && visible(viewer, R.id.bottomtlayout))

        // Horizontal scale from the image matrix; it is read before and after the pinch.
        fun scale() = FloatArray(9).also { image.imageMatrix.getValues(it) }[Matrix.MSCALE_X]
        val fit = scale()
        Screens.pinch(image)
        // The pinch must enlarge the picture by more than 30% over its fitted scale.
        assertTrue("zoomed to ${scale()} from $fit", scale() > fit * 1.3f)
    }

    @Test
    fun aTapInMomentsOrInTheHiddenFolderOpensTheViewerOnThatPicture() {
        val moments = open<MomentsActivity>(Intent(app, MomentsActivity::class.java))
        // In Moments, position 3 opens c, while in the album position 1 opens b: Moments positions
        // run one ahead of the album's here.
        val fromMoments = open<SlideShowActivity>(tap(moments, "item:3")!!)
        assertEquals(holiday[2].path, Screens.shown(fromMoments).path)
        assertEquals(holiday[2].name, title(fromMoments))

        // picture() takes paths under the storage root, so the root is stripped from the hidden
        // folder's path.
        val sent = picture(Constants.HIDDEN_IMAGES.removePrefix(Screens.root.path) + "sent.png", Color.CYAN, now)
        val hidden = open<HiddenDirectoryActivity>(Intent(app, HiddenDirectoryActivity::class.java))
        val fromHidden = open<SlideShowActivity>(tap(hidden, "item:0")!!)
        assertEquals(sent.path, Screens.shown(fromHidden).path)
        assertEquals("sent.png", title(fromHidden))
    }

    @Test
    fun eachSlideshowMenuStartsTheShowAtOnceAndItAdvancesByItself() {
        // Two hidden pictures give the hidden folder's slideshow a second page to advance to.
        picture(Constants.HIDDEN_IMAGES.removePrefix(Screens.root.path) + "sent.png", Color.CYAN, now)
        picture(Constants.HIDDEN_IMAGES.removePrefix(Screens.root.path) + "kept.png", Color.CYAN, now)
        val moments = open<MomentsActivity>(Intent(app, MomentsActivity::class.java))
        val hidden = open<HiddenDirectoryActivity>(Intent(app, HiddenDirectoryActivity::class.java))
        // Moments names its slideshow entry differently from the album and the hidden folder.
        for ((screen, menu) in listOf(moments to "menu:slideshow", album() to "menu:subitem1", hidden to "menu:subitem1")) {
            Start.tap(screen, menu)
            val started = shadowOf(screen).nextStartedActivity
            // The menu name is the failure message, so a failure tells which screen's menu broke.
            assertTrue(menu, started.getBooleanExtra("isSlideShow", false))
            // Opened without a wait, so the slideshow's first state is checked at once.
            val viewer = open<SlideShowActivity>(started, 0)
            assertTrue(visible(viewer, R.id.slideLayout))
            assertFalse(visible(viewer, R.id.topLayout))
            // Within 3100 ms the show is expected to advance exactly one page on its own.
            Screens.idle(3100)
            assertEquals(1, current(viewer))
        }
    }

    @Test
    fun theIntervalCanBeChangedAndAfterStopATapTogglesTheBarsAgain() {
        val folder = album()
        Start.tap(folder, "menu:subitem1")
        val viewer = open<SlideShowActivity>(shadowOf(folder).nextStartedActivity, 0)
        Start.tap(viewer, "slideLayout_timer")
        val intervals = ShadowDialog.getLatestDialog() as AlertDialog
        // Row 0 of the interval list is expected to give a step of about one second: page 1 after
        // 1100 ms, page 2 after 2100 ms.
        intervals.listView.performItemClick(null, 0, 0)
        Screens.idle(1100)
        assertEquals(1, current(viewer))
        Screens.idle(1000)
        assertEquals(2, current(viewer))

        Start.tap(viewer, "stop_slideshow")
        // Three seconds after stopping, the page has not moved.
        Screens.idle(3000)
        assertEquals(2, current(viewer))
        assertFalse(visible(viewer, R.id.slideLayout))
        assertTrue(visible(viewer, R.id.topLayout))
        // Once the slideshow has stopped, a tap toggles the bars again as in the normal viewer.
        Screens.touch(Screens.image(viewer))
        assertFalse(visible(viewer, R.id.topLayout))
    }

    @Test
    fun theMoreMenuShowsTheDetailsRenamesTheFileAndOffersItAsWallpaper() {
        val viewer = open<SlideShowActivity>(tap(album(), "item:1")!!)
        Start.tap(viewer, "moree")
        // The popup entry is chosen by its title.
        Screens.popup("Details")
        val details = ShadowDialog.getLatestDialog()
        fun field(id: Int) = details.findViewById<TextView>(id).text.toString()
        assertEquals("b.png", field(R.id.name))
        assertEquals(holiday[1].path, field(R.id.location))
        assertTrue(field(R.id.size).endsWith(" Kb"))
        // The date field must equal Date.toString of the file's modification time.
        assertEquals(java.util.Date(holiday[1].lastModified()).toString(), field(R.id.date))
        // Width X height of the picture as the dialog formats them.
        assertEquals("40X30", field(R.id.resolution))
        tap(viewer, "close")

        Start.tap(viewer, "moree")
        Screens.popup("Rename")
        // Types the new name into the rename field, then taps the rename button.
        tap(viewer, "text:ed_rename=sea.png", "bt_rename")
        assertFalse(holiday[1].exists())
        assertTrue(File(holiday[1].parentFile, "sea.png").exists())
        assertEquals("sea.png", title(viewer))

        Start.tap(viewer, "moree")
        Screens.popup("Set as wallpaper")
        // The chooser wraps the ATTACH_DATA intent, which must point at the renamed file's
        // provider URI.
        val useAs = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_ATTACH_DATA, useAs.action)
        assertEquals("image/png", useAs.type)
        assertEquals(FileProvider.getUriForFile(app, authority, File(holiday[1].parentFile, "sea.png")), useAs.data)
    }

    @Test
    fun shareSendsThePictureAndDeleteMovesItToTheBinOutOfTheViewerAndTheAlbum() {
        val folder = album()
        val viewer = open<SlideShowActivity>(tap(folder, "item:1")!!)
        Start.tap(viewer, "share")
        // Sharing also goes through a chooser wrapping ACTION_SEND.
        val send = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(FileProvider.getUriForFile(app, authority, holiday[1]), stream)

        // Delete is confirmed with the alert's positive button.
        tap(viewer, "delete", "dialog:yes")
        assertFalse(holiday[1].exists())
        // The file keeps its name in the bin.
        assertTrue(File(Constants.RECYCLERBIN_PATH, "b.png").exists())
        // After b is deleted the viewer shows c, and three pages remain.
        assertEquals(holiday[2].path, Screens.shown(viewer).path)
        assertEquals(3, viewer.findViewById<ViewPager>(R.id.rec).adapter!!.count)
        // The result intent lists the deleted path for the album to act on.
        assertTrue(shadowOf(viewer).resultIntent.getStringExtra("list")!!.contains(holiday[1].path))
        // The album is given 500 ms to run, then only rows of view type 0, the picture rows, are
        // counted.
        Start.settle(folder, 500)
        val grid = folder.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(3, (0 until grid.adapter!!.itemCount).count { grid.adapter!!.getItemViewType(it) == 0 })

        // The rest deleted too, share and edit have no picture to take.
        repeat(3) { tap(viewer, "delete", "dialog:yes") }
        // After the three further deletes the pager has no pages left.
        assertEquals(0, viewer.findViewById<ViewPager>(R.id.rec).adapter!!.count)
        // Neither share nor edit is expected to start anything.
        assertEquals(null, tap(viewer, "share", "edit"))
    }

    @Test
    fun aSlideshowEndsWithItsViewer() {
        val folder = album()
        Start.tap(folder, "menu:subitem1")
        // Built through a controller so that the viewer's lifecycle can be run down by hand.
        val viewer = Robolectric.buildActivity(SlideShowActivity::class.java, shadowOf(folder).nextStartedActivity).setup()
        Screens.idle(100)
        // The viewer is destroyed 100 ms into the show; 3100 ms later the pager must still be on
        // page 0.
        viewer.pause().stop().destroy()
        Screens.idle(3100)
        assertEquals(0, current(viewer.get()))
    }
}
