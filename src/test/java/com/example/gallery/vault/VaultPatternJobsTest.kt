/*
 * Checks the pattern lock screen after Vault.lockSetUp(2) has stored a pattern lock. Patterns are
 * drawn as lists of cell indexes on the PatternLockView. The camera, the public storage folder and
 * the fingerprint sensor are faked with Robolectric shadows. Switches are turned on by writing
 * their preferences straight into Vault.prefs before a new pattern screen is opened, and
 * Vault.started shows which screen, if any, was launched.
 */
package com.example.gallery.vault

import android.hardware.Camera
import android.hardware.fingerprint.FingerprintManager
import android.os.Environment
import android.view.View
import com.andrognito.patternlockview.PatternLockView
import com.example.gallery.R
import com.example.gallery.ui.DashboardActivity
import com.example.gallery.ui.vault.PatternActivity
import com.example.gallery.ui.vault.PatternResetActivity
import com.example.gallery.ui.vault.VaultHomeActivity
import com.example.gallery.vault.Vault.click
import com.example.gallery.vault.Vault.draw
import com.example.gallery.vault.Vault.type
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Job 3: with the pattern chosen, the pattern screen guards the vault. */
@RunWith(RobolectricTestRunner::class)
class VaultPatternJobsTest {

    @Before
    fun setUp() {
        Vault.prepare()
        Vault.lockSetUp(2)
    }

    /**
     * Opens a new PatternActivity on every call, which the tests do again after changing
     * preferences.
     */
    private fun patternScreen(): PatternActivity = Vault.open(PatternActivity::class.java)

    private fun PatternActivity.pattern() = findViewById<PatternLockView>(R.id.patternView)

    @Test
    fun vaultTileAsksForThePatternAndOnlyTheRightOneOpensTheVault() {
        val dashboard = Vault.open(DashboardActivity::class.java)
        dashboard.window.decorView.click(R.id.btnVault)
        // With the pattern type stored, the vault tile launches the pattern screen, not a PIN
        // dialog.
        assertEquals(PatternActivity::class.java.name, Vault.started(dashboard)!!.component!!.className)

        val screen = patternScreen()
        // Cells 0, 3, 6 form a wrong pattern and 0, 1, 2, 5, 8 the stored one. A wrong draw shows
        // a toast and starts nothing. The right draw starts the vault home and finishes the
        // pattern screen.
        screen.pattern().draw(0, 3, 6)
        assertEquals("Wrong Pattern Try Again", ShadowToast.getTextOfLatestToast())
        assertNull(Vault.started(screen))
        screen.pattern().draw(0, 1, 2, 5, 8)
        assertEquals(VaultHomeActivity::class.java.name, Vault.started(screen)!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun afterThreeWrongPatternsTheIntruderSwitchTakesAFrontCameraPhoto() {
        // The phone's part: a back camera 0 and a front camera 1, and its Pictures folder.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_FRONT })
        // Points the public folders at Vault.root, so intruder photos land in its Pictures folder.
        // photos() counts 0 while that folder does not exist.
        ShadowEnvironment.setExternalStoragePublicDirectory(Vault.root.toPath())
        val pictures = File(Vault.root, Environment.DIRECTORY_PICTURES)
        fun photos() = pictures.listFiles()?.size ?: 0

        val off = patternScreen()
        // With the intruder switch off, even five wrong draws must save no photo.
        repeat(5) { off.pattern().draw(0, 3, 6) }
        assertEquals(0, photos())

        Vault.prefs.edit().putBoolean("IsintruderEnabled", true).commit()
        val on = patternScreen()
        // On the new screen, three wrong draws save nothing and the fourth saves exactly one,
        // taken with camera 1, the front-facing one.
        repeat(3) { on.pattern().draw(0, 3, 6) }
        assertEquals(0, photos())
        on.pattern().draw(0, 3, 6)
        assertEquals(1, photos())
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
    }

    @Test
    fun forgotPatternWithTheRightAnswerLetsANewPatternBeDrawn() {
        val screen = patternScreen()
        screen.window.decorView.click(R.id.txtForgotPassword)
        val forget = Vault.dialog().window!!.decorView
        // A wrong answer shows a toast and starts nothing. The right answer starts the reset
        // screen, which is then built from that started intent.
        forget.type(R.id.ed_answer, "Max")
        forget.click(R.id.bt_submit)
        assertEquals("Answer not matched", ShadowToast.getTextOfLatestToast())
        assertNull(Vault.started(screen))
        forget.type(R.id.ed_answer, "Rex")
        forget.click(R.id.bt_submit)

        val reset = Vault.open(PatternResetActivity::class.java, Vault.started(screen)!!)
        // The new pattern 2, 4, 6 is drawn twice to confirm it. After that the old pattern is
        // refused and the new one opens the vault.
        reset.findViewById<PatternLockView>(R.id.patternView).draw(2, 4, 6)
        reset.findViewById<PatternLockView>(R.id.patternView).draw(2, 4, 6)
        assertTrue(reset.isFinishing)
        val again = patternScreen()
        again.pattern().draw(0, 1, 2, 5, 8)
        assertNull(Vault.started(again))
        again.pattern().draw(2, 4, 6)
        assertEquals(VaultHomeActivity::class.java.name, Vault.started(again)!!.component!!.className)
    }

    @Test
    fun fingerprintSwitchLetsAnEnrolledFingerOpenTheVault() {
        // The sensor reports hardware and one enrolled fingerprint, so only the switch decides
        // whether the screen uses it.
        val sensor = Shadow.extract<ShadowFingerprintManager>(Vault.app.getSystemService(FingerprintManager::class.java))
        sensor.setIsHardwareDetected(true)
        sensor.setDefaultFingerprints(1)

        val off = patternScreen()
        assertEquals(View.GONE, off.findViewById<View>(R.id.fingerLayout).visibility)
        // With the switch off, the finger area is hidden and no authentication is pending, so the
        // shadow has nothing to succeed and throws.
        assertThrows(IllegalStateException::class.java) { sensor.authenticationSucceeds() }

        Vault.prefs.edit().putBoolean("IsFingerPrintEnabled", true).commit()
        val on = patternScreen()
        // A sensor success alone, with no pattern drawn, opens the vault home.
        sensor.authenticationSucceeds()
        assertEquals(VaultHomeActivity::class.java.name, Vault.started(on)!!.component!!.className)
    }

    @Test
    fun onAPhoneWithoutAFrontCameraWrongPatternsTakeNoIntruderPhoto() {
        // Only a back camera exists. Five wrong draws go past the fourth, yet no photo is saved
        // and the wrong-pattern toast still shows.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        ShadowEnvironment.setExternalStoragePublicDirectory(Vault.root.toPath())
        Vault.prefs.edit().putBoolean("IsintruderEnabled", true).commit()
        val screen = patternScreen()
        repeat(5) { screen.pattern().draw(0, 3, 6) }
        assertEquals("Wrong Pattern Try Again", ShadowToast.getTextOfLatestToast())
        assertEquals(0, File(Vault.root, Environment.DIRECTORY_PICTURES).listFiles()?.size ?: 0)
    }
}
