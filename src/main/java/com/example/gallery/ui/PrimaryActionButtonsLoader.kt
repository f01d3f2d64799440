/*
 * Builds the filter-thumbnail strip for EditActivity. EditActivity calls it on a worker thread
 * before it loads its own preview. It makes a blocking Glide load of the edited image as a square
 * at the thumbnail dimension. On failure, it toasts and finishes the activity, and EditActivity
 * then skips its preview load because the activity is finishing. On success, it switches to the UI
 * thread to build a "none" thumbnail plus one per FilterPack filter and attach them through
 * FiltersAdapter. A tap on a thumbnail applies that filter to the preview, and a tap at the edge
 * of the strip scrolls it by one thumbnail.
 */
package com.example.gallery.ui

import android.graphics.Bitmap
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.example.gallery.R
import com.example.gallery.adapter.FiltersAdapter
import com.example.gallery.model.FilterItem
import com.example.gallery.util.FilterThumbnailsManager
import com.example.gallery.view.MyRecyclerView
import com.zomato.photofilters.FilterPack
import com.zomato.photofilters.imageprocessors.Filter
import java.util.concurrent.ExecutionException

/**
 * Implementing () -> Unit lets callers run it as PrimaryActionButtonsLoader(activity)().
 */
internal class PrimaryActionButtonsLoader(private val activity: EditActivity) : () -> Unit {
    override fun invoke() {
        // The dimension is converted to pixels and truncated to an Int, and it serves both as the
        // load size and as the scroll step.
        val thumbnailSize = activity.resources.getDimension(R.dimen.bottom_filters_thumbnail_size).toInt()

        val bitmap = try {
            Glide.with(activity)
                .asBitmap()
                .load(activity.uri)
                .listener(object : RequestListener<Bitmap> {
                    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>?, isFirstResource: Boolean): Boolean {
                        // Returning false lets the failure still reach the future, so a failed
                        // load can toast here and again from the ExecutionException handler.
                        activity.toast(e.toString())
                        return false
                    }

                    override fun onResourceReady(resource: Bitmap?, model: Any?, target: Target<Bitmap>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                        // Returning false lets the loaded bitmap go on to get().
                        return false
                    }
                })
                .submit(thumbnailSize, thumbnailSize)
                .get()
        } catch (e: ExecutionException) {
            e.message?.let { activity.toast(it) }
            activity.finish()
            return
        }

        activity.runOnUiThread {
            val filteredImages = FilterThumbnailsManager()
            // The manager is cleared before any thumbnails are added.
            filteredImages.clearThumbs()

            // creating the "No filter" preview separately
            var noFilter = Filter(activity.getString(R.string.none))
            // The "none" thumbnail is added first, so index 0 of the processed list is the
            // unfiltered choice.
            filteredImages.addThumb(FilterItem(bitmap, noFilter))

            FilterPack.getFilterPack(activity).forEach {
                filteredImages.addThumb(FilterItem(bitmap, it))
            }

            // The adapter's click position indexes this list directly, so thumbnail order must
            // match the order of addThumb calls.
            val filters = filteredImages.processThumbs()
            val adapter = FiltersAdapter(activity.applicationContext, filters) {
                val layoutManager = activity.findViewById<MyRecyclerView>(R.id.bottom_actions_filter_list).layoutManager as LinearLayoutManager

                activity.applyFilter(filters[it])
                // The first matching branch wins. For example, with items 2 to 5 fully visible,
                // tapping 5 scrolls right and tapping 2 scrolls left. When the tapped item counts
                // as both last and first visible, it scrolls right.
                when (it) {
                    layoutManager.findLastCompletelyVisibleItemPosition(), layoutManager.findLastVisibleItemPosition() -> {
                        activity.findViewById<MyRecyclerView>(R.id.bottom_actions_filter_list).smoothScrollBy(thumbnailSize, 0)
                    }
                    layoutManager.findFirstCompletelyVisibleItemPosition(), layoutManager.findFirstVisibleItemPosition() -> {
                        activity.findViewById<MyRecyclerView>(R.id.bottom_actions_filter_list).smoothScrollBy(-thumbnailSize, 0)
                    }
                }
            }

            activity.findViewById<MyRecyclerView>(R.id.bottom_actions_filter_list).apply {
                this.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }
    }
}
