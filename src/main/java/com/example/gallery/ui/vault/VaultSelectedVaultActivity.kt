/*
 * Shows the vault category chooser: onCreate loads the layout, starts a large native ad load into
 * the template view, and sets the remove-ads and upgrade controls from the stored subscription
 * flag. The photos, videos, audio and document buttons each open their matching vault list
 * activity, and the upgrade icon starts a purchase through a new BillingClass.
 */
package com.example.gallery.ui.vault

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity

import com.example.gallery.R
import com.example.gallery.ads.BillingClass
import com.example.gallery.ads.TemplateView
import com.example.gallery.editor.ads.AdmobAds
import com.example.gallery.ui.vault.selectedVault.VaultSelectedAudioActivity
import com.example.gallery.ui.vault.selectedVault.VaultSelectedDocumentActivity
import com.example.gallery.ui.vault.selectedVault.VaultSelectedPhotosActivity
import com.example.gallery.ui.vault.selectedVault.VaultSelectedVideoActivity
import com.example.gallery.util.PreferenceManager
import com.facebook.ads.NativeAdLayout

class VaultSelectedVaultActivity : AppCompatActivity() {

    private lateinit var btnPhotos: LinearLayout
    private lateinit var btnVideos: LinearLayout
    private lateinit var btnAudios: LinearLayout
    private lateinit var btnDocuments: LinearLayout
    private lateinit var btnApk: LinearLayout
    lateinit var context: Context
    private lateinit var removeAds: RelativeLayout
    private lateinit var fb_native_container: NativeAdLayout
    private lateinit var template: TemplateView
    private lateinit var imgUpgrade: ImageView
    var admobAds: AdmobAds? = null
    lateinit var sharedPreferences: PreferenceManager



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vault_selected_vault)
        // context must be assigned before the next line passes it to PreferenceManager, because
        // reading the lateinit field earlier would throw.
        this.context = this
        this.sharedPreferences = PreferenceManager(context)

        btnPhotos = findViewById(R.id.btnPhotos)
        btnVideos = findViewById(R.id.btnVideos)
        btnAudios = findViewById(R.id.btnAudios)
        btnDocuments = findViewById(R.id.btnDocuments)
        btnApk = findViewById(R.id.btnApk)
        removeAds = findViewById(R.id.removeAds)
        template = findViewById(R.id.template)
        fb_native_container = findViewById(R.id.fb_native_container)
        imgUpgrade = findViewById(R.id.imgUpgrade)

        admobAds = AdmobAds(context = this.context)
        admobAds!!.loadNativeLargeWithFacebook(template)

        // INVISIBLE hides the remove-ads button for subscribers but keeps its space in the layout.
        if (sharedPreferences.getIsAddRemoveSubscribed()){
            removeAds.visibility = View.INVISIBLE
        }


        if (!sharedPreferences.getIsAddRemoveSubscribed()) {
            val animation =
                AnimationUtils.loadAnimation(this, R.anim.upgrade_animation)
            // fillAfter leaves the icon at the animation's last frame when it ends.
            animation.fillAfter = true
            imgUpgrade.startAnimation(animation)
        } else {
            imgUpgrade.visibility = View.GONE
        }
        // Each tap builds a fresh BillingClass and hands it the removeAds view, this activity and
        // the same activity as context.
        imgUpgrade.setOnClickListener {
            val billingClass = BillingClass()
            billingClass.initPurchase(removeAds, this, context)
        }

        // Each button starts its screen on top of this one, so back returns here.
        btnPhotos.setOnClickListener {

            val intent = Intent(this, VaultSelectedPhotosActivity::class.java )
            startActivity(intent)
        }

        btnVideos.setOnClickListener {

            val intent = Intent(this, VaultSelectedVideoActivity::class.java )
            startActivity(intent)
        }

        btnAudios.setOnClickListener {

            val intent = Intent(this, VaultSelectedAudioActivity::class.java )
            startActivity(intent)
        }


        btnDocuments.setOnClickListener {

            val intent = Intent(this, VaultSelectedDocumentActivity::class.java )
            startActivity(intent)
        }
    }
}
