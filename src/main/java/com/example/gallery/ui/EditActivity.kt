package com.example.gallery.ui

import android.app.Activity
import android.graphics.Bitmap
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.Target
import com.example.gallery.R
import com.example.gallery.model.FilterItem
import com.example.gallery.view.MyRecyclerView
import java.io.File
import java.io.FileOutputStream

/**
 * Intent extra key; both sender and receiver must use this exact string.
 */
const val REAL_FILE_PATH = "real_file_path_2"

/**
 * The image editor: shows the image of intent.data with a strip of filters below it, shows the
 * chosen filter on the image, and Save writes the filtered image over the file at REAL_FILE_PATH,
 * rescans it and returns RESULT_OK.
 */
class EditActivity : AppCompatActivity() {
    var uri: Uri? = null
    private var realFilePath: String? = null
    private var filterInitialBitmap: Bitmap? = null
    private var currentFilter: FilterItem? = null
    private lateinit var imageView: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit)
        uri = intent.data
        realFilePath = intent.getStringExtra(REAL_FILE_PATH)
        if (uri == null || realFilePath == null) {
            finish()
            return
        }
        imageView = findViewById(R.id.edit_image_view)
        findViewById<MyRecyclerView>(R.id.bottom_actions_filter_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        findViewById<android.view.View>(R.id.edit_cancel).setOnClickListener { finish() }
        findViewById<android.view.View>(R.id.edit_save).setOnClickListener { saveImage() }

        // The filter thumbnails and the preview bitmap (screen sized) both load with a blocking
        // Glide get(), so they run off the main thread. The loader toasts and closes the editor
        // when the picture cannot load.
        Thread {
            PrimaryActionButtonsLoader(this)()
            if (isFinishing) return@Thread
            try {
                val size = resources.displayMetrics.widthPixels
                val bitmap = Glide.with(this).asBitmap().load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .submit(size, size).get()
                runOnUiThread {
                    filterInitialBitmap = bitmap
                    imageView.setImageBitmap(bitmap)
                }
            } catch (e: Exception) {
                toast(e.toString())
                finish()
            }
        }.start()
    }

    /** Shows the preview with this filter; Save applies the same filter to the full image. */
    fun applyFilter(filterItem: FilterItem) {
        val bitmap = filterInitialBitmap ?: return
        currentFilter = filterItem
        imageView.setImageBitmap(filterItem.filter.processFilter(bitmap.copy(Bitmap.Config.ARGB_8888, true)))
    }

    /** Safe from any thread. */
    fun toast(message: String) {
        runOnUiThread { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Loads the image at full size, applies the chosen filter and writes it over the file, as PNG
     * when the name ends in .png and as JPEG otherwise.
     */
    private fun saveImage() {
        val filterItem = currentFilter
        if (filterItem == null) {
            finish()
            return
        }
        Thread {
            try {
                val original = Glide.with(this).asBitmap().load(uri)
                    .diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true)
                    .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                val edited = filterItem.filter.processFilter(original.copy(Bitmap.Config.ARGB_8888, true))
                val file = File(realFilePath!!)
                val format = if (file.name.lowercase().endsWith(".png")) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                FileOutputStream(file).use { edited.compress(format, 100, it) }
                MediaScannerConnection.scanFile(applicationContext, arrayOf(file.absolutePath), null, null)
                runOnUiThread {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            } catch (e: Exception) {
                toast(e.toString())
            }
        }.start()
    }
}
