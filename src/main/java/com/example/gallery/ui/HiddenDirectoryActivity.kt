/*
 * Shows the hidden media files in a four-column grid and lets the user search them by path,
 * multi-select them, delete them, copy, move or share them, and start a slide show. getData loads
 * the list from the store and wraps it in HiddenFilesAdapter, and a broadcast receiver calls it
 * again on each "updatePhoto" intent. The list, the mediaSelected set and operationType are shared
 * by every action. Copy and move run in a fixed order: the popup sets operationType, then
 * ExplorerDialog reports a folder to onExplorerPathSelected, then onFolderCreated hands the
 * selection to FileOperations, and onCompleted applies the finished result.
 */
package com.example.gallery.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.CursorIndexOutOfBoundsException
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.adapter.HiddenFilesAdapter
import com.example.gallery.databinding.ActivityHiddenDirectoryBinding
import com.example.gallery.dialog.CreateFolderDialog
import com.example.gallery.dialog.ExplorerDialog
import com.example.gallery.listener.ExplorerListener
import com.example.gallery.listener.FolderCreateListener
import com.example.gallery.listener.GroupByListener
import com.example.gallery.listener.RecyclerListener
import com.example.gallery.model.PhotosDetails
import com.example.gallery.store.getHiddenFilesList
import com.example.gallery.util.GridItemDecorator
import com.example.gallery.util.OperationType
import com.example.gallery.util.PreferenceManager
import com.example.gallery.util.FileOperations
import com.example.gallery.util.ShareUtils
import com.example.gallery.util.setRecyclerViewGrid
import java.io.File

