/*
 * Hosts the vault landing screen: onCreate inflates a data-bound layout, starts a large native ad
 * load into the template view, and sets the remove-ads and upgrade controls from the stored
 * subscription flag. Taps open the vault category chooser or the protect screen, or start a
 * purchase through BillingClass. A separate helper reports whether the usage-stats app operation
 * is allowed for this package, and it runs whenever a started activity returns a result.
 */
package com.example.gallery.ui.vault

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.example.gallery.R
import com.example.gallery.ads.BillingClass
import com.example.gallery.ads.TemplateView
import com.example.gallery.databinding.ActivityVaultHomeBinding
import com.example.gallery.editor.ads.AdmobAds
import com.example.gallery.ui.vault.protect.ProtectActivity
import com.example.gallery.util.PreferenceManager

class VaultHomeActivity : AppCompatActivity() {


    private lateinit var btnVault : LinearLayout
    private lateinit var btnProtect : LinearLayout
    private lateinit var btnBack : ImageView
    lateinit var context: Context
    private lateinit var binding: ActivityVaultHomeBinding
    private lateinit var removeAds: RelativeLayout
    private lateinit var imgUpgrade: ImageView
    private lateinit var template: TemplateView
    var admobAds: AdmobAds? = null
    /**
     * This is assigned only inside the removeAds click handler, so reading it before the first
     * such tap throws UninitializedPropertyAccessException.
     */
    lateinit var billingClass: BillingClass
    lateinit var sharedPreferences: PreferenceManager



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription flag is read only during onCreate, so a purchase made while this screen
        // is open is reflected only when the screen is created again.
        this.sharedPreferences = PreferenceManager(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_vault_home)
        this.context = this

        btnVault = binding.root.findViewById(R.id.btnVault)
        btnProtect = binding.root.findViewById(R.id.btnProtect)
        btnBack = binding.root.findViewById(R.id.btnBack)
        removeAds = binding.root.findViewById(R.id.removeAds)

        template = binding.root.findViewById(R.id.template)
        imgUpgrade = binding.root.findViewById(R.id.imgUpgrade)

        admobAds = AdmobAds(context = this.context)
        admobAds!!.loadNativeLargeWithFacebook(template)

        // INVISIBLE keeps the remove-ads button's space in the layout, unlike GONE for the upgrade
        // icon below.
        if (sharedPreferences.getIsAddRemoveSubscribed()){
            removeAds.visibility = View.INVISIBLE
        }
        binding.btnBack.setOnClickListener {

            finish()
        }


        binding.btnVault.setOnClickListener {

            val intent = Intent(context, VaultSelectedVaultActivity::class.java)
            startActivity(intent)
        }

        removeAds.setOnClickListener {

            billingClass = BillingClass()
            billingClass.initPurchase(removeAds, this, context)
        }

        if (!sharedPreferences.getIsAddRemoveSubscribed()) {
            val animation =
                AnimationUtils.loadAnimation(this, R.anim.upgrade_animation)
            // fillAfter holds the icon at the animation's final frame instead of letting it snap
            // back when the animation ends.
            animation.fillAfter = true
            imgUpgrade.startAnimation(animation)
        } else {
            imgUpgrade.visibility = View.GONE
        }
        // Each tap builds a new local BillingClass, so this path never sets the billingClass
        // field; it passes the view bound to the removeAds id, as the other handler does.
        binding.imgUpgrade.setOnClickListener {
            val billingClass = BillingClass()
            billingClass.initPurchase(binding.removeAds, this, context)
        }

        binding.btnProtect.setOnClickListener {

            val intent = Intent(context, ProtectActivity::class.java)
            startActivity(intent)
        }
    }



    /**
     * Returns true only when the usage-stats mode for this app's uid is MODE_ALLOWED; any other
     * mode, or a NameNotFoundException for the package, gives false.
     */
    fun isAllowedUsageAccess(): Boolean {

        try {
            val packageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(context.packageName, 0)
            val appOpsManager =
                context.getSystemService(APP_OPS_SERVICE) as AppOpsManager
            val mode = appOpsManager.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                applicationInfo.uid,
                applicationInfo.packageName
            )
            return mode == AppOpsManager.MODE_ALLOWED
        } catch (e: PackageManager.NameNotFoundException) {
            return false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        isAllowedUsageAccess()
    }

    override fun onBackPressed() {
        finish()
    }

}
