/*
 * Shows a folder picker dialog and reports the chosen path to an ExplorerListener. showDialog
 * inflates one layout and fills its single RecyclerView in one of two ways. In grid mode it shows
 * a three-column grid of albums, taken from listFolders or, when that is empty, from
 * getAlbumsFolder. In browser mode it shows a one-column file-system listing. In the browser,
 * getDirectories swaps in a new ExplorerLinearAdapter and advances currentPath only when the
 * tapped folder has a visible subfolder. Grid taps report with false and browser or OK selections
 * with true. Each selection closes alertDialog, which is assigned only at the end of showDialog.
 */
package com.example.gallery.dialog

import android.app.AlertDialog
import android.content.Context
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.example.gallery.R
import com.example.gallery.databinding.FragmentFileExplorerDialogBinding
import com.example.gallery.databinding.ItemGridExplorerBinding
import com.example.gallery.listener.ExplorerListener
import com.example.gallery.model.DirectoryModel
import com.example.gallery.model.PhotosDetails
import com.example.gallery.store.getAlbumsFolder
import com.example.gallery.util.setRecyclerViewGrid
import java.io.File

const val TAG = "Explorer"

/**
 * showGrid picks the starting mode, and listFolders is read only by the grid mode.
 */
class ExplorerDialog(
    val context: Context,
    val showGrid: Boolean,
    val listener: ExplorerListener,
    val listFolders: List<PhotosDetails>
) {

    private lateinit var alertDialog: AlertDialog
    /**
     * Holds the directory currently shown in the linear view; getDirectories moves it only when it
     * shows a new listing, so OK reports the folder on screen.
     */
    private var currentPath: String = Environment.getExternalStorageDirectory().absolutePath
    private var showHidden: Boolean = false
    /**
     * Replaced by a fresh instance on each successful getDirectories call, and assigned nowhere
     * else.
     */
    private lateinit var adapter: ExplorerLinearAdapter
    private lateinit var binding: FragmentFileExplorerDialogBinding

    fun showDialog() {
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.fragment_file_explorer_dialog, null, false
        )
        if (showGrid) {
            setupGrid()
        } else {
            // The browser is already on screen, so the button that switches to it is hidden.
            binding.showExplorer.visibility = View.GONE
            setupLinear()
        }
        // Switching from the grid to the browser always restarts at currentPath, which in grid
        // mode is still the storage root.
        binding.showExplorer.setOnClickListener {
            binding.showExplorer.visibility = View.GONE
            setupLinear()
        }

        // If the browser was never opened, this reports the external storage root.
        binding.ok.setOnClickListener {
            listener.onExplorerPathSelected(currentPath, true)
            alertDialog.dismiss()
        }

        binding.cancel.setOnClickListener {
            alertDialog.dismiss()
        }

        // Building the dialog after wiring the buttons works because the click handlers read
        // alertDialog only when tapped, by which time it is set.
        val dialog = AlertDialog.Builder(context)
        dialog.setView(binding.root)
        alertDialog = dialog.create()
        alertDialog.show()
    }

    private fun setupLinear() {
        // Reuses the grid's RecyclerView with a single column. If the root has no visible
        // subfolder, getDirectories sets no adapter, so the grid's adapter, or none, stays in
        // place.
        binding.recyclerGrid.setRecyclerViewGrid(1, 1)
        getDirectories(currentPath)
    }

    private fun setupGrid() {
        binding.recyclerGrid.setRecyclerViewGrid(3, context.resources.getDimensionPixelOffset(R.dimen._5sdp))
        val albums =
            if (listFolders.isNullOrEmpty()) getAlbumsFolder(context)!! else listFolders
        binding.recyclerGrid.adapter = ExplorerGridAdapter(albums)
    }

    inner class ExplorerLinearAdapter(val list: List<DirectoryModel>) :
        RecyclerView.Adapter<ExplorerLinearAdapter.Holder>() {


        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val imageView = itemView.findViewById<ImageView>(R.id.folder)
            val textView = itemView.findViewById<TextView>(R.id.name)
            val root = itemView.findViewById<RelativeLayout>(R.id.root)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_folder, parent, false)
            )
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = list[position]
            if (model.isDirectory) {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_folder_24))
            } else {
                holder.imageView.setImageDrawable(context.getDrawable(R.drawable.ic_baseline_insert_drive_file_24))
            }
            holder.textView.text = model.name
            // Each tap first tries to descend. For a folder A holding a visible subfolder B, the
            // listing switches to A. For a folder holding only files, getDirectories returns
            // false, and since it is a directory it is reported and the dialog closes. For a file,
            // listFiles gives null, so nothing happens.
            holder.root.setOnClickListener {
                if (!getDirectories(model.path)) {
                    if (model.isDirectory) {
                        listener.onExplorerPathSelected(model.path, true)
                        alertDialog.dismiss()
                    }
                }
            }
        }

    }

    /**
     * Lists the entries of path and shows them directories first, files after. Returns true only
     * if at least one visible subdirectory exists; otherwise the adapter and currentPath are left
     * unchanged.
     */
    fun getDirectories(path: String): Boolean {
        val list: MutableList<DirectoryModel> = ArrayList()
        val modifiedList: MutableList<DirectoryModel> = ArrayList()
        var hasSubfolders = false
        val directory = File("$path/")
        // listFiles is null for a non-directory or an unreadable one. Like an empty folder, that
        // leaves hasSubfolders false.
        directory.listFiles()?.let {
            if (it.isNotEmpty()) {
                it.forEach { file ->
                    if (file.isDirectory && !file.isHidden) {
                        hasSubfolders = true
                        list.add(
                            DirectoryModel(
                                path = file.absolutePath,
                                name = file.name,
                                isDirectory = true
                            )
                        )
                    } else {
                        // Files and hidden directories both land here marked as non-directories,
                        // so a hidden folder shows a file icon. Tapping one descends only if it
                        // has a visible subfolder.
                        list.add(
                            DirectoryModel(
                                path = file.absolutePath,
                                name = file.name,
                                isDirectory = false
                            )
                        )
                    }
                }
                // Both passes keep the listFiles order within each group, and that order is not
                // defined by File.
                if (hasSubfolders) {
                    // Directories first, then files
                    list.forEach { model ->
                        if (model.isDirectory) {
                            modifiedList.add(model)
                        }
                    }
                    list.forEach { model ->
                        if (!model.isDirectory) {
                            modifiedList.add(model)
                        }
                    }
                    // The only place currentPath changes, so it always matches the listing on
                    // screen.
                    currentPath = path
                    adapter = ExplorerLinearAdapter(modifiedList)
                    binding.recyclerGrid.adapter = adapter
                }
            }
        }
        return hasSubfolders
    }

    /**
     * Binds PhotosDetails through data binding; the item layout gets each holder through its
     * holder variable.
     */
    inner class ExplorerGridAdapter(var list: List<PhotosDetails>) :
        RecyclerView.Adapter<ExplorerGridAdapter.Holder>() {

        inner class Holder(val binding: ItemGridExplorerBinding) :
            RecyclerView.ViewHolder(binding.root) {
            init {
                binding.holder = this
            }

            fun bind(details: PhotosDetails) {
                binding.details = details
            }

            fun onClick(view: View, details: PhotosDetails) {
                with(File(details.path)) {
                    // A zero totalSize reports the album path itself. Any other size reports the
                    // parent directory of details.path.
                    if (details.totalSize == 0) {
                        listener.onExplorerPathSelected(absolutePath, false)
                    } else {
                        listener.onExplorerPathSelected(this.parentFile.absolutePath, false)
                    }
                }
                alertDialog.dismiss()
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            return Holder(ItemGridExplorerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val model = list[position]
            holder.bind(model)
        }
    }


}
