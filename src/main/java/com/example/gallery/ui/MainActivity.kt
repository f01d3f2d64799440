/*
 * Drives the main gallery grid and its toolbars, drawer, option menu, and multi-selection mode.
 * Setup happens in initiate, which runs only after storage permission is confirmed, either at once
 * in onCreate or from the permission result. If the permission is refused, the screen finishes.
 * list is the grid's data. When the recycler-bin preference is on, a pseudo-entry named
 * "RecyclerBin" sits at index 0 of list. mediaSelected collects the items picked in
 * multi-selection mode, and the toolbar shows them as "selected/total". A broadcast with the
 * "updatePhoto" action, and several menu actions, reload the media through getMedia.
 */
package com.example.gallery.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.CursorIndexOutOfBoundsException
import android.os.Bundle
import android.os.Environment
import android.text.Editable
import android.text.TextWatcher
import android.text.format.Formatter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil

import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.adapter.HomeAdapter
import com.example.gallery.databinding.ActivityMainBinding
import com.example.gallery.dialog.CreateFolderDialog
import com.example.gallery.dialog.DetailsFolder
import com.example.gallery.editor.features.puzzle.photopicker.activity.PickImageActivity
import com.example.gallery.listener.ExplorerListener
import com.example.gallery.listener.FolderCreateListener
import com.example.gallery.listener.GroupByListener
import com.example.gallery.model.PhotosDetails
import com.example.gallery.photo.activity.ImageSelectionActivity
import com.example.gallery.photo.activity.VideoAlbumActivity
import com.example.gallery.util.Constants
import com.example.gallery.util.OperationType
import com.example.gallery.util.PermissionUtils
import com.example.gallery.util.PreferenceManager
import com.example.gallery.util.ShareUtils
import com.example.gallery.util.setRecyclerViewGrid
import com.google.android.material.navigation.NavigationView

import java.io.File

private const val TAG = "MainActivity"

