/*
 * Shows the media of one folder, named by the launching intent's "path" extra and titled by its
 * "name" extra, in a four-column grid. getData loads the rows through the store functions, using
 * the grouping and ordering saved in PreferenceManager, and binds a new PhotosByFolderAdapter. It
 * runs at creation, after a grouping choice and whenever an "updatePhoto" broadcast arrives.
 * Search narrows the adapter's rows by path, while the activity's own list keeps every loaded row.
 * Picked items collect in mediaSelected; delete, copy, move and share act on them, and
 * FileOperations reports back through onCompleted.
 */
package com.example.gallery.ui

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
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
import androidx.recyclerview.widget.GridLayoutManager
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.adapter.PhotosByFolderAdapter
import com.example.gallery.databinding.ActivityPhotosByFolderBinding
import com.example.gallery.dialog.ExplorerDialog
import com.example.gallery.dialog.OderDialog
import com.example.gallery.listener.ExplorerListener
import com.example.gallery.listener.FolderCreateListener
import com.example.gallery.listener.GroupByListener
import com.example.gallery.listener.RecyclerListener
import com.example.gallery.model.PhotosDetails
import com.example.gallery.store.getAlbumList
import com.example.gallery.store.getByExtension
import com.example.gallery.store.getByFileType
import com.example.gallery.store.getByDate
import com.example.gallery.dialog.CreateFolderDialog
import com.example.gallery.util.GridItemDecorator
import com.example.gallery.util.OperationType
import com.example.gallery.util.PreferenceManager
import com.example.gallery.util.FileOperations
import com.example.gallery.util.ShareUtils
import java.io.File
import java.util.Locale

private const val TAG = "PhotosByFolderActivity"

