/*
 * Plays a list of video paths in one ExoPlayer kept in static fields, with swipe gestures for
 * seeking, volume and brightness, orientation buttons, a favourite toggle, and a hand-off of
 * playback to a foreground service that shows a mini player over other apps. onCreate first calls
 * initializeViews, which builds the player and binds views. The intent's flag then chooses how
 * pathsList is filled, media items are added in the same order, and play() seeks to the chosen
 * item and offset and starts playback. PlayerEventListener reacts to play or pause and item
 * changes by switching native ad templates and favourite icons and by updating position. Touches
 * on videoView go through a GestureDetector to PlayerGestureListener, and endGesture on ACTION_UP
 * resets the gesture baselines and applies any pending seek. The static player, videoView,
 * pathsList and position let static play() and the static listener work without an instance, so
 * both need initializeViews to have run first.
 */
package com.example.gallery.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.example.gallery.R;
import com.example.gallery.ads.TemplateView;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.util.Query;
import com.example.gallery.util.UtilMethods;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Most state is static, so a newly created instance overwrites the player, views and lists that an
 * earlier instance set.
 */
public class VideoPlayerActivity extends AppCompatActivity {


    /**
     * Values are compared with the intent's "flag" extra; onCreate has a branch only for
     * FAVOURITE_VIDEOS and HISTORY_VIDEOS.
     */
    public static final int FAVOURITE_VIDEOS = 3;
    public static final int HISTORY_VIDEOS = 4;
    public static final int FOLDER_VIDEOS = 2;
    public static final int ALL_VIDEOS = 1;
    /**
     * Holds one entry per player media item in the same order, because onMediaItemTransition looks
     * a path up by the player's window index.
     */
    static List<String> pathsList = new ArrayList<>();
    /**
     * Staging copy of the history list, which is then filtered into pathsList and the player.
     */
    static List<String> dummyPathList = new ArrayList<>();
    static SimpleExoPlayer emptyDummyPlayerplayer;
    /**
     * Replaced in initializeViews and again in the history branch, so code holding an earlier
     * reference may hold a released player.
     */
    public static SimpleExoPlayer player;
    static PlayerView videoView;
    ImageView miniPlayer;
    static ImageView selectFavourite;
    static ImageView selectedFavourite;
    /**
     * Set true only when playback is requested by the user, and false on any other play-when-ready
     * change.
     */
    static boolean ISplayingStatus;
    static String lastPLayedPath;
    /**
     * Set true in initializeViews and onRestart, and false in onPause, onStop and onDestroy.
     */
    public static boolean activityVisibilityStatus;
    /**
     * Window index of the current item; set from the intent, by play(), and on each item
     * transition.
     */
    static int position;
    /**
     * The listener shows a native ad template on pause only while this is true.
     */
    public static boolean nativeLargeAdLoaded;
    String path;
    /**
     * Becomes 0 when the intent has no "flag" extra, which matches none of the branches in
     * onCreate.
     */
    private static int flag;
    /**
     * Application context stored in initializeViews; getAppContext returns null until then.
     */
    private static Context context;
    RelativeLayout screenOrientationLayou;
    RelativeLayout screenOrientationLayout;
    RelativeLayout screenOrientationLayout2;
    ImageView fullscreen;
    ImageView landscape;
    RelativeLayout miniPlayerLayout;
    AdmobAds admobAds;
    public static TemplateView admob_native_template;
    public static TemplateView admob_native_template2;
    public static TemplateView templateView;
    RelativeLayout favouriteLayout;
    LinearLayout app_video_fastForward_box;
    LinearLayout app_video_brightness_box;
    LinearLayout app_video_volume_box;
    ImageView halfscreen;
    ImageView potrait;
    ImageView miniPlayerIntro;
    RelativeLayout miniPlayerIntroLayout;
    /**
     * Start offset in milliseconds from the intent, passed with position to seekTo.
     */
    int currentPosition;
    int listingStatus;
    /**
     * Seek target computed while sliding and applied only once, in endGesture.
     */
    private long newPosition;
    /**
     * Written by onProgressSlide; windowIndex is the item that endGesture seeks within.
     */
    long playbackPosition = 0L;
    int windowIndex = 0;
    long duration = 0L;
    /**
     * Turns drags on videoView into seeking, volume or brightness changes; the first scroll event
     * of a gesture fixes which of these applies until the finger lifts.
     */
    public class PlayerGestureListener extends GestureDetector.SimpleOnGestureListener {


