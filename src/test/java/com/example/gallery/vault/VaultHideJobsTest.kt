/*
 * Drives the vault's home and category screens and the hide flow. Device files are picked in
 * VaultAddMediaFileDialog, a vault folder is named in the create-folder dialog, and the files are
 * moved under the Constants vault directories. `pick` taps a device folder, then rows, then Hide;
 * `name` fills the folder name and waits. Copies run on other threads and lists reload later, so
 * tests advance the looper clock with Vault.idle(seconds) and wait with Vault.settle before
 * checking files on disk, BucketUtils' folders or the grid.
 */
package com.example.gallery.vault

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.ui.vault.ListActivityPhoto
import com.example.gallery.ui.vault.VaultActivity
import com.example.gallery.ui.vault.VaultVideoFragment
import com.example.gallery.ui.vault.VaultHomeActivity
import com.example.gallery.ui.vault.VaultSelectedVaultActivity
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog
import com.example.gallery.ui.vault.protect.ProtectActivity
import com.example.gallery.ui.vault.selectedVault.VaultSelectedAudioActivity
import com.example.gallery.ui.vault.selectedVault.VaultSelectedDocumentActivity
import com.example.gallery.ui.vault.selectedVault.VaultSelectedPhotosActivity
import com.example.gallery.ui.vault.selectedVault.VaultSelectedVideoActivity
import com.example.gallery.util.BucketUtils
import com.example.gallery.util.Constants
import com.example.gallery.vault.Vault.click
import com.example.gallery.vault.Vault.row
import com.example.gallery.vault.Vault.type
import com.example.gallery.vault.Vault.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Jobs 4 and 5: the vault's categories and folders, and hiding files into a vault folder. */
@RunWith(RobolectricTestRunner::class)
class VaultHideJobsTest {

    @Before
    fun setUp() = Vault.prepare()