class HiddenDirectoryActivity : AppCompatActivity(), TextWatcher, GroupByListener,
    View.OnClickListener, RecyclerListener, ExplorerListener, FolderCreateListener {
    private lateinit var binding: ActivityHiddenDirectoryBinding
    private lateinit var preferenceManager: PreferenceManager


    private lateinit var adapter: HiddenFilesAdapter
    /**
     * Assigned on every getData call, even when the store returns nothing, so it can be
     * initialized while adapter is not.
     */
    private lateinit var list: MutableList<PhotosDetails>
    /**
     * Tracks the select-all toggle so that the same button selects everything and then clears it.
     */
    private var isAllSelected = false

    /**
     * Request code that LaunchActicity sends and onActivityResult checks for.
     */
    val RESULT_CODE=88
    /**
     * Items currently chosen in multi-selection mode; delete, copy, move and share all act on this
     * set, not on the visible list.
     */
    private  var mediaSelected:MutableList<PhotosDetails> = mutableListOf()
    /**
     * Read by onFolderCreated, so the copy or move menu entry must set it before a folder is
     * chosen, or the lateinit read throws.
     */
    private lateinit var operationType: OperationType


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_hidden_directory)
        setSupportActionBar(binding.homeToolbar.toolbar)
        supportActionBar.apply {
            // Title comes from the "name" extra and is null if the starter did not supply it.
            this?.title = intent.getStringExtra("name")
            this?.setDisplayHomeAsUpEnabled(true)
            this?.setDisplayShowHomeEnabled(true)
        }

        preferenceManager = PreferenceManager(this)
        binding.recyclerview.setRecyclerViewGrid(4, 1)
        // The span of 4 matches the four-column grid set on the line above, so the spacing lines
        // up with the columns.
        binding.recyclerview.addItemDecoration(
            GridItemDecorator(
                4,
                resources.getDimensionPixelOffset(R.dimen._1sdp), true
            )
        )
        binding.homeToolbar.edSearch.addTextChangedListener(this)


        // Clearing the query fires onTextChanged, and filter("") matches every item with a path,
        // so closing search restores the full grid.
        binding.homeToolbar.back.setOnClickListener {
            binding.homeToolbar.searchView.visibility = View.GONE
            binding.homeToolbar.toolbar.visibility = View.VISIBLE
            if (binding.homeToolbar.edSearch.text.isNotEmpty()) {
                binding.homeToolbar.edSearch.setText("")
            }
        }
        binding.multi.back.setOnClickListener(this)
        binding.multi.more.setOnClickListener(this)
        binding.multi.selectall.setOnClickListener(this)
        binding.multi.delete.setOnClickListener(this)


        getData()
    }

    private fun getData() {
        // Each call builds a fresh list from the store, which drops any selection flags held by
        // the old list.
        list = getHiddenFilesList().toMutableList()
        // The adapter is only created when there is something to show, so on an empty first load
        // it stays uninitialized and later code must guard for that.
        if (list.isNotEmpty()) {
            adapter = HiddenFilesAdapter(this, list)
            binding.recyclerview.adapter = adapter
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.hidden_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.search) {
            binding.homeToolbar.searchView.visibility = View.VISIBLE
            binding.homeToolbar.toolbar.visibility = View.GONE


        }
        if (id == android.R.id.home) {
            onBackPressed()
        }


        // The full list, not the filtered one, goes to the application object, and the slide show
        // starts at its first item.
        if (id == R.id.subitem1) {
            (applicationContext as MyApplication).setPhotosDetails(list)
            val intent = Intent(
                this,
                SlideShowActivity::class.java
            )
            intent.putExtra("position",0)
            intent.putExtra("isSlideShow", true)
            startActivity(intent)
        }
        // Every menu item is reported as handled, including ids that match none of the branches.
        return true
    }

    override fun afterTextChanged(p0: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Re-filters on each keystroke, always starting from the full list, so deleting characters
        // widens the results again.
        filter(s.toString())


    }

    private fun filter(text: String) {
        try {
            val filteredlist = ArrayList<PhotosDetails>()
            for (item in list) {
                // A case-insensitive substring test on the path: for example, "IMG" matches
                // "/x/img_01.jpg".
                if (item.path?.contains(text.lowercase(), ignoreCase = true)!!) {
                    filteredlist.add(item)
                }
            }
            adapter.filterList(filteredlist)
            adapter.notifyDataSetChanged()
        }catch (ex:UninitializedPropertyAccessException){
            // nothing loaded yet, nothing to filter
        }
    }

    /**
     * Any grouping choice just reloads the list from the store; the order and group arguments do
     * not change the result.
     */
    override fun onGroupBySelected(orderBy: String, groupBy: String) {
        getData()
    }

    /**
     * Toggles one item: an item already selected is removed, otherwise a non-null item is added; a
     * null argument only refreshes the counter.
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

    private fun showMultiSelectionToolbar() {
        binding.homeToolbar.root.visibility = View.GONE
        binding.multi.root.visibility = View.VISIBLE
    }

    private fun hideMultiSelectionToolbar() {
        binding.multi.selectall.isSelected = false
        binding.homeToolbar.root.visibility = View.VISIBLE
        binding.multi.root.visibility = View.GONE
    }

    private fun updateSelectedText() {
        // Shows the selected count over the full list size, for example 3 of 20 items gives
        // "3/20", even while a search filter is active.
        binding.multi.totalSelected.text = "${mediaSelected.size.toString()}/${list.size}"
    }


    override fun onBackPressed() {
        // The isInitialized check is needed because the adapter is never built when the first load
        // is empty.
        if (::adapter.isInitialized && adapter.isMultiSelectionEnabled) {
            backPressedHandle()
        }
        else {
            finish()
        }
    }

    /**
     * Back works in two steps: a press with items selected clears them but stays in
     * multi-selection, and a press with nothing selected leaves multi-selection mode.
     */
    private fun backPressedHandle() {
        if (mediaSelected.isEmpty()) {
            adapter.isMultiSelectionEnabled = false
            hideMultiSelectionToolbar()
            binding.multi.selectall.isSelected = false
        } else {
            mediaSelected.clear()
            updateSelectedText()
            deSelectionAllMedia()
            binding.multi.selectall.isSelected = false
            isAllSelected = false

            adapter.notifyDataSetChanged()
        }
    }
    fun deSelectionAllMedia() {
        mediaSelected.clear()
        // Clears the flag on every item of the full list; writing list[i] back stores the same
        // object again.
        for (i in 0 until list.size) {
            val photoDetail = list[i]
            photoDetail.isSelected = false
            list[i] = photoDetail
        }
        updateSelectedText()
        adapter.notifyDataSetChanged()
    }

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.selectall -> {
                // The button shows the new state before the branch reads the old value of
                // isAllSelected.
                binding.multi.selectall.isSelected = !isAllSelected
                if (isAllSelected) {
                    deSelectionAllMedia()
                    isAllSelected = false
                } else {
                    isAllSelected = true
                    selectAllMedia()
                }
            }

            R.id.delete -> {

                if (mediaSelected.isNotEmpty()) {
                    deleteDialog()
                }
            }

            R.id.more -> {
                showPop(v)
            }

            R.id.back_ -> {
                backPressedHandle()
            }
        }
    }
    /**
     * Marks every item of the full list, including items hidden by a search filter, and makes the
     * selection equal to that list.
     */
    fun selectAllMedia(){
        val last = list.size
        for (i in 0 until last) {
            val photoDetail = list[i]
            photoDetail.isSelected = true
            list[i] = photoDetail
        }
        mediaSelected.clear()
        mediaSelected.addAll(list)
        updateSelectedText()
        adapter.notifyDataSetChanged()
    }
    private fun deleteDialog() {
        AlertDialog.Builder(this).setTitle("Delete")
            .setMessage("Are you sure, you want to delete media files?")
            .setPositiveButton("Yes") { _, _ ->
                operationType = OperationType.DELETE
                // Confirmed deletion sends the current selection to the recycle bin rather than
                // deleting the files outright.
                FileOperations(this, mediaSelected, this, OperationType.DELETE).moveFilesToRecyclerBin()
            }.setNegativeButton("No") { _, _ -> }.show()
    }

    /**
     * Called with the items that an operation finished on; in both branches multi-selection mode
     * is turned off first.
     */
    override fun onCompleted(list: MutableList<PhotosDetails>, operationType: OperationType) {
        adapter.isMultiSelectionEnabled = false
        hideMultiSelectionToolbar()
        if (operationType == OperationType.DELETE) {
            // The parameter shadows the property, so this.list is the activity's list. The
            // completed items are removed from it by equality, and the selection that held them is
            // emptied.
            this.list.removeAll(list)
            mediaSelected.clear()
            adapter.notifyDataSetChanged()
        } else {
            mediaSelected.clear()
            // Here the unqualified name is the parameter, so only the items that the operation
            // finished on have their flags cleared.
            list.forEach { details ->
                details.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showPop(view: View) {
        try {
            // An empty list handed to ExplorerDialog; nothing in this activity fills it.
            val dummy: MutableList<PhotosDetails> = ArrayList()
            val menu = PopupMenu(this, view)
            menu.menuInflater.inflate(R.menu.menu_photos_by_folder, menu.menu)
            // Each entry needs a non-empty selection; exceptions raised while handling an entry
            // are swallowed, and the click is always reported as handled.
            menu.setOnMenuItemClickListener { item: MenuItem ->
                try {
                    when (item.itemId) {
                        R.id.copy -> {
                            if (mediaSelected.isNotEmpty()) {
                                operationType = OperationType.COPY
                                ExplorerDialog(this, true, this, dummy).showDialog()
                            }
                        }
                        R.id.move -> {
                            if (mediaSelected.isNotEmpty()) {
                                operationType = OperationType.MOVE
                                ExplorerDialog(this, true, this, dummy).showDialog()
                            }
                        }
                        R.id.share -> {
                            if (mediaSelected.isNotEmpty()) {
                                ShareUtils.shareMultipleFiles(this, mediaSelected, "*/*")
                            }
                        }
                    }
                } catch (ex: IllegalArgumentException) {
                } catch (ex: java.lang.NullPointerException) {
                } catch (ex: IndexOutOfBoundsException) {
                }
                true
            }
            menu.show()
        } catch (ex: IllegalArgumentException) {
        }catch (ex: IllegalStateException) {
        }catch (ex: CursorIndexOutOfBoundsException) {
        }
    }

    override fun onExplorerPathSelected(path: String, showCreateDialog: Boolean) {
        // When a new folder is requested, CreateFolderDialog gets this activity as its listener;
        // otherwise the chosen path goes straight to onFolderCreated.
        if (showCreateDialog){
            CreateFolderDialog(this, path, this).ShowDialog()
        }else{
            val photosDetails=PhotosDetails()
            // The name is the parent directory's full path: for "/sdcard/Pictures" it is
            // "/sdcard".
            photosDetails.name= File(path).parent
            photosDetails.path=path
            photosDetails.totalSize=0
            onFolderCreated(photosDetails,false)
        }
    }

    override fun onFolderCreated(photoDetails: PhotosDetails, addToList: Boolean) {
        val pathList = arrayListOf<String>()
        // Items without a path are skipped, so the path list can be shorter than the selection
        // that is also passed to FileOperations.
        mediaSelected.forEach { media ->
            media.path?.let { pathList.add(it) }
        }
        val home=FileOperations(this, mediaSelected, this,operationType)
        // Only MOVE and COPY start work here; DELETE goes through deleteDialog instead.
        when (operationType){
            OperationType.MOVE -> {
                home.copyMove(pathList,"Move",photoDetails.path)
            }
            OperationType.COPY -> {
                home.copyMove(pathList,"Copy",photoDetails.path)
            }
            else -> {
            }
        }
    }

    /**
     * Starts an activity with RESULT_CODE so that its result comes back to onActivityResult.
     */
    fun LaunchActicity(intent: Intent) {
        startActivityForResult(intent,RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE) {

        }


    }

    // Reloads the hidden files whenever a photo update is broadcast
    private val receiver=object : BroadcastReceiver() {

        // Runs on each "updatePhoto" broadcast and reloads the list and adapter from the store.
        override fun onReceive(context: Context, intent: Intent) {
            getData()
        }
    }

    /**
     * The receiver is registered in onResume and unregistered in onDestroy.
     */
    override fun onResume() {
        super.onResume()
        registerReceiver(
            receiver, IntentFilter(
                "updatePhoto"
            )
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }
}