class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener, TextWatcher,
    ExplorerListener, FolderCreateListener, View.OnClickListener, GroupByListener {
    /**
     * Set in onCreate before anything else, and most later code unwraps it with !!.
     */
    private var binding: ActivityMainBinding? = null
    private var toggle: ActionBarDrawerToggle? = null
    /**
     * Assigned only in initiate, so any code that reads it before permission is granted throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list:MutableList<PhotosDetails>

    /**
     * Unwrapped with !! by menu toggles, back handling, selection clearing and sorting, so it must
     * be set before those run.
     */
    private var adapter: HomeAdapter? = null
    private var preferenceManager: PreferenceManager? = null
    private var mediaSelected:MutableList<PhotosDetails> = mutableListOf()
    /**
     * Tracks whether the last press on select-all selected everything; onClick flips it and the
     * button's selected state together.
     */
    private var isAllSelected = false
    /**
     * Set by the Move or Copy popup entries, and only when something is selected.
     */
    private var operationType: OperationType? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_main )
        preferenceManager=PreferenceManager(this@MainActivity)
        // Without permission, initiate is deferred to onRequestPermissionsResult.
        if (PermissionUtils.isPermissionsGranted(this)){
            initiate()
        }else{
            PermissionUtils.requestPermission(this)
        }

    }

    private fun initiate() {
        // Each call to initiate starts from an empty list, so a second grant does not duplicate
        // entries.
        list= mutableListOf()
        setSupportActionBar(binding?.main?.homeToolbar?.toolbar)
        getSupportActionBar()?.setDisplayHomeAsUpEnabled(true)
        // Ties the drawer's open and close to the toolbar's navigation icon. syncState below makes
        // the icon match the drawer's current state.
        toggle = ActionBarDrawerToggle(this, binding?.drawer, binding?.main?.homeToolbar?.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        toggle!!.drawerArrowDrawable.color = getColor(R.color.white)
        binding?.drawer?.addDrawerListener(toggle!!)
        toggle!!.syncState()
        binding?.navigationView?.setNavigationItemSelectedListener(this)
        // Every keystroke in the search field reaches filter through onTextChanged.
        binding?.main?.homeToolbar?.edSearch?.addTextChangedListener(this)

        binding?.main?.homeToolbar?.back?.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Leaving search swaps the search bar back for the normal toolbar. The text is
                // cleared only when non-empty, which fires onTextChanged once more with an empty
                // string.
                binding!!.main.homeToolbar.searchView.visibility=View.GONE
                binding!!.main.homeToolbar.toolbar.visibility=View.VISIBLE
                if (binding!!.main.homeToolbar.edSearch.text.length>0){
                    binding!!.main.homeToolbar.edSearch.setText("")
                }
            }

        })


        // Lays the grid out in 3 columns with _5sdp spacing.
        binding?.main?.recyclerview?.let { it.setRecyclerViewGrid(3,resources.getDimensionPixelOffset(R.dimen._5sdp)) }
        // With no change animation, selection toggles and notifyDataSetChanged redraw items
        // without a cross-fade.
        binding?.main?.recyclerview?.itemAnimator!!.changeDuration = 0
        binding?.main!!.multi.back.setOnClickListener(this)
        binding?.main!!.multi.more.setOnClickListener(this)
        binding!!.main.multi.selectall.setOnClickListener(this)
        binding!!.main.multi.delete.setOnClickListener(this)
        getMedia()
        preferenceManager?.setIsMoments(false)
        binding!!.main.floating.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Starts the camera capture action. The "output" extra is the standard key for
                // where the camera writes the photo.
                val intent = Intent("android.media.action.IMAGE_CAPTURE")
                val file = File(
                    Environment.getExternalStorageDirectory(),
                    "camera_image.jpg"
                )
                // The camera app gets a FileProvider content Uri under ShareUtils.AUTHORITY for
                // camera_image.jpg in the external storage root, rather than a raw file path.
                val imageUri = FileProvider.getUriForFile(
                    this@MainActivity,
                    ShareUtils.AUTHORITY,
                    file
                )
                intent.putExtra("output", imageUri)
                // Request code 99 identifies this capture when a result comes back.
                startActivityForResult(intent, 99)

            }

        })
    }

    //Drawer Pressed Events.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The drawer closes first for every item, including ones with no branch below.
        binding!!.drawer.closeDrawer(GravityCompat.START)
        when (item.itemId) {
            R.id.home -> {
                // This activity finishes after opening MomentsActivity, so back from there does
                // not return here.
                val intent = Intent(this, MomentsActivity::class.java)
                startActivity(intent)
                finish()
            }

            R.id.videomaker -> {
                // Clears the break flag and any previous music choice before the video maker
                // starts.
                MyApplication.isBreak = false
                val myApplication: MyApplication = MyApplication.getInstance()
                myApplication.setMusicData(null)
                startActivity(Intent(this, ImageSelectionActivity::class.java))
            }

            R.id.videoalbums -> {
                startActivity(Intent(this, VideoAlbumActivity::class.java))
            }

           R.id.collage -> {
                val intent = Intent(this, PickImageActivity::class.java)
                // The collage picker is limited to between 2 and 9 images.
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
                startActivity(intent)

            }

            R.id.rateus->{
                ShareUtils.rateUs(this)
            }
        }
        // Returning true marks every drawer item as handled and shows it as selected.
        return true
    }

    /**
     * Rebuilds both toggle titles from the stored preferences each time the menu is prepared, so
     * they match even after the activity is recreated. The menu must contain recyclerbin and
     * showHidden items.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        val item1:MenuItem= menu!!.findItem(R.id.recyclerbin)
        if (preferenceManager!!.getisRecyclerBinShowing()){
            item1.title="Hide RecyclerBin"
        }else{
            item1.title="Show RecyclerBin"
        }
        val item2 = menu.findItem(R.id.showHidden)
        if (preferenceManager!!.getShowHiddenFiles()){
            item2.title="Temporary hide hidden"
        }else{
            item2.title="Temporary show hidden"
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.home_menu_toolbar, menu)
        return true
    }


    /**
     * The checks are independent ifs; each matches at most one item id, and the item is always
     * passed on to super afterwards.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId== R.id.search){
            binding!!.main.homeToolbar.searchView.visibility=View.VISIBLE
            binding!!.main.homeToolbar.toolbar.visibility=View.GONE
        }
        if (item.itemId==R.id.recyclerbin){
            // The preference is flipped first and then read back, so the branch below follows the
            // new value.
            preferenceManager?.setisRecyclerBinShowing(!preferenceManager!!.getisRecyclerBinShowing())
                if (preferenceManager!!.getisRecyclerBinShowing()){
                    item.title="Hide RecyclerBin"
                    // Showing inserts the pseudo-entry at index 0 of list, and hiding removes it,
                    // before the grid is redrawn.
                    showRecyclerBin()
                    adapter!!.notifyDataSetChanged()
                }else{
                    item.title="Show RecyclerBin"
                    hideRecyclerBin()
                    adapter!!.notifyDataSetChanged()
                }
        }
        if (item.itemId== R.id.refresh){
            getMedia()
        }
        if (item.itemId==R.id.showHidden){
            // Flipping the hidden-files preference reloads the media, so the grid reflects the new
            // setting.
            preferenceManager!!.setShowhiddenfiles(!preferenceManager!!.getShowHiddenFiles())
            if (preferenceManager!!.getShowHiddenFiles()){
                item.title="Temporary hide hidden"
            }else{
                item.title="Temporary show hidden"
            }
            getMedia()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            // Only the first grant result is checked. A different request code, an empty result
            // from a cancelled prompt, or a denial all finish the activity.
            if (requestCode== Constants.PERMISSION_REQUEST_CODE && grantResults.size>0&& grantResults[0]== PackageManager.PERMISSION_GRANTED){
                initiate()
            }else{
                finish()
            }
    }

    /**
     * Builds the pseudo-entry: its path is the first file in the bin, or "" when the bin is empty,
     * and its totalSize is the count of files. Each call adds another entry at index 0.
     */
    private fun showRecyclerBin(){
        val photoDetails= PhotosDetails()
        photoDetails.name="RecyclerBin"
        photoDetails.path= firstPathRecyclerBin()
        photoDetails.totalSize= getCountFilesInRecyclerBin()
        list.add(0,photoDetails)
    }
    private fun hideRecyclerBin(){
        // Removes only the first entry named "RecyclerBin"; any other entry with that name stays
        // in the list.
        val photoDetails= list.firstOrNull { it.name=="RecyclerBin" }
        photoDetails?.let {
            list.remove(it)
        }
    }
    private fun getCountFilesInRecyclerBin():Int {
        val dir = File("${Constants.RECYCLERBIN_PATH}/")
        // listFiles returns null when the folder is missing or not a directory, and isNullOrEmpty
        // sends both that case and an empty folder to 0. For example, 3 files give 3.
        if (!dir.listFiles().isNullOrEmpty()) {
            return dir.listFiles().size
        }
        return 0
    }
    private fun firstPathRecyclerBin():String {
        val dir = File("${Constants.RECYCLERBIN_PATH}/")
        // File.listFiles guarantees no order, so which file counts as first depends on the file
        // system.
        if (!dir.listFiles().isNullOrEmpty()) {
            return dir.listFiles()[0].absolutePath
        }
        return ""
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // A null sequence turns into the text "null" through Kotlin's toString.
        filter(s.toString())
    }

    override fun afterTextChanged(s: Editable?) {
    }
    private fun filter(text: String) {

    }


    override fun onExplorerPathSelected(path: String, showCreateDialog: Boolean) {
        // With showCreateDialog set, a create-folder dialog opens for the path, with this activity
        // as the listener for onFolderCreated.
        if (showCreateDialog) {
            CreateFolderDialog(this, path, this).ShowDialog()
        } else {
            val photoDetails=PhotosDetails()
            photoDetails.name=File(path).parent
            photoDetails.path=path
            photoDetails.totalSize=0

        }
    }

    override fun onFolderCreated(photoDetails: PhotosDetails, addToList: Boolean) {

    }

    /**
     * Called per tapped item. It switches to the multi-selection toolbar and toggles the item's
     * membership, then updates the counter. contains relies on PhotosDetails equality, and a null
     * item is never added.
     */
    fun AddRemoveSelectedItem(photoDetails: PhotosDetails?) {
        showMultiSelectionToolbar()
            if (mediaSelected.contains(photoDetails)) {
                mediaSelected.remove(photoDetails)
            } else if (photoDetails != null) {
                mediaSelected.add(photoDetails)
            }
            updateSelectedText()
    }
    private fun showMultiSelectionToolbar(){
        binding?.main?.homeToolbar!!.root.visibility=View.GONE
        binding!!.main.multi.root.visibility=View.VISIBLE
    }
    private fun hideMultiSelectionToolbar(){
        // Resets the select-all button before the normal toolbar comes back.
        binding!!.main.multi.selectall.isSelected=false
        binding!!.main.homeToolbar.root.visibility=View.VISIBLE
        binding!!.main.multi.root.visibility=View.GONE
    }

    override fun onClick(v: View?) {
        if (v!!.id== R.id.selectall){
            // The button is set to the opposite of the old flag before the flag itself changes, so
            // both end up agreeing.
            binding!!.main.multi.selectall.isSelected=!isAllSelected
            if (isAllSelected){
                deSelectionAllMedia()
                isAllSelected=false
            }else{
                isAllSelected=true
                selectAllMedia()
            }
        }else if (v.id== R.id.delete){
            // Delete does nothing when no item is selected.
            if(mediaSelected.isNotEmpty())deleteDialog()
        }else if (v.id== R.id.more){
            showPop(v)
        }else if (v.id== R.id.back_){
            backPressedHandle()
        }
    }
    fun selectAllMedia(){
    }
    private fun deleteDialog(){

    }
    /**
     * Empties the selection, clears isSelected on every list item (writing each object back into
     * its slot), and then refreshes the counter and the whole grid.
     */
    fun deSelectionAllMedia() {
        mediaSelected.clear()
        for (i in 0 until list.size) {
            val photosDetails: PhotosDetails = list[i]
            photosDetails.isSelected = false
            list[i] = photosDetails
        }
        updateSelectedText()
        adapter!!.notifyDataSetChanged()
    }

    private fun updateSelectedText(){
        // For example, 2 selected out of 30 shows "2/30". The total includes the RecyclerBin
        // pseudo-entry when it is shown.
        binding!!.main.multi.totalSelected.text = "${mediaSelected.size}/${list.size}"
    }

    override fun onBackPressed() {
        // While multi-selection is on, back is handled as a selection step instead of closing the
        // screen.
        if (adapter!!.isMultiSelectionEnabled){
            backPressedHandle()
        }else {
            finish()
        }
    }
    /**
     * Works in two steps. With items selected, the first press only clears the selection and stays
     * in multi-selection. With nothing selected, the next press leaves multi-selection and
     * restores the normal toolbar.
     */
    private fun backPressedHandle(){
        if (mediaSelected.isEmpty()){
            adapter!!.isMultiSelectionEnabled = false
            hideMultiSelectionToolbar()
            binding!!.main.multi.selectall.isSelected=false
        } else {
            mediaSelected.clear()
            updateSelectedText()
            deSelectionAllMedia()
            binding!!.main.multi.selectall.isSelected=false
            isAllSelected=false
            adapter!!.notifyDataSetChanged()
        }
    }

    /**
     * Any IllegalArgumentException, IllegalStateException or CursorIndexOutOfBoundsException while
     * building or showing the popup is swallowed, so the menu silently does not appear.
     */
    private fun showPop(view: View) {
        try {
            val popupMenu = PopupMenu(this@MainActivity, view)
            popupMenu.menuInflater.inflate(
                R.menu.menu_more_home,
                popupMenu.menu
            )
            popupMenu.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    try {
                        when (item.itemId) {
                            // Move and Copy only record the operation type here; nothing else
                            // starts in this listener.
                            R.id.move -> {
                                if (mediaSelected.isNotEmpty()) {
                                    operationType = OperationType.MOVE
                                }
                            }
                            R.id.copy -> {
                                if (mediaSelected.isNotEmpty()) {
                                    operationType = OperationType.COPY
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
                    // The click is always reported as consumed, even when a listed exception was
                    // swallowed above.
                    return true
                }
            })
            popupMenu.show()
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: CursorIndexOutOfBoundsException) {
        }
    }
    /**
     * Lists one selected name per line and each item's parent folder per line, so items sharing a
     * folder repeat it. The sizes are summed as a Long and shown in human-readable form.
     */
    private fun details(){
        val files = StringBuilder()
        val paths = StringBuilder()
        var fileSize:Long = 0
        for (details in mediaSelected) {
            files.append(details.name).append("\n")
            val parent = File(details.path).parentFile
            paths.append(parent.getAbsolutePath()).append("\n")
            fileSize+=details.fileSize
        }
        DetailsFolder(this@MainActivity,  files.toString(), paths.toString(), Formatter.formatFileSize(this@MainActivity, fileSize)).showDetailsDialog()
    }

    /**
     * "Descending" or "DESC" sorts in reverse by swapping the compared operands; any other orderBy
     * sorts ascending. An unrecognised groupBy leaves the order as it is, but the grid is still
     * redrawn.
     */
    override fun onGroupBySelected(orderBy: String, groupBy: String) {
            if (orderBy=="Descending" || orderBy=="DESC") {
                when (groupBy) {
                    "Order by size" -> {
                        list.sortWith(Comparator { details: PhotosDetails?, details1: PhotosDetails? ->
                            details1!!.totalSize.compareTo(details!!.totalSize)
                        })
                    }
                    "Order by date" -> {
                        list.sortWith(Comparator { details: PhotosDetails?, details1: PhotosDetails? ->
                            File(details1!!.path).lastModified().compareTo(File(details!!.path).lastModified())
                        })
                    }
                    "Order by Name" -> {
                        list.sortWith(Comparator { details: PhotosDetails?, details1: PhotosDetails? ->
                            details1!!.name!!.compareTo(details!!.name!!)
                        })
                    }
                }
            }else{
                when (groupBy) {
                    "Order by size" -> {
                        list.sortWith(Comparator { details: PhotosDetails?, details1: PhotosDetails? ->
                            details!!.totalSize.compareTo(details1!!.totalSize)
                        })
                    }
                    "Order by date" -> {
                        list.sortWith(Comparator { details: PhotosDetails?, details1: PhotosDetails? ->
                            File(details!!.path).lastModified().compareTo(File(details1!!.path).lastModified())
                        })
                    }
                    "Order by Name" -> {
                        list.sortWith(Comparator { details: PhotosDetails?, details1: PhotosDetails? ->
                            details!!.name!!.compareTo(details1!!.name!!)
                        })
                    }
                }

            }
        adapter!!.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Registration happens on every resume, while unregistration happens once in onDestroy.
        registerReceiver(receiver, IntentFilter("updatePhoto"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    // Reloads the media whenever a photo update is broadcast.
    private val receiver=object :BroadcastReceiver(){
        // Reloads the media on every broadcast with the "updatePhoto" action.
        override fun onReceive(context: Context?, intent: Intent) {
            getMedia()
        }

    }
    private fun getMedia(){

    }
}