class PhotosByFolderActivity : AppCompatActivity(), TextWatcher, GroupByListener,
    View.OnClickListener, RecyclerListener, ExplorerListener, FolderCreateListener {
    /**
     * Only getData creates this, and only for a non-empty result. Code that reads it earlier
     * throws UninitializedPropertyAccessException, which is why onBackPressed catches that
     * exception and the slideshow menu item checks isInitialized.
     */
    private lateinit var adapter: PhotosByFolderAdapter
    private lateinit var binding: ActivityPhotosByFolderBinding
    /**
     * Records whether the select-all button last selected everything. onClick flips it, and
     * backPressedHandle resets it when it clears a selection.
     */
    private var isAllSelected: Boolean = false
    /**
     * Holds every row from the last load, header rows included. filter searches it,
     * updateSelectedText counts it, and onCompleted removes deleted items from it.
     */
    private lateinit var list: MutableList<PhotosDetails>
    /**
     * Set when copy, move or delete is chosen and read later in onFolderCreated. The explorer
     * callback therefore acts on whichever of copy or move was picked last in the popup.
     */
    private lateinit var operationType: OperationType
    private lateinit var preferenceManager: PreferenceManager
    /**
     * Request code that LaunchActicity passes to startActivityForResult and that onActivityResult
     * compares against.
     */
    val RESULT_CODE: Int = 88
    /**
     * Holds the items the user has picked. AddRemoveSelectedItem toggles entries, selectAllMedia
     * fills it with every media row, and the whole set is handed to FileOperations and ShareUtils.
     */
    private var mediaSelected = mutableListOf<PhotosDetails>()

    /**
     * Reloads the folder through getData each time a broadcast with action "updatePhoto" is
     * delivered, so the grid picks up changes made elsewhere.
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            getData()
        }
    }

    /**
     * preferenceManager must exist before the final getData call reads it. The span lookup reads
     * adapter only during layout, which happens after getData has bound one.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_photos_by_folder)
        setSupportActionBar(binding.homeToolbar.toolbar)
        supportActionBar?.title = intent.getStringExtra("name")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        preferenceManager = PreferenceManager(this)
        // The four columns here must agree with the 4 returned for header rows in the span lookup
        // and with the count given to GridItemDecorator. Otherwise headers would not fill a row.
        val layoutManager: GridLayoutManager = GridLayoutManager(this, 4)
        layoutManager.spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return try {
                        // Rows whose type is 2 span all 4 columns, so they act as full-width
                        // headers, and every other row fills one cell. The rows are the adapter's,
                        // which a search filters. A position outside them falls back to one cell
                        // instead of crashing the layout pass.
                        if (adapter.list[position].type == 2) 4 else 1
                    } catch (e: IndexOutOfBoundsException) {
                        1
                    }
                }
            }
        binding.recyclerview.addItemDecoration(
            GridItemDecorator(
                4,
                this.resources.getDimensionPixelOffset(R.dimen._1sdp), true
            )
        )
        binding.recyclerview.layoutManager = layoutManager
        binding.homeToolbar.edSearch.addTextChangedListener(this)
        // Closing search restores the toolbar and clears the query. Clearing goes through
        // onTextChanged, so the grid is refiltered back to every row. The emptiness check avoids a
        // needless refilter.
        binding.homeToolbar.back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                binding.homeToolbar.searchView.visibility = View.GONE
                binding.homeToolbar.toolbar.visibility = View.VISIBLE
                if (binding.homeToolbar.edSearch.text.isNotEmpty()) {
                    binding.homeToolbar.edSearch.setText("")
                }
            }
        })
        // All four multi-selection buttons share the activity's onClick, which branches on the
        // clicked view's id.
        binding.multi.back.setOnClickListener(this)
        binding.multi.more.setOnClickListener(this)
        binding.multi.selectall.setOnClickListener(this)
        binding.multi.delete.setOnClickListener(this)
        getData()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.byfolder_menu, menu)
        return true
    }

    /**
     * Chooses a loader from the saved groupBy string. Every branch needs the "path" extra, and a
     * missing extra throws NullPointerException, which the catch absorbs, leaving the previous
     * rows in place. A null or unmatched groupBy loads nothing new, so list keeps whatever it held
     * before.
     */
    private fun getData() {

        try {
            // orderBy is appended to the sort column. For example, an orderBy of "DESC" yields the
            // sort string "date_modified DESC".
            val orderBy = preferenceManager.orderBy
            val groupBy = preferenceManager.groupBy
            if (groupBy == null) {
            } else when (groupBy) {
                "Date Taken (monthly)" -> {
                    intent.getStringExtra("path")?.run {
                        // The monthly and daily cases differ only in the pattern passed, "MMMM
                        // yyyy" versus "dd MMMM yyyy". The taken and modified variants pass
                        // identical arguments.
                        list = getByDate(
                            this@PhotosByFolderActivity,
                            this,
                            "date_modified $orderBy",
                            "MMMM yyyy",
                            "date_modified",
                            1000
                        )
                    }
                        ?: throw NullPointerException()
                }
                "Last Modified (monthly)" -> {
                    intent.getStringExtra("path")?.run {
                        list = getByDate(
                            this@PhotosByFolderActivity,
                            this,
                            "date_modified $orderBy",
                            "MMMM yyyy",
                            "date_modified",
                            1000
                        )
                    }
                        ?: throw NullPointerException()
                }
                "Date Taken (daily)" -> {
                    intent.getStringExtra("path")?.run {
                        list = getByDate(
                            this@PhotosByFolderActivity,
                            this,
                            "date_modified $orderBy",
                            "dd MMMM yyyy",
                            "date_modified",
                            1000
                        )

                    }
                        ?: throw NullPointerException()
                }
                "File Type" -> {
                    intent.getStringExtra("path")?.run {
                        // getByFileType and getAlbumList take the path first and the context
                        // second, the reverse of getByDate.
                        list = getByFileType(this, this@PhotosByFolderActivity, orderBy)
                    }
                        ?: throw NullPointerException()
                }
                "Do not Group Files" -> {
                    intent.getStringExtra("path")?.run {
                        list = getAlbumList(this, this@PhotosByFolderActivity, orderBy)
                    }
                        ?: throw NullPointerException()
                }

                "Last Modified (daily)" -> {
                    intent.getStringExtra("path")?.run {
                        list = getByDate(
                            this@PhotosByFolderActivity,
                            this,
                            "date_modified $orderBy",
                            "dd MMMM yyyy",
                            "date_modified",
                            1000
                        )

                    }
                        ?: throw NullPointerException()
                }
                "Extension" -> {
                    intent.getStringExtra("path")?.run {
                        list = getAlbumList(this, this@PhotosByFolderActivity, orderBy)
                    }
                        ?: throw NullPointerException()
                    // "Extension" loads the same rows as "Do not Group Files", then replaces list
                    // with the result of getByExtension.
                    list=getByExtension(list)

                }
            }
            // An empty result builds no adapter, so whatever adapter and rows were bound before
            // stay on screen.
            if (list.isNotEmpty()) {
                adapter =
                    PhotosByFolderAdapter(this@PhotosByFolderActivity, list)
                binding.recyclerview.adapter = adapter
            }
        } catch (e: Exception) {

        }
    }


    /**
     * Each id is tested separately, and the method returns true for every item, including ones it
     * does not handle.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.search) {
            binding.homeToolbar.searchView.visibility = View.VISIBLE
            binding.homeToolbar.toolbar.visibility = View.GONE
        }
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        if (item.itemId == R.id.subitem2) {
            // The activity is passed as the dialog's GroupByListener. Its onGroupBySelected
            // callback reloads the grid.
            OderDialog(this, this).show()
        }
        // Without loaded data there is no adapter and nothing to show.
        if (item.itemId == R.id.subitem1 && ::adapter.isInitialized) {
            // The slideshow receives the rows without headers through the shared MyApplication
            // field rather than an intent extra, and it starts at position 0.
            val listWithoutHeader = adapter.getListWithoutHeader()
            (applicationContext as MyApplication).photosDetails = listWithoutHeader
            Intent(this, SlideShowActivity::class.java).apply {
                putExtra("position", 0)
                putExtra("isSlideShow", true)
                startActivity(this)
            }
        }
        return true
    }

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Each keystroke filters from the full list again, so deleting characters widens the
        // results.
        filter(s.toString())
    }

    /**
     * Matches a case-insensitive substring of each row's path in the default locale; for example,
     * "IMG" matches ".../img_01.jpg". Header rows stay only if their own path matches. An empty
     * query keeps every row, and a row whose path is null throws NullPointerException.
     */
    private fun filter(text: String) {
        val filterdNames: ArrayList<PhotosDetails> = ArrayList()
        for (s: PhotosDetails in list) {
            if (s.path?.lowercase(Locale.getDefault())?.contains(text.lowercase(Locale.getDefault())) ?: throw NullPointerException()) {
                filterdNames.add(s)
            }
        }
        adapter.filterList(filterdNames)
        adapter.notifyDataSetChanged()
    }

    /**
     * Both arguments are ignored. getData rereads the grouping and ordering from
     * preferenceManager, so they must already be saved before this callback fires.
     */
    override fun onGroupBySelected(orderBy: String, groupBy: String) {
        getData()
    }

    /**
     * Toggles one item in the selection and shows the multi-selection bar even when the removal
     * empties the selection. A null item is never added. The count then reads, for example,
     * "3/40".
     */
    fun AddRemoveSelectedItem(photoDetails: PhotosDetails?) {

        showMultiSelectionToolbar()
        if (mediaSelected.contains(photoDetails)) mediaSelected.remove(photoDetails)
        else {
            photoDetails?.run {
                mediaSelected.add(this)
            }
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
        // The denominator is list.size, which counts header rows and ignores any search filter.
        // With 3 headers and 37 media rows, selecting everything shows "37/40".
        binding.multi.totalSelected.text =
            "${mediaSelected.size}/${list.size}"
    }

    /**
     * If no adapter was ever created, back simply finishes the activity.
     */
    override fun onBackPressed() {
        try {
            if (adapter.isMultiSelectionEnabled) {
                backPressedHandle()
            } else {
                finish()
            }
        } catch (e: UninitializedPropertyAccessException) {
            finish()
        }
    }

    /**
     * Back is handled in two steps. The first press while items are picked clears them but stays
     * in multi-selection mode. A press with nothing picked leaves the mode and restores the normal
     * toolbar.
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

    /**
     * Clears the selected flag on every row of list, headers included, so no row stays marked
     * after the selection set is emptied.
     */
    fun deSelectionAllMedia() {
        mediaSelected.clear()
        for (i in 0 until list.size) {
            val photosDetails = list[i]
            photosDetails.isSelected = false
            list[i] = photosDetails
        }
        updateSelectedText()
        adapter.notifyDataSetChanged()
    }

    /**
     * Assumes a non-null view. Select-all sets the button's selected state to the opposite of
     * isAllSelected, then either clears every row or selects them all.
     */
    override fun onClick(v: View?) {
        if (v!!.id == R.id.selectall) {
            binding.multi.selectall.isSelected = !isAllSelected
            if (isAllSelected) {
                deSelectionAllMedia()
                isAllSelected = false
            } else {
                isAllSelected = true
                selectAllMedia()
            }
        } else if (v.id == R.id.delete) {
            // Delete with nothing selected does nothing.
            if (mediaSelected.isNotEmpty()) {
                deleteDialog()
            }
        } else if (v.id == R.id.more) {
            showPop(v)
        } else if (v.id == R.id.back_) {
            backPressedHandle()
        }
    }

    fun selectAllMedia() {
        // Only the media rows (type 0) are selected, never the date headers.
        val media = list.filter { it.type == 0 }
        // The same row objects are flagged and collected, so the grid's selected state and
        // mediaSelected agree.
        media.forEach { it.isSelected = true }
        mediaSelected.clear()
        mediaSelected.addAll(media)
        updateSelectedText()
        adapter.notifyDataSetChanged()
    }

    /**
     * Only "Yes" acts: it records DELETE and hands mediaSelected to
     * FileOperations.moveFilesToRecyclerBin. The activity itself is passed in, and the outcome
     * arrives in onCompleted.
     */
    private fun deleteDialog() {
        AlertDialog.Builder(this@PhotosByFolderActivity)
            .setTitle("Delete")
            .setMessage("Are you sure, you want to delete media files?")
            .setPositiveButton("Yes",
                DialogInterface.OnClickListener { dialog, which ->
                    operationType = OperationType.DELETE
                    FileOperations(
                        this@PhotosByFolderActivity,
                        mediaSelected,
                        this@PhotosByFolderActivity,
                        OperationType.DELETE
                    ).moveFilesToRecyclerBin()
                })
            .setNegativeButton("No", DialogInterface.OnClickListener { dialog, which -> })
            .show()
    }

    /**
     * The list parameter shadows the field, hence the qualified name below. Every outcome leaves
     * multi-selection mode and empties mediaSelected.
     */
    override fun onCompleted(list: List<PhotosDetails>, operationType: OperationType) {
        adapter.isMultiSelectionEnabled = false
        hideMultiSelectionToolbar()
        if (operationType === OperationType.DELETE) {
            // After a delete, the finished items are removed from this activity's list by
            // equality and the selection is emptied. Any other operation only clears their
            // selection flags.
            this@PhotosByFolderActivity.list.removeAll(list)
            mediaSelected.clear()
            adapter.notifyDataSetChanged()
        } else {
            mediaSelected.clear()
            for (p in list) {
                p.isSelected = false
            }
            adapter.notifyDataSetChanged()
        }
    }

    private fun showPop(v: View) {
        try {
            // This empty list is handed to ExplorerDialog for both copy and move.
            var dummy: MutableList<PhotosDetails> = mutableListOf()
            val popup = PopupMenu(this, v)
            //inflating menu from xml resource
            popup.menuInflater.inflate(R.menu.menu_photos_by_folder, popup.menu)
            //adding click listener
            popup.setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
                override fun onMenuItemClick(item: MenuItem): Boolean {
                    try {
                        when (item.itemId) {
                            // Copy and move only record the operation and open the explorer. The
                            // file work starts in onFolderCreated once a destination comes back.
                            R.id.copy -> {
                                if (mediaSelected.isNotEmpty()) {
                                    operationType = OperationType.COPY
                                    ExplorerDialog(
                                        this@PhotosByFolderActivity,
                                        true,
                                        this@PhotosByFolderActivity,
                                        dummy
                                    ).showDialog()
                                }
                            }
                            R.id.move -> {
                                if (mediaSelected.isNotEmpty()) {
                                    operationType = OperationType.MOVE
                                    ExplorerDialog(
                                        this@PhotosByFolderActivity,
                                        true,
                                        this@PhotosByFolderActivity,
                                        dummy
                                    ).showDialog()
                                }
                            }
                            R.id.share -> if (mediaSelected.isNotEmpty()) ShareUtils.shareMultipleFiles(
                                this@PhotosByFolderActivity,
                                mediaSelected,
                                "*/*"
                            )
                        }
                    } catch (e: IllegalArgumentException) {
                    } catch (e: NullPointerException) {
                    } catch (e: IndexOutOfBoundsException) {
                    }
                    // Returning true marks the click as handled, even when the selection was empty
                    // or an exception was caught.
                    return true
                }
            })

            //displaying the popup
            popup.show()
        } catch (e: IllegalArgumentException) {
        } catch (e: IllegalStateException) {
        } catch (e: CursorIndexOutOfBoundsException) {
        }
    }

    /**
     * Either opens CreateFolderDialog for a new folder under path, whose result returns through
     * onFolderCreated, or wraps path as the destination and calls onFolderCreated directly. For
     * "/sdcard/Pictures/Trips", name becomes "/sdcard/Pictures".
     */
    override fun onExplorerPathSelected(path: String, showCreateDialog: Boolean) {
        if (showCreateDialog) {
            val createFolderDialog = CreateFolderDialog(this, path, this)
            createFolderDialog.ShowDialog()
        } else {
            val photoDetails = PhotosDetails()
            photoDetails.name = File(path).parent
            photoDetails.path = path
            photoDetails.totalSize = 0
            onFolderCreated(photoDetails, false)
        }
    }

    /**
     * Collects the non-null paths of the selected items and copies or moves them to
     * photoDetails.path, according to the stored operationType. Any other operation type does
     * nothing here. The local list shadows the field.
     */
    override fun onFolderCreated(photoDetails: PhotosDetails, addToList: Boolean) {
        var list = mutableListOf<String?>()
        for (i in mediaSelected) {
            i.run {
                path?.run {
                    list.add(this)
                }
            }
        }
        val fileOperations = FileOperations(
            this,
            mediaSelected, this, operationType
        )
        if (operationType === OperationType.COPY) fileOperations.copyMove(
            list,
            "Copy", photoDetails.path
        ) else if (operationType === OperationType.MOVE) {
            fileOperations.copyMove(
                list,
                "Move", photoDetails.path
            )
        }
    }

    /**
     * Any activity started here returns with request code RESULT_CODE, which onActivityResult
     * matches.
     */
    fun LaunchActicity(intent: Intent?) {
        startActivityForResult(intent, RESULT_CODE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RESULT_CODE) {

        }
    }

    override fun onResume() {
        super.onResume()
        // Subscribes the receiver to "updatePhoto" broadcasts so that getData reruns when one
        // arrives.
        registerReceiver(receiver, IntentFilter("updatePhoto"))
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(receiver)
    }

    /**
     * Left empty because all filtering happens in onTextChanged.
     */
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {

    }
}