        private boolean firstTouch;
        private boolean volumeControl;
        private boolean toSeek;

        /**
         * Clearing nothing else here is enough, because firstTouch makes the next onScroll choose
         * the mode again.
         */
        @Override
        public boolean onDown(MotionEvent e) {
            firstTouch = true;
            return super.onDown(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // These measure total travel from the down event, not per-event deltas: disX holds the
            // vertical distance (positive when the finger moves up) and disY the horizontal
            // distance (positive when it moves left).
            float mOldX = e1.getX();
            float mOldY = e1.getY();
            float disX = mOldY - e2.getY();
            float disY = mOldX - e2.getX();
            if (firstTouch) {
                // Horizontal wins ties, so equal deltas on the first event select seeking.
                toSeek = Math.abs(distanceX) >= Math.abs(distanceY);
                // Right half of the screen sets volume, left half brightness; for example, on a
                // width of 1080 a start at x 600 exceeds 540 and selects volume.
                volumeControl = mOldX > screenWidthPixels * 0.5f;
                firstTouch = false;
            }

            if (toSeek) {
                if (player.isPlaying()) {
                    // Dragging right makes disY negative, so the fraction is positive; for
                    // example, 270 px right on a 1080 px wide view gives 0.25. Seeking is ignored
                    // while paused.
                    onProgressSlide(-disY / videoView.getWidth());
                }
            } else {
                // Fraction of the view height, for example a 400 px upward drag on an 800 px view
                // gives 0.5.
                float percent = disX / videoView.getHeight();
                if (volumeControl) {
                    onVolumeSlide(percent);
                } else {
                    onBrightnessSlide(percent);
                }
            }
            // The base class returns false here, so the touch listener still gets the following
            // events and runs endGesture on ACTION_UP.
            return super.onScroll(e1, e2, distanceX, distanceY);
        }

        /**
         * Returning true consumes the tap, so the touch listener does not call endGesture for a
         * plain tap.
         */
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            if (isShowing) {

                videoView.hideController();
            } else {

                show();
            }
            return true;
        }


        /**
         * Shows the controller and clears isShowing when forced or when isShowing is already set;
         * the controller visibility listener can then set isShowing again.
         */
        public void hide(boolean force) {
            if (force || isShowing) {

                videoView.showController();
                isShowing = false;
            }
        }

        /**
         * brightness below zero marks the start of a gesture, so the window value is read once and
         * every later event adds to that same baseline.
         */
        private void onBrightnessSlide(float percent) {

            // A window value of zero or less is replaced by 0.50, and a value under 0.01 is raised
            // to 0.01.
            if (brightness < 0) {
                brightness = getWindow().getAttributes().screenBrightness;
                if (brightness <= 0.00f)
                    brightness = 0.50f;
                else if (brightness < 0.01f)
                    brightness = 0.01f;

            }
            Log.d(this.getClass().getSimpleName(), "brightness:" + brightness + ",percent:" + percent);
            query.id(R.id.app_video_brightness_box).visible();
            WindowManager.LayoutParams lpa = getWindow().getAttributes();
            // Baseline plus total travel, clamped to 0.01 to 1.0; for example, 0.5 plus 0.3 gives
            // 0.8 and is shown as "80%".
            lpa.screenBrightness = brightness + percent;
            if (lpa.screenBrightness > 1.0f)
                lpa.screenBrightness = 1.0f;
            else if (lpa.screenBrightness < 0.01f)
                lpa.screenBrightness = 0.01f;
            query.id(R.id.app_video_brightness).text(((int) (lpa.screenBrightness * 100)) + "%");
            getWindow().setAttributes(lpa);
            new Bundle().putString("Selected_Brightness_Sliding_from_List  ", String.valueOf(123456));
        }


