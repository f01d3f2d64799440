/*
 * Shows a RecyclerView of folder rows and native ad rows, choosing the row kind from each
 * PhotosDetails' type (0 for a folder, 1 for an ad). Folder rows are data-bound, and their layout
 * calls back into Holder.onClick. A tap opens the matching screen until a long press sets
 * isMultiSelectionEnabled; from then on, taps toggle isSelected and report the row to
 * AlbumsFolderActivity. Ad rows queue a native ad load on PhotosAdapter's shared executor, using
 * the unit id from PreferenceManager. The image binding adapter loads a path into a
 * ShapeableImageView with Glide.
 */
package com.example.gallery.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.example.gallery.R
import com.example.gallery.adapter.photos.PhotosAdapter
import com.example.gallery.ads.TemplateView
import com.example.gallery.databinding.ItemFolderHomeBinding
import com.example.gallery.model.Bucket
import com.example.gallery.model.PhotosDetails
import com.example.gallery.ui.HiddenDirectoryActivity
import com.example.gallery.ui.AlbumsFolderActivity
import com.example.gallery.ui.PhotosByFolderActivity
import com.example.gallery.ui.RecyclerBinActivity
import com.example.gallery.util.PreferenceManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.material.imageview.ShapeableImageView
import java.util.ArrayList
import java.util.concurrent.Executors
import kotlin.jvm.JvmStatic

