/*
 * Acts as the app's home screen: a toolbar with a navigation drawer, buttons that open the photo,
 * album, vault, collage, video maker and recycle bin screens, ads, and purchase state. onCreate
 * sets up the bound views and loads ads, then connects a BillingClient. When setup reports OK,
 * checkCached queries subscriptions and then in-app purchases, and hands each one to
 * handlePurchase, which writes flags into PreferenceManager. onCreate reads those same flags
 * earlier to choose which header and upgrade views to show, so a purchase found here changes the
 * UI only on a later onCreate.
 */
package com.example.gallery.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ZackModz.dialog.dlg
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.ads.BillingActivity
import com.example.gallery.ads.BillingClass
import com.example.gallery.ads.SubscriptionDialog
import com.example.gallery.databinding.ActivityDashboardBinding
import com.example.gallery.dialog.PasswordDialog
import com.example.gallery.editor.ads.AdmobAds
import com.example.gallery.editor.features.puzzle.photopicker.activity.PickImageActivity
import com.example.gallery.listener.PasswordStatus
import com.example.gallery.photo.activity.ImageSelectionActivity
import com.example.gallery.photo.activity.VideoAlbumActivity
import com.example.gallery.ui.vault.PatternActivity
import com.example.gallery.ui.vault.VaultHomeActivity
import com.example.gallery.util.Constants
import com.example.gallery.util.PreferenceManager
import com.example.gallery.util.ShareUtils
import com.google.android.material.navigation.NavigationView
import java.io.File

class DashboardActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, PasswordStatus {
    /**
     * Created in onCreate and then dereferenced with !! everywhere, so any member that uses it
     * must not run before onCreate.
     */
    private var preferenceManager: PreferenceManager? = null
    private var binding: ActivityDashboardBinding? = null
    private var toggle: ActionBarDrawerToggle? = null

    lateinit var context: Context

    private val CONTENT_VIEW_ID = 10101010
    var mFragmentManager: FragmentManager? = null
    /**
     * Time in milliseconds of the back press that last showed the exit toast; it stays 0 until
     * that first press.
     */
    private var mLastBackClick: Long = 0
    /**
     * Holds the PIN dialog opened from the vault button. This activity is set as its
     * PasswordStatus, so a correct PIN comes back through onSuccess.
     */
    var passwordDialog: PasswordDialog? = null

