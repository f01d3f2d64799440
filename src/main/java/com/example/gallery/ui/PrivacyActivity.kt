/*
 * Shows a privacy screen that sends the user to DashboardActivity, but only after PermissionUtils
 * reports the permissions granted. Otherwise the start button requests them, and
 * onRequestPermissionsResult finishes the same flow when they are granted. Each success path
 * records agreement in PreferenceManager, starts the dashboard, shows the interstitial loaded in
 * onCreate, and finishes this screen. Tapping the policy text opens an external web page through
 * an ACTION_VIEW intent.
 */
package com.example.gallery.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.example.gallery.R
import com.example.gallery.editor.ads.AdmobAds
import com.example.gallery.util.Constants
import com.example.gallery.util.PermissionUtils
import com.example.gallery.util.PreferenceManager
import java.io.IOException

class PrivacyActivity : AppCompatActivity() {

    lateinit var btnStart: Button
    lateinit var txtPrivacyPolicy: TextView
    lateinit var preferenceManager: PreferenceManager
    lateinit var admobAds : AdmobAds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)

        // Loading begins at creation so the interstitial has time to arrive before either success
        // path calls showInterstitial.
        admobAds = AdmobAds(this)
        admobAds.loadAdmobInterstitial()

        btnStart = findViewById(R.id.btnStart)
        txtPrivacyPolicy = findViewById(R.id.txtPrivacyPolicy)
        preferenceManager = PreferenceManager(this)

        btnStart.setOnClickListener {
            if (!PermissionUtils.isPermissionsGranted(this)) {
                PermissionUtils.requestPermission(this)
            } else {
                // The stored flag is what SplashActivity checks on later launches to skip this
                // screen and go straight to the dashboard.
                preferenceManager.setPrivacyPolicy(true)
                startActivity(Intent(this, DashboardActivity::class.java))
                admobAds.showInterstitial()
                finish()
            }
        }

        txtPrivacyPolicy.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW,
                Uri.parse("https://policy.example/home"))
            startActivity(i)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.PERMISSION_REQUEST_CODE) {
            // The first two results must both be granted for this request code. A denial leaves
            // the user here, so pressing the button asks again.
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED &&
                grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                try {
                    preferenceManager.setPrivacyPolicy(true)
                    startActivity(Intent(this, DashboardActivity::class.java))
                    admobAds.showInterstitial()
                    finish()
                } catch (e: IOException) {
                }
            }
        }
    }
}
