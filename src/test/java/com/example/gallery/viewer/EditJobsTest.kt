/*
 * Runs the editor end to end with Robolectric's native graphics, so bitmaps hold real pixels. A
 * one-colour picture is written to storage and opened through the album and the viewer. It is sent
 * to EditActivity for a result, filtered and saved, and the result is handed back to the viewer.
 * Colours are checked at each bitmap's centre pixel. Screens.until gives up after 20 s without
 * failing, so the assertion that follows does the checking.
 */
package com.example.gallery.viewer

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.ui.EditActivity
import com.example.gallery.ui.PhotosByFolderActivity
import com.example.gallery.ui.REAL_FILE_PATH
import com.example.gallery.ui.REQUEST_EDIT_IMAGE
import com.example.gallery.ui.SlideShowActivity
import com.example.gallery.viewer.Screens.app
import com.example.gallery.viewer.Screens.open
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The editor (job 4 of issue 8): from the viewer's edit button, filters, save, back to the viewer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditJobsTest {
    @Before
    fun setUp() = Screens.prepare()

    private fun pixel(bitmap: Bitmap) = bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)
    /**
     * Assumes the image shows a BitmapDrawable; any other drawable makes the cast throw.
     */
    private fun shows(image: ImageView) = pixel((image.drawable as BitmapDrawable).bitmap)

    @Test
    fun theChosenFilterIsSavedToTheFileAndTheViewerShowsItOnReturn() {
        val red = Screens.picture("Holiday/red.png", Color.RED, 1_715_500_000_000L)
        val album = open<PhotosByFolderActivity>(Intent(app, PhotosByFolderActivity::class.java)
            .putExtra("path", Screens.bucketOf(red.parentFile!!)).putExtra("name", "Holiday"))
        val viewer = open<SlideShowActivity>(Screens.tap(album, "item:0")!!, 1000)
        Start.tap(viewer, "edit")
        // The viewer starts the editor for a result, passing the file URI and its real path as an
        // extra.
        val edit = shadowOf(viewer).nextStartedActivityForResult
        assertEquals(REQUEST_EDIT_IMAGE, edit.requestCode)
        assertEquals(Uri.fromFile(red), edit.intent.data)
        assertEquals(red.path, edit.intent.getStringExtra(REAL_FILE_PATH))

        // Opening with 0 ms of settling leaves the waiting to the until below, which runs until
        // the filter strip and the preview are set.
        val editor = open<EditActivity>(edit.intent, 0)
        val strip = editor.findViewById<RecyclerView>(R.id.bottom_actions_filter_list)
        val preview = editor.findViewById<ImageView>(R.id.edit_image_view)
        Screens.until { strip.adapter != null && preview.drawable != null }
        Screens.idle(100)
        // Scrolls each row into view first, because the RecyclerView only has holders for bound
        // rows and the !! fails on an unbound one.
        fun row(i: Int) = strip.run { scrollToPosition(i); Screens.idle(100); findViewHolderForAdapterPosition(i)!!.itemView }
        val labels = (0 until strip.adapter!!.itemCount).map { row(it).findViewById<TextView>(R.id.editor_filter_item_label).text.toString() }
        assertEquals(listOf("None", "Grayscale", "Sepia", "Invert", "Bright", "Warm", "Cool"), labels)
        assertEquals(Color.RED, shows(row(0).findViewById(R.id.editor_filter_item_preview)))
        // Row 3, Invert, turns red (255, 0, 0) into cyan (0, 255, 255) in its preview.
        assertEquals(Color.CYAN, shows(row(3).findViewById(R.id.editor_filter_item_preview)))

        row(3).performClick()
        assertEquals(Color.CYAN, shows(preview))
        Start.tap(editor, "edit_save")
        Screens.until { editor.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(editor).resultCode)
        // Saving writes over the original file, so decoding its bytes gives cyan at the centre.
        assertEquals(Color.CYAN, red.readBytes().let { pixel(BitmapFactory.decodeByteArray(it, 0, it.size)) })

        // Delivering the editor's result makes the viewer reload. The until waits for the current
        // page's image to turn cyan.
        shadowOf(viewer).receiveResult(edit.intent, Activity.RESULT_OK, null)
        Screens.until { Screens.image(viewer).drawable is BitmapDrawable && shows(Screens.image(viewer)) == Color.CYAN }
        assertEquals(Color.CYAN, shows(Screens.image(viewer)))
    }

    @Test
    fun aPictureThatCannotLoadShowsAToastAndClosesTheEditor() {
        // A file holding text cannot be decoded as a picture, so the test expects the editor to
        // show a toast and finish by itself.
        val broken = File(Screens.root, "Holiday/broken.png").apply { parentFile!!.mkdirs(); writeText("not a picture") }
        val editor = open<EditActivity>(Intent(app, EditActivity::class.java)
            .setData(Uri.fromFile(broken)).putExtra(REAL_FILE_PATH, broken.path), 0)
        Screens.until { editor.isFinishing }
        Screens.idle(100)
        assertTrue(editor.isFinishing)
        assertTrue(ShadowToast.shownToastCount() > 0)
    }
}
