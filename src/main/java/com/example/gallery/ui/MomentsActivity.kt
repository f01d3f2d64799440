/*
 * Shows the device's photos in a four-column grid under date headers, with a navigation drawer, a
 * month-name search, multi-selection for copy, move, share and delete, and a camera shortcut.
 * getMedia loads list through getPhotosList in the stored order and hands it to MomentsAdapter; a
 * search narrows list into the adapter, and the selection lives in mediaSelected alongside each
 * item's isSelected flag. Copy and move need their steps in order: the popup sets operationType,
 * ExplorerDialog picks a destination, an optional CreateFolderDialog follows, and onFolderCreated
 * runs FileOperations. Completed operations, an "updatePhoto" broadcast and a finished media scan
 * of a camera capture all reload the grid through getMedia.
 */
package com.example.gallery.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.database.CursorIndexOutOfBoundsException
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.adapter.MomentsAdapter
import com.example.gallery.ads.BillingActivity
import com.example.gallery.ads.SubscriptionDialog
import com.example.gallery.databinding.ActivityMomentsBinding
import com.example.gallery.dialog.CreateFolderDialog
import com.example.gallery.dialog.ExplorerDialog
import com.example.gallery.dialog.GroupByMoments
import com.example.gallery.editor.features.puzzle.photopicker.activity.PickImageActivity
import com.example.gallery.listener.ExplorerListener
import com.example.gallery.listener.FolderCreateListener
import com.example.gallery.listener.RecyclerListener
import com.example.gallery.model.PhotosDetails
import com.example.gallery.photo.activity.ImageSelectionActivity
import com.example.gallery.photo.activity.VideoAlbumActivity
import com.example.gallery.store.getPhotosList
import com.example.gallery.util.OperationType
import com.example.gallery.util.PreferenceManager
import com.example.gallery.util.FileOperations
import com.example.gallery.util.ShareUtils
import com.example.gallery.util.WrapContentGrid
import com.google.android.material.navigation.NavigationView
import java.io.File
import java.net.URI
import java.net.URISyntaxException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.text.trimIndent

class MomentsActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener,
    View.OnClickListener, TextWatcher, ExplorerListener, FolderCreateListener, RecyclerListener {
    /**
     * Lateinit and set only by the delete confirmation and the copy and move popup items;
     * onFolderCreated reads it, so reaching that method before one of them has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var operationType: OperationType
    private lateinit var binding:ActivityMomentsBinding
    private lateinit var adapter: MomentsAdapter
    private lateinit var toggle: ActionBarDrawerToggle
    /**
     * The full, unfiltered rows from getPhotosList, date headers included; search, select-all and
     * the selection counter all work on this list, not on the adapter's filtered rows.
     */
    private lateinit var list:MutableList<PhotosDetails>
    /**
     * The current selection; it is handed as is to FileOperations and ShareUtils, and it is
     * emptied whenever selection mode ends or an operation completes.
     */
    private var mediaSelected:MutableList<PhotosDetails>  = ArrayList()
    private var isAllSelected:Boolean = false
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Target of the running camera capture; onSaveInstanceState stores it and onCreate restores
     * it, so onActivityResult can find the file after the activity is recreated.
     */
    private var outPutfileUri: Uri? = null
    /**
     * onActivityResult does not compare against this code, so any result returned to the activity
     * triggers the file check.
     */
    private var IMAGE_REQUEST_CODE = 66
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= DataBindingUtil.setContentView(this,R.layout.activity_moments)
        preferenceManager=PreferenceManager(this)
        // The camera's output file outlives this instance when the system recreates it for the
        // result.
        outPutfileUri = savedInstanceState?.getParcelable("outPutfileUri")
        initiate()
        // When the stored counter has reached 0 it is set back to 5 and the subscription dialog is
        // shown, so the dialog appears again only after something brings the counter back down to
        // 0.
        if (preferenceManager.remainingInterstitialAds == 0) {
            preferenceManager.remainingInterstitialAds=5
            val fragmentManager = supportFragmentManager
             val subscriptionDialog = SubscriptionDialog.newInstance()
            subscriptionDialog.show(fragmentManager, "locksplashcreeen")
        }
    }

    private fun initiate(){
        setSupportActionBar(binding.main.homeToolbar.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        toggle = ActionBarDrawerToggle(this, binding.drawer, binding.main.homeToolbar.toolbar, R.string.navigation_drawer_open,R.string.navigation_drawer_close)
        toggle.drawerArrowDrawable.color=getColor(R.color.white)
        binding.drawer.addDrawerListener(toggle)
        toggle.syncState()
        binding.navigationView.setNavigationItemSelectedListener(this)

        // The subscription flag decides which header layout shows; the upgrade button, which opens
        // BillingActivity, is wired only in the unsubscribed case.
        val header = binding.navigationView.getHeaderView(0)
        val defaultlayout =header.findViewById<LinearLayout>(R.id.defaultLayout)
        val upgradeLayout =header.findViewById<LinearLayout>(R.id.upgradeLayout)
        val btnUpgrade =header.findViewById<Button>(R.id.btnUpgrade)
        val isactive= preferenceManager.isSubscriptionEnabled
        if (isactive) {
            defaultlayout.visibility=View.VISIBLE
            upgradeLayout.visibility=View.GONE
        } else {
            defaultlayout.visibility=View.GONE
            upgradeLayout.visibility=View.VISIBLE
            btnUpgrade.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    startActivity(Intent(this@MomentsActivity, BillingActivity::class.java))
                }

            })
        }

        binding.main.homeToolbar.edSearch.addTextChangedListener(this)

        // Closing search restores the normal toolbar; setText fires onTextChanged, so the filter
        // runs again on the cleared query.
        binding.main.homeToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.main.homeToolbar.searchView.visibility = View.GONE
                binding.main.homeToolbar.toolbar.visibility = View.VISIBLE
                if (binding.main.homeToolbar.edSearch.text.length > 0){
                    binding.main.homeToolbar.edSearch.setText("")
                }
            }
        })
        // Four columns; the span lookup below lets a header row fill all four while each media
        // cell takes one.
        val wrapContentGrid = WrapContentGrid(this, 4)
        wrapContentGrid.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Items of type 2 take the whole row, all others a single cell; the rows are the
                // adapter's, which a search filters.
                return try {
                    if (adapter.getItemViewType(position) == MomentsAdapter.VIEW_TYPE_HEADER) {
                        4
                    } else {
                        1
                    }
                } catch (e: IndexOutOfBoundsException) {
                    1
                }
            }
        })
        binding.main.recyclerview.layoutManager = wrapContentGrid
        // With no change animation, rows rebound after a selection toggle or a full refresh switch
        // state without a crossfade.
        binding.main.recyclerview.itemAnimator!!.changeDuration = 0
        binding.main.multi.back.setOnClickListener(this)
        binding.main.multi.more.setOnClickListener(this)
        binding.main.multi.selectall.setOnClickListener(this)
        binding.main.multi.delete.setOnClickListener(this)
        adapter= MomentsAdapter(this)
        binding.main.recyclerview.adapter=adapter
        getMedia()
        binding.main.floating.setOnClickListener {
            preferenceManager.setIsMoments(true)
            // Runtime permission requests exist only from API 23; without the camera permission
            // the capture is deferred to onRequestPermissionsResult, which repeats the same steps
            // under request code 1.
            if (Build.VERSION.SDK_INT >= 23) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
                } else {
                    val captureImage = Intent(
                        MediaStore.ACTION_IMAGE_CAPTURE
                    )
                    val now = Date(System.currentTimeMillis())
                    // The pattern yields fifteen digits: two each for year, month, day, hour,
                    // minute and second, then three for milliseconds, so each capture gets its own
                    // "Photo" name with a ".png" suffix.
                    val fileName = String.format(
                        "Photo%s",
                        SimpleDateFormat("yyMMddHHmmssSSS", Locale.US).format(now)
                    ) + ".png"
                    val file = File(
                        Environment.getExternalStorageDirectory()
                            .toString() + "/Gallery", fileName
                    )
                    file.parentFile!!.mkdirs() // the camera app writes into it
                    outPutfileUri = Uri.fromFile(file)
                    captureImage.putExtra(MediaStore.EXTRA_OUTPUT, outPutfileUri)
                    startActivityForResult(captureImage, IMAGE_REQUEST_CODE)
                }
            } else {
                // Below API 23 no permission is asked and the name is fixed, so every capture on
                // these versions writes to the same camera_image.jpg.
                val cameraIntent = Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE
                )
                val file = File(
                    Environment.getExternalStorageDirectory()
                        .toString() + "/Gallery", "camera_image.jpg"
                )
                outPutfileUri = Uri.fromFile(file)
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, outPutfileUri)
                startActivityForResult(cameraIntent, IMAGE_REQUEST_CODE)
            }
        }
    }

    private fun getMedia(){
        // orderbymoments must be non-null or the !! throws; each call replaces list with a fresh
        // mutable copy and passes it to the adapter.
        list= getPhotosList(this,preferenceManager.orderbymoments!!).toMutableList()
        adapter.setData(list)
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding.drawer.closeDrawer(GravityCompat.START)

        // The drawer is closed first, so it is already shut whichever screen opens next.
        when(item.itemId){
            // Going home starts AlbumsFolderActivity and finishes this screen, so Back from there
            // does not return here.
            R.id.home->{
                startActivity(Intent(this,AlbumsFolderActivity::class.java))
                finish()
            }
            R.id.collage->{
                val intent = Intent(this, PickImageActivity::class.java)
                // The collage picker is told to accept between 2 and 9 images.
                intent.putExtra("KEY_LIMIT_MAX_IMAGE", 9)
                intent.putExtra("KEY_LIMIT_MIN_IMAGE", 2)
                startActivity(intent)
            }
            R.id.videomaker -> {
                // Shared video-maker state in MyApplication is reset before image selection
                // starts: the break flag is cleared and any chosen music is dropped.
                MyApplication.isBreak = false
                MyApplication.getInstance().setMusicData(null)
                startActivity(Intent(this, ImageSelectionActivity::class.java))
            }
            R.id.videoalbums->{
                startActivity(Intent(this, VideoAlbumActivity::class.java))
            }
            R.id.rateus -> {
                ShareUtils.rateUs(this)
            }
            R.id.share -> {
                try {
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                    // The pitch text is joined with the store address and passed through
                    // trimIndent, which strips the common indentation of the raw string before it
                    // is sent.
                    var sAux = "\nTry this application.\n You can easily make photo collage, hide your media in Vault, and create video from photos\n\n"
                    sAux = """
                        ${sAux}https://play.google.com/store/apps/details?id=APP_PACKAGE_ID
                        
                        
                        """.trimIndent()
                    i.putExtra(Intent.EXTRA_TEXT, sAux)
                    startActivity(Intent.createChooser(i, "choose one"))
                } catch (e: java.lang.Exception) {
                }
            }
            R.id.privacy->{
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data =
                    Uri.parse("https://privacy-policy.example/home")
                startActivity(openURL)
            }
        }

        // Returning true for every item, including ids not matched above, marks it as handled.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.moments_menu,menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.search -> {
                binding.main.homeToolbar.searchView.visibility = View.VISIBLE
                binding.main.homeToolbar.toolbar.visibility = View.GONE
            }
            R.id.group_by-> {
                // The group-by dialog opens only when there is media to group.
                if (list.isNotEmpty()){
                    GroupByMoments(this).show()
                }
            }
            R.id.slideshow-> {
                (applicationContext as MyApplication).setPhotosDetails(adapter.listWithoutHeader)
                val intent = Intent(this, SlideShowActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("isSlideShow", true)
                startActivity(intent)
            }
            R.id.refresh-> {
              getMedia()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onClick(v: View?) {
       when(v!!.id){
           R.id.selectall->{
               // The button's selected state is set to the new state before the branch runs, so it
               // flips on each tap in step with isAllSelected.
               binding.main.multi.selectall.isSelected = !isAllSelected
               if (isAllSelected) {
                   deSelectionAllMedia()
                   isAllSelected = false
               } else {
                   isAllSelected = true
                   selectAllMedia()
               }
           }
           // Delete asks for confirmation only when something is selected; otherwise the tap does
           // nothing.
           R.id.delete->{
               if (mediaSelected.isNotEmpty()){
                   deleteDialog()
               }
           }
           R.id.more->{
               showPop(v)
           }
           R.id.back_->{
               backPressedHandle();
           }
       }
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        filter(s.toString())
    }

    /**
     * Keeps each row whose month name contains the query, ignoring case under the default locale;
     * it always scans the full list, so a shorter query widens the result again. getMonthName()!!
     * throws if a row has no month name.
     */
    private fun filter(text: String) {
        val filteredlist: ArrayList<PhotosDetails> = ArrayList()
        for (item in list) {
            if (item.getMonthName()!!.lowercase(Locale.getDefault())
                    .contains(text.lowercase(Locale.getDefault()))
            ) {
                filteredlist.add(item)
            }
        }

        adapter.filterList(filteredlist)
        adapter.notifyDataSetChanged()
    }

    /**
     * Both arguments are ignored; the reload reads the order from
     * preferenceManager.orderbymoments, as getMedia always does.
     */
    fun onGroupBySelected(date_time: String, orderby: String) {
        getMedia()
    }

    /**
     * Any "updatePhoto" broadcast reloads the grid from storage, which is how copy and move
     * results reach the screen.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            getMedia()
        }
    }

    override fun onResume() {
        super.onResume()
        registerReceiver(receiver, IntentFilter("updatePhoto"))
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("outPutfileUri", outPutfileUri)
    }



    /**
     * Toggles membership of item in mediaSelected; any call, even with null, switches to the
     * selection toolbar and refreshes the counter.
     */
    fun AddRemoveSelectedItem(item: PhotosDetails?) {
        showMultiSelectionToolbar()
        if (item != null && mediaSelected.contains(item)) {
            mediaSelected.remove(item)
        } else if (item != null) {
            mediaSelected.add(item)
        }
        updateSelectedText()
    }

    /**
     * Swaps the normal toolbar for the selection toolbar; hideMultiSelectionToolbar swaps them
     * back and also clears the select-all button state.
     */
    private fun showMultiSelectionToolbar() {
        binding.main.homeToolbar.root.visibility = View.GONE
        binding.main.multi.root.visibility = View.VISIBLE
    }

    private fun hideMultiSelectionToolbar() {
        binding.main.multi.selectall.isSelected=false
        binding.main.homeToolbar.root.visibility = View.VISIBLE
        binding.main.multi.root.visibility = View.GONE
    }

    private fun updateSelectedText() {
        // Shows selected count over list.size, and list holds header rows too: with 3 photos
        // picked among 2 headers and 10 photos it reads "3/12".
        binding.main.multi.totalSelected.text = mediaSelected.size.toString() + "/" + list.size
    }


    /**
     * In selection mode Back is routed through backPressedHandle; otherwise the activity finishes.
     */
    override fun onBackPressed() {
    if( adapter.isMultiSelectionEnabled){
        backPressedHandle()
    }else{
       finish()
    }

    }
    /**
     * Works in two stages: with a selection, one press clears it but stays in selection mode; with
     * nothing selected, the next press leaves selection mode and restores the normal toolbar.
     */
    private fun backPressedHandle(){
        if (mediaSelected.isEmpty()) {
            adapter.isMultiSelectionEnabled=false
            hideMultiSelectionToolbar()
            binding.main.multi.selectall.isSelected=false

        } else {
            mediaSelected.clear()
            updateSelectedText()
            deSelectionAllMedia()
            binding.main.multi.selectall.isSelected=false
            isAllSelected=false
            adapter.notifyDataSetChanged()
        }
    }

     /**
      * Clears both the selection list and every row's flag, so the counter drops to 0 over the
      * list size.
      */
     fun deSelectionAllMedia() {
        mediaSelected.clear()
        for (i in list.indices) {
            list[i].isSelected = false
            list[i] = list[i]
        }
        updateSelectedText()
        adapter.notifyDataSetChanged()
    }
      fun selectAllMedia() {
        // Only the media rows (type 0) are selected, never the date headers.
        val media = list.filter { it.type == 0 }
        media.forEach { it.isSelected = true }
        // The selection is replaced, not appended to, so repeated select-all adds no duplicates; 2
        // headers and 10 photos give "10/12".
        mediaSelected.clear()
        mediaSelected.addAll(media)
        updateSelectedText()
        adapter.notifyDataSetChanged()
    }

    private fun deleteDialog(){
        val builder = AlertDialog.Builder(this).setTitle("Delete")
            .setMessage("Are you sure, you want to delete media files?")
        // On confirmation the selection goes to the recycle bin through FileOperations, with this
        // activity handed in as listener.
        builder.setPositiveButton("Yes") { dialog, which ->
            operationType=OperationType.DELETE
            FileOperations(this, mediaSelected, this, OperationType.DELETE).moveFilesToRecyclerBin()
        }
        builder.setNegativeButton("No") { dialog, which -> }
        builder.show()
    }

    /**
     * Leaves selection mode first whatever the operation type, and reset at the end clears every
     * remaining selection flag in list.
     */
    override fun onCompleted(paths: List<PhotosDetails>, operationType: OperationType) {
        adapter.isMultiSelectionEnabled=false
        hideMultiSelectionToolbar()
        if (operationType == OperationType.DELETE) {
            // Deleted items are dropped from the in-memory list, then the list reloads so that
            // emptied headers and the viewer's list follow.
            list.removeAll(paths)
            adapter.notifyDataSetChanged()
            mediaSelected.clear()
            getMedia()
        }else{
            // For copy and move, only the selection flags are cleared here; the "updatePhoto"
            // broadcast that follows reloads the list.
            mediaSelected.clear()
            for (photo in paths) {
                photo.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
        reset()
    }

    /**
     * The copy and move items only set operationType and open the folder explorer; the transfer
     * itself starts in onFolderCreated once a destination is known. Share sends every selected
     * file with a wildcard MIME type.
     */
    private fun showPop(v: View?) {
        try {
            // An empty list is passed to each ExplorerDialog opened from this menu.
            val photosDetails: MutableList<PhotosDetails> = ArrayList()
            val popupMenu = PopupMenu(this, v)
            popupMenu.menuInflater.inflate(R.menu.menu_photos_by_folder, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                try {
                    when (item.itemId) {
                        R.id.copy -> {
                            if (mediaSelected.isNotEmpty()) {
                                operationType =OperationType.COPY
                                ExplorerDialog(this, true, this, photosDetails).showDialog()
                            }
                        }
                        R.id.move -> if (mediaSelected.isNotEmpty()) {
                            operationType =OperationType.MOVE
                            ExplorerDialog(this, true, this, photosDetails).showDialog()
                        }
                        R.id.share -> if (mediaSelected.isNotEmpty()) {
                            ShareUtils.shareMultipleFiles(this, mediaSelected, "*/*")
                        }
                    }
                } catch (e1: IllegalArgumentException) {
                } catch (e1: NullPointerException) {
                } catch (e1: IndexOutOfBoundsException) {
                }
                true
            }
            popupMenu.show()
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: CursorIndexOutOfBoundsException) {
        }
    }

    /**
     * Either asks for a new folder inside path first, whose dialog then calls onFolderCreated, or
     * goes straight there with path as the destination.
     */
    override fun onExplorerPathSelected(path: String, showCreateDialog: Boolean) {
        if (showCreateDialog) {
            CreateFolderDialog(this, path, this).ShowDialog()
        } else {
            // The chosen path is wrapped in a PhotosDetails so both routes share onFolderCreated,
            // which reads only getPath() from it.
            val photo = PhotosDetails()
            photo.name = File(path).parent
            photo.path = path
            photo.totalSize = 0
            onFolderCreated(photo, false)
        }
    }

    /**
     * Collects the non-null paths of the selection and copies or moves them into photo's path
     * according to operationType; any other type, such as DELETE, starts nothing.
     */
    override fun onFolderCreated(photo: PhotosDetails, addToList: Boolean) {
        val paths: MutableList<String> = ArrayList()
        for (g in mediaSelected) {
            if (g.path != null) {
                paths.add(g.path)
            }
        }
        val home = FileOperations(this, mediaSelected, this, operationType)
        if (operationType == OperationType.COPY) {
            home.copyMove(paths, "Copy", photo.getPath())
        } else if (operationType == OperationType.MOVE) {
            home.copyMove(paths, "Move", photo.getPath())
        }
    }


    private fun reset(){
        for (i in list.indices) {
            list[i].isSelected = false
            list[i] = list[i]
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Only a granted first result for request code 1 proceeds; an empty result array or a denial
     * leaves the camera closed.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        if (requestCode == 1 && grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val captureImage = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            val now = Date(System.currentTimeMillis())
            val fileName = String.format(
                "Photo%s",
                SimpleDateFormat("yyMMddHHmmssSSS", Locale.US).format(now)
            ) + ".png"
            // The folder is created before the camera app is asked to write into it.
            File(Environment.getExternalStorageDirectory().toString() + "/Gallery").mkdirs()
            outPutfileUri = Uri.fromFile(
                File(
                    Environment.getExternalStorageDirectory().toString() + "/Gallery",
                    fileName
                )
            )
            captureImage.putExtra(MediaStore.EXTRA_OUTPUT, outPutfileUri)
            startActivityForResult(
                captureImage,
                IMAGE_REQUEST_CODE
            )
        }
    }

    /**
     * Whatever the result code, an output file that exists is media-scanned; a malformed stored
     * URI shows an error toast instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            val fileUri = outPutfileUri.toString()
            val uF = URI(fileUri)
            val f = File(uF)
            if (f.exists()) {
                val path = f.absolutePath
                scanFile(path)
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
            Toast.makeText(this, "error capturing image please try again", Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * The scanner registers the new image; its completion callback is not guaranteed to run on the
     * main thread, so the reload that touches the adapter is posted with runOnUiThread.
     */
    private fun scanFile(path: String){
        MediaScannerConnection.scanFile(
            this,
            arrayOf(path), arrayOf("image/*")
        ) { path, uri -> runOnUiThread { getMedia() }
        }
    }

    private fun startEditor(path: String) {
    }

}
