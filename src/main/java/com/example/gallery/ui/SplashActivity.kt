/*
 * Shows a splash screen for seven seconds, then goes to PrivacyActivity if agreement has not been
 * stored, or else to DashboardActivity followed by showSplashAdmob. While the screen waits, it
 * starts a Firebase Remote Config fetch, loads an interstitial and subscribes to a messaging topic
 * named after the package. After a successful fetch, a further three-second delay copies six
 * remote string values into PreferenceManager and then loads a native ad into the template view.
 * preferenceManager must be assigned before remoteConfiguration runs, because that delayed
 * callback writes to it.
 */
package com.example.gallery.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.example.gallery.R
import com.example.gallery.ads.TemplateView
import com.example.gallery.editor.ads.AdmobAds
import com.example.gallery.util.PreferenceManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class SplashActivity : AppCompatActivity() {
    var admobAds: AdmobAds? = null
    var template: TemplateView? = null
    private var handler: Handler? = null
    lateinit var preferenceManager: PreferenceManager
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null
    private var handlerConfiguration: Handler? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        template = findViewById(R.id.template);
        preferenceManager = PreferenceManager(this)
        remoteConfiguration();
        admobAds = AdmobAds(this)
        admobAds!!.loadAdmobInterstitial()

        // The callback runs 7000 ms after creation. The config callback fires at fetch time plus
        // 3000 ms, so the stored values and the native ad load happen before routing only if the
        // fetch succeeds within about 4000 ms.
        Handler(Looper.getMainLooper()).postDelayed({
            if (!preferenceManager.isPrivacyPolicyAgreed()) {
                startActivity(Intent(this@SplashActivity, PrivacyActivity::class.java))
            } else {
                startActivity(Intent(this@SplashActivity, DashboardActivity::class.java))
                admobAds!!.showSplashAdmob()
            }
            finish()
        }, 7000)

    }
    private fun remoteConfiguration() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum fetch interval of zero lets each launch reach the server instead of reusing
        // cached values.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()
        mFirebaseRemoteConfig!!.setConfigSettingsAsync(configSettings)
        mFirebaseRemoteConfig!!.setDefaultsAsync(R.xml.remote_config_defaults)

        // On success, fetchAndActivate starts a second, asynchronous fetch and activation. The
        // getString reads 3000 ms later return the newly activated values only if that activation
        // has finished; otherwise they return the previous active values or the defaults from
        // remote_config_defaults.
        mFirebaseRemoteConfig!!.fetch(0).addOnSuccessListener {
            // Once the config is successfully fetched it must be activated before newly
            // fetched
            // values are returned.
            mFirebaseRemoteConfig!!.fetchAndActivate()

            handlerConfiguration = Handler(Looper.getMainLooper())
            handlerConfiguration!!.postDelayed(Runnable {
                preferenceManager.setGalleryMessageKeyInterstitialIds(mFirebaseRemoteConfig!!.getString("T21GALLERY_MESSAGE_KEY_INTERSTITIAL_IDS"))
                preferenceManager.setGalleryMessageKeyAppopenIds(mFirebaseRemoteConfig!!.getString("T21GALLERY_MESSAGE_KEY_APPOPEN_IDS"))
                preferenceManager.setGalleryMessageKeyNativeLargeIds(mFirebaseRemoteConfig!!.getString("T21GALLERY_MESSAGE_KEY_NATIVE_LARGE_IDS"))
                preferenceManager.setGalleryMessageKeyNativeBannerIds(mFirebaseRemoteConfig!!.getString("T21GALLERY_MESSAGE_KEY_NATIVE_BANNER_IDS"))
                preferenceManager.setGalleryMessageKeySmartBannerIds(mFirebaseRemoteConfig!!.getString("T21GALLERY_MESSAGE_KEY_SMART_BANNER_IDS"))
                preferenceManager.setGALLERY_MESSAGE_KEY_MED_RECT_IDS(mFirebaseRemoteConfig!!.getString("T21GALLERY_MESSAGE_KEY_MED_RECT_IDS"))

                // This runs only after all six values have been written to preferences.
                admobAds!!.loadNativeLargeWithFacebook(template)


            }, 3000)

        }
        // The subscription is made on every launch and does not depend on whether the fetch
        // succeeds.
        FirebaseMessaging.getInstance().subscribeToTopic(packageName)

    }

}