    private var imgUpgrade: ImageView? = null
    /**
     * Assigned only inside the remove-ads click listener; reading it before that click throws
     * UninitializedPropertyAccessException.
     */
    lateinit var billingClass: BillingClass
    /**
     * Built near the end of onCreate. checkCached uses it, so checkCached is only meaningful after
     * the connection callback reports OK.
     */
    lateinit var billingClient: BillingClient
    /**
     * Called by the billing client with purchase updates. A non-OK result or a null list is
     * ignored; every other purchase goes to handlePurchase, which does its own state filtering.
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                handlePurchase(purchase)
            }
        }
    }
    private var admobAds: AdmobAds? = null

    @SuppressLint("ResourceAsColor")
    override fun onCreate(savedInstanceState: Bundle?) {
        dlg.Show(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        // From here on, every view is reached through binding, so this assignment must come before
        // the toolbar, drawer and button setup below.
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_dashboard)
        context = this@DashboardActivity

        setSupportActionBar(binding?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        preferenceManager = PreferenceManager(context)

        toggle = ActionBarDrawerToggle(
            this,
            binding?.drawer,
            binding?.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        toggle?.drawerArrowDrawable?.color = getColor(R.color.white)
        // The toggle is a drawer listener so the hamburger icon animates as the drawer opens;
        // syncState then matches the icon to the drawer's current state.
        binding?.drawer?.addDrawerListener(toggle!!)
        toggle?.syncState()
        binding?.navigationView?.setNavigationItemSelectedListener(this)

        // Index 0 is the first header inflated into the navigation view; the three lookups below
        // expect that header to contain these ids.
        val headerView = binding?.navigationView!!.getHeaderView(0)
        val defaultLayout = headerView.findViewById(R.id.defaultLayout) as LinearLayout
        val upgradeLayout = headerView.findViewById(R.id.upgradeLayout) as LinearLayout
        val mButton = headerView.findViewById(R.id.btnUpgrade) as Button

        // Subscribers see the default header, and everyone else sees the upgrade header with a
        // button to BillingActivity. The flag is read as stored now, so a later checkCached result
        // does not update these views.
        if (preferenceManager!!.isSubscriptionEnabled) {
            defaultLayout.visibility = View.VISIBLE
            upgradeLayout.visibility = View.GONE
        } else {
            defaultLayout.visibility = View.GONE
            upgradeLayout.visibility = View.VISIBLE
            mButton.setOnClickListener {
                startActivity(Intent(this, BillingActivity::class.java))
            }
        }

        mFragmentManager = supportFragmentManager
        admobAds = AdmobAds(context)
        admobAds!!.loadNativeWithFbBanner(binding?.template!!, binding!!.fbNativeContainer)
        admobAds!!.loadAdmobInterstitial()
        // Ad-free users lose the remove-ads button and the upgrade image. Other users get the
        // animated image, and fillAfter keeps it in its final animated state.
        if (preferenceManager!!.isAddRemoveSubscribed) {
            binding!!.removeAds.visibility = View.GONE
        }
        if (!preferenceManager!!.isAddRemoveSubscribed) {
            val animationUp = AnimationUtils.loadAnimation(this, R.anim.upgrade_animation)
            animationUp.fillAfter=true
            binding!!.imgUpgrade.startAnimation(animationUp)
        } else {
            binding!!.imgUpgrade.visibility = View.GONE
        }
        binding!!.removeAds.setOnClickListener {
            // Each click creates a new BillingClass and starts the purchase from the remove-ads
            // view.
            billingClass = BillingClass()
            billingClass.initPurchase(binding!!.removeAds, this@DashboardActivity, context)
        }

        binding?.btnPhotos?.setOnClickListener {
            startActivity(Intent(this, MomentsActivity::class.java))
            admobAds!!.showInterstitial()
        }
        binding?.btnAlbums?.setOnClickListener {
            startActivity(Intent(this, AlbumsFolderActivity::class.java))
            admobAds!!.showInterstitial()
        }
        binding?.btnVault?.setOnClickListener {

            // Any non-null stored password counts as a configured lock; appLockType then picks PIN
            // or pattern.
            if (preferenceManager!!.password != null) {
                // Lock type 1 asks for the PIN, anything else uses the pattern screen
                if (preferenceManager!!.appLockType==1) {
                    val fm = supportFragmentManager
                    // Each click creates a fresh dialog instance, and its status listener is set
                    // before it is shown.
                    passwordDialog = PasswordDialog.newInstance()
                    passwordDialog!!.setStatus(this)
                    passwordDialog!!.show(fm, "locksplashcreeen")
                } else {
                    startActivity(Intent(context, PatternActivity::class.java))
                }
            } else {
                // With no password yet, the security question fragment is added into flPasscode
                // under the back stack name "securityFragment", so onBackPressed can pop it. The
                // container is made visible because it is hidden otherwise.
                val fragment: Fragment = SecurityQuestionFragment()
                val fragmentManager = mFragmentManager!!
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(R.id.flPasscode, fragment)
                fragmentTransaction.addToBackStack("securityFragment")
                fragmentTransaction.commit()
                binding!!.flPasscode.visibility= View.VISIBLE
            }
            // The interstitial is requested whichever vault branch ran.
            admobAds!!.showInterstitial()
        }
        binding?.btnCollage?.setOnClickListener {
            val intent = Intent(this, PickImageActivity::class.java)
            // The collage picker is limited to between 2 and 9 images; the drawer's collage entry
            // passes the same limits.
            intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
            intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
            startActivity(intent)
            admobAds!!.showInterstitial()
        }
        binding?.btnVideoMaker?.setOnClickListener {
            // Resets shared MyApplication state before the video maker opens. Unlike the drawer
            // entry, this path also calls getFolderList first.
            MyApplication.isBreak = false
            MyApplication.getInstance()!!.setMusicData(null)
            (applicationContext as MyApplication).getFolderList()
            val intent = Intent(this, ImageSelectionActivity::class.java)
            startActivity(intent)
            admobAds!!.showInterstitial()
        }
        binding?.btnRecycleBin?.setOnClickListener {
            startActivity(Intent(this, RecyclerBinActivity::class.java))
            admobAds!!.showInterstitial()
        }
        // When the stored counter is exactly 0, it is reset to 5 and the subscription dialog is
        // shown once. For example, 0 becomes 5 and shows the dialog, while 3 leaves both
        // untouched.
        if (preferenceManager!!.remainingInterstitialAds == 0) {
            preferenceManager!!.remainingInterstitialAds = 5
            val fm = getSupportFragmentManager()
            val newFragment = SubscriptionDialog.newInstance()
            newFragment.show(fm, "locksplashcreeen")
        }
        billingClient = BillingClient.newBuilder(context!!)
            .setListener(purchasesUpdatedListener)
            .enablePendingPurchases()
            .build()
        // The connection is asynchronous, so checkCached runs later on the callback and only on an
        // OK result. A disconnect does nothing here, so no reconnection is attempted.
        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    checkCached()
                }
            }
            override fun onBillingServiceDisconnected() {
            }
        })

    }
    /**
     * Queries cached subscriptions first. If there are none, both flags are cleared; otherwise
     * each purchase goes to handlePurchase. In-app purchases are checked only if ad removal is
     * still unset. For example, an active monthly subscription sets both flags, so the INAPP query
     * is skipped.
     */
    fun checkCached() {
        val queryPurchase: Purchase.PurchasesResult =
            billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        if (queryPurchase == null || queryPurchase.purchasesList == null || queryPurchase.purchasesList!!.size == 0) {
            preferenceManager!!.isSubscriptionEnabled = false
            preferenceManager!!.isAddRemoveSubscribed = false
        } else {
            for (purchase in queryPurchase.purchasesList!!) {
                handlePurchase(purchase)
            }
        }
        // A one-time remove-ads purchase shows up only in the INAPP query, so it is needed when
        // subscriptions did not already grant ad removal.
        if (!preferenceManager!!.isAddRemoveSubscribed) {
            val queryPurchase1: Purchase.PurchasesResult =
                billingClient.queryPurchases(BillingClient.SkuType.INAPP)
            if (queryPurchase1 == null || queryPurchase1.purchasesList == null || queryPurchase1.purchasesList!!.size == 0) {
                preferenceManager!!.isAddRemoveSubscribed = false
            } else {
                for (purchase in queryPurchase1.purchasesList!!) {
                    handlePurchase(purchase)
                }
            }
        }
    }

