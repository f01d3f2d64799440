/*
 * Drives the vault's four folder-list screens on files written under the vault's hidden directory.
 * It checks how a list reloads after a file disappears, and how its rows open files in other apps.
 * `list` writes the named files, gives each a 61 s duration through Robolectric's metadata
 * retriever, and launches the screen with the folder's path and name as extras. Tests then tap
 * rows, the back button and option dialogs, pump the main looper through Vault.idle, and read the
 * intent the screen started.
 */
package com.example.gallery.vault

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.ui.vault.ListActivityAudio
import com.example.gallery.ui.vault.ListActivityDocument
import com.example.gallery.ui.vault.ListActivityPhoto
import com.example.gallery.ui.vault.ListVideoActivity
import com.example.gallery.ui.vault.dialog.OptionDialog
import com.example.gallery.util.FileType
import com.example.gallery.vault.Vault.click
import com.example.gallery.vault.Vault.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Jobs 6 and 7: a vault folder's list as it reloads and as its files are opened in other apps. */
@RunWith(RobolectricTestRunner::class)
class VaultFilesJobsTest {

    @Before
    fun setUp() = Vault.prepare()

    /**
     * Must match the path `list` writes to; kind is a category and folder such as "Audio/Songs".
     */
    private fun dir(kind: String) = File(Vault.root, ".System/dont_remove/updf6f1ad6/gal/$kind")

    private fun <T : Activity> list(cls: Class<T>, kind: String, vararg names: String): T {
        names.forEach {
            // Vault.file writes a real PNG for .png names and 100 counting bytes for anything
            // else.
            val file = Vault.file(".System/dont_remove/updf6f1ad6/gal/$kind/$it")
            // The phone's part for songs: their length.
            ShadowMediaMetadataRetriever.addMetadata(file.absolutePath, MediaMetadataRetriever.METADATA_KEY_DURATION, "61000")
        }
        // The name extra is the part after the slash: "Audio/Songs" gives "Songs".
        return Vault.open(cls, Intent(Vault.app, cls).putExtra("path", dir(kind).absolutePath).putExtra("name", kind.substringAfter('/')))
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rec)

    /** The rows' names, where the rows show them. */
    private fun names(activity: Activity) = (0 until rows(activity).adapter!!.itemCount).map {
        // Rows without a txtName view give null. row() needs a bound view holder at each position,
        // so this works only after a layout.
        rows(activity).row(it).findViewById<TextView>(R.id.txtName)?.text?.toString()
    }

    /** A layout pass now, as the next frame would run it. */
    private fun layOut(rec: RecyclerView) {
        // Forces a measure and layout at the view's current size and bounds, so the RecyclerView
        // applies pending adapter changes now instead of on a later frame.
        rec.requestLayout()
        rec.measure(View.MeasureSpec.makeMeasureSpec(rec.width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rec.height, View.MeasureSpec.EXACTLY))
        rec.layout(rec.left, rec.top, rec.right, rec.bottom)
    }

    /** The chooser's intent for the document that was opened last. */
    private fun opened(screen: Activity) = Vault.started(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

    @Test
    fun aFolderReloadedWithAFileLessIsLaidOutBeforeItsDiffLands() {
        for ((cls, kind) in listOf(ListActivityPhoto::class.java to "Photo/Family", ListVideoActivity::class.java to "Video/Movies",
                ListActivityAudio::class.java to "Audio/Songs", ListActivityDocument::class.java to "Document/Papers")) {
            // Photos get .png, so those files are real images.
            val ext = mapOf("Photo" to "png", "Video" to "mp4", "Audio" to "mp3", "Document" to "txt")[kind.substringBefore('/')]
            val screen = list(cls, kind, "a.$ext", "b.$ext", "c.$ext")
            // b is deleted before the reload, so getMedia finds only a and c.
            File(dir(kind), "b.$ext").delete()
            // The reload a move or rename makes, then the selection bar's back, before the next frame.
            ReflectionHelpers.callInstanceMethod<Any>(screen, "getMedia")
            screen.findViewById<View>(R.id.img_back).performClick()
            layOut(rows(screen))
            // The diff is computed off the main thread. This polls up to 200 times, 20 ms apart
            // (about 4 s at most), idling the looper each time, and stops sleeping once the count
            // is 2.
            repeat(200) { if (rows(screen).adapter!!.itemCount != 2) { Thread.sleep(20); Vault.idle() } }
            Vault.idle()
            assertEquals(kind, 2, rows(screen).adapter!!.itemCount)
            // Names are compared only for the audio and document lists; for photos and videos only
            // the count is checked.
            if (!kind.startsWith("Photo") && !kind.startsWith("Video")) assertEquals(kind, setOf("a.$ext", "c.$ext"), names(screen).toSet())
        }
    }

    @Test
    fun aTapWhileTheListIsRedrawnOpensNothing() {
        val songs = list(ListActivityAudio::class.java, "Audio/Songs", "one.mp3", "two.mp3")
        // The row view is taken before the back click redraws the rows, so the tap goes to a view
        // from before the redraw.
        val song = rows(songs).row(0).findViewById<View>(R.id.llName)
        // The player's visibility is kept, so an unchanged value afterwards shows that the tap
        // started nothing.
        val player = songs.findViewById<View>(R.id.audioPlayerLayout).visibility
        songs.findViewById<View>(R.id.img_back).performClick() // redraws every row
        song.performClick()
        assertEquals(player, songs.findViewById<View>(R.id.audioPlayerLayout).visibility)

        val papers = list(ListActivityDocument::class.java, "Document/Papers", "notes.txt")
        val paper = rows(papers).row(0).findViewById<View>(R.id.llName)
        papers.findViewById<View>(R.id.img_back).performClick()
        paper.performClick()
        assertNull(Vault.started(papers))
    }

    @Test
    fun documentsOfAnyCaseOrTypeOpenWithTheirData() {
        val screen = list(ListActivityDocument::class.java, "Document/Papers", "Report.PDF", "notes", "plan.docx")
        val types = mapOf("Report.PDF" to "application/pdf", "notes" to "*/*", "plan.docx" to "*/*")
        // Goes in the order the list shows, since that can differ from the order the files were
        // written.
        for ((position, name) in names(screen).withIndex()) {
            rows(screen).row(position).findViewById<View>(R.id.llName).performClick()
            val open = opened(screen)
            assertEquals(name, types[name], open.type)
            assertEquals(name, "content", open.data?.scheme)

            rows(screen).row(position).findViewById<View>(R.id.btnMenu).performClick()
            // The menu's view option must give the same type as a tap on the name.
            Vault.dialog().window!!.decorView.click(R.id.view)
            assertEquals(name, types[name], opened(screen).type)
        }
    }

    @Test
    fun anApkOpensInTheInstallerThroughTheFileProvider() {
        val screen = list(ListActivityDocument::class.java, "Document/Papers")
        val apk = Vault.file(".System/dont_remove/updf6f1ad6/gal/Apk/Tools/tool.apk")
        // The dialog is built directly with the APK type, so no list row is needed for the file.
        OptionDialog(screen, apk.absolutePath, FileType.APK, 0).show()
        Vault.dialog().window!!.decorView.click(R.id.view)
        val install = Vault.started(screen)!!
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("content", install.data!!.scheme)
        // The installer must be granted read access to the content URI.
        assertTrue(install.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
    }
}