    /**
     * Settles first so the folder load has finished. View type 1 is read as the ad tile and every
     * other row by its title.
     */
    private fun grid(activity: VaultSelectedPhotosActivity): List<String> {
        Vault.settle(activity)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerViewPhotos)
        return (0 until list.adapter!!.itemCount).map { i ->
            if (list.adapter!!.getItemViewType(i) == 1) "ad" else list.row(i).findViewById<TextView>(R.id.title).text.toString()
        }
    }

    private fun addDialog(activity: FragmentActivity): View {
        Vault.settle(activity)
        // single() fails unless exactly one add dialog fragment is attached. Its decor view is
        // returned so finds can reach the dialog's contents.
        return activity.supportFragmentManager.fragments.filterIsInstance<VaultAddMediaFileDialog>().single().dialog!!.window!!.decorView
    }

    /** Taps the dialog's device folder of this name, then the files at these rows, then Hide. */
    private fun pick(activity: FragmentActivity, folder: String?, vararg rows: Int) {
        val dialog = addDialog(activity)
        if (folder != null) {
            // withText finds the innermost view showing the text. The loop climbs to the
            // RecyclerView's direct child, which is the row that takes the click.
            var row = dialog.withText(folder)!!
            while (row.parent !is RecyclerView) row = row.parent as View
            row.performClick()
            // Lets the folder's files load before their rows are tapped.
            Vault.settle(activity)
        }
        // Positions refer to the dialog's file list after the folder is opened, or to the
        // top-level list when no folder is given.
        rows.forEach { dialog.findViewById<RecyclerView>(R.id.recyclerview).row(it).performClick() }
        dialog.click(R.id.btnLock)
    }

    /** Names the new vault folder in the create-folder dialog and lets the move run. */
    private fun name(activity: FragmentActivity, folder: String) {
        // After Hide, the create-folder form is the topmost showing dialog.
        val form = Vault.dialog().window!!.decorView
        form.type(R.id.edFolderName, folder)
        form.click(R.id.btDone)
        // Moves the looper clock on 2 s before settling, for work posted with a delay.
        Vault.idle(2)
        Vault.settle(activity)
    }

    @Test
    fun vaultHomeOpensTheCategoriesAndProtectAndEachCategoryItsFolders() {
        val home = Vault.open(VaultHomeActivity::class.java)
        home.window.decorView.click(R.id.btnProtect)
        // Each Vault.started call takes the next intent the screen started, so every check sees
        // the intent of the click just made.
        assertEquals(ProtectActivity::class.java.name, Vault.started(home)!!.component!!.className)
        home.window.decorView.click(R.id.btnVault)
        // The intent the vault button started is reused to launch the categories screen.
        val categories = Vault.open(VaultSelectedVaultActivity::class.java, Vault.started(home)!!)
        val screens = mapOf(
            R.id.btnPhotos to VaultSelectedPhotosActivity::class.java, R.id.btnVideos to VaultSelectedVideoActivity::class.java,
            R.id.btnAudios to VaultSelectedAudioActivity::class.java, R.id.btnDocuments to VaultSelectedDocumentActivity::class.java)
        for ((button, screen) in screens) {
            categories.window.decorView.click(button)
            assertEquals(screen.name, Vault.started(categories)!!.component!!.className)
        }
    }

    @Test
    fun foldersShowWithAnAdTileUnlessSubscribedAndEmptyFoldersAreLeftOut() {
        Vault.file(".System/dont_remove/updf6f1ad6/gal/Photo/Family/a.png")
        // An empty vault folder is expected to be left out of the grid.
        File(Constants.VAULT_PHOTO_DIRECTORY, "Empty").mkdirs()
        assertEquals(listOf("ad", "Family"), grid(Vault.open(VaultSelectedPhotosActivity::class.java)))

        // commit writes the preference before the screen that reads it opens.
        Vault.prefs.edit().putBoolean("IsAddRemoveSubscribed", true).commit()
        val screen = Vault.open(VaultSelectedPhotosActivity::class.java)
        assertEquals(listOf("Family"), grid(screen))
        val list = screen.findViewById<RecyclerView>(R.id.recyclerViewPhotos)
        list.row(0).performClick()
        val opened = Vault.started(screen)!!
        assertEquals(ListActivityPhoto::class.java.name, opened.component!!.className)
        // Tapping a folder passes that folder's absolute path to the list screen.
        assertEquals(File(Constants.VAULT_PHOTO_DIRECTORY, "Family").absolutePath, opened.getStringExtra("path"))
    }

    @Test
    fun hidingPicturesMovesThemIntoANamedVaultFolderAndOutOfTheGallery() {
        val a = Vault.file("Secret/a.png")
        val b = Vault.file("Secret/b.png")
        Vault.file("Other/c.png")
        val screen = Vault.open(VaultSelectedPhotosActivity::class.java)
        screen.window.decorView.click(R.id.btnCreateFolder)
        // Hides rows 0 and 1 of Secret, which are its only two files.
        pick(screen, "Secret", 0, 1)
        name(screen, "Family")

        val family = File(Constants.VAULT_PHOTO_DIRECTORY, "Family")
        assertEquals(setOf("a.png", "b.png"), family.list()!!.toSet())
        // The originals are gone, so the files were moved, not copied.
        assertFalse(a.exists() || b.exists())
        // Only Other is still a gallery folder once Secret's pictures are hidden.
        assertEquals(listOf("Other"), BucketUtils.getPhotoFolders(Vault.app).map { it.name })
        assertEquals(listOf("ad", "Family"), grid(screen))
    }

    @Test
    fun addMoreHidesIntoTheOpenVaultFolderWithoutAskingForANameAndKeepsAFileOfTheSameName() {
        Vault.file(".System/dont_remove/updf6f1ad6/gal/Photo/Family/a.png")
        // Has the same name as the file already in Family.
        val other = Vault.file("Other/a.png")
        val family = File(Constants.VAULT_PHOTO_DIRECTORY, "Family")
        val intent = Intent(Vault.app, ListActivityPhoto::class.java).putExtra("path", family.absolutePath).putExtra("name", "Family")
        val list = Vault.open(ListActivityPhoto::class.java, intent)
        // Add-more goes straight to picking, with no name step.
        list.window.decorView.click(R.id.add_more)
        pick(list, "Other", 0)
        Vault.idle(5)
        Vault.settle(list) // the copy runs on a thread of its own, then the list reloads 3 s later
        Vault.settle(list) // the list's differ works off the main thread

        // The incoming file is kept under a "1_" prefix instead of replacing the one already
        // there.
        assertEquals(setOf("a.png", "1_a.png"), family.list()!!.toSet())
        assertFalse(other.exists())
        assertEquals(2, list.findViewById<RecyclerView>(R.id.rec).adapter!!.itemCount)
    }

    @Test
    fun hidingKeepsTheOriginalWhenItsCopyFails() {
        val broken = Vault.file(".System/dont_remove/updf6f1ad6/gal/Photo/Broken") // a file where the folder would go
        val kept = Vault.file("Kept/k.png")
        val intent2 = Intent(Vault.app, ListActivityPhoto::class.java).putExtra("path", broken.absolutePath).putExtra("name", "Broken")
        val list2 = Vault.open(ListActivityPhoto::class.java, intent2)
        list2.window.decorView.click(R.id.add_more)
        pick(list2, "Kept", 0)
        Vault.idle(5)
        Vault.settle(list2)
        // The original must survive a failed copy, and the screen reports it with this toast.
        assertTrue(kept.exists())
        assertEquals("Some files could not be copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun documentsAreListedWithoutFoldersAndHideTheSameWay() {
        val notes = Vault.file("Docs/notes.txt")
        Vault.file("Docs/report.pdf")
        val screen = Vault.open(VaultSelectedDocumentActivity::class.java)
        screen.window.decorView.click(R.id.btnCreateFolder)
        val dialog = addDialog(screen)
        val shown = dialog.findViewById<RecyclerView>(R.id.recyclerview)
        // The document dialog lists the two files directly, with no folder level.
        assertEquals(2, shown.adapter!!.itemCount)
        // Finds notes.txt's row by text, since the test does not fix the order.
        val row = (0..1).first { shown.row(it).withText("notes.txt") != null }
        pick(screen, null, row)
        name(screen, "Papers")

        assertEquals(listOf("notes.txt"), File(Constants.VAULT_DOCUMENT_DIRECTORY, "Papers").list()!!.toList())
        assertFalse(notes.exists())
    }

    @Test
    fun theVaultsVideoFolderGridShowsItsFolderAfterAnAdTile() {
        Vault.file(".System/dont_remove/updf6f1ad6/gal/Video/Movies/clip.mp4")
        val host = Vault.open(VaultActivity::class.java)
        val videos = VaultVideoFragment()
        // commitNow attaches the fragment at once, so its view exists before settling.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, videos).commitNow()
        Vault.settle(host)

        val grid = videos.requireView().findViewById<RecyclerView>(R.id.rec)
        // Type 1 (the ad tile) at position 0, then the folder's tile at position 1.
        assertEquals(listOf(1, 0), (0..1).map { grid.adapter!!.getItemViewType(it) })
        assertEquals("Movies", grid.row(1).findViewById<TextView>(R.id.title).text.toString())
    }
}