        private void onVolumeSlide(float percent) {
            // -1 marks the start of a gesture, so the stream volume is read once per gesture;
            // endGesture resets it.
            if (volume == -1) {
                volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                if (volume < 0)
                    volume = 0;
            }

            hide(true);
            // The fraction is scaled to volume steps and truncated; for example, max 15, baseline
            // 5 and fraction 0.4 give 6 + 5 = 11, and the result is clamped to 0..max.
            int index = (int) (percent * mMaxVolume) + volume;
            if (index > mMaxVolume)
                index = mMaxVolume;
            else if (index < 0)
                index = 0;
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, index, 0);
            // Percentage of the maximum, for example 11 of 15 gives 73; at 0 the label reads "off"
            // and the muted icon is used.
            int i = (int) (index * 1.0 / mMaxVolume * 100);
            String s = i + "%";
            if (i == 0) {
                s = "off";
            }
            query.id(R.id.app_video_volume_icon).image(i == 0 ? R.drawable.ic_volume_off_white_36dp : R.drawable.ic_baseline_volume_up_24);
            // Hides the brightness box so that only the volume box is visible during a volume
            // slide.
            query.id(R.id.app_video_brightness_box).gone();
            query.id(R.id.app_video_volume_box).visible();
            query.id(R.id.app_video_volume_box).visible();
            query.id(R.id.app_video_volume).text(s).visible();
            new Bundle().putString("Operation_Volume_Sliding_from_List  ", String.valueOf(123456));
        }


