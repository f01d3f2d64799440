/*
 * Drives the video player activity and the floating mini player service under Robolectric, entered
 * from the gallery as a user enters them. setUp writes one picture and a video clip into the same
 * folder, with the picture dated later so that it sits first in the album and the clip second. The
 * first player helper goes album, then viewer, then a swipe to the clip and its video icon, and
 * builds the player from the intent the viewer started. The tests then read the static
 * VideoPlayerActivity.player and ForegroundService.simpleExoPlayer, which carry playback from the
 * activity into the service. The overlay permission must be set in ShadowSettings before the mini
 * player is tapped, since the two tests expect different starts depending on it.
 */
package com.example.gallery.viewer

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.media.AudioManager
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.example.gallery.R
import com.example.gallery.ui.ForegroundService
import com.example.gallery.ui.PhotosByFolderActivity
import com.example.gallery.ui.SlideShowActivity
import com.example.gallery.ui.VideoPlayerActivity
import com.example.gallery.viewer.Screens.app
import com.example.gallery.viewer.Screens.open
import host.Start
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings
import java.io.File

/** The video player and its mini player (jobs 5 and 6 of issue 8), from the viewer's video icon. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoPlayerJobsTest {
    /**
     * Copied afresh for each test from the test resources into the album folder beside the
     * picture.
     */
    private lateinit var clip: File

    @Before
    fun setUp() {
        // Storage is prepared before anything is written into it.
        Screens.prepare()
        Screens.picture("Holiday/sea.png", Color.BLUE, 1_715_500_000_000L)
        clip = File(Screens.root, "Holiday/clip.mp4") // 20 s
        // The clip must be on the test classpath; without it the !! throws before any test runs.
        javaClass.getResourceAsStream("/viewer/clip.mp4")!!.use { input -> clip.outputStream().use { input.copyTo(it) } }
        // Copying gives the file the current time, so its date is set back afterwards: 100 000 000
        // ms earlier than the picture, which puts it after the picture in a newest-first grid.
        clip.setLastModified(1_715_400_000_000L)
    }

    /** The player as the viewer starts it (the album's picture, a swipe to the video, its icon), once it plays. */
    private fun player(): ActivityController<VideoPlayerActivity> {
        val album = open<PhotosByFolderActivity>(Intent(app, PhotosByFolderActivity::class.java)
            .putExtra("path", Screens.bucketOf(clip.parentFile!!)).putExtra("name", "Holiday"))
        val viewer = open<SlideShowActivity>(Screens.tap(album, "item:0")!!)
        val pager = viewer.findViewById<ViewPager>(R.id.rec)
        // A drag from 90% to 10% of the width is a leftward swipe, from the picture at item 0 to
        // the clip.
        Screens.drag(pager, pager.width * 0.9f, pager.height / 2f, pager.width * 0.1f, pager.height / 2f)
        val icon = Screens.page(viewer).findViewById<View>(R.id.videoIcon)
        assertEquals(View.VISIBLE, icon.visibility)
        icon.performClick()
        // The viewer's start is only recorded, so the player is built by hand from that intent.
        val started = shadowOf(viewer).nextStartedActivity
        assertEquals(arrayListOf(clip.path), started.getStringArrayListExtra("videoList"))
        val controller = Robolectric.buildActivity(VideoPlayerActivity::class.java, started).setup()
        // If the wait gives up, the assertion after it fails rather than the test going on with a
        // stopped player.
        Screens.until { VideoPlayerActivity.player.isPlaying }
        assertTrue(VideoPlayerActivity.player.isPlaying)
        return controller
    }

    /** The player started straight from an intent, as the history and favourites lists do. */
    private fun player(flag: Int, videos: ArrayList<String?>): VideoPlayerActivity =
        Robolectric.buildActivity(VideoPlayerActivity::class.java, Intent(app, VideoPlayerActivity::class.java)
            .putExtra("flag", flag).putExtra("path", clip.path).putStringArrayListExtra("videoList", videos)).setup().get()

    @Test
    fun historyWithANullLastEntryAndFavouritesBothPlay() {
        // The history list ends in null; the player is expected to drop it, keep running and hold
        // one media item.
        val history = player(VideoPlayerActivity.HISTORY_VIDEOS, arrayListOf(clip.path, null))
        assertFalse(history.isFinishing)
        assertEquals(1, VideoPlayerActivity.player.mediaItemCount)

        // Built second, so the static player now belongs to this favourites activity.
        player(VideoPlayerActivity.FAVOURITE_VIDEOS, arrayListOf(clip.path))
        assertEquals(1, VideoPlayerActivity.player.mediaItemCount)
        Screens.until { VideoPlayerActivity.player.isPlaying }
        assertTrue(VideoPlayerActivity.player.isPlaying)
    }

    @Test
    fun theMiniPlayerStartsWhereTheVideoIsOnceOverlaysAreAllowed() {
        // Overlays are refused first, so the mini player tap is expected to start the permission
        // screen rather than the service.
        ShadowSettings.setCanDrawOverlays(false)
        val controller = player()
        Start.tap(controller.get(), "miniPlayer")
        val ask = shadowOf(controller.get()).nextStartedActivity
        // Playback runs on for 1500 ms, so the position handed to the service cannot still be 0.
        Screens.idle(1500)
        ShadowSettings.setCanDrawOverlays(true)
        // Overlays are allowed before the result is delivered; result code 0 is passed, and the
        // service is still expected to start.
        shadowOf(controller.get()).receiveResult(ask, 0, null)
        assertTrue(shadowOf(app).nextStartedService.getLongExtra("currentPosition", 0) > 0)
    }

    /** The views of the window the service laid over the screen. */
    private fun overlay(): View? = Screens.windows().lastOrNull { it.findViewById<View>(R.id.rootLayout) != null }

    @Test
    fun theVideoIconPlaysItAndDragsSeekAndSetVolumeAndBrightness() {
        val player = player().get()
        val video = player.findViewById<View>(R.id.videoView)
        val w = video.width.toFloat()
        val h = video.height.toFloat()
        // The music stream's volume is read before and after the right-hand drag.
        val audio = app.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        // Upward drag on the right side (x at 80%) from 80% to 30% of the height: volume must
        // rise.
        Screens.drag(video, w * 0.8f, h * 0.8f, w * 0.8f, h * 0.3f)
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) > volume)
        // The same drag on the left side (x at 20%) must set the window brightness above half.
        Screens.drag(video, w * 0.2f, h * 0.8f, w * 0.2f, h * 0.3f)
        assertTrue(player.window.attributes.screenBrightness > 0.5f)
        val before = VideoPlayerActivity.player.currentPosition
        // A horizontal drag over 70% of the width must seek more than 5000 ms forward.
        Screens.drag(video, w * 0.2f, h * 0.5f, w * 0.9f, h * 0.5f)
        assertTrue(VideoPlayerActivity.player.currentPosition > before + 5000)

        Start.tap(player, "fullscreen")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
        // The id is spelled as the layout has it.
        Start.tap(player, "potrait")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, player.requestedOrientation)
        Start.tap(player, "landscape")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.requestedOrientation)
    }

    @Test
    fun theMiniPlayerFloatsOnFromTheSamePlaceAndItsCloseNotificationAndFullScreenWork() {
        // With overlays allowed, the tap is expected to start the service directly.
        ShadowSettings.setCanDrawOverlays(true)
        val controller = player()
        Start.tap(controller.get(), "miniPlayer")
        val start = shadowOf(app).nextStartedService
        assertEquals(arrayListOf(clip.path), start.getStringArrayListExtra("pathList"))
        val at = start.getLongExtra("currentPosition", 0)
        assertTrue(at > 0)
        // The activity hands off and finishes; it is destroyed before the service is built, so
        // only the service holds the player.
        assertTrue(controller.get().isFinishing)
        controller.pause().stop().destroy()

        // The service is built from the very intent the activity started, with start id 1.
        val service = Robolectric.buildService(ForegroundService::class.java, start).create().startCommand(0, 1).get()
        assertTrue(overlay() != null)
        // The service resumes within 500 ms of the position it was handed.
        assertTrue(Math.abs(ForegroundService.simpleExoPlayer.currentPosition - at) < 500)
        assertTrue(ForegroundService.simpleExoPlayer.playWhenReady)
        val fromNotification = shadowOf(shadowOf(service).lastForegroundNotification.contentIntent).savedIntent
        assertEquals(VideoPlayerActivity::class.java.name, fromNotification.component!!.className)
        assertEquals(arrayListOf(clip.path), fromNotification.getStringArrayListExtra("videoList"))
        // Closing removes the overlay window and is expected to clear the static player.
        overlay()!!.findViewById<View>(R.id.close).performClick()
        Screens.idle(100)
        assertNull(overlay())
        assertNull(ForegroundService.simpleExoPlayer)

        // A second service from the same intent, with start id 2, for the full-screen path.
        val again = Robolectric.buildService(ForegroundService::class.java, start).create().startCommand(0, 2).get()
        overlay()!!.findViewById<View>(R.id.fullscreen).performClick()
        Screens.idle(100)
        val back = shadowOf(app).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, back.component!!.className)
        assertEquals(arrayListOf(clip.path), back.getStringArrayListExtra("videoList"))
        // The position is read back as an int, and it is expected to be no earlier than the
        // handed-off long.
        assertTrue(back.getIntExtra("currentPosition", 0) >= at)
        assertNull(overlay())
        // The stop may be recorded on the service's shadow or on the application's; either way it
        // must name ForegroundService.
        assertEquals(ForegroundService::class.java.name, shadowOf(again).nextStoppedService?.component?.className ?: shadowOf(app).nextStoppedService.component!!.className)
    }
}
