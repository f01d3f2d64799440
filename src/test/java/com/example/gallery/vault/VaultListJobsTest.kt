/*
 * Opens vault folder lists on files under the vault's hidden directory and tests per-row jobs.
 * These are multi-select and unhide; view, share, rename and delete through the options dialog;
 * and the screen's own audio player. `option` taps a row or its menu button and then picks an
 * entry in the top dialog, and `confirmDelete` also presses that dialog's positive button. `song`
 * registers a duration with the metadata retriever and media info with the player shadow for a
 * song path, which must happen before the screen loads and plays it. The private player field is
 * read by reflection to check playback and release.
 */
package com.example.gallery.vault

import android.app.Activity
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.ui.vault.ListActivityAudio
import com.example.gallery.ui.vault.ListActivityDocument
import com.example.gallery.ui.vault.ListActivityPhoto
import com.example.gallery.ui.vault.ListVideoActivity
import com.example.gallery.ui.vault.dialog.ImageViewDialog
import com.example.gallery.util.Constants
import com.example.gallery.vault.Vault.click
import com.example.gallery.vault.Vault.row
import com.example.gallery.vault.Vault.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.File

/** Jobs 6 and 7: a vault folder's list; unhide, and view, share, rename and delete one item. */
@RunWith(RobolectricTestRunner::class)
class VaultListJobsTest {

    @Before
    fun setUp() = Vault.prepare()

    private fun <T : Activity> list(cls: Class<T>, dir: String, vararg names: String): T {
        // Unlike the files-test helper, this registers no song metadata; tests that need it call
        // song first.
        names.forEach { Vault.file(".System/dont_remove/updf6f1ad6/gal/$dir/$it") }
        val path = File(Vault.root, ".System/dont_remove/updf6f1ad6/gal/$dir").absolutePath
        return Vault.open(cls, Intent(Vault.app, cls).putExtra("path", path).putExtra("name", dir.substringAfter('/')))
    }

    private fun rows(activity: Activity) = activity.findViewById<RecyclerView>(R.id.rec)

    /** The row's name as the list shows it. */
    private fun name(activity: Activity, position: Int) = rows(activity).row(position).findViewById<TextView>(R.id.txtName).text.toString()

    /** Opens the row's options (a tap, or its menu button) and picks one. */
    private fun option(activity: Activity, position: Int, option: Int, menu: Boolean = false) {
        // Positions refer to rows already laid out; row() fails on an unbound position.
        val row = rows(activity).row(position)
        (if (menu) row.findViewById(R.id.btnMenu) else row).performClick()
        Vault.dialog().window!!.decorView.click(option)
    }