    /**
     * Ignores any purchase not in the PURCHASED state. The one-time product sets only ad removal,
     * while the monthly or yearly product sets both flags. Unknown SKUs change nothing, and
     * nothing here sets a flag to false; only checkCached clears them.
     */
    private fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
            return
        }
        if (purchase.sku == context.getString(R.string.remove_ads_product_id)) {
            preferenceManager!!.isAddRemoveSubscribed = true
        } else if(purchase.sku == context.getString(R.string.remove_ads_product_id_monthly)) {
            preferenceManager!!.isAddRemoveSubscribed = true
            preferenceManager!!.isSubscriptionEnabled = true
        }  else if (purchase.sku == context.getString(R.string.remove_ads_product_id_yearly)) {
            preferenceManager!!.isAddRemoveSubscribed = true
            preferenceManager!!.isSubscriptionEnabled = true
        }
    }
    /**
     * Counts entries in the recycle bin folder. A null from listFiles, for a missing or unreadable
     * directory, yields 0, and each listFiles call reads the directory again.
     */
    private fun getCountFilesInRecyclerBin(): Int {
        val recyclerBin = File(Constants.RECYCLERBIN_PATH + "/")
        return if (recyclerBin.listFiles() != null) {
            if (recyclerBin.listFiles().isEmpty()) {
                0
            } else {
                recyclerBin.listFiles().size
            }
        } else {
            0
        }
    }

    /**
     * Hides the security question container; it is public so code outside this activity can close
     * it.
     */
    fun hideSecurityLayout() {
        binding!!.flPasscode.visibility = View.GONE
    }

    /**
     * Returns the absolute path of the first entry listFiles reports, or an empty string when the
     * folder is missing or empty. listFiles gives no ordering guarantee, so "first" is not defined
     * by name or date.
     */
    private fun firstPathRecyclerBin(): String {
        val recyclerBin = File(Constants.RECYCLERBIN_PATH + "/")
        if (recyclerBin.listFiles() != null) {
            return if (recyclerBin.listFiles().isEmpty()) {
                ""
            } else {
                val listFiles = recyclerBin.listFiles()
                val file = listFiles[0]
                file.absolutePath
            }
        } else {
            return ""
        }
    }

    /**
     * The drawer closes before any item is handled. Only "home" also finishes this activity; the
     * other items leave it on the back stack. Returning true marks every item, including unmatched
     * ids, as handled.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding!!.drawer.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.home -> {
                startActivity(Intent(this, MomentsActivity::class.java))
                finish()
            }
            R.id.videoalbums -> {
                startActivity(Intent(this, VideoAlbumActivity::class.java))
            }
            R.id.collage -> {
                val intent = Intent(this, PickImageActivity::class.java)
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
                startActivity(intent)
            }
            R.id.videomaker -> {
                MyApplication.isBreak = false
                MyApplication.getInstance()!!.setMusicData(null)
                val intent = Intent(this, ImageSelectionActivity::class.java)
                startActivity(intent)
            }
            R.id.privacy -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://gallery-app.example/privacy")
                    )
                )
            }
            R.id.rateus -> {
                ShareUtils.rateUs(this)
            }

            R.id.share -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    // trimIndent strips the shared indentation and blank edge lines of the raw
                    // string, so the message begins with the embedded text block.
                    intent.putExtra(Intent.EXTRA_TEXT, """
                        ${"\nTry this application.\n You can easily make photo collage, hide your media in Vault, and create video from photos\n\n"}https://play.google.com/store/apps/details?id=APP_PACKAGE_ID
                        
                        
                        
                        """.trimIndent())
                    startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: java.lang.Exception) {
                }
            }
        }
        return true
    }


    /**
     * Adds nothing to the default behaviour; the menu is passed through unchanged.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Inflates the toolbar menu, and returning true makes it displayed.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.dashboard_menu_toolbar, menu)
        return true
    }


    /**
     * Drawer toggle clicks are not routed through toggle here; everything goes to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }

    /**
     * PasswordStatus callback from the PIN dialog: an accepted PIN opens the vault home screen.
     */
    override fun onSuccess() {
        startActivity(Intent(context, VaultHomeActivity::class.java))
    }

    /**
     * Posts to the UI thread, so it can be called from any thread.
     */
    fun showToast(msg: String) {
        runOnUiThread {
            val toast = Toast.makeText(this, msg, Toast.LENGTH_LONG)
            toast.show()
        }

    }

    /**
     * Always hides the passcode container, then pops the back stack if it has entries, such as the
     * security fragment. Otherwise it uses a timed double press. For example, a press at t=5000
     * shows the toast; a press at 5900 (900 < 1100) finishes; a press at 6200 (1200) shows the
     * toast again and restarts the window.
     */
    override fun onBackPressed() {
        binding!!.flPasscode.visibility = View.GONE
        if (mFragmentManager!!.backStackEntryCount > 0) {
            mFragmentManager!!.popBackStackImmediate()
        } else {
            // A second back press within 1.1 seconds closes the activity
            if (System.currentTimeMillis() - mLastBackClick < 1100) {
                finish()
            } else {
                showToast("Click back again to exit")
                mLastBackClick = System.currentTimeMillis()
            }
        }
    }
}
