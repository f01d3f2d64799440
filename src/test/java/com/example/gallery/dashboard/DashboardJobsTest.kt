/*
 * Checks where the Dashboard sends the user. Each tile and drawer item is activated and the next
 * started Intent is compared with the expected screen class or action; the collage picker is
 * driven through its range of 2 to 9 photos; and two back presses are timed. setUp runs
 * Start.prepare() and then grants both storage permissions. dashboard builds the screen and idles
 * the looper, and tap clicks a view, idles again and pops the next started intent. Because
 * nextStartedActivity consumes intents in order, each result is read straight after its own tap.
 */
package com.example.gallery.dashboard

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.editor.features.puzzle.photopicker.activity.PickImageActivity
import com.example.gallery.photo.activity.ImageSelectionActivity
import com.example.gallery.photo.activity.VideoAlbumActivity
import com.example.gallery.ui.AlbumsFolderActivity
import com.example.gallery.ui.DashboardActivity
import com.example.gallery.ui.MomentsActivity
import com.example.gallery.ui.RecyclerBinActivity
import com.example.gallery.ui.SecurityQuestionFragment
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
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.TimeUnit

/** Job 2: the Dashboard's tiles and drawer lead to their screens; a quick double back leaves. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    @Before
    fun setUp() {
        Start.prepare()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    private fun dashboard(): DashboardActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return dashboard
    }

    /**
     * Pops one intent from the activity's started-activity queue. If the click started nothing the
     * value is null, and the callers' access to component fails the test.
     */
    private fun DashboardActivity.tap(id: Int): Intent {
        findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(this).nextStartedActivity
    }

    /**
     * A collage-picker intent must name the picker class and carry the limits 2 and 9 as extras; a
     * missing extra reads as 0 and fails.
     */
    private fun assertPicker(intent: Intent, screen: Class<*>) {
        assertEquals(screen.name, intent.component!!.className)
        assertEquals(2, intent.getIntExtra(PickImageActivity.KEY_LIMIT_MIN_IMAGE, 0))
        assertEquals(9, intent.getIntExtra(PickImageActivity.KEY_LIMIT_MAX_IMAGE, 0))
    }

    @Test
    fun tilesOpenMomentsAlbumsCollageVideoMakerRecycleBinAndTheVaultLock() {
        val dashboard = dashboard()
        assertEquals(MomentsActivity::class.java.name, dashboard.tap(R.id.btnPhotos).component!!.className)
        assertEquals(AlbumsFolderActivity::class.java.name, dashboard.tap(R.id.btnAlbums).component!!.className)
        assertPicker(dashboard.tap(R.id.btnCollage), PickImageActivity::class.java)
        assertEquals(ImageSelectionActivity::class.java.name, dashboard.tap(R.id.btnVideoMaker).component!!.className)
        assertEquals(RecyclerBinActivity::class.java.name, dashboard.tap(R.id.btnRecycleBin).component!!.className)

        // The vault tile starts no activity. Instead it shows the passcode container holding a
        // SecurityQuestionFragment, and a single back press must hide the container, leave the
        // back stack empty and keep the Dashboard running.
        dashboard.findViewById<View>(R.id.btnVault).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.flPasscode).visibility)
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.flPasscode) is SecurityQuestionFragment)
        dashboard.onBackPressed()
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.flPasscode).visibility)
        assertEquals(0, dashboard.supportFragmentManager.backStackEntryCount)
        assertFalse(dashboard.isFinishing)
    }

    @Test
    @Config(qualifiers = "h800dp")
    fun collagePickerReturnsTwoToNinePhotos() {
        // Writes ten 4×4 JPEGs into a Collage folder under external storage and keeps their paths;
        // ten is one more than the maximum, which lets the over-limit message be triggered.
        val photos = (0 until 10).map { i ->
            File(Environment.getExternalStorageDirectory(), "Collage/p$i.jpg").also { file ->
                file.parentFile!!.mkdirs()
                file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }.path
        }
        val intent = dashboard().tap(R.id.btnCollage)
        val picker = Robolectric.buildActivity(PickImageActivity::class.java, intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerview)
        // Advances the looper clock by 100 ms before each click so that earlier loading or click
        // work has run, then clicks that row's item view.
        fun pick(row: Int) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        }

        // One photo is below the minimum of 2, so Done must show the under-limit toast and leave
        // the picker open.
        pick(0)
        picker.findViewById<View>(R.id.btnDone).performClick()
        assertEquals("Select at least 2 photos", ShadowToast.getTextOfLatestToast())
        assertFalse(picker.isFinishing)

        (1 until 10).forEach { pick(it) }
        // Rows 1 to 9 bring the attempts to ten; the tenth is refused with this toast.
        assertEquals("You can select up to 9 photos", ShadowToast.getTextOfLatestToast())
        picker.findViewById<View>(R.id.btnDone).performClick()
        assertTrue(picker.isFinishing)
        val chosen = shadowOf(picker).resultIntent.getStringArrayListExtra(PickImageActivity.KEY_DATA_RESULT)!!
        // Nine distinct paths, all among the files written above, show that the refused tenth was
        // not added and that no photo was counted twice.
        assertEquals(9, chosen.toSet().size)
        assertTrue(photos.containsAll(chosen))
    }

    @Test
    fun drawerLeadsToTheSameScreensVideoAlbumsShareRateAndPrivacy() {
        val dashboard = dashboard()
        val menu = dashboard.findViewById<NavigationView>(R.id.navigationView).menu
        // performIdentifierAction runs the item's action as a tap would; unlike tap, this does not
        // idle the looper before reading the queue.
        fun pick(id: Int): Intent {
            menu.performIdentifierAction(id, 0)
            return shadowOf(dashboard).nextStartedActivity
        }

        assertEquals(VideoAlbumActivity::class.java.name, pick(R.id.videoalbums).component!!.className)
        assertPicker(pick(R.id.collage), PickImageActivity::class.java)
        assertEquals(ImageSelectionActivity::class.java.name, pick(R.id.videomaker).component!!.className)
        // Share must wrap an ACTION_SEND intent in a chooser, with the store link inside the text
        // extra.
        val share = pick(R.id.share)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        val send = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id="))
        assertEquals("market://details?id=" + dashboard.packageName, pick(R.id.rateus).dataString)
        val privacy = pick(R.id.privacy)
        assertEquals(Intent.ACTION_VIEW, privacy.action)
        assertEquals("https://gallery-app.example/privacy", privacy.dataString)
        // Every item tried so far leaves the Dashboard running; home opens Moments and finishes
        // the Dashboard.
        assertFalse(dashboard.isFinishing)
        assertEquals(MomentsActivity::class.java.name, pick(R.id.home).component!!.className)
        assertTrue(dashboard.isFinishing)
    }

    @Test
    fun backLeavesOnlyWhenPressedAgainWithin1100ms() {
        val dashboard = dashboard()
        // The first press only shows the toast.
        dashboard.onBackPressed()
        assertEquals("Click back again to exit", ShadowToast.getTextOfLatestToast())
        // Thread.sleep passes real time rather than the looper clock. After 1200 ms, past the 1100
        // ms window, the next press counts as a new first press and does not finish; the press
        // straight after it does.
        Thread.sleep(1200)
        dashboard.onBackPressed()
        assertFalse(dashboard.isFinishing)
        dashboard.onBackPressed()
        assertTrue(dashboard.isFinishing)
    }
}
