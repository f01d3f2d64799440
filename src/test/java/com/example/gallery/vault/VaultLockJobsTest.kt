/*
 * Drives the vault's PIN lock from the dashboard under Robolectric. The vault tile opens dialog
 * fragments, which the tests find by tag, and PIN digits are entered through Vault.pin. Stored
 * values are read back from Vault.prefs, and Vault.started shows whether a step launched the vault
 * home; null means it launched nothing.
 */
package com.example.gallery.vault

import android.content.Intent
import android.net.Uri
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.example.gallery.R
import com.example.gallery.ui.DashboardActivity
import com.example.gallery.ui.vault.VaultHomeActivity
import com.example.gallery.vault.Vault.click
import com.example.gallery.vault.Vault.pin
import com.example.gallery.vault.Vault.type
import com.example.gallery.vault.Vault.withText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 1: first use sets a question, answer and PIN; the PIN opens the vault; "forgot" shows it. */
@RunWith(RobolectricTestRunner::class)
class VaultLockJobsTest {

    @Before
    fun setUp() = Vault.prepare()

    /**
     * Gets the window content of a dialog fragment by its tag. If no fragment has that tag, or it
     * has no dialog or window, the cast or a !! throws and the test fails here.
     */
    private fun dialogView(dashboard: DashboardActivity, tag: String) =
        (dashboard.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!.window!!.decorView

    @Test
    fun firstUseStoresQuestionAnswerAndAConfirmedPinOpensTheVaultThenOnlyTheRightPinOpensIt() {
        val dashboard = Vault.open(DashboardActivity::class.java)
        dashboard.window.decorView.click(R.id.btnVault)
        // Position 3 is the pet question, as the SECURITY_QUESTION check below expects. Idling
        // lets the selection be handled before the answer is typed.
        dashboard.findViewById<Spinner>(R.id.spQuestion).setSelection(3)
        Vault.idle()
        // The spaces around Rex test that the answer is stored trimmed to "Rex".
        dashboard.window.decorView.type(R.id.edAnswer, " Rex ")
        dashboard.window.decorView.click(R.id.btnOk)

        val setPin = dialogView(dashboard, "set password")
        // A confirmation that does not match (1234 then 9999) must store nothing. Only a matching
        // second pair stores PASSWORD and opens the vault home.
        setPin.pin("1234")
        setPin.pin("9999")
        assertNull(Vault.prefs.getString("PASSWORD", null))
        setPin.pin("1234")
        setPin.pin("1234")
        assertEquals("1234", Vault.prefs.getString("PASSWORD", null))
        assertEquals("Whats your pet's name?", Vault.prefs.getString("SECURITY_QUESTION", null))
        assertEquals("Rex", Vault.prefs.getString("SECURITY_ANSWER", null))
        assertEquals(VaultHomeActivity::class.java.name, Vault.started(dashboard)!!.component!!.className)

        dashboard.window.decorView.click(R.id.btnVault)
        val enterPin = dialogView(dashboard, "locksplashcreeen")
        // 1243 has the right digits in the wrong order, so the whole PIN must match.
        enterPin.pin("1243")
        assertNull(Vault.started(dashboard))
        enterPin.pin("1234")
        assertEquals(VaultHomeActivity::class.java.name, Vault.started(dashboard)!!.component!!.className)
    }

    @Test
    fun forgotPinShowsThePinOnlyForTheRightAnswer() {
        // The assertions rely on lockSetUp(1) storing PIN 1234 and the pet question with the
        // answer Rex.
        Vault.lockSetUp(1)
        val dashboard = Vault.open(DashboardActivity::class.java)
        dashboard.window.decorView.click(R.id.btnVault)
        dialogView(dashboard, "locksplashcreeen").withText("Forgot PIN?")!!.performClick()
        val forget = Vault.dialog().window!!.decorView
        assertEquals("Whats your pet's name?", forget.findViewById<TextView>(R.id.txt_question).text.toString())

        forget.type(R.id.ed_answer, "Max")
        forget.click(R.id.bt_submit)
        assertEquals("Answer not matched", ShadowToast.getTextOfLatestToast())
        // A wrong answer must not reveal 1234 in the latest alert's message.
        assertFalse(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.contains("1234"))

        forget.type(R.id.ed_answer, "Rex")
        forget.click(R.id.bt_submit)
        assertEquals("Your Password is 1234", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }

    @Test
    fun snapshotButtonSharesAScreenshotOfTheSecurityScreen() {
        val dashboard = Vault.open(DashboardActivity::class.java)
        dashboard.window.decorView.click(R.id.btnVault)
        dashboard.window.decorView.click(R.id.btnSnap)

        val shot = File(Vault.root, "Gallery/screenshot/screenshot.jpg")
        assertTrue(shot.length() > 0)
        // The started intent is a chooser that wraps an ACTION_SEND in EXTRA_INTENT. The picture
        // goes out as a content URI whose path ends in the file's relative path.
        val chooser = Vault.started(dashboard)!!
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/*", send.type)
        val stream = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content", stream.scheme)
        assertTrue(stream.path!!.endsWith("Gallery/screenshot/screenshot.jpg"))
    }
}
