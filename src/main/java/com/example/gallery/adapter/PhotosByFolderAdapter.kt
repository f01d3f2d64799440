/*
 * Shows a folder's media as item rows mixed with month header rows, choosing the kind from
 * PhotosDetails.type (0 for an item, any other value for a header). Tapping a video opens an
 * external viewer through a FileProvider URI with read permission. Tapping a photo stores the
 * header-free list on MyApplication and has PhotosByFolderActivity launch SlideShowActivity at
 * that photo's index in that list. A long press turns on multi-selection; after that, taps toggle
 * isSelected and report the row to PhotosByFolderActivity. filterList and setData both replace the
 * list and redraw every row.
 */
package com.example.gallery.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.databinding.ItemPhotobyfolderBinding
import com.example.gallery.model.PhotosDetails
import com.example.gallery.ui.PhotosByFolderActivity
import com.example.gallery.ui.SlideShowActivity
import com.example.gallery.util.ShareUtils
import java.io.File
import java.util.ArrayList

class PhotosByFolderAdapter(val context: Context, var list: MutableList<PhotosDetails>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type value of media rows; every other type value is treated as a date header.
     */
    private var DEFAULT = 0
    var isMultiSelectionEnabled = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // Any type other than DEFAULT inflates the header layout, matching the else branch in
        // onBindViewHolder.
        return if (viewType == DEFAULT) {
            val binding = ItemPhotobyfolderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            Holder(binding)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_header_date, parent, false)
            HeaderHolder(view)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val item = list[position]
        if (item.type == DEFAULT) {
            val h = holder as Holder
            h.bind(item)
        } else {
            val h = holder as HeaderHolder
            h.bind(item)
        }
    }

    fun filterList(filteredList: ArrayList<PhotosDetails>) {
        list = filteredList
        notifyDataSetChanged()
    }

    /**
     * Keeps only media rows, in their original order. For example, [header, A, B, header, C] gives
     * [A, B, C].
     */
    fun getListWithoutHeader(): List<PhotosDetails> {
        val listWithoutHeader = ArrayList<PhotosDetails>()
        val listSize = list.size
        for (position in 0 until listSize) {
            if (list[position].type == DEFAULT) {
                listWithoutHeader.add(list[position])
            }
        }
        return listWithoutHeader
    }


    /**
     * Returns the first index where an item equals photoDetails by ==. It falls back to 0 when the
     * list is empty or nothing matches, so the slideshow then starts at the first photo. For
     * example, C in [A, B, C] gives 2.
     */
    private fun getPositionOfItem(
        photoDetails: PhotosDetails,
        listWithoutHeader: List<PhotosDetails>
    ): Int {
        var position = 0
        if (listWithoutHeader.size > 0) {
            for (i in listWithoutHeader.indices) {
                val item = listWithoutHeader[i]
                if (item == photoDetails) {
                    position = i
                    break
                }
            }
        }
        return position
    }

    /**
     * Same effect as filterList, but it accepts any MutableList.
     */
    fun setData(list: MutableList<PhotosDetails>) {
        this.list = list
        notifyDataSetChanged()
    }

    inner class Holder(itemView: ItemPhotobyfolderBinding) :
        RecyclerView.ViewHolder(itemView.root), View.OnLongClickListener {
        val binding = itemView

        init {
            // Lets the layout's click binding reach onClick. The long-press listener is set on the
            // root view here.
            binding.holder = this
            binding.root.setOnLongClickListener(this)

        }

        fun bind(details: PhotosDetails) {
            binding.details = details
        }

        fun onClick(view: View, details: PhotosDetails) {
            if (!isMultiSelectionEnabled) {
                val isVideo = details.mieType?.contains("video")
                // A null mieType is taken as a photo.
                if (isVideo == true) {
                    // The path is dereferenced with !!, so a video row with a null path throws
                    // here.
                    val uri = FileProvider.getUriForFile(context, ShareUtils.AUTHORITY, File(details.path!!))
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setDataAndType(uri, "video/*");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(
                        intent
                    )
                } else {
                    val photosDetails = getListWithoutHeader()
                    (context.applicationContext as MyApplication).photosDetails = photosDetails
                    val intent = Intent(context, SlideShowActivity::class.java)
                    // This index counts media rows only. For example, adapter position 4, with two
                    // headers before it, becomes 2.
                    val position: Int = getPositionOfItem(details, photosDetails)
                    intent.putExtra("position", position)
                    // With any other context, nothing is launched, although the list has already
                    // been stored on MyApplication.
                    if (context is PhotosByFolderActivity) {
                        context.LaunchActicity(intent)
                    }
                }
            } else {
                // Only media rows have this holder, so header rows are never toggled.
                val details = list[adapterPosition]
                details.isSelected = !details.isSelected
                list[adapterPosition] = details
                notifyItemChanged(adapterPosition)
                (context as PhotosByFolderActivity).AddRemoveSelectedItem(list[adapterPosition])
            }


        }

        override fun onLongClick(v: View?): Boolean {
            // This turns on multi-selection even outside PhotosByFolderActivity, but the row is
            // toggled and reported only when the context is that activity.
            isMultiSelectionEnabled = true
            if (context is PhotosByFolderActivity) {
                val details = list[adapterPosition]
                details.isSelected = !details.isSelected
                list[adapterPosition] = details

                notifyItemChanged(adapterPosition)
                context.AddRemoveSelectedItem(list[adapterPosition])


            }
            return true
        }


    }

    /**
     * Header rows show only the month name and have no click handling.
     */
    inner class HeaderHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val header: TextView

        fun bind(details: PhotosDetails) {
            header.text = details.monthName
        }

        init {
            header = itemView.findViewById(R.id.header_date)
        }
    }

}
