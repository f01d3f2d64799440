package com.example.gallery.viewer

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.os.Environment
import android.os.SystemClock
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import com.example.gallery.MyApplication
import com.example.gallery.R
import com.example.gallery.model.PhotosDetails
import host.Start
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** What the viewer's tests do as the user would: make pictures, open screens, tap, drag, pick. */
internal object Screens {
    val app: Application get() = RuntimeEnvironment.getApplication()
    val root: File get() = Environment.getExternalStorageDirectory()

    fun prepare() {
        Start.prepare()
        // Both storage permissions are granted, so the screens find them granted.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /** A 40x30 picture of one colour under external storage, dated time. */
    fun picture(path: String, color: Int, time: Long): File {
        val file = File(root, path)
        file.parentFile!!.mkdirs()
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        // PNG is lossless, so the colour reads back exactly; the quality of 100 is ignored for
        // PNG.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        file.setLastModified(time)
        return file
    }

    /** The album's bucket id, as the media provider gives it and the albums screen passes it on. */
    fun bucketOf(folder: File) = folder.absolutePath.lowercase().hashCode().toString()

    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> open(intent: Intent, millis: Long = 500): T {
        // The intent must name its component; the class to build is read from it.
        val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        Start.settle(activity, millis)
        return activity as T
    }

    fun tap(activity: Activity, vararg actions: String): Intent? = Start.act(activity, 500, *actions)

    fun idle(millis: Long) = ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS)

    /** Lets the main looper and the app's threads (Glide, the player) run until done() holds, 20 s at most. */
    fun until(done: () -> Boolean) {
        // Wall-clock time, since the app's own threads run in real time. At 20 s the loop just
        // stops; callers assert afterwards.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            // Advances the main looper 10 ms, then sleeps 10 ms so other threads get real time.
            idle(10)
            Thread.sleep(10)
        }
    }

    /** The root views of the windows on the screen, oldest first. */
    @Suppress("UNCHECKED_CAST")
    fun windows(): List<View> {
        // Reads the private list of WindowManagerGlobal and copies it, so windows opening later do
        // not change the result.
        val global = Class.forName("android.view.WindowManagerGlobal")
        return ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<View>)
    }

    /** Picks an item of the popup menu shown last (an appcompat PopupMenu, which the start's menu: does not reach). */
    fun popup(title: String) {
        // Newest window first; throws NoSuchElementException if no window holds a ListView.
        val list = windows().reversed().firstNotNullOf { Start.first(it, ListView::class.java) }
        // Throws if no item has that title.
        val i = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).title == title }
        list.performItemClick(null, i, 0)
        idle(100)
    }

    /** One finger from (x1, y1) to (x2, y2) in ten moves of 10 ms, sent to the view. */
    fun drag(view: View, x1: Float, y1: Float, x2: Float, y2: Float) {
        // One down time for every event, so the view sees one gesture.
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0))
        for (i in 1..10) {
            // From x1 = 0 to x2 = 100 the moves land at 10, 20, … 100, 10 ms apart.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0))
        }
        // The finger lifts 10 ms after the last move.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x2, y2, 0))
        idle(1000)
    }

    /** A single tap on the view, confirmed once the double-tap time has passed. */
    fun touch(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        // 500 ms is beyond the default 300 ms double-tap timeout, so the tap is taken as a single
        // tap.
        idle(500)
    }

    /** Two fingers on the view moving apart from 160 px to 280 px. */
    fun pinch(view: View) {
        val cx = view.width / 2f
        val cy = view.height / 2f
        val t = SystemClock.uptimeMillis()
        fun event(time: Long, action: Int, count: Int, half: Float): MotionEvent {
            // Pointer ids 0 and 1: pointer 0 sits left of centre, pointer 1 right.
            val props = Array(count) { MotionEvent.PointerProperties().apply { id = it; toolType = MotionEvent.TOOL_TYPE_FINGER } }
            val coords = Array(count) { MotionEvent.PointerCoords().apply { x = cx + (if (it == 0) -half else half); y = cy; pressure = 1f; size = 1f } }
            return MotionEvent.obtain(t, time, action, count, props, coords, 0, 0, 1f, 1f, 0, 0, 0, 0)
        }
        view.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 1, 80f))
        // The index of the second finger, 1, is packed into the action's pointer bits.
        view.dispatchTouchEvent(event(t + 10, MotionEvent.ACTION_POINTER_DOWN or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 80f))
        // half grows 86, 92, … 140, so the fingers move from 160 px to 280 px apart.
        for (i in 1..10) view.dispatchTouchEvent(event(t + 10 + i * 20, MotionEvent.ACTION_MOVE, 2, 80f + i * 6))
        view.dispatchTouchEvent(event(t + 250, MotionEvent.ACTION_POINTER_UP or (1 shl MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2, 140f))
        view.dispatchTouchEvent(event(t + 260, MotionEvent.ACTION_UP, 1, 140f))
        idle(500)
    }

    /** The viewer's list and the item its pager shows. */
    fun shown(viewer: Activity): PhotosDetails =
        (app as MyApplication).photosDetails[viewer.findViewById<ViewPager>(R.id.rec).currentItem]

    /** The page of the pager's current item (the pager keeps which object is which item to itself). */
    fun page(viewer: Activity): View {
        val pager = viewer.findViewById<ViewPager>(R.id.rec)
        fun <T> Any.field(name: String) = javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T
        // Reads ViewPager's private mItems; first() throws if the current page has not been built.
        val item = pager.field<List<Any>>("mItems").first { it.field<Int>("position") == pager.currentItem }
        // Cast to View; this holds only while the adapter returns views from instantiateItem.
        return item.field("object")
    }

    fun image(viewer: Activity): ImageView = page(viewer).findViewById(R.id.image)
}
