/*
 * Shows a list of PhotosDetails as RecyclerView pages, binding each item into the layout's details
 * variable through data binding. Each holder puts a pinch-to-zoom touch handler on its image view.
 * A single tap on that image casts the adapter's context to FullscreenActivity and calls
 * LaunchPlayer, so the context passed in must be that activity.
 */
package com.example.gallery.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bogdwellers.pinchtozoom.ImageMatrixTouchHandler
import com.example.gallery.databinding.ItemRecFullScreenBinding
import com.example.gallery.model.PhotosDetails
import com.example.gallery.ui.FullscreenActivity

class RecyclerBinFullScreenAdapter(
    val context: Context,
    private val list: List<PhotosDetails>?
) :
    RecyclerView.Adapter<RecyclerBinFullScreenAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding =
            ItemRecFullScreenBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The non-null assertion holds because a null list reports a count of zero, so no position
        // is ever bound.
        val photosDetails: PhotosDetails = list!![position]
        holder.binding.details = photosDetails
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Declared inner so the touch handler can reach the adapter's context.
     */
    inner class Holder(itemView: ItemRecFullScreenBinding) : RecyclerView.ViewHolder(itemView.root) {
        var binding: ItemRecFullScreenBinding = itemView

        init {
            binding.imageView.setOnTouchListener(
                ImageMatrixTouchHandler(context,
                    object : ImageMatrixTouchHandler.TouchDetection {
                        // A single tap on the zoomable image hands control back to the hosting activity.
                        override fun onSingleTap() {
                            (context as FullscreenActivity).LaunchPlayer()
                        }

                        // Double taps trigger nothing here.
                        override fun onDoubleTap(doubleTap: Boolean) {

                        }
                    })
            )
        }
    }
}
