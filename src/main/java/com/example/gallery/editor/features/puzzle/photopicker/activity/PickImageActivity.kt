/*
 * Builds one flat list of photos from the folders that folders() returns, shows it in a
 * three-column grid and keeps the user's picks as an ordered list of paths. Taps go through
 * toggle, which enforces the maximum, redraws the grid and refreshes the count label. Each cell
 * shows its 1-based position in the selection, and subclasses can narrow the source by overriding
 * folders(). done checks the minimum before returning the list with RESULT_OK.
 */
package com.example.gallery.editor.features.puzzle.photopicker.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.adapter.photos.PhotosAdapter
import com.example.gallery.model.Bucket
import com.example.gallery.model.PhotosDetails
import com.example.gallery.util.BucketUtils

/**
 * The collage's photo picker: the device's photos, folder by folder, of which the user picks
 * between KEY_LIMIT_MIN_IMAGE and KEY_LIMIT_MAX_IMAGE. Done returns the chosen paths, in the
 * order they were picked, as the KEY_DATA_RESULT string list.
 */
open class PickImageActivity : AppCompatActivity() {

    /**
     * Filled once in onCreate; the adapter indexes it by position, so its size must match what the
     * grid was last told.
     */
    private val photos = ArrayList<PhotosDetails>()
    /**
     * Paths in the order they were picked; a path's index here gives its badge number.
     */
    private val selected = ArrayList<String>()
    private var minImages = 1
    /**
     * Without an extra, the limits are at least 1 photo and no practical maximum.
     */
    private var maxImages = Int.MAX_VALUE
    private lateinit var txtCount: TextView
    private lateinit var adapter: PickAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_image)
        minImages = intent.getIntExtra(KEY_LIMIT_MIN_IMAGE, 1)
        maxImages = intent.getIntExtra(KEY_LIMIT_MAX_IMAGE, Int.MAX_VALUE)

        txtCount = findViewById(R.id.txtCount)
        findViewById<View>(R.id.btnDone).setOnClickListener { done() }

        // Runs on the main thread, folder by folder, so the grid keeps the order folders()
        // returns.
        for (folder in folders()) {
            photos.addAll(BucketUtils.getPhotosByFolder(folder.bucketId, this))
        }
        findViewById<View>(R.id.emptyView).visibility = if (photos.isEmpty()) View.VISIBLE else View.GONE

        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        adapter = PickAdapter()
        recyclerView.adapter = adapter
        // Shows "0 selected" before the first tap.
        updateCount()
    }

    /** The folders whose photos are offered. */
    protected open fun folders(): List<Bucket> = BucketUtils.getPhotoFolders(this)

    private fun toggle(photo: PhotosDetails) {
        // Paths compare by value, so tapping a picked photo again removes it. With picks A, B and
        // C, removing A renumbers B to 1 and C to 2.
        if (selected.contains(photo.path)) {
            selected.remove(photo.path)
        } else if (selected.size >= maxImages) {
            Toast.makeText(this, "You can select up to $maxImages photos", Toast.LENGTH_SHORT).show()
            return
        } else {
            selected.add(photo.path)
        }
        // The whole grid is refreshed because one removal renumbers every later badge, not only
        // the tapped cell.
        adapter.notifyDataSetChanged()
        updateCount()
    }

    private fun updateCount() {
        txtCount.text = "${selected.size} selected"
    }

    private fun done() {
        // With the default minimum of 1, pressing Done with no picks only shows a toast.
        if (selected.size < minImages) {
            Toast.makeText(this, "Select at least $minImages photos", Toast.LENGTH_SHORT).show()
            return
        }
        val data = Intent()
        // The order of selected is preserved, so the caller receives the paths in pick order.
        data.putStringArrayListExtra(KEY_DATA_RESULT, selected)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * As an inner class it reads photos and selected straight from the activity instead of holding
     * copies.
     */
    private inner class PickAdapter : RecyclerView.Adapter<PickAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val image: ImageView = view.findViewById(R.id.image)
            val txtSelected: TextView = view.findViewById(R.id.txtSelected)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_pick_image, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val photo = photos[position]
            PhotosAdapter.image(holder.image, photo.path)
            // indexOf is 0-based, hence the +1: the third pick shows 3.
            val order = selected.indexOf(photo.path)
            if (order >= 0) {
                holder.txtSelected.text = (order + 1).toString()
                holder.txtSelected.visibility = View.VISIBLE
            } else {
                holder.txtSelected.visibility = View.GONE
            }
            // The listener is reset on every bind, so a recycled cell always toggles the photo it
            // currently shows.
            holder.itemView.setOnClickListener { toggle(photo) }
        }

        override fun getItemCount(): Int = photos.size
    }

    companion object {
        /**
         * Callers put the two limits into the launch intent under these keys and read the result
         * under KEY_DATA_RESULT.
         */
        const val KEY_LIMIT_MIN_IMAGE = "KEY_LIMIT_MIN_IMAGE"
        const val KEY_LIMIT_MAX_IMAGE = "KEY_LIMIT_MAX_IMAGE"
        const val KEY_DATA_RESULT = "KEY_DATA_RESULT"
    }
}
