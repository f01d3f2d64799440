/*
 * Shows a list of PhotosDetails as RecyclerView rows for the hidden-directory screen and decides
 * what a tap does. A long press switches the adapter into multi-selection mode. In that mode taps
 * flip an item's isSelected and report it to the hosting HiddenDirectoryActivity; otherwise a tap
 * opens the media. Each row's binding gets its details and the holder itself. filterList swaps in
 * a new list.
 */
package com.example.gallery.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView

import com.example.gallery.MyApplication
import com.example.gallery.databinding.ItemHiddenDirectoryBinding
import com.example.gallery.model.PhotosDetails
import com.example.gallery.ui.HiddenDirectoryActivity
import com.example.gallery.ui.SlideShowActivity
import com.example.gallery.util.ShareUtils
import java.io.File

class HiddenFilesAdapter (val context: Context, var list: MutableList<PhotosDetails>) :
    RecyclerView.Adapter<HiddenFilesAdapter.Holder>() {

    /**
     * Nothing here sets this back to false, so after the first long press every tap toggles
     * selection instead of opening media.
     */
    var isMultiSelectionEnabled = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HiddenFilesAdapter.Holder {
        val binding =
            ItemHiddenDirectoryBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }



    override fun onBindViewHolder(holder: HiddenFilesAdapter.Holder, position: Int) {

        holder.bind(list[position])

    }


    inner class Holder(itemView: ItemHiddenDirectoryBinding) : RecyclerView.ViewHolder(itemView.root),
        View.OnLongClickListener {


        val binding = itemView
        init {

            // Gives the layout binding access to the holder, so the layout can call its methods
            // such as onClick.
            itemView.holder = this

            itemView.root.setOnLongClickListener(this)
        }

        fun bind(details: PhotosDetails) {

            binding.details = details

        }

        fun onClick(view: View, details: PhotosDetails) {

            if (!isMultiSelectionEnabled) {

                // A null or non-video mime type goes to the slideshow branch.
                if (details.mieType?.contains("video") == true) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // Videos open in any app that handles ACTION_VIEW, through the app's file
                    // provider with a read grant.
                    intent.setDataAndType(FileProvider.getUriForFile(context, ShareUtils.AUTHORITY, File(details.path!!)), "video/*")
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    context.startActivity(intent)

                } else {
                    (context.applicationContext as MyApplication).photosDetails = list
                    // The position extra indexes the list stored on the application just above. If
                    // the context is not a HiddenDirectoryActivity, the intent is built but never
                    // started.
                    Intent(context, SlideShowActivity::class.java).apply {
                        this.putExtra("position", adapterPosition)
                        if (context is HiddenDirectoryActivity) {
                            context.LaunchActicity(this)
                        }
                    }
                }
            } else {

                val model: PhotosDetails = list[adapterPosition]

                // The item is flipped in place and written back at the same index. The row is then
                // redrawn and the activity told about the change.
                model.isSelected = !model.isSelected

                list[adapterPosition] = model

                notifyItemChanged(adapterPosition)
                (context as HiddenDirectoryActivity).AddRemoveSelectedItem(list[adapterPosition])
            }
        }

        override fun onLongClick(v: View?): Boolean {
            // Returning true consumes the press so no click follows it.
            isMultiSelectionEnabled = true

            if (context is HiddenDirectoryActivity) {
                val model: PhotosDetails = list[adapterPosition]

                model.isSelected = !model.isSelected

                list[adapterPosition] = model

                notifyItemChanged(adapterPosition)
                context.AddRemoveSelectedItem(list[adapterPosition])
            }
            return true
        }

    }

    fun filterList(filteredList: ArrayList<PhotosDetails>) {
        // The adapter keeps the passed list itself, so later selection toggles write into
        // filteredList.
        list = filteredList
        notifyDataSetChanged()
    }

}
