/*
 * Shows a read-only details dialog for one image file on disk. show() inflates the details layout
 * and fills its text fields from the File metadata and from size(), resolution() and
 * orientation(). It then builds and shows the AlertDialog, and the close button dismisses that
 * same dialog through the shared alertDialog field. show() needs the context given to the primary
 * constructor: the path-only constructor leaves it null, and the first line of show() would then
 * throw.
 */
package com.example.gallery.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.BitmapFactory
import android.media.ExifInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.example.gallery.R

import java.io.File
import java.text.DecimalFormat
import java.util.Date

class ImageDetailDialog(private val path: String, private var context: Context?) {
    companion object {
        const val TAG = "ImageDetailDialog"
    }

    private var layoutInflater: LayoutInflater? = null
    private var builder: AlertDialog.Builder? = null
    private var alertDialog: AlertDialog? = null
    private var view: View? = null
    constructor(path: String) : this(path, null)

    fun show() {
        layoutInflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        view = layoutInflater!!.inflate(R.layout.item_photo_details, null)
        builder = AlertDialog.Builder(context).setView(view)
        with(view!!) {
            val nameFile = findViewById<TextView>(R.id.name)
            val sizeFile = findViewById<TextView>(R.id.size)
            val dateFile = findViewById<TextView>(R.id.date)
            val dimenFile = findViewById<TextView>(R.id.resolution)
            val locationFile = findViewById<TextView>(R.id.location)
            val orientationFile = findViewById<TextView>(R.id.orientation)
            val close = findViewById<Button>(R.id.close)
            val file = File(path)
            // File.lastModified returns 0 when the file is missing or unreadable, so the date then
            // shows the start of the epoch.
            val date = Date(file.lastModified())
            // A NullPointerException in any step skips the assignments after it, and those fields
            // keep whatever text the layout gave them.
            try {
                nameFile.text = file.name
                locationFile.text = path
                sizeFile.text = size(file.length())
                dateFile.text = date.toString()
                dimenFile.text = resolution()
                orientationFile.text = orientation()
            } catch (e: NullPointerException) {

            }
            close.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // alertDialog is assigned only at the end of show(), but a click can arrive
                    // only after the dialog is shown, so it is set by then.
                    alertDialog!!.dismiss()
                }
            })
        }
        alertDialog = builder!!.create()
        alertDialog!!.show()
    }

    /**
     * Divides by the largest unit the byte count stays under and formats with two decimals. For
     * example, 1536 bytes is under 1024*1024, so it gives "1.50 Kb". Counts under 1024 still use
     * Kb, so 512 gives "0.50 Kb", and counts of 1024^4 or more return an empty string.
     */
    fun size(size: Long): String {
        val df = DecimalFormat("0.00")
        val sizeKb = 1024.0f
        val sizeMb = sizeKb * sizeKb
        val sizeGb = sizeMb * sizeKb
        val sizeTerra = sizeGb * sizeKb
        return when {
            size < sizeMb -> df.format(size.toDouble() / sizeKb) + " Kb"
            size < sizeGb -> df.format(size.toDouble() / sizeMb) + " Mb"
            size < sizeTerra -> df.format(size.toDouble() / sizeGb) + " Gb"
            else -> ""
        }


    }

    fun orientation(): String? {
        var orientationValue: String? = null
        try {
            val exifInterface = ExifInterface(path)
            // A missing tag falls back to ORIENTATION_NORMAL, which matches no branch below, as do
            // the flip and transpose values, so the method returns null for them.
            val orientation = exifInterface.getAttributeInt(
                ExifInterface.TAG_ORIENTATION,
                ExifInterface.ORIENTATION_NORMAL
            )

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_270 -> orientationValue = "270 Degree"
                ExifInterface.ORIENTATION_ROTATE_180 -> orientationValue = "180 Degree"
                ExifInterface.ORIENTATION_ROTATE_90 -> orientationValue = "90 Degree"
                ExifInterface.ORIENTATION_UNDEFINED -> orientationValue = "undefine"
            }
        } catch (e: Exception) {
            // Failures opening or reading the file are logged, and the method returns null.
            e.printStackTrace()
        }
        return orientationValue
    }

    fun resolution(): String {
        var imageResolution = "undefined"
        try {
            // decodeFile returns null when the file can't be decoded, and the !! then throws a
            // NullPointerException that is caught, so the result stays "undefined".
            val bitmap = BitmapFactory.decodeFile(path)
            imageResolution = "${bitmap!!.width}X${bitmap.height}"
        } catch (e: NullPointerException) {

        } catch (e: IllegalStateException) {

        }
        return imageResolution
    }
}
