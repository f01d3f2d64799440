/*
 * Shows the device's media folders in a grid behind a navigation drawer, with search, sorting, a
 * recycler-bin row that can be shown or hidden, and multi-select copy, move, delete and details.
 * getMedia loads the folders into list, may put the recycler-bin row first, and then either runs
 * ArrangeAds to mix in placeholder rows before building a HomeAdapter, or builds the adapter
 * straight away. list backs the adapter, and mediaSelected and operationType carry a selection
 * through the dialogs. For copy and move, showPop sets operationType, ExplorerDialog reports a
 * path, onFolderCreated starts FileOperations, and onCompleted ends selection mode and reloads.
 */
package com.example.gallery.ui

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.CursorIndexOutOfBoundsException
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import com.example.gallery.R
import com.example.gallery.MyApplication
import com.example.gallery.adapter.HomeAdapter
import com.example.gallery.ads.BillingActivity
import com.example.gallery.ads.SubscriptionDialog
import com.example.gallery.databinding.ActivityAlbumsFolderBinding
import com.example.gallery.dialog.DetailsFolder
import com.example.gallery.dialog.ExplorerDialog
import com.example.gallery.dialog.OrderByDialogHome
import com.example.gallery.editor.features.puzzle.photopicker.activity.PickImageActivity
import com.example.gallery.listener.ExplorerListener
import com.example.gallery.listener.FolderCreateListener
import com.example.gallery.listener.GroupByListener
import com.example.gallery.listener.RecyclerListener
import com.example.gallery.model.PhotosDetails
import com.example.gallery.photo.activity.ImageSelectionActivity
import com.example.gallery.photo.activity.VideoAlbumActivity
import com.example.gallery.store.getAlbumsFolder
import com.example.gallery.dialog.CreateFolderDialog
import com.example.gallery.util.Constants
import com.example.gallery.util.NetworkUtils
import com.example.gallery.util.OperationType
import com.example.gallery.util.PreferenceManager
import com.example.gallery.util.FileOperations
import com.example.gallery.util.ShareUtils
import com.example.gallery.util.setRecyclerViewGrid
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlbumsFolderActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, TextWatcher,
    ExplorerListener, FolderCreateListener, View.OnClickListener, RecyclerListener, GroupByListener {
    /**
     * Null until onCreate binds the layout, so every other method assumes onCreate has already
     * run.
     */
    private var binding: ActivityAlbumsFolderBinding? = null
    /**
     * The rows shown in the grid: folders, plus the recycler-bin row and any type 1 placeholder
     * rows. getMedia and ArrangeAds.onPostExecute replace the whole list, so no other object
     * should keep a reference to the old one.
     */
    private var list: MutableList<PhotosDetails>? = null
    /**
     * Rebuilt on every load, so any adapter state is lost each time getMedia runs.
     */
    private var adapter: HomeAdapter? = null
    private var toggle: ActionBarDrawerToggle? = null
    private var preferenceManager: PreferenceManager? = null
    /**
     * Holds the most recent placeholder task; nothing reads it after execute is called.
     */
    private var arrangeAds: ArrangeAds? = null
    /**
     * The rows chosen in multi-select mode. Copy, move, delete and details all act on exactly
     * these rows, and updateSelectedText shows their count.
     */
    private var mediaSelected: MutableList<PhotosDetails> = ArrayList()
    /**
     * Tracks the select-all toggle so that the next press on the select-all button does the
     * opposite.
     */
    private var isAllSelected=false
    /**
     * Set by the copy, move or delete action before its dialog opens, and read later in
     * onFolderCreated. It stays null until one of those actions is chosen.
     */
    private var operationType: OperationType? = null
    /**
     * Builds the screen and starts the first load. It also shows the subscription dialog whenever
     * the stored interstitial counter has reached 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_albums_folder)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_albums_folder)
        preferenceManager = PreferenceManager(this@AlbumsFolderActivity)
        initiate()
        if (preferenceManager!!.remainingInterstitialAds==0) {
            // Resets the counter before the dialog is shown, so the dialog appears once per time
            // the counter runs down to 0 and not on every launch.
            preferenceManager!!.remainingInterstitialAds=5
            val fm = supportFragmentManager
            val commonDialoge = SubscriptionDialog.newInstance()
            commonDialoge.show(fm, "locksplashcreeen")
        }
    }
    /**
     * Wires the toolbar, drawer, search field, grid and multi-select buttons, then loads the
     * folders. onRequestPermissionsResult calls this again after the permission is granted.
     */
    private fun initiate() {
        list=ArrayList()
        setSupportActionBar(binding?.homeToolbar?.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toggle = ActionBarDrawerToggle(
            this,
            binding?.drawer,
            binding?.homeToolbar?.toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        // Gives the drawer toggle's arrow icon a white tint so it stands out against the toolbar.
        toggle!!.getDrawerArrowDrawable()
            .setColor(getColor(R.color.white))
        binding?.drawer?.addDrawerListener(toggle!!)
        toggle!!.syncState()
        binding?.navigationView?.setNavigationItemSelectedListener(this)
        val view: View = binding!!.navigationView.getHeaderView(0)
        val defaultLayout: LinearLayout = view.findViewById(R.id.defaultLayout)
        val upgradeLayout: LinearLayout = view.findViewById(R.id.upgradeLayout)
        val btnUpgrade: Button = view.findViewById(R.id.btnUpgrade)
        // check purchased
        if (preferenceManager!!.isSubscriptionEnabled) {
            defaultLayout.visibility = View.VISIBLE
            upgradeLayout.visibility = View.GONE
        } else {
            defaultLayout.visibility = View.GONE
            upgradeLayout.visibility = View.VISIBLE
            btnUpgrade.setOnClickListener {
                val intentUpgrade = Intent(this@AlbumsFolderActivity, BillingActivity::class.java)
                startActivity(intentUpgrade)
            }
        }
        binding!!.homeToolbar.searchView.visibility = View.GONE
        // Makes this activity the search field's TextWatcher, so each edit reaches onTextChanged
        // and then filter.
        binding!!.homeToolbar.edSearch.addTextChangedListener(this)
        binding?.homeToolbar?.back?.setOnClickListener {
            binding!!.homeToolbar.searchView.visibility = View.GONE
            binding!!.homeToolbar.toolbar.visibility = View.VISIBLE
            // Clearing the text fires onTextChanged with an empty string. That empty filter
            // matches every row and gives the adapter the full list again.
            if (binding!!.homeToolbar.edSearch.text.length > 0) {
                binding!!.homeToolbar.edSearch.setText("")
            }
        }

        binding?.recyclerview?.setRecyclerViewGrid(2, resources.getDimensionPixelOffset(R.dimen._5sdp))
        // With a change duration of 0, rows refresh at once on notifyDataSetChanged and do not
        // cross-fade.
        binding?.recyclerview?.itemAnimator!!.changeDuration = 0
        binding!!.multi.back.setOnClickListener(this)
        binding!!.multi.more.setOnClickListener(this)
        binding!!.multi.selectall.setOnClickListener(this)
        binding!!.multi.delete.setOnClickListener(this)
        getMedia()
        preferenceManager?.setIsMoments(false)
    }

    /**
     * Launched on the main dispatcher, so the list and adapter are changed on the UI thread. The
     * recycler-bin row goes in before ArrangeAds runs, so it takes part in placeholder placement
     * like any folder.
     */
    private fun getMedia() {
        GlobalScope.launch(Dispatchers.Main) {
            list = getAlbumsFolder(this@AlbumsFolderActivity)!!.toMutableList()
            if (preferenceManager!!.getisRecyclerBinShowing()) showRecyclerBin()
            // Placeholder rows are added only when a network is available and the add-remove
            // subscription is off. Otherwise the folders are shown as loaded.
            if (NetworkUtils.isNetworkAvailable(this@AlbumsFolderActivity)&& !preferenceManager!!.isAddRemoveSubscribed) {
                arrangeAds = ArrangeAds(list!!)
                arrangeAds!!.execute()
            } else {
                adapter = HomeAdapter(this@AlbumsFolderActivity, list!!)
                binding?.recyclerview?.setAdapter(adapter)
            }
        }


    }

    /**
     * Inserts a synthetic row at index 0. Its totalSize holds the number of files in the
     * recycler-bin folder, and its path is the first of those files, or an empty string when the
     * folder is missing or empty.
     */
    private fun showRecyclerBin() {
        val photoDetails = PhotosDetails()
        photoDetails.name = "RecyclerBin"
        photoDetails.path = firstPathRecyclerBin()
        photoDetails.totalSize = getCountFilesInRecyclerBin()
        list!!.add(0, photoDetails)
    }

    private fun hideRecyclerBin() {
        // Finds the row by its name, so it also removes a real folder that happens to be named
        // "RecyclerBin" if that folder comes first.
        list!!.firstOrNull { it.name == "RecyclerBin" }?.let { list!!.remove(it) }

    }

    private fun getCountFilesInRecyclerBin(): Int {
        val file = File(Constants.RECYCLERBIN_PATH + "/")
        // listFiles returns null when the folder does not exist or cannot be read, so that case
        // counts as 0.
        return if (file.listFiles() != null && file.listFiles()!!.isNotEmpty()) file.listFiles()!!.size else 0
    }

    private fun firstPathRecyclerBin(): String {
        val file = File(Constants.RECYCLERBIN_PATH + "/")
        return if (file.listFiles() != null && file.listFiles()!!.isNotEmpty()) file.listFiles()!![0].absolutePath else ""
    }

    /**
     * orderBy "Descending" or "DESC" sorts from high to low, and any other value sorts from low to
     * high. A groupBy value that matches none of the three cases leaves the order unchanged. For
     * example, folders of 10, 3 and 7 files sorted by size descending come out as 10, 7, 3.
     */
    override fun onGroupBySelected(orderBy: String, groupBy: String) {
        // Ad rows have no name or path: they are taken out before sorting and placed again after.
        val hadAds = list!!.removeAll { it.type == 1 }
        when (orderBy) {
            "Descending", "DESC" -> {
                when (groupBy) {
                    "Order by Name" -> list?.sortWith { o1: PhotosDetails, o2: PhotosDetails ->
                        o2.name!!.compareTo(o1.name!!)
                    }

                    "Order by date" -> list?.sortWith { o1: PhotosDetails, o2: PhotosDetails ->
                        File(o2.path).run {
                            // lastModified returns 0 for a path that does not exist, such as the
                            // empty path of an empty recycler bin, so those rows sort as the
                            // oldest.
                            lastModified().compareTo(File(o1.path).lastModified())
                        }
                    }

                    "Order by size" -> list?.sortWith { o1: PhotosDetails, o2: PhotosDetails ->
                        o2.totalSize.compareTo(o1.totalSize)
                    }
                }

            }

            else -> {
                when (groupBy) {
                    "Order by Name" -> list?.sortWith { o1: PhotosDetails, o2: PhotosDetails ->
                        o1.name!!.compareTo(o2.name!!)
                    }

                    "Order by date" -> list?.sortWith { o1: PhotosDetails, o2: PhotosDetails ->
                        File(o1.path).run {
                            lastModified().compareTo(File(o2.path).lastModified())
                        }
                    }

                    "Order by size" -> list?.sortWith { o1: PhotosDetails, o2: PhotosDetails ->
                        o1.totalSize.compareTo(o2.totalSize)
                    }
                }

            }

        }
        // If placeholders were removed, ArrangeAds builds a fresh list and adapter from the sorted
        // folders. Otherwise the existing adapter only needs a refresh, because the list was
        // sorted in place.
        if (hadAds) {
            arrangeAds = ArrangeAds(list!!)
            arrangeAds!!.execute()
        } else {
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Every choice closes the drawer first. Only the home entry finishes this activity; the other
     * screens open on top of it.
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
                // Sets the limits for the collage picker: at most 9 images and at least 2.
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
                startActivity(intent)
            }

            R.id.videomaker -> {
                // Clears the shared application state for the video maker, so the new session
                // starts with no music and isBreak set to false.
                MyApplication.isBreak = false
                MyApplication.getInstance().musicData = null
                startActivity(Intent(this, ImageSelectionActivity::class.java))
            }

            R.id.share -> try {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // trimIndent removes the leading and trailing blank lines and the common
                // indentation, so only the message lines are shared.
                val shareMessage = ("\n                        " +
                        "\nTry this application.\n You can easily make photo collage, hide your media in Vault, and create video from photos\n\n" +
                        "https://play.google.com/store/apps/details?id=YOUR_APP_ID\n                        \n                        \n                        ")
                    .trimIndent()
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(intent, "choose one"))
            } catch (e: Exception) {
            }

            R.id.rateus -> ShareUtils.rateUs(this)
            R.id.privacy -> {
                val browserIntent1 =
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/home"))
                startActivity(browserIntent1)
            }
        }
        return true
    }

    /**
     * Runs each time the menu is about to appear. The two toggle titles are set from the stored
     * preferences, so they match after a restart.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val recyclerbin = menu?.findItem(R.id.recyclerbin)
        if (preferenceManager!!.getisRecyclerBinShowing()) {
            recyclerbin!!.title = "Hide RecyclerBin"
        } else {
            recyclerbin!!.title = "Show RecyclerBin"
        }
        val showHidden = menu?.findItem(R.id.showHidden)
        if (preferenceManager!!.showHiddenFiles) {
            showHidden!!.title = "Temporary hide hidden"
        } else {
            showHidden!!.title = "Temporary show hidden"
        }

        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.home_menu_toolbar, menu)
        return true
    }

    /**
     * Each menu id is checked with its own if, and the call still ends in the superclass handler.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            binding!!.homeToolbar.searchView.visibility = View.VISIBLE
            binding!!.homeToolbar.toolbar.visibility = View.GONE
        }
        if (item.itemId == R.id.recyclerbin) {
            // Flips the stored flag, then adds or removes the row in the current list without
            // reloading. A newly shown row goes to index 0, ahead of any placeholder already
            // there.
            preferenceManager?.apply {
                setisRecyclerBinShowing(!getisRecyclerBinShowing())
            }
            if (preferenceManager!!.getisRecyclerBinShowing()) {
                item.title = "Hide RecyclerBin"
                showRecyclerBin()
                adapter?.notifyDataSetChanged()
            } else {
                item.title = "Show RecyclerBin"
                hideRecyclerBin()
                adapter?.notifyDataSetChanged()
            }
        }

        if (item.itemId == R.id.refresh) {
            getMedia()
        }
        if (item.itemId == R.id.sort) {
            OrderByDialogHome(this@AlbumsFolderActivity, this@AlbumsFolderActivity).show()
        }
        if (item.itemId == R.id.folder) {

            // Passes the full list, placeholder rows included. The copy and move paths in showPop
            // pass only type 0 rows.
            ExplorerDialog(this@AlbumsFolderActivity, false, this@AlbumsFolderActivity, list!!).showDialog()
        }
        if (item.itemId == R.id.showHidden) {
            // Flips the hidden-files preference, then reloads through getMedia so that
            // getAlbumsFolder runs with the new setting.
            preferenceManager!!.setShowhiddenfiles(!preferenceManager!!.showHiddenFiles)
            if (preferenceManager!!.showHiddenFiles) {
                item.title = "Temporary hide hidden"
            } else {
                item.title = "Temporary show hidden"
            }
            getMedia()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A grant for the first permission reruns initiate. A denial, an empty result or any other
        // request code closes the activity.
        if (requestCode == Constants.PERMISSION_REQUEST_CODE && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initiate()
        } else {
            finish()
        }
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        filter(s.toString())
    }

    /**
     * Matches case-insensitively on the folder name using the default locale, so "cam" matches
     * "Camera". The full list stays untouched, and only the adapter receives the subset. Ad rows
     * have no name, so they only stay while the search text is empty.
     */
    private fun filter(text: String) {
        // filteredlist is built as an ArrayList, so the cast for filterList holds. A search of
        // "cam" against Camera, Downloads and Screenshots leaves only Camera.
        try {
            val filteredlist: MutableList<PhotosDetails> = ArrayList()
            for (item in list!!) {
                if (item.name.orEmpty().lowercase(Locale.getDefault()).contains(text.lowercase(Locale.getDefault()))) {
                    filteredlist.add(item)
                }
            }
            adapter?.filterList(filteredlist as ArrayList<PhotosDetails>)
            adapter?.notifyDataSetChanged()
        } catch (ex: UninitializedPropertyAccessException) {
        }
    }

    /**
     * With showCreateDialog true, the user names a new folder under path first. Otherwise path
     * itself becomes the target: a row with totalSize 0 is passed to onFolderCreated and is not
     * added to the list.
     */
    override fun onExplorerPathSelected(path: String, showCreateDialog: Boolean) {

        if (showCreateDialog) {
            CreateFolderDialog(this, path, this).ShowDialog()
        } else {
            val photoDetails = PhotosDetails()
            photoDetails.name = File(path).parent
            photoDetails.path = path
            photoDetails.totalSize = 0
            onFolderCreated(photoDetails, false)
        }
    }



    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Reloads the folders whenever a broadcast with the action "updatePhoto" arrives while the
     * receiver is registered.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            getMedia()
        }
    }

    /**
     * addtolist puts the new folder at the top of the grid. Every file of every selected folder is
     * then flattened into one list, and it is copied or moved into photoDetails.path. When
     * operationType is DELETE or null, neither branch runs and no file is copied or moved.
     */
    override fun onFolderCreated(photoDetails: PhotosDetails, addtolist: Boolean) {
        if (addtolist) {
            list!!.add(0, photoDetails)
            adapter?.notifyDataSetChanged()
        }
        val operationList: MutableList<String> = ArrayList()
        for (item in mediaSelected) {
            // Non-null assertion: a selected row without listPhotos, such as a placeholder or the
            // recycler-bin row, throws here. selectAllMedia picks only rows that have listPhotos.
            operationList.addAll(item.listPhotos!!)
        }
        val operation = FileOperations(this, mediaSelected, this, operationType)
        if (operationType === OperationType.COPY) {
            operation.copyMove(operationList, "Copy", photoDetails.path)
        } else if (operationType === OperationType.MOVE) {
            operation.copyMove(operationList, "Move", photoDetails.path)
        }
    }

    /**
     * Called from outside this class for a row tap in selection mode. A row already selected is
     * removed and any other row is added, so tapping twice leaves the selection as it was. The
     * multi-select toolbar is shown even when item is null.
     */
    fun AddRemoveSelectedItem(item: PhotosDetails?) {
        showMultiSelectionToolbar()
        item?.let {

            if (mediaSelected.contains(it)) {
                mediaSelected.remove(it)
            } else {
                mediaSelected.add(it)
            }
        }
        updateSelectedText()
    }

    private fun showMultiSelectionToolbar() {
        binding?.homeToolbar!!.root.visibility = View.GONE
        binding!!.multi.root.visibility = View.VISIBLE
    }

    private fun hideMultiSelectionToolbar() {
        // Clears the select-all button state so the next selection session starts with it off.
        binding!!.multi.selectall.isSelected = false
        binding!!.homeToolbar.root.visibility = View.VISIBLE
        binding!!.multi.root.visibility = View.GONE
    }


    /**
     * Selects the folders that carry their files, leaving out ad placeholders and the recycler
     * bin and hidden entries, so copy, move and delete act on files.
     */
    fun selectAllMedia() {
        // Selection is replaced rather than added to. mediaSelected ends up holding exactly the
        // rows that have file lists.
        val folders = list!!.filter { it.listPhotos != null }
        for (item in folders) item.setSelected(true)
        mediaSelected.clear()
        mediaSelected.addAll(folders)
        updateSelectedText()
        adapter!!.notifyDataSetChanged()
    }

    /**
     * Clears the selected flag on every row, not just the rows in mediaSelected, so that rows
     * marked some other way are cleared too.
     */
    fun deSelectionAllMedia() {
        mediaSelected.clear()
        for (i in list?.indices!!) {
            val item = list!![i]
            item.setSelected(false)
            list!![i] = item
        }
        updateSelectedText()
        adapter!!.notifyDataSetChanged()
    }

    private fun updateSelectedText() {
        // The total counts every row in list, placeholders and the recycler-bin row included. Two
        // folders selected among 14 rows reads "2/14".
        binding!!.multi.totalSelected.text = "${mediaSelected.size}/${list!!.size}"
    }

    private fun deleteDialog() {
        val builder = AlertDialog.Builder(this).setTitle("Delete")
            .setMessage("Are you sure, you want to deleted selected folders")
        // Only the Yes button starts the work. It moves the selected folders into the recycler
        // bin, and onCompleted reports the result through this activity.
        builder.setPositiveButton("Yes") { dialogInterface, i ->
            operationType = OperationType.DELETE
            FileOperations(this, mediaSelected, this, OperationType.DELETE).moveFoldersToRecyclerBin()
        }
        builder.setNegativeButton(
            "No"
        ) { dialogInterface, i -> }
        builder.show()
    }


    /**
     * Called when FileOperations finishes, since this activity is passed to it as the listener.
     * For a delete, the rows it returns are removed at once. For copy or move, the selection is
     * cleared. In every case selection mode ends and getMedia reloads from storage.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onCompleted(photoDetails: List<PhotosDetails>, operationType: OperationType) {
        adapter!!.isMultiSelectionEnabled = false
        hideMultiSelectionToolbar()
        if (operationType === OperationType.DELETE) {
            list!!.removeAll(photoDetails)
            adapter!!.notifyDataSetChanged()
        } else {
            mediaSelected.clear()
            for (item in photoDetails) {
                item.setSelected(false)
            }
            adapter!!.notifyDataSetChanged()
        }
        getMedia()
    }

    /**
     * Back in selection mode works in two steps. The first press clears a non-empty selection but
     * stays in selection mode; a press with nothing selected leaves selection mode.
     */
    private fun backPressedHandle() {
        if (mediaSelected.isEmpty()) {
            adapter!!.isMultiSelectionEnabled = false
            hideMultiSelectionToolbar()
            binding!!.multi.selectall.isSelected=false
        } else {
            mediaSelected.clear()
            updateSelectedText()
            deSelectionAllMedia()
            binding!!.multi.selectall.isSelected=false
            isAllSelected=false
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * pop up menu for selected media copy, move, details
     * @param v
     */
    private fun showPop(v: View) {

        try {
            val popupMenu = PopupMenu(this, v)
            popupMenu.menuInflater.inflate(R.menu.menu_more_home, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item: MenuItem ->
                try {
                    when (item.itemId) {
                        R.id.copy -> {
                            if (mediaSelected.isNotEmpty()) {
                                operationType = OperationType.COPY
                                // operationType must be set before the dialog opens, because
                                // onFolderCreated reads it once a target is picked. Filtering to
                                // type 0 keeps placeholder rows out of the choices.
                                ExplorerDialog(this, true, this, list!!.filter { it.type == 0 }).showDialog()
                            }
                        }

                        R.id.move -> {
                            if (mediaSelected.isNotEmpty()) {
                                operationType = OperationType.MOVE
                                ExplorerDialog(this, true, this, list!!.filter { it.type == 0 }).showDialog()
                            }
                        }

                        R.id.details -> {
                            if (mediaSelected.isNotEmpty()) {
                                details()
                            }
                        }
                    }
                } catch (e: IllegalArgumentException) {
                } catch (e: NullPointerException) {
                } catch (e: IndexOutOfBoundsException) {
                }
                // Returning true marks the click as handled whatever the outcome.
                true
            }
            popupMenu.show()
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: CursorIndexOutOfBoundsException) {
        }
    }

    /**
     * operation details selected media
     */
    private fun details() {
        // Builds one line per selected row for names and for parent folders, and sums fileSize
        // across the rows. The total is passed to formatFileSize, which turns the byte count into
        // a readable size.
        var totalSize: Long = 0
        val selectedfileNames = StringBuilder()
        val selectedfilePath = StringBuilder()
        for (index in mediaSelected.indices) {
            val photoDetails = mediaSelected[index]
            selectedfileNames.append(photoDetails.name).append("\n")
            // Uses the parent of each row's path, so a row whose path is a file inside the folder
            // shows the folder that holds it.
            val folder = File(photoDetails.path).parentFile
            selectedfilePath.append(folder.absolutePath).append("\n")
            totalSize += photoDetails.fileSize
        }
        DetailsFolder(
            this,
            selectedfileNames.toString(),
            selectedfilePath.toString(),
            Formatter.formatFileSize(this, totalSize)
        ).showDetailsDialog()
    }

    override fun onResume() {
        super.onResume()
        // Registered each time the activity resumes and unregistered only in onDestroy, so reloads
        // can also arrive while the activity is paused.
        registerReceiver(receiver, IntentFilter("updatePhoto"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onClick(v: View?) {
        val id = v!!.id
        if (id == R.id.selectall) {
            // Shows the button in the state it is about to switch to, then acts on the previous
            // value of isAllSelected.
            binding!!.multi.selectall.isSelected = !isAllSelected
            if (isAllSelected) {
                deSelectionAllMedia()
                isAllSelected = false
            } else {
                isAllSelected = true
                selectAllMedia()
            }

        } else if (v.id == R.id.delete) {
            // Delete is ignored when nothing is selected, so the confirm dialog never opens for an
            // empty selection.
            if (mediaSelected.isNotEmpty()){
                deleteDialog()
            }
        } else if (v.id == R.id.more) {
            showPop(v)
        } else if (v.id == R.id.back_) {
            backPressedHandle()
        }
    }
    /**
     * Placeholder rows are built off the main thread. onPostExecute then swaps in the new list and
     * a new adapter on the main thread.
     */
    @SuppressLint("StaticFieldLeak")
    private inner class ArrangeAds
        (var bucketList: List<PhotosDetails>) : AsyncTask<Void, Void, List<PhotosDetails>>() {

        // inserts an ad placeholder entry every five folders
        override fun doInBackground(vararg params: Void): List<PhotosDetails> {
            var list1: List<PhotosDetails>
            try {
                var imageModel = PhotosDetails()
                imageModel.type = 1
                val withAds: MutableList<PhotosDetails> = ArrayList()
                list1 = withAds
                var replaceItem = 0
                var index = 0
                // Trace for 11 folders A to K: at i = 0, P0 and A are added; at i = 5, P5 moves
                // from index 6 to 5; at i = 10, P10 moves from 12 to 10. The result is P0, A, B,
                // C, D, P5, E, F, G, H, P10, I, J, K, with each placeholder's path holding its i.
                for (i in bucketList.indices) {
                    // Indices 0, 5, 10 and so on get a placeholder, and index records how many
                    // groups of five precede i; the placeholder lands at replaceItem + index.
                    if (i % 5 == 0) {
                        imageModel = PhotosDetails()
                        imageModel.path = i.toString()
                        imageModel.type = 1
                        withAds.add(imageModel)
                        index = i / 5
                        replaceItem = i
                    }
                    withAds.add(bucketList[i])
                    // The placeholder is moved to index i, ahead of the folders after it, so the
                    // folders keep their order. The move is skipped at i = 0 because replaceItem
                    // stays 0 there. Both counters are reset so that only the iteration that added
                    // a placeholder moves one.
                    if (replaceItem != 0) {
                        withAds.add(i, withAds.removeAt(replaceItem + index))
                        replaceItem = 0
                        index = 0
                    }
                }
            } catch (e: NullPointerException) {
                // If building the list fails partway, the folders are returned unchanged with no
                // placeholders, so the grid still shows every folder.
                list1 = bucketList
            } catch (e: IndexOutOfBoundsException) {
                list1 = bucketList
            } catch (e: IllegalArgumentException) {
                list1 = bucketList
            }
            return list1
        }

        override fun onPostExecute(buckets: List<PhotosDetails>) {
            super.onPostExecute(buckets)
            // The cast holds because doInBackground returns either an ArrayList or bucketList, and
            // bucketList comes from the mutable list passed to the task.
            this@AlbumsFolderActivity.list = buckets as MutableList<PhotosDetails>
            adapter = HomeAdapter(this@AlbumsFolderActivity, this@AlbumsFolderActivity.list!!)
            binding!!.recyclerview.setAdapter(adapter)
        }
    }
}