    /** The phone's part: a song's length (none when null), and a player that can play it. */
    private fun song(name: String, length: Int?) {
        // Must be the same path the list screen reads, or the registered metadata does not apply.
        val path = File(Vault.root, ".System/dont_remove/updf6f1ad6/gal/Audio/Songs/$name").absolutePath
        // With a null length no duration is registered, so the retriever finds none for that file.
        if (length != null) ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, length.toString())
        // The player's duration falls back to 1000 ms when no length is given.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Vault.app, Uri.parse(path)), ShadowMediaPlayer.MediaInfo(length ?: 1000, 0))
    }

    private fun confirmDelete(activity: Activity, position: Int, menu: Boolean) {
        option(activity, position, R.id.delete, menu)
        // button1 is the positive button of the confirm dialog.
        Vault.dialog().window!!.decorView.click(android.R.id.button1)
    }

    @Test
    fun selectedItemsUnhideIntoTheRestoredFolderAndLeaveTheVault() {
        val screen = list(ListActivityPhoto::class.java, "Photo/Family", "a.png", "b.png", "c.png")
        // A long press starts selection on row 0, and the tap on row 2 adds a second item, giving
        // a count of 2.
        rows(screen).row(0).performLongClick()
        rows(screen).row(2).performClick()
        assertEquals("2", screen.findViewById<TextView>(R.id.num_images).text.toString())
        screen.window.decorView.click(R.id.unlock)
        Vault.idle(2)
        // Idle moves the clock 2 s; settle waits for the copy thread and the reload.
        Vault.settle(screen) // the copy runs on a thread of its own

        val restored = File(Constants.RESTORED_DIRECTORY).list()!!.toSet()
        val left = File(Constants.VAULT_PHOTO_DIRECTORY, "Family").list()!!.toSet()
        // Which two files are restored is not fixed; only the count and the union with what is
        // left are checked.
        assertEquals(2, restored.size)
        assertEquals(setOf("a.png", "b.png", "c.png"), restored + left)
        assertEquals(1, rows(screen).adapter!!.itemCount)
        // The screen is expected to broadcast "updatePhoto" so other screens reload.
        assertTrue(shadowOf(Vault.app).broadcastIntents.any { it.action == "updatePhoto" })
    }

    @Test
    fun aPhotoIsViewedSharedAndDeletedAfterConfirming() {
        val screen = list(ListActivityPhoto::class.java, "Photo/Family", "a.png", "b.png")
        val a = File(Constants.VAULT_PHOTO_DIRECTORY, "Family/a.png")
        option(screen, 1, R.id.view)
        val view = Vault.started(screen)!!
        assertEquals(ImageViewDialog::class.java.name, view.component!!.className)
        // Resolving the intent shows that ImageViewDialog is declared in the manifest.
        assertNotNull(screen.packageManager.resolveActivity(view, 0)) // declared, as a phone needs
        assertEquals(a.absolutePath, view.getStringExtra("path"))

        option(screen, 1, R.id.share)
        // Share wraps the send intent in a chooser; the stream URI's path ends in the file's vault
        // path.
        val send = Vault.started(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.path!!.endsWith("Photo/Family/a.png"))

        // This delete is reached by tapping the row, not its menu button.
        confirmDelete(screen, 1, false)
        assertFalse(a.exists())
        assertEquals(1, rows(screen).adapter!!.itemCount)
    }

    @Test
    fun aVideoOpensInAPlayerAppThroughTheFileProvider() {
        val screen = list(ListVideoActivity::class.java, "Video/Movies", "clip.mp4")
        option(screen, 0, R.id.view)
        val view = Vault.started(screen)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("video/*", view.type)
        assertEquals("content", view.data!!.scheme)
    }

    @Test
    fun audioPlaysInTheAppAndDeletingItLeavesTheList() {
        val dir = File(Vault.root, ".System/dont_remove/updf6f1ad6/gal/Audio/Songs")
        for (song in listOf("one.mp3", "two.mp3")) {
            // The phone's part: the songs' length, and a player that can play them.
            val path = File(dir, song).absolutePath
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "61000")
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Vault.app, Uri.parse(path)), ShadowMediaPlayer.MediaInfo(61000, 0))
        }
        val screen = list(ListActivityAudio::class.java, "Audio/Songs", "one.mp3", "two.mp3")
        // 61000 ms is 61 s, which shows as one minute one second.
        assertEquals("01:01", rows(screen).row(0).findViewById<TextView>(R.id.txtSize).text.toString())
        val first = name(screen, 0)

        rows(screen).row(0).findViewById<View>(R.id.llName).performClick()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.audioPlayerLayout).visibility)
        assertEquals(first, screen.findViewById<TextView>(R.id.txtName).text.toString())
        // The player is a private field, so it is read by reflection.
        assertTrue(ReflectionHelpers.getField<MediaPlayer>(screen, "mPlayer").isPlaying)

        confirmDelete(screen, 1, true)
        assertEquals(1, rows(screen).adapter!!.itemCount)
        // Only the song that was not deleted remains on disk.
        assertEquals(listOf(first), dir.list()!!.toList())
    }

    @Test
    fun aDocumentOpensThroughTheFileProviderIsRenamedInTheListAndDeleted() {
        val screen = list(ListActivityDocument::class.java, "Document/Papers", "notes.txt")
        rows(screen).row(0).findViewById<View>(R.id.llName).performClick()
        val open = Vault.started(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", open.type)
        assertEquals("content", open.data!!.scheme)
        // The receiving app must be given read access to the content URI.
        assertTrue(open.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        option(screen, 0, R.id.view, true)
        assertEquals("content", Vault.started(screen)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.data!!.scheme)

        option(screen, 0, R.id.rename, true)
        val rename = Vault.dialog().window!!.decorView
        rename.type(R.id.ed_rename, "todo.txt")
        rename.click(R.id.bt_rename)
        // Idle moves the clock 4 s, then the reload finishes before the name is read.
        Vault.idle(4)
        Vault.settle(screen)
        assertEquals("todo.txt", name(screen, 0))

        confirmDelete(screen, 0, true)
        assertEquals(0, rows(screen).adapter!!.itemCount)
        assertTrue(File(Constants.VAULT_DOCUMENT_DIRECTORY, "Papers").list()!!.isEmpty())
    }

    @Test
    fun afterDeletingARowAboveThePlayingSongNextPlaysTheSongAfterIt() {
        listOf("one.mp3", "two.mp3", "three.mp3").forEach { song(it, 61000) }
        val screen = list(ListActivityAudio::class.java, "Audio/Songs", "one.mp3", "two.mp3", "three.mp3")
        val names = (0..2).map { name(screen, it) }
        rows(screen).row(1).findViewById<View>(R.id.llName).performClick()
        // Deletes row 0 while row 1 plays, so the playing song's position shifts from 1 to 0.
        confirmDelete(screen, 0, true)
        Vault.settle(screen)

        screen.window.decorView.click(R.id.btnNext)
        val player = screen.findViewById<View>(R.id.audioPlayerLayout)
        assertEquals(names[2], player.findViewById<TextView>(R.id.txtName).text.toString())
        // Three songs minus one leaves names[2] last, so next is hidden.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.btnNext).visibility)
    }

    @Test
    fun aSongWithoutALengthIsListedAndClosingTheScreenReleasesThePlayer() {
        song("one.mp3", 61000)
        // This file gets no duration, but the player can still play it.
        song("two.mp3", null)
        listOf("one.mp3", "two.mp3").forEach { Vault.file(".System/dont_remove/updf6f1ad6/gal/Audio/Songs/$it") }
        val path = File(Constants.VAULT_AUDIO_DIRECTORY, "Songs").absolutePath
        // The controller is kept so the screen can be taken through pause, stop and destroy.
        val controller = Robolectric.buildActivity(ListActivityAudio::class.java,
            Intent(Vault.app, ListActivityAudio::class.java).putExtra("path", path).putExtra("name", "Songs")).setup()
        Vault.idle()
        val screen = controller.get()
        assertEquals(2, rows(screen).adapter!!.itemCount)
        val sizes = (0..1).map { rows(screen).row(it).findViewById<TextView>(R.id.txtSize).text.toString() }.toSet()
        // A song without a length shows an empty size.
        assertEquals(setOf("01:01", ""), sizes)

        rows(screen).row(0).findViewById<View>(R.id.llName).performClick()
        val player = ReflectionHelpers.getField<MediaPlayer>(screen, "mPlayer")
        // END is the state a MediaPlayer reaches after release, so closing the screen must release
        // the player.
        controller.pause().stop().destroy()
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)
    }
}
