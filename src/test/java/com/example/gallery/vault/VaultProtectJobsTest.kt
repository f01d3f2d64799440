/*
 * Drives the Protect screen reached from the vault home, starting with PIN 1234 stored. Its radio
 * buttons choose the lock type, and choosing pattern hands off to PatternResetActivity to draw and
 * confirm one. Its three switches persist their settings. Results are read back through
 * PreferenceManager and raw Vault.prefs keys.
 */
package com.example.gallery.vault

import android.Manifest
import android.widget.RadioButton
import androidx.appcompat.widget.SwitchCompat
import com.andrognito.patternlockview.PatternLockView
import com.example.gallery.R
import com.example.gallery.ui.vault.PatternResetActivity
import com.example.gallery.ui.vault.VaultHomeActivity
import com.example.gallery.ui.vault.protect.ProtectActivity
import com.example.gallery.util.PreferenceManager
import com.example.gallery.vault.Vault.click
import com.example.gallery.vault.Vault.draw
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 2: the vault home's Protect screen chooses PIN or pattern, sets the pattern and the switches. */
@RunWith(RobolectricTestRunner::class)
class VaultProtectJobsTest {

    @Before
    fun setUp() {
        Vault.prepare()
        Vault.prefs.edit().putString("PASSWORD", "1234").commit()
    }

    @Test
    fun choosingPatternDrawsItTwiceAndChoosingPinSwitchesBack() {
        val home = Vault.open(VaultHomeActivity::class.java)
        home.window.decorView.click(R.id.btnProtect)
        // The controller is kept so the screen can later be paused and resumed, to check that it
        // reads the stored type again.
        val controller = Robolectric.buildActivity(ProtectActivity::class.java, Vault.started(home)).setup()
        val protect = controller.get()
        assertTrue(protect.findViewById<RadioButton>(R.id.rbPin).isChecked)

        protect.window.decorView.click(R.id.rbPattern)
        val reset = Vault.open(PatternResetActivity::class.java, Vault.started(protect)!!)
        val pattern = reset.findViewById<PatternLockView>(R.id.patternView)
        // Drawing 2, 4, 6 and then 2, 4, 8 is a mismatch: a toast and no APPLOCKPASSWORD. Two
        // matching draws store the cells joined as "246", set type 2 and finish the reset screen.
        pattern.draw(2, 4, 6)
        pattern.draw(2, 4, 8)
        assertEquals("Both Pattern did not match - Try again", ShadowToast.getTextOfLatestToast())
        assertNull(Vault.prefs.getString("APPLOCKPASSWORD", null))
        pattern.draw(2, 4, 6)
        pattern.draw(2, 4, 6)
        assertTrue(reset.isFinishing)
        assertEquals("246", Vault.prefs.getString("APPLOCKPASSWORD", null))
        assertEquals(2, PreferenceManager(protect).appLockType)
        assertTrue(PreferenceManager(protect).isPasswordSet)

        // After a pause and resume, the pattern button must show as checked from the stored type.
        controller.pause().resume()
        assertTrue(protect.findViewById<RadioButton>(R.id.rbPattern).isChecked)
        // The buttons only move appLockType between 1 (PIN) and 2 (pattern). With a pattern
        // already stored, choosing pattern again opens no reset screen.
        protect.window.decorView.click(R.id.rbPin)
        assertEquals(1, PreferenceManager(protect).appLockType)
        protect.window.decorView.click(R.id.rbPattern)
        assertEquals(2, PreferenceManager(protect).appLockType)
        assertNull(Vault.started(protect))
    }

    @Test
    fun switchesStoreFingerprintIntruderAndVibrationAndShowThemAgain() {
        val protect = Vault.open(ProtectActivity::class.java)
        val fingerprint = protect.findViewById<SwitchCompat>(R.id.switchFingerprint)
        val intruder = protect.findViewById<SwitchCompat>(R.id.switchIntruder)
        val vibration = protect.findViewById<SwitchCompat>(R.id.switchVibration)
        assertFalse(fingerprint.isChecked || intruder.isChecked || vibration.isChecked)

        fingerprint.performClick()
        intruder.performClick()
        vibration.performClick()
        // Turning the switches on requests the camera permission and nothing else.
        assertArrayEquals(arrayOf(Manifest.permission.CAMERA), shadowOf(protect).lastRequestedPermission.requestedPermissions)
        // A second screen shows all three switches on, so their state comes from storage, not from
        // the first screen.
        val again = Vault.open(ProtectActivity::class.java)
        assertTrue(again.findViewById<SwitchCompat>(R.id.switchFingerprint).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.switchIntruder).isChecked)
        assertTrue(again.findViewById<SwitchCompat>(R.id.switchVibration).isChecked)

        again.findViewById<SwitchCompat>(R.id.switchFingerprint).performClick()
        again.findViewById<SwitchCompat>(R.id.switchIntruder).performClick()
        // Turning two switches off leaves vibration on, so each switch keeps its own preference.
        val prefs = PreferenceManager(again)
        assertFalse(prefs.isFingerPrintEnabled)
        assertFalse(prefs.isIntruderEnabled)
        assertTrue(prefs.isVibrationEnabledPattern)
    }
}