class HomeAdapter(val context: Context, var list: MutableList<PhotosDetails>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Type value of folder rows; it is compared against PhotosDetails.type in both creation and
     * binding.
     */
    private var VIEW_DEFAULT = 0
    /**
     * Shared by every Holder. It is set true by a long press, and nothing in this class sets it
     * back to false.
     */
    var isMultiSelectionEnabled = false
    /**
     * Assigned anew on each loadNativeAD call, before the queued task reads it.
     */
    lateinit var preferenceManager: PreferenceManager
    // View type of rows that show a native ad
    private val VIEW_TYPE_AD = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == VIEW_DEFAULT) {
            val binding = ItemFolderHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return Holder(binding)
        } else if (viewType == VIEW_TYPE_AD) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_ad,parent,false)
            return AddHolder(view)
        }

        // Any other type still gets a folder holder, but onBindViewHolder binds nothing into it.
        val binding = ItemFolderHomeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below hold because getItemViewType returns the same type field that picked the
        // holder class in onCreateViewHolder.
        val item = list[position]
        if (item.type == VIEW_DEFAULT) {
            val h = holder as Holder
            h.bind(item)
        } else if (item.type == VIEW_TYPE_AD) {
            val h = holder as AddHolder
            h.bind(list[position])
        }


    }

    override fun getItemViewType(position: Int): Int {
        return list[position].type
    }

    /**
     * Only the reference is swapped. Later clicks read and mutate filteredList, but no notify call
     * is made here.
     */
    fun filterList(filteredList: ArrayList<PhotosDetails>) {
        list = filteredList
    }


    inner class Holder(val binding: ItemFolderHomeBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnLongClickListener {
        init {
            // Handing the holder to the binding lets the layout's click expression call onClick
            // with the bound details.
            binding.holder = this
            binding.root.setOnLongClickListener(this)
        }

        fun bind(details: PhotosDetails) {
            binding.details = details
        }

        /**
         * With multi-selection off, a tap navigates: the "RecyclerBin" name goes first, then
         * hidden folders by path and name, then other folders by bucketId. With it on, a tap
         * toggles isSelected and reports the row.
         */
        fun onClick(view: View, details: PhotosDetails) {
            if (!isMultiSelectionEnabled) {
                if (details.name.equals("RecyclerBin")) {
                    context.startActivity(Intent(context, RecyclerBinActivity::class.java))
                } else if (details.isHiddenDirectory) {
                    context.startActivity(
                        Intent(context, HiddenDirectoryActivity::class.java).putExtra(
                            "path",
                            details.path
                        ).putExtra("name", details.name)
                    )
                } else {
                    val intent =
                        Intent(view.context, PhotosByFolderActivity::class.java).apply {
                            putExtra("path", details.bucketId)
                            putExtra("name", details.name)
                        }
                    view.context.startActivity(intent)
                }
            } else {
                // adapterPosition is read again rather than taken from the bound details, so the
                // toggle lands on the row as it is now; the row is then reported to the albums
                // screen.
                val details = list[adapterPosition]
                // For example, a row at position 3 with isSelected false becomes true, and
                // notifyItemChanged(3) rebinds it so the layout can show the new state.
                details.isSelected = !details.isSelected
                list[adapterPosition] = details
                notifyItemChanged(adapterPosition)
                if (context is AlbumsFolderActivity) {
                    context.AddRemoveSelectedItem(list[adapterPosition])
                }
            }
        }

        /**
         * A long press turns on multi-selection even outside AlbumsFolderActivity, but rows are
         * only toggled and reported when the context is AlbumsFolderActivity.
         */
        override fun onLongClick(v: View?): Boolean {
            // This flag stays on for all rows, so every later tap goes through the selection
            // branch of onClick.
            isMultiSelectionEnabled = true
            if (context is AlbumsFolderActivity) {
                val details = list[adapterPosition]
                details.isSelected = !details.isSelected
                list[adapterPosition] = details
                notifyItemChanged(adapterPosition)
                context.AddRemoveSelectedItem(list[adapterPosition])
            }
            return true
        }
    }

    inner class AddHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once per holder from item_ad, and reused by each bind.
         */
        var templateView: TemplateView = itemView.findViewById(R.id.template)

        init {
            // Every new ad holder replaces the shared executor on PhotosAdapter with a fresh
            // single-thread one; the one it replaces ends once its queued loads have run.
            PhotosAdapter.executorService?.shutdown()
            PhotosAdapter.executorService = Executors.newSingleThreadExecutor()
        }

        /**
         * Both bind overloads ignore their argument and only start an ad load into this holder's
         * template.
         */
        fun bind(item: Bucket?) {
            loadNativeAD(templateView)
        }

        fun bind(item: PhotosDetails?) {

            loadNativeAD(templateView)
        }
    }


    object DataBindingAdapter {
        /**
         * Built once and shared by every image load, so all of them cache all disk data.
         */
        private val requestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        /**
         * Serves the "image" attribute in layouts. The placeholder drawable shows until Glide
         * delivers the image.
         */
        @BindingAdapter("image")
        @JvmStatic
        fun image(v: ShapeableImageView, path: String?) {
            Glide.with(v.context)
                .setDefaultRequestOptions(requestOptions)
                .load(path)
                .placeholder(R.drawable.placeholer)
                .into(v)
        }
    }

    /**
     * Each call creates a new PreferenceManager and queues the ad request on whatever executor
     * PhotosAdapter holds at that moment. The template is dereferenced with !! inside the task, so
     * a null template throws on the executor thread.
     */
    fun loadNativeAD(templateView: TemplateView?) {
        preferenceManager = PreferenceManager(context)
        // The builder and loadAd run on the single-thread executor, so loads queued by several ad
        // rows run one after another.
        PhotosAdapter.executorService.execute {
            AdLoader.Builder(
                templateView!!.context,
                preferenceManager.getGalleryMessageKeyNativeBannerIds()
            ).forUnifiedNativeAd { unifiedNativeAd -> templateView?.setNativeAd(unifiedNativeAd) }
                .withAdListener(object : AdListener() {
                    override fun onAdLoaded() {
                        super.onAdLoaded()
                        // The template is made visible only on success. On failure, only the
                        // superclass is called, so the template keeps the visibility it already
                        // had.
                        templateView.setVisibility(View.VISIBLE)
                    }

                    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                        super.onAdFailedToLoad(loadAdError)
                    }
                })
                .build().loadAd(AdRequest.Builder().build())
        }
    }

}
