/*
 * Drives the app's screens under Robolectric to check how ads behave. It covers the native ad
 * template on Splash and the Dashboard, the interstitial dialog that follows a Dashboard tile, the
 * remainingInterstitialAds counter read through PreferenceManager, the subscription dialog that
 * appears at a count of 0, and a recorded in-app purchase that turns ads off. setUp grants both
 * storage permissions, and tearDown clears recorded purchases so one test's purchase does not
 * reach another. Screens are built through start, which idles the main looper so that posted work
 * has run before anything is asserted.
 */
package com.example.gallery.dashboard

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.BillingClient
import com.example.gallery.R
import com.example.gallery.ads.SubscriptionDialog
import com.example.gallery.ui.AlbumsFolderActivity
import com.example.gallery.ui.DashboardActivity
import com.example.gallery.ui.MomentsActivity
import com.example.gallery.ui.SplashActivity
import com.example.gallery.util.PreferenceManager
import host.Start
import org.junit.After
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Job 4: the native ads on Splash and the Dashboard, an interstitial after each tile counting
 * RemainingInterstitialAds down, the subscription offer at 0, and no ads once paid.
 */
@RunWith(RobolectricTestRunner::class)
class AdsJobsTest {
    /**
     * These are getters, so each use fetches the application and builds a new PreferenceManager
     * over it; counter values are therefore read fresh each time instead of through an instance
     * the test holds.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager(app)

    @Before
    fun setUp() {
        Start.prepare()
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    @After
    fun tearDown() {
        BillingClient.clearPurchasesForTest()
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs whatever the screen posted during start-up before the caller looks at it.
     */
    private fun <T : AppCompatActivity> start(screen: Class<T>): T {
        val activity = Robolectric.buildActivity(screen).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /**
     * True when any fragment attached through the support fragment manager is a
     * SubscriptionDialog.
     */
    private fun offersSubscription(activity: AppCompatActivity) =
        activity.supportFragmentManager.fragments.any { it is SubscriptionDialog }

    @Test
    fun splashAndDashboardShowTheirNativeAds() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // Splash is built directly rather than through start, and the looper clock is advanced by
        // 3500 ms so its delayed work up to that point has run before the template is checked.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS)
        assertEquals(View.VISIBLE, splash.findViewById<View>(R.id.template).visibility)
        val dashboard = start(DashboardActivity::class.java)
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.template).visibility)
    }

    @Test
    fun eachTileShowsAnInterstitialAndAtZeroTheDashboardAlbumsAndMomentsOfferTheSubscriptionOnce() {
        val dashboard = start(DashboardActivity::class.java)
        assertFalse(offersSubscription(dashboard))
        // Five taps, each followed by closing the newest dialog. Together with the 5 asserted
        // after the reset below, this traces the counter 5 → 4 → 3 → 2 → 1 → 0, one step per
        // interstitial.
        repeat(5) {
            dashboard.findViewById<View>(R.id.btnRecycleBin).performClick()
            val interstitial = ShadowDialog.getLatestDialog()
            assertTrue(interstitial.isShowing)
            interstitial.findViewById<View>(R.id.close).performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(0, prefs.remainingInterstitialAds)

        for (screen in listOf(DashboardActivity::class.java, AlbumsFolderActivity::class.java, MomentsActivity::class.java)) {
            // The counter is forced back to 0 before each screen. The first start at 0 must show
            // the offer and reset the counter to 5, and a second start at 5 must not, which is how
            // "once" is checked on each of the three screens.
            prefs.remainingInterstitialAds = 0
            assertTrue(offersSubscription(start(screen)))
            assertEquals(5, prefs.remainingInterstitialAds)
            assertFalse(offersSubscription(start(screen)))
        }
    }

    @Test
    fun aRecordedPurchaseMeansNoAds() {
        BillingClient.recordPurchaseForTest(app.getString(R.string.remove_ads_product_id), BillingClient.SkuType.INAPP)
        // This first Dashboard start is discarded; the assertions use the second one, built after
        // the first has seen the recorded purchase.
        start(DashboardActivity::class.java)

        val dashboard = start(DashboardActivity::class.java)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.template).visibility)
        assertEquals(View.GONE, dashboard.findViewById<View>(R.id.fb_native_container).visibility)
        // Counts the dialogs shown so far, so equal counts after the Photos tap prove that the tap
        // showed no interstitial, and the counter staying at 5 shows that none was charged.
        val dialogs = ShadowDialog.getShownDialogs().size
        dashboard.findViewById<View>(R.id.btnPhotos).performClick()
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        assertEquals(5, prefs.remainingInterstitialAds)
    }
}
