/*
 * Shows the items of the application's photosDetails list in a pager and lets the user permanently
 * delete or restore the item on the current page. Deletion asks for confirmation and then calls
 * DeleteUtils. Restoring hands a one-item list to RecyclerBinUtils, which reports back through
 * onFilesRestored. Every item removed either way is removed from the pager's list and added to
 * deletedPositions. After each removal the activity result is reset to RESULT_OK, carrying all
 * removed items so far as a JSON array.
 */
package com.example.gallery.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.adapter.RecyclerBinFullScreenAdapter
import com.example.gallery.databinding.ActivityFullscreenBinding
import com.example.gallery.model.PhotosDetails
import com.example.gallery.util.DeleteUtils
import com.example.gallery.util.RecyclerBinUtils
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import java.util.Locale

class FullscreenActivity : AppCompatActivity(), RecyclerBinUtils.RecyclerBinRestoreStatus, RecyclerBinUtils.RecyclerBinStatus {
    private lateinit var binding: ActivityFullscreenBinding
    /**
     * Despite its name, this holds the removed PhotosDetails objects, not positions; it is
     * serialized into the result in setResult.
     */
    private lateinit var deletedPositions: MutableList<PhotosDetails>
    private lateinit var list: MutableList<PhotosDetails>
    private lateinit var adapter: RecyclerBinFullScreenAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen)
        deletedPositions = ArrayList()
        list = (this.applicationContext as MyApplication).photosDetails
        adapter = RecyclerBinFullScreenAdapter(this, list)
        binding.viewpager.adapter = adapter
        // The page to open comes from the "position" extra and falls back to 0 when the extra is
        // absent.
        binding.viewpager.currentItem = this.intent.getIntExtra("position", 0)
        binding.imageDelete.setOnClickListener { view -> this.onClick(view) }
        binding.imageRestore.setOnClickListener { view -> this.onClick(view) }
        binding.imageBack.setOnClickListener { view -> this.onClick(view) }

    }

    private fun onClick(view: View) {
        if (view.id == R.id.imageBack) finish()
        // With every item deleted or restored, the empty pager has no page to act on.
        else if (list.isEmpty()) return
        else if (view.id == R.id.imageDelete) {
            // currentItem indexes straight into list, so list and adapter must stay in step for
            // this lookup to pick the shown item.
            val details = list[binding.viewpager.currentItem]
            // The page index is passed along so that, after a confirmed delete, notifyItemRemoved
            // targets the page that was showing.
            showDeleteDialog(details, binding.viewpager.currentItem)
        } else if (view.id == R.id.imageRestore) {
            // This local list shadows the field, which is why the next line reaches the pager's
            // data through this.list; it holds only the current item.
            val list: MutableList<PhotosDetails> = ArrayList()
            list.add(this.list[binding.viewpager.currentItem])

            // Because the activity is registered as the restore listener, the outcome arrives in
            // onFilesRestored.
            val utils = RecyclerBinUtils(this, list, this)
            utils.setRestoreListener(this)
            utils.restoreFiles()
        }
    }

    private fun showDeleteDialog(photoDetails: PhotosDetails, position: Int) {
        MaterialAlertDialogBuilder(this)
            .setTitle(R.string.delete)
            .setIcon(R.drawable.ic_baseline_delete_24)
            .setMessage(R.string.media_will_be_deleted_permanently)
            .setPositiveButton(R.string.delete) { dialog, which ->
                if (DeleteUtils.delete(photoDetails.path)) {
                    // The item is removed from the list before the adapter is notified, so the
                    // adapter's item count already matches when the page is dropped.
                    list.remove(photoDetails)
                    adapter.notifyItemRemoved(position)
                    deletedPositions.add(photoDetails)
                    // The result is rebuilt after every removal, so after two deletes the "list"
                    // extra is a JSON array with two entries.
                    setResult()
                }
            }
            .setNegativeButton(R.string.no) { dialog, which ->

            }.show()
    }

    /**
     * Wraps every removed item so far as Gson JSON in the "list" extra and sets it with RESULT_OK
     * on the activity's result.
     */
    private fun setResult() {
        val intent = Intent()
        val gson = Gson()
        intent.putExtra("list", gson.toJson(deletedPositions))
        this.setResult(Activity.RESULT_OK, intent)
    }

    override fun onSuccess() {

    }

    /**
     * removeAll drops every list entry equal to a restored item. The positions are not tracked
     * here, so the whole pager is refreshed instead of single pages.
     */
    override fun onFilesRestored(deleteList: List<PhotosDetails>) {
        list.removeAll(deleteList)
        deletedPositions.addAll(deleteList)
        adapter.notifyDataSetChanged()

        setResult()

        Toast.makeText(this, R.string.restore, Toast.LENGTH_SHORT).show()
    }

    fun LaunchPlayer() {
        val imageFile = list[binding.viewpager.currentItem].name.trim().lowercase(Locale.getDefault())
        if (imageFile.lowercase(Locale.getDefault()).contains(".png") || imageFile.lowercase(Locale.getDefault()).contains(".jpg")
            || imageFile.lowercase(
                Locale.getDefault()
            ).contains(".jpeg") || imageFile.lowercase(Locale.getDefault()).contains(".gif")
        ) {
        } else {
            val videoPath = list[binding.viewpager.currentItem].path.trim()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(Uri.parse(videoPath), "video/*")
            startActivity(intent)
        }
    }
}
