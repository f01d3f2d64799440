package com.example.gallery.vault

import android.Manifest
import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.andrognito.patternlockview.PatternLockView
import host.Start
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.concurrent.TimeUnit

/** What the vault's tests do as the user would: make files, open screens, type a PIN, draw. */
internal object Vault {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val root: File get() = Environment.getExternalStorageDirectory()
    val prefs get() = app.getSharedPreferences("gallery", 0)

    fun prepare() {
        Start.prepare()
        // Both storage permissions are granted before any screen opens, as on a phone where the
        // user already allowed them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** A PIN, a pattern (dots 0-1-2-5-8) and the answer "Rex", as a user who set the vault up has. */
    fun lockSetUp(lockType: Int) {
        // The pattern is stored as its dot indices in drawing order, so 0-1-2-5-8 becomes "01258".
        prefs.edit().putString("PASSWORD", "1234").putString("APPLOCKPASSWORD", "01258").putInt("AppLockType", lockType)
            .putString("SECURITY_QUESTION", "Whats your pet's name?").putString("SECURITY_ANSWER", "Rex").commit()
    }

    fun file(path: String, bytes: Int = 100): File {
        val file = File(root, path)
        file.parentFile!!.mkdirs()
        // Only .png names get a decodable 8x8 image. Other files get the bytes 0, 1, 2, …, which
        // wrap from 127 to -128.
        if (path.endsWith(".png")) file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        else file.writeBytes(ByteArray(bytes) { it.toByte() })
        return file
    }

    fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T {
        // setup() runs the activity up to resumed and visible. The idle then runs what those
        // callbacks posted to the main looper.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        idle()
        return activity
    }

    fun idle(seconds: Long = 0) {
        // idle() runs only tasks already due. idleFor also moves the main looper's clock, so posts
        // delayed by up to that many seconds run too.
        if (seconds == 0L) shadowOf(Looper.getMainLooper()).idle() else shadowOf(Looper.getMainLooper()).idleFor(seconds, TimeUnit.SECONDS)
    }

    /** Lets the screen's background loads finish. */
    fun settle(activity: Activity) = Start.settle(activity, 3000)

    /**
     * Each call takes the next started intent off the queue, so a second call returns a later
     * start, or null.
     */
    fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The dialog on top: the last one shown that is still showing. */
    fun dialog(): Dialog = ShadowDialog.getShownDialogs().last { it.isShowing }

    fun View.click(id: Int) {
        findViewById<View>(id).performClick()
        idle()
    }

    fun View.type(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    /** The first view showing this text, depth first. */
    fun View.withText(text: String): View? = Start.withText(this, text)

    /** Taps the PIN pad's digit keys. */
    fun View.pin(digits: String) = digits.forEach { d ->
        (withText(d.toString()) as Button).performClick()
        idle()
    }

    /**
     * Throws when the position has no bound view holder, for example a row scrolled out or not
     * laid out yet.
     */
    fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    /** Draws the dots (row * 3 + column) on the pattern view with one finger. */
    fun PatternLockView.draw(vararg dots: Int) {
        // The dots are joined without separators: 0, 1, 2, 5, 8 becomes "01258".
        Start.draw(this, dots.joinToString(""))
        idle()
    }
}
