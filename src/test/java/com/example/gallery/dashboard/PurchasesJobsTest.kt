/*
 * Checks how the Dashboard reflects purchases. With nothing recorded it shows the upgrade header
 * and the remove-ads button, and a purchase flow that gets no result leaves both PreferenceManager
 * flags false. On start it sets isAddRemoveSubscribed and isSubscriptionEnabled from the purchases
 * BillingClient reports, clearing them when there are none. Tests record a purchase, build one
 * Dashboard so that it updates the flags, and then build a second one to check the views that
 * depend on them. tearDown clears recorded purchases between tests.
 */
package com.example.gallery.dashboard

import android.os.Looper
import android.view.View
import com.android.billingclient.api.BillingClient
import com.example.gallery.R
import com.example.gallery.ads.BillingActivity
import com.example.gallery.ui.DashboardActivity
import com.example.gallery.util.PreferenceManager
import com.google.android.material.navigation.NavigationView
import host.Start
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 3: purchases through the billing stand-in. Unpaid, the Dashboard offers the upgrade and
 * remove ads; at start it asks the store for past purchases and sets or clears the flags by them.
 */
@RunWith(RobolectricTestRunner::class)
class PurchasesJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val prefs get() = PreferenceManager(app)

    @Before
    fun setUp() {
        Start.prepare()
    }

    @After
    fun tearDown() {
        BillingClient.clearPurchasesForTest()
    }

    private fun dashboard(): DashboardActivity {
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return dashboard
    }

    /**
     * Finds a view inside the drawer's first header view, where the upgrade and default layouts
     * sit; views outside the header are looked up on the activity directly.
     */
    private fun DashboardActivity.header(id: Int) =
        findViewById<NavigationView>(R.id.navigationView).getHeaderView(0).findViewById<View>(id)

    @Test
    fun unpaidUserIsOfferedUpgradeAndRemoveAdsAndACancelledPurchaseChangesNothing() {
        val dashboard = dashboard()
        assertEquals(View.VISIBLE, dashboard.header(R.id.upgradeLayout).visibility)
        assertEquals(View.GONE, dashboard.header(R.id.defaultLayout).visibility)
        // The upgrade image must have an animation attached while the user is unpaid.
        assertNotNull(dashboard.findViewById<View>(R.id.imgUpgrade).animation)

        // Tapping remove ads with no purchase recorded leaves the button visible.
        dashboard.findViewById<View>(R.id.removeAds).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, dashboard.findViewById<View>(R.id.removeAds).visibility)

        dashboard.header(R.id.btnUpgrade).performClick()
        val upgrade = shadowOf(dashboard).nextStartedActivity
        assertEquals(BillingActivity::class.java.name, upgrade.component!!.className)
        val billing = Robolectric.buildActivity(BillingActivity::class.java, upgrade).setup().get()
        // Monthly package, then start purchase. With nothing recorded the billing screen must stay
        // open, and neither flag may change.
        billing.findViewById<View>(R.id.imgMonthlyPackages).performClick()
        billing.findViewById<View>(R.id.startPurchase).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(billing.isFinishing)
        assertFalse(prefs.isAddRemoveSubscribed)
        assertFalse(prefs.isSubscriptionEnabled)
    }

    @Test
    fun startClearsStoredFlagsWhenTheStoreHasNoPurchases() {
        // Both flags start out true so that the test proves the start clears them, rather than
        // merely leaving them at their defaults.
        prefs.isAddRemoveSubscribed = true
        prefs.isSubscriptionEnabled = true
        dashboard()
        assertFalse(prefs.isAddRemoveSubscribed)
        assertFalse(prefs.isSubscriptionEnabled)
    }

    @Test
    fun aSubscriptionSetsBothFlagsAndTheNextStartHidesEveryOffer() {
        // A monthly subscription must set both flags, so a subscriber is also treated as having
        // removed ads.
        BillingClient.recordPurchaseForTest(app.getString(R.string.remove_ads_product_id_monthly), BillingClient.SkuType.SUBS)
        dashboard()
        assertTrue(prefs.isAddRemoveSubscribed)
        assertTrue(prefs.isSubscriptionEnabled)

        // The second start reads the stored flags: removeAds, the upgrade image and the upgrade
        // header are hidden, and the default header is shown.
        val next = dashboard()
        assertEquals(View.GONE, next.findViewById<View>(R.id.removeAds).visibility)
        assertEquals(View.GONE, next.findViewById<View>(R.id.imgUpgrade).visibility)
        assertEquals(View.GONE, next.header(R.id.upgradeLayout).visibility)
        assertEquals(View.VISIBLE, next.header(R.id.defaultLayout).visibility)
    }

    @Test
    fun removeAdsBoughtOnceHidesRemoveAdsButKeepsTheUpgradeOffer() {
        // A one-time in-app purchase sets only the ad flag, so removeAds hides while the upgrade
        // offer stays.
        BillingClient.recordPurchaseForTest(app.getString(R.string.remove_ads_product_id), BillingClient.SkuType.INAPP)
        dashboard()
        assertTrue(prefs.isAddRemoveSubscribed)
        assertFalse(prefs.isSubscriptionEnabled)

        val next = dashboard()
        assertEquals(View.GONE, next.findViewById<View>(R.id.removeAds).visibility)
        assertEquals(View.VISIBLE, next.header(R.id.upgradeLayout).visibility)
    }
}