        /**
         * Computes a pending seek and shows it, but leaves the player where it is; endGesture
         * performs the seek.
         */
        private void onProgressSlide(float percent) {
            // Tells endGesture that a seek is pending.
            progressSlided = true;
            playbackPosition = player.getCurrentPosition();
            final long duration1 = player.getDuration();
            windowIndex = player.getCurrentWindowIndex();
            // One full-width drag moves at most 100 s or the remaining time, whichever is smaller,
            // in either direction. For example, at 30 s of a 10 min video, deltaMax is 100000 and
            // a fraction of -0.5 gives delta -50000 and newPosition -20000, which is clamped to 0
            // with delta -30000.
            long deltaMax = Math.min(100000, duration1 - playbackPosition);
            long delta = (long) (deltaMax * percent);
            newPosition = delta + playbackPosition;
            if (newPosition > duration1) {
                newPosition = duration1;
            } else if (newPosition <= 0) {
                newPosition = 0;
                delta = -playbackPosition;
            }
            // Whole seconds of the change; a change under one second, such as 800 ms, leaves the
            // labels untouched.
            int showDelta = (int) delta / 1000;
            duration = duration1;
            if (showDelta != 0) {
                query.id(R.id.app_video_fastForward_box).visible();
                // Positive changes get a leading plus, for example "+12s".
                String text = showDelta > 0 ? ("+" + showDelta) : "" + showDelta;
                query.id(R.id.app_video_fastForward).text(text + "s");
                // Shows target and total through generateTime, for example "01:05/" followed by
                // "10:00".
                query.id(R.id.app_video_fastForward_target).text(generateTime(newPosition) + "/");
                query.id(R.id.app_video_fastForward_all).text(generateTime(duration));
            }
            new Bundle().putString("Selected_Progress_Sliding_from_List  ", String.valueOf(123456));


        }

    }

    /*   This listener updates favourite icon and native ad visibility*/
    private static class PlayerEventListener implements Player.EventListener {

        @Override
        public void onPlaybackStateChanged(int playbackState) {

        }

        /**
         * The second argument is the change reason. Both ad templates are hidden only when
         * playback is turned on by a user request; any other change shows the template that
         * matches the current orientation, and only if nativeLargeAdLoaded is set.
         */
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int state) {

            Log.d("ccjhcc", "Ready state changed   " + playWhenReady + "  state  " + state);

            if (playWhenReady && state == Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST) {
                Log.d("cchcc", "state changed");
                ISplayingStatus = true;
                admob_native_template.setVisibility(View.GONE);
                admob_native_template2.setVisibility(View.GONE);


            } else {

                ISplayingStatus = false;
                int orientation = VideoPlayerActivity.getAppContext().getResources().getConfiguration().orientation;

                // Landscape uses admob_native_template2 and portrait uses admob_native_template,
                // and the other one is hidden in each case.
                if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    // In landscape

                    if (nativeLargeAdLoaded) {
                        admob_native_template2.setVisibility(View.VISIBLE);
                        admob_native_template.setVisibility(View.GONE);

                    }


                } else {
                    // In portrait
                    if (nativeLargeAdLoaded) {
                        admob_native_template.setVisibility(View.VISIBLE);
                        admob_native_template2.setVisibility(View.GONE);
                    }

                }


            }
        }


        /**
         * Transitions caused by playlist edits, such as adding items, are ignored; only moves to
         * another item update position, the favourite icons and lastPLayedPath.
         */
        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {


            Log.d("cchcc", "reason   " + reason);

            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {

                // pathsList.get(position) needs pathsList to have an entry at every player window
                // index.
                position = player.getCurrentWindowIndex();

                Log.d("cchcc", "reason   " + reason);
                Log.d("cchcc", "no   " + reason);
                // Each new item starts with the unselected favourite icon.
                selectedFavourite.setVisibility(View.GONE);
                selectFavourite.setVisibility(View.VISIBLE);
                lastPLayedPath = pathsList.get(position);


            }


        }


    }

    private AudioManager audioManager;
    /**
     * 最大声音
     */
    private int mMaxVolume;
    /**
     * 当前声音
     */
    private int volume = -1;
    /**
     * 当前亮度
     */
    private float brightness = -1f;

    /**
     * Built in initializeViews; the gesture code uses it to select views by id and set their text,
     * image or visibility.
     */
    private Query query;


    /**
     * When true, show() marks the controller as shown without calling showController.
     */
    private boolean isLive;

    /**
     * Mirrors controller visibility; kept by the controller visibility listener, show() and
     * hide().
     */
    private boolean isShowing;


    private boolean progressSlided;
    /**
     * Read once in initializeViews and used to split touches into left and right halves.
     */
    private int screenWidthPixels;

    /**
     * Setup order matters: views and the player come first, then the intent fills the playlist and
     * starts playback, and only then are the listeners attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);


        // An IndexOutOfBoundsException thrown anywhere below ends setup at that point and is
        // swallowed by the outer catch, so listeners registered after the throw are not attached.
        try {
            initializeViews();
            // Created before the listeners so that the touch listener at the end can capture it.
            final GestureDetector gestureDetector = new GestureDetector(this, new PlayerGestureListener());

            Intent intent = getIntent();

            if (intent != null) {

                flag = intent.getIntExtra("flag", 0);

                //  Find intents with switch cases
                switch (flag) {

                    case FAVOURITE_VIDEOS:
                        path = intent.getStringExtra("path");
                        position = intent.getIntExtra("position", 0);
                        pathsList.clear();
                        // The path list is cleared before refilling so that it starts at index 0,
                        // in step with the player's items.
                        pathsList.addAll(intent.getStringArrayListExtra("videoList"));
                        currentPosition = intent.getIntExtra("currentPosition", 0);
                        listingStatus = intent.getIntExtra("listingstatus", 0);
                        for (String videoPath : pathsList) {
                            // Each path is encoded as a whole and then parsed, and one item is
                            // added per path in list order, so item indexes match pathsList.
                            player.addMediaItem(MediaItem.fromUri(Uri.parse(Uri.encode(videoPath))));
                        }
                        play(pathsList, position, currentPosition);
                        break;
                }

            }

            try {

                // The history branch runs after the switch in its own try, so an out-of-range
                // index here closes the activity.
                if (flag == HISTORY_VIDEOS) {

                    Log.d("playerActivity", "flag" + "   " + flag);

                    position = intent.getIntExtra("position", 0);
                    currentPosition = intent.getIntExtra("currentPosition", 0);
                    dummyPathList.clear();
                    // Objects.requireNonNull throws a NullPointerException when the "videoList"
                    // extra is absent.
                    dummyPathList.addAll(Objects.requireNonNull(intent.getStringArrayListExtra("videoList")));


                    pathsList.clear();

                    // The player built in initializeViews is emptied, released and replaced; the
                    // listener attached further down goes onto this new instance.
                    player.clearMediaItems();

                    player.release();
                    player = new SimpleExoPlayer.Builder(this).build();
                    for (int i = 0; i < dummyPathList.size(); i++) {

                        // A null entry before the last still adds a media item and a null
                        // placeholder to pathsList, so later indexes stay aligned with the
                        // player's items; a null last entry adds neither.
                        if (dummyPathList.get(i) != null) {

                            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(Uri.encode(dummyPathList.get(i))));
                            player.addMediaItem(mediaItem);
                            pathsList.add(dummyPathList.get(i));

                        } else {

                            // For example, ["a", null, "b"] gives the player the items a, b, b and
                            // gives pathsList the entries a, null, b.
                            if (i + 1 < dummyPathList.size()) {

                                MediaItem mediaItem = MediaItem.fromUri(Uri.parse(Uri.encode(dummyPathList.get(i + 1))));

                                player.addMediaItem(mediaItem);

                                pathsList.add(null);
                            }


                        }
                    }

                    // The intent's position indexes the list built above.
                    play(pathsList, position, currentPosition);


                }
            } catch (IndexOutOfBoundsException e) {

                finish();
            }


            admobAds = new AdmobAds(this);

            // The two favourite icons act as one toggle, and each click shows the other icon.
            selectFavourite.setOnClickListener(view -> {

                selectedFavourite.setVisibility(View.VISIBLE);
                selectFavourite.setVisibility(View.GONE);

                Bundle bundle = new Bundle();
                bundle.putString("Selected_favourite_from_listing ", String.valueOf(1));

            });

            selectedFavourite.setOnClickListener(view -> {

                selectFavourite.setVisibility(View.VISIBLE);
                selectedFavourite.setVisibility(View.GONE);

                Bundle bundle = new Bundle();
                bundle.putString("Deselected_favourite_from_listing ", String.valueOf(1));

            });

            // This is the main part where we start the service to show the miniplayer.
            miniPlayer.setOnClickListener(view -> {

                // Stores "1" so that later controller-visibility callbacks hide the mini-player
                // intro.
                SharedPreferences.Editor editor = getSharedPreferences("MY_PREFS", MODE_PRIVATE).edit();
                editor.putString("introStatus", "1");
                editor.apply();


                // Settings.canDrawOverlays exists only from API 23; on older versions the
                // mini-player button is hidden.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                    // This local shadows the field and stays 0 while paused, so the service then
                    // starts the item from its beginning.
                    long currentPosition = 0;

                    if (player.isPlaying()) {
                        currentPosition = player.getCurrentPosition();


                    }

                    // Hands off only when the service is not already in the foreground; otherwise
                    // only the icons below change.
                    if (!UtilMethods.isServiceRunningInForeground(this, ForegroundService.class)) {
                        //    If the app overlay permission is given then start the service else return to the same activity and get the permission.
                        if (!Settings.canDrawOverlays(context)) {

                            Log.d("PlayerActivity", "cannot draw overapp");

                            // Opens the overlay permission screen for this package; the result
                            // comes back to onActivityResult with request code 12345.
                            Intent intent1 = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                    Uri.parse("package:" + getPackageName())
                            );
                            startActivityForResult(intent1, 12345);

                        } else {

                            Log.d("PlayerActivity", "can draw overapp");

                            // The service gets the current item index, the whole path list and the
                            // offset; the local player is then paused and released and the
                            // activity finishes, so that only the service plays.
                            UtilMethods.startForegroundService(player.getCurrentWindowIndex(), pathsList, currentPosition, getApplicationContext());

                            if (player != null) {

                                player.pause();
                                player.release();
                            }

                            finish();

                        }
                    }

                    // These icon changes still run after finish(), because finish() does not
                    // return from the lambda.
                    fullscreen.setVisibility(View.GONE);
                    halfscreen.setVisibility(View.VISIBLE);


                    Bundle bundle = new Bundle();

                    bundle.putString("Selected_MiniPLayer_from_listing  ", String.valueOf(123456));

                } else miniPlayer.setVisibility(View.GONE);


            });


            // Attached to whichever player is current at this point, which is the rebuilt one when
            // the history branch ran.
            player.addListener(new PlayerEventListener());


            // The visibility argument is ignored; isControllerVisible() decides which branch runs.
            videoView.setControllerVisibilityListener(visibility -> {

                if (videoView.isControllerVisible()) {


                    isShowing = true;

                    miniPlayerLayout.setVisibility(View.VISIBLE);

                    screenOrientationLayout2.setVisibility(View.VISIBLE);

                    SharedPreferences prefs = getSharedPreferences("MY_PREFS", MODE_PRIVATE);

                    // The default string is not "1", so the intro layout shows until the
                    // mini-player button is tapped once.
                    String restoredText = prefs.getString("introStatus", "No name defined");

                    if (!restoredText.equals("1")) {

                        miniPlayerIntroLayout.setVisibility(View.VISIBLE);

                    } else {

                        miniPlayerIntroLayout.setVisibility(View.GONE);

                    }
                } else {

                    isShowing = false;

                    screenOrientationLayout.setVisibility(View.GONE);
                    miniPlayerLayout.setVisibility(View.GONE);
                    screenOrientationLayout2.setVisibility(View.GONE);
                    miniPlayerIntroLayout.setVisibility(View.GONE);

                }
            });


            // Requests portrait only when in landscape, and swaps the two icons either way.
            halfscreen.setOnClickListener(v -> {


                halfscreen.setVisibility(View.GONE);

                fullscreen.setVisibility(View.VISIBLE);
                int currentOrientation = getResources().getConfiguration().orientation;
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            });


            // Requests landscape only when in portrait, and swaps the landscape and portrait icons
            // either way.
            fullscreen.setOnClickListener(v -> {


                int currentOrientation = getResources().getConfiguration().orientation;
                if (currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }

                landscape.setVisibility(View.GONE);
                potrait.setVisibility(View.VISIBLE);
            });

            // Forces portrait without checking the current orientation.
            potrait.setOnClickListener(v -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                potrait.setVisibility(View.GONE);
                landscape.setVisibility(View.VISIBLE);

                Bundle bundle = new Bundle();
                bundle.putString("Selected_potriat_from_listing ", String.valueOf(123456));
                bundle.putString("Screen_Status ", String.valueOf(123));

            });

            landscape.setOnClickListener(v -> {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                potrait.setVisibility(View.VISIBLE);
                landscape.setVisibility(View.GONE);

            });

            // Events the detector consumes, such as taps, stop here; otherwise ACTION_UP ends the
            // gesture, and returning false lets PlayerView handle the event too.
            videoView.setOnTouchListener((view, event) -> {

                if (gestureDetector.onTouchEvent(event)) {

                    return true;
                } else {
                    // The mask removes the pointer index bits, so ACTION_UP is matched whatever
                    // pointer produced it.
                    int action = event.getAction() & MotionEvent.ACTION_MASK;

                    if (action == MotionEvent.ACTION_UP) {
                        endGesture();
                    }

                    return false;
                }
            });
        } catch (IndexOutOfBoundsException e) {


        }
    }


    /**
     * Same start sequence as play(), but it shows a toast instead of starting when no player
     * exists.
     */
    private void initializePlayer() {
        if (player != null) {

            videoView.setPlayer(player);
            player.seekTo(position, currentPosition);
            player.setPlayWhenReady(true);
            player.prepare();
            player.play();

        } else {
            Toast.makeText(this, "Some Error Occured", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Must run before anything that touches player, videoView, query, audioManager or
     * getAppContext; the player built first is released and replaced by a second one.
     */
    private void initializeViews() {
        activityVisibilityStatus = true;

        player = new SimpleExoPlayer.Builder(this).build();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        query = new Query(this);

        // Set before the audioManager line below, which reads it through getAppContext().
        context = getApplicationContext();

        screenOrientationLayout2 = findViewById(R.id.screenOrientationLayou);
        admob_native_template = findViewById(R.id.admob_native_template);
        admob_native_template2 = findViewById(R.id.admob_native_template2);


        player.release();
        player = new SimpleExoPlayer.Builder(this).build();
        app_video_fastForward_box = findViewById(R.id.app_video_fastForward_box);
        app_video_brightness_box = findViewById(R.id.app_video_brightness_box);
        app_video_volume_box = findViewById(R.id.app_video_volume_box);
        selectFavourite = findViewById(R.id.selectFavourite);
        selectedFavourite = findViewById(R.id.selectedFavourite);
        favouriteLayout = findViewById(R.id.favouriteLayout);

        miniPlayerIntro = findViewById(R.id.miniPlayerIntro);
        miniPlayerIntroLayout = findViewById(R.id.miniPlayerIntroLayout);
        miniPlayer = findViewById(R.id.miniPlayer);
        miniPlayerLayout = findViewById(R.id.miniPlayerLayout);
        landscape = findViewById(R.id.landscape);
        potrait = findViewById(R.id.potrait);
        videoView = findViewById(R.id.videoView);
        screenOrientationLayout = findViewById(R.id.screenOrientationLayout);
        fullscreen = findViewById(R.id.fullscreen);
        halfscreen = findViewById(R.id.halfscreen);
        audioManager = (AudioManager) getAppContext().getSystemService(Context.AUDIO_SERVICE);
        mMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC); // 获取系统最大音量
        // Taken at creation, so the halfway split in onScroll uses this width.
        screenWidthPixels = getResources().getDisplayMetrics().widthPixels;

    }

    /**
     * Lets the static listener reach resources; returns null until initializeViews has run.
     */
    public static Context getAppContext() {
        return VideoPlayerActivity.context;
    }

    /**
     * Handles the return from the overlay permission screen; when it is granted, playback is
     * handed to the service as on the mini-player tap, but with the player's current position even
     * while paused.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        Log.d("abro", "app overlqay call back 1");
        if (requestCode == 12345) {
            Log.d("abro", "app overlqay call back  2");

            if (UtilMethods.canDrawOverlays(this)) {

                UtilMethods.startForegroundService(player.getCurrentWindowIndex(), pathsList, player.getCurrentPosition(), this);

                if (player != null) {

                    player.pause();
                    player.release();
                }
                finish();

            } else {

                Toast.makeText(this, "Please Allow App Overlay From settings Or click again", Toast.LENGTH_SHORT).show();

            }
        }

    }

    /**
     * Does nothing when the controller is already marked as shown.
     */
    public void show() {
        if (!isShowing) {

            if (!isLive) {
                videoView.showController();
            }
            isShowing = true;
        }

    }


    /**
     * gesture end.
     */
    private void endGesture() {
        // Resetting both sentinels to -1 makes the next gesture read fresh volume and brightness
        // baselines.
        volume = -1;
        brightness = -1f;
        app_video_volume_box.setVisibility(View.GONE);
        app_video_brightness_box.setVisibility(View.GONE);
        app_video_fastForward_box.setVisibility(View.GONE);
        // The pending seek is applied once and the flag is then cleared, so a later gesture
        // without a horizontal slide does not seek again.
        if (progressSlided) {


            player.seekTo(windowIndex, newPosition);
            progressSlided = false;

        }
    }


    /**
     * For example, 3725000 ms is 3725 s and gives "01:02:05", while 65000 ms has no hours and
     * gives "01:05".
     */
    private String generateTime(long timeMs) {
        int totalSeconds = (int) (timeMs / 1000);
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
    }


    /**
     * Pauses and releases the player and lets the screen turn off again.
     */
    private void releasePlayer() {

        if (player != null) {

            player.pause();
            player.release();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }


    }

    /**
     * Static, and works on the static player and videoView, so initializeViews must have run; it
     * seeks to the item at position and to the offset in ms, then prepares and plays.
     */
    public static void play(List<String> pathsList, int position, int currentPosition) {

        VideoPlayerActivity.position = position;

        if (player != null)
            player.pause();

        videoView.setPlayer(player);
        player.seekTo(VideoPlayerActivity.position, currentPosition);
        player.setPlayWhenReady(true);
        player.prepare();
        player.play();
    }




    /**
     * Releases the player and clears the keep-screen-on flag when a player exists.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (player != null) {
            player.release();
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        }
        activityVisibilityStatus = false;


    }

    @Override
    protected void onStop() {
        super.onStop();

        activityVisibilityStatus = false;

    }

    /**
     * Only pauses, without releasing, so that onRestart can resume the same player.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if (player.isPlaying())
            player.pause();

        activityVisibilityStatus = false;
    }

    /**
     * Resumes only when the service is not in the foreground and overlay permission is granted.
     */
    @Override
    protected void onRestart() {
        super.onRestart();

        Log.d("ddffgg", "on restart");

        potrait.setVisibility(View.GONE);
        landscape.setVisibility(View.GONE);


        if (!UtilMethods.isServiceRunningInForeground(this, ForegroundService.class)) {


            if (UtilMethods.canDrawOverlays(this)) {


                if (player != null)
                    player.play();

            }

        }
        activityVisibilityStatus = true;

    }


    /**
     * The base call runs first, and then playback may still be handed to the mini-player service.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        onBackCheck();
    }

    /**
     * On API 23 and later, while playing and with overlay permission, starts the service with the
     * current item and position if it is not already running, then releases the player and
     * finishes; the screen icons switch in either case.
     */
    private void onBackCheck() {


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


            if (player.isPlaying()) {

                if (Settings.canDrawOverlays(context)) {

                    if (!UtilMethods.isServiceRunningInForeground(this, ForegroundService.class)) {

                        Log.d("PlayerActivity", "can draw overapp");

                        UtilMethods.startForegroundService(player.getCurrentWindowIndex(), pathsList, player.getCurrentPosition(), getApplicationContext());

                        if (player != null) {
                            player.pause();
                            player.release();
                        }
                        finish();

                    }

                    fullscreen.setVisibility(View.GONE);
                    halfscreen.setVisibility(View.VISIBLE);


                }
            }

        }


    }


    /**
     * Leaving with the home button runs the same mini-player hand-off as the back button.
     */
    @Override

    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        onBackCheck();

    }
}
