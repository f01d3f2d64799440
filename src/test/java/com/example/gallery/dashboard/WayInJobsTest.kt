/*
 * Follows the way into the app. Splash waits and then starts PrivacyActivity. Its start button
 * requests both storage permissions, and only a grant stores the privacy agreement and opens the
 * Dashboard. With the agreement already stored, Splash goes straight to the Dashboard; with
 * storage already granted, the start button goes on at once; a refusal stores nothing. next reads
 * started intents while skipping permission-request intents, so the navigation that follows a
 * request is still found.
 */
package com.example.gallery.dashboard

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.view.View
import com.example.gallery.R
import com.example.gallery.ui.DashboardActivity
import com.example.gallery.ui.PrivacyActivity
import com.example.gallery.ui.SplashActivity
import com.example.gallery.util.PreferenceManager
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Job 1: Splash → privacy → storage permission → Dashboard, and the next run's shortcut. */
@RunWith(RobolectricTestRunner::class)
class WayInJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager(app)
    /**
     * Both storage permissions, in the order the privacy screen must request them; the same array
     * is spread into grantPermissions.
     */
    private val storage = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @Before
    fun setUp() {
        Start.prepare()
    }

    /** The next started activity's class, past the permission request the app may have made. */
    private fun next(activity: Activity): String? {
        var intent = shadowOf(activity).nextStartedActivity
        // Skips any number of permission-request intents ahead of the navigation; returns null
        // once the queue is empty.
        while (intent != null && intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS) intent = shadowOf(activity).nextStartedActivity
        return intent?.component?.className
    }

    /**
     * Builds the privacy screen and taps start, which is where it either requests storage or goes
     * on because storage is already granted.
     */
    private fun privacyStart(): PrivacyActivity {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        privacy.findViewById<View>(R.id.btnStart).performClick()
        return privacy
    }

    @Test
    fun firstRunWaitsSevenSecondsStoresTheRemoteDefaultsAndOpensTheDashboardOnceStorageIsGranted() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // At 6900 ms nothing has started yet, but the value under
        // T21GALLERY_MESSAGE_KEY_MED_RECT_IDS is already stored. 100 ms more reaches 7000 ms,
        // which must start the privacy screen and finish Splash.
        ShadowLooper.idleMainLooper(6900, TimeUnit.MILLISECONDS)
        assertNull(next(splash))
        assertEquals("ca-app-pub-3940256099942544/6300978111",
            app.getSharedPreferences("gallery", 0).getString(PreferenceManager.T21GALLERY_MESSAGE_KEY_MED_RECT_IDS, null))
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(PrivacyActivity::class.java.name, next(splash))
        assertTrue(splash.isFinishing)

        val privacy = privacyStart()
        // The request must ask for exactly the two storage permissions, and no agreement may be
        // stored before an answer.
        assertEquals(storage.toList(), shadowOf(privacy).lastRequestedPermission.requestedPermissions.toList())
        assertFalse(prefs.isPrivacyPolicyAgreed)
        // After Start.answerPermissions(privacy), the agreement must be stored and the Dashboard
        // started.
        Start.answerPermissions(privacy)
        assertTrue(prefs.isPrivacyPolicyAgreed)
        assertEquals(DashboardActivity::class.java.name, next(privacy))
        assertTrue(privacy.isFinishing)
    }

    @Test
    fun nextRunSplashGoesStraightToTheDashboard() {
        prefs.setPrivacyPolicy(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // With the agreement already stored, Splash must go to the Dashboard after 7 seconds
        // instead of the privacy screen.
        ShadowLooper.idleMainLooper(7, TimeUnit.SECONDS)
        assertEquals(DashboardActivity::class.java.name, next(splash))
    }

    @Test
    fun startWithStorageAlreadyGrantedGoesOnAsAfterAGrant() {
        shadowOf(app).grantPermissions(*storage)
        val privacy = privacyStart()
        // Both permissions were granted beforehand, so no request is made and the tap alone stores
        // the agreement and opens the Dashboard.
        assertNull(shadowOf(privacy).lastRequestedPermission)
        assertTrue(prefs.isPrivacyPolicyAgreed)
        assertEquals(DashboardActivity::class.java.name, next(privacy))
    }

    @Test
    fun refusedStorageStoresNothingAndStaysOnThePrivacyScreen() {
        val privacy = privacyStart()
        // Calls the result callback directly with request code 99 and both permissions denied; the
        // screen must store nothing, start nothing and stay open.
        privacy.onRequestPermissionsResult(99, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertFalse(prefs.isPrivacyPolicyAgreed)
        assertNull(next(privacy))
        assertFalse(privacy.isFinishing)
    }
}
