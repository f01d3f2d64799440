/*
 * Plays a playlist with ExoPlayer inside a draggable floating window drawn over other apps, run as
 * a foreground service. onCreate inflates the overlay, wires its close, fullscreen and touch
 * handlers and adds it to the WindowManager. onStartCommand reads the playlist, index and seek
 * time from the intent, posts the required notification and calls playVideo, which swaps a fresh
 * player onto the shared PlayerView. Player, view, context and playlist copy are static, so
 * playVideo relies on onCreate having set videoView and context first. Fullscreen hands the
 * playlist and time to VideoPlayerActivity; onDestroy removes the view and releases the player.
 */
package com.example.gallery.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.example.gallery.R;
import com.example.gallery.util.UtilMethods;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;

import java.util.ArrayList;
import java.util.List;

public class ForegroundService extends Service {
    private static final String TAG = "abroooo";
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    /**
     * Set in onCreate to the service itself; playVideo passes it to UtilMethods.getPlayer.
     */
    static Context context;
    int currentPosition;
    public static Context activityContext;
    /**
     * Shared by the static methods and the listener; each playVideo call replaces it and onDestroy
     * sets it to null, so callers must not keep a reference.
     */
    public static SimpleExoPlayer simpleExoPlayer;
    public static MediaController mediaController;
    WindowManager.LayoutParams myParams;
    /**
     * Filled from the intent in onStartCommand and forwarded to UtilMethods.getPlayer and
     * launchApp.
     */
    public static int listingStatus = 0;
    /**
     * Copy of the current playlist so the static PlayerEventListener can map a window index back
     * to a path.
     */
    public static List<String> dummyList = new ArrayList<>();

    ImageView close, fullscreen;
    View layoutView;
    LinearLayout rootLayout;
    LayoutInflater inflater;
    WindowManager windowManager;
    static PlayerView videoView;

    public ForegroundService() {

    }

    /**
     * Set to false once the app's task is removed from recents.
     */
    private boolean activityInQueueStatus = true;


    List<String> path;
    /**
     * Index of the playing item; static so PlayerEventListener can update it on track changes.
     */
    static int position = 0;

    public ForegroundService(List<String> path, int position, int currentPosition) {
        this.path = path;
        this.position = position;
        playVideo(path, position, currentPosition);
    }

    /**
     * Copies dataSet into dummyList, releases any previous player, then builds one over the whole
     * list and seeks to window position at currentPosition ms; e.g. position 2 and 15000 starts
     * the third item at 15 s. position must be a valid index or dataSet.get throws.
     */
    public static void playVideo(List<String> dataSet, int position, int currentPosition) {
        dummyList.clear();
        dummyList.addAll(dataSet);
        // Releasing first means only one player instance is held at a time.
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        // A null entry at the index skips playback and leaves simpleExoPlayer null.
        if (dataSet.get(position) != null) {
            simpleExoPlayer = UtilMethods.getPlayer(listingStatus, dataSet, context);
            videoView.setPlayer(simpleExoPlayer);
            // seekTo(windowIndex, positionMs) picks the playlist item and the offset within it.
            simpleExoPlayer.seekTo(position, currentPosition);
            simpleExoPlayer.setPlayWhenReady(true);
            simpleExoPlayer.prepare();
            simpleExoPlayer.play();
        }

    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = VideoPlayerActivity.getAppContext();
        int LAYOUT_FLAG;
        // TYPE_PHONE cannot be used for overlays from API 26 on, so newer devices need
        // TYPE_APPLICATION_OVERLAY.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_PHONE;
        }
        // Replaces the activity's context with the service itself, which the inflater and player
        // then use.
        context = this;
        windowManager = (WindowManager) context.getSystemService(WINDOW_SERVICE);
        // FLAG_NOT_FOCUSABLE lets input outside the window reach the app beneath; the screen flags
        // keep the display on during playback.
        myParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                LAYOUT_FLAG,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON,
                PixelFormat.TRANSLUCENT);
        // LayoutParams: set the position of the view; here it sets it to Centre of screen
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because the WindowManager, not a view hierarchy, hosts the view.
        layoutView = inflater.inflate(R.layout.floating_video, null);
        myParams.gravity = Gravity.CENTER;
        // With CENTER gravity, x and y are offsets from the screen centre, which the drag handler
        // changes.
        myParams.x = 0;
        myParams.y = 0;
        myParams.setTitle("Load Average");
        videoView = layoutView.findViewById(R.id.videoView);

        close = layoutView.findViewById(R.id.close);
        close.setImageDrawable(getResources().getDrawable(R.drawable.ic_close));
        close.bringToFront();

        fullscreen = layoutView.findViewById(R.id.fullscreen);

        fullscreen.setImageDrawable(getResources().getDrawable(R.drawable.ic_fullscreen_black_24dp));
        fullscreen.bringToFront();

        rootLayout = layoutView.findViewById(R.id.rootLayout);

        // Gives simpleExoPlayer a value before any start command; playVideo later replaces it.
        simpleExoPlayer = new SimpleExoPlayer.Builder(context).build();

        fullscreen.setOnClickListener(view -> {
            // When the activity is visible, playback is handed over through its static play
            // method; otherwise the playlist, index and time travel as intent extras.
            if (VideoPlayerActivity.activityVisibilityStatus) {
                // Milliseconds narrowed to int, exact for positions below about 24 days.
                int currentPostion = (int) simpleExoPlayer.getCurrentPosition();
                Intent i = new Intent(ForegroundService.this, VideoPlayerActivity.class);
                i.setAction(Intent.ACTION_MAIN);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("flag", VideoPlayerActivity.HISTORY_VIDEOS);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                startActivity(i);
                VideoPlayerActivity.play(path, position, currentPostion);
                onDestroy();
            } else {
                if (activityInQueueStatus) {
                    Intent i = new Intent(ForegroundService.this, VideoPlayerActivity.class);
                    i.setAction(Intent.ACTION_MAIN);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("flag", VideoPlayerActivity.HISTORY_VIDEOS);
                    i.addCategory(Intent.CATEGORY_HOME);
                    i.putStringArrayListExtra("videoList", (ArrayList<String>) path);
                    i.putExtra("position", position);
                    i.putExtra("currentPosition", (int) simpleExoPlayer.getCurrentPosition());
                    startActivity(i);
                    onDestroy();
                } else {
                    Intent i = new Intent(ForegroundService.this, VideoPlayerActivity.class);
                    i.setAction(Intent.ACTION_MAIN);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("flag", VideoPlayerActivity.HISTORY_VIDEOS);
                    i.addCategory(Intent.CATEGORY_HOME);
                    i.putStringArrayListExtra("videoList", (ArrayList<String>) path);
                    i.putExtra("position", position);
                    i.putExtra("currentPosition", (int) simpleExoPlayer.getCurrentPosition());
                    startActivity(i);
                    onDestroy();
                }

            }
        });

        close.setOnClickListener(view -> onDestroy());

        // Setting empty click listeners makes these views clickable, so taps are consumed by the
        // overlay.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        videoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // Dragging moves the floating window; a tap toggles the player controller
        videoView.setOnTouchListener(new View.OnTouchListener() {
            private int initialX;
            private int initialY;
            private float initialTouchX;
            private float initialTouchY;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // Start points of window and finger are kept so each move is applied as a
                        // delta.
                        initialX = myParams.x;
                        initialY = myParams.y;
                        initialTouchX = event.getRawX();
                        initialTouchY = event.getRawY();
                        return true;

                    // Any release, including the end of a drag, toggles the controller.
                    case MotionEvent.ACTION_UP:
                        if (videoView.isControllerVisible()) {
                            videoView.hideController();
                        } else {
                            videoView.showController();
                        }
                        return true;

                    case MotionEvent.ACTION_MOVE:
                        // Example: window x 0, finger down at raw x 300 then at 350 gives x 50, 50
                        // px right of centre.
                        myParams.x = initialX
                                + (int) (event.getRawX() - initialTouchX);
                        myParams.y = initialY
                                + (int) (event.getRawY() - initialTouchY);
                        ForegroundService.this.windowManager.updateViewLayout(layoutView, myParams);
                        return true;

                }
                // Other actions, such as cancel, are not consumed.
                return false;
            }
        });

        // Added last, so the window appears only after every listener is attached.
        windowManager.addView(layoutView, myParams);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        activityInQueueStatus = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Marks the service as running in UtilMethods; onDestroy clears the flag.
        UtilMethods.serviceRunningStatus = true;
        // A missing extra yields null, which makes playVideo throw when it copies the list.
        this.path = intent.getStringArrayListExtra("pathList");
        this.position = intent.getIntExtra("position", 0);
        // The time arrives as a long defaulting to 0; toIntExact throws ArithmeticException past
        // int range.
        this.currentPosition = Math.toIntExact(intent.getLongExtra("currentPosition", 0));
        // Assigns the static field, so later playVideo calls use the same value.
        this.listingStatus = intent.getIntExtra("listingStatus", 0);
        mediaController = new MediaController(this);
        // On API 26 and above the channel must exist before a notification can be posted to it.
        createNotificationChannel();

        Intent notificationIntent = new Intent(this, VideoPlayerActivity.class);
        notificationIntent.putExtra("flag", VideoPlayerActivity.HISTORY_VIDEOS);
        notificationIntent.putStringArrayListExtra("videoList", (ArrayList<String>) path);
        notificationIntent.putExtra("position", position);
        notificationIntent.putExtra("currentPosition", currentPosition);
        // With request code 0 and flags 0, a repeat start gets the existing PendingIntent back
        // with its first extras unchanged.
        PendingIntent pendingIntent = PendingIntent.getActivity(this,
                0, notificationIntent, 0);

        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle("Raccoon Video player")
                .setContentText("Video playing Over Apps")
                .setSmallIcon(R.drawable.exo_notification_small_icon)
                .setContentIntent(pendingIntent)
                .build();

        startForeground(1, notification);
        playVideo(path, position, currentPosition);
        // Attached after playVideo because that call replaces the player instance.
        simpleExoPlayer.addListener(new PlayerEventListener());
        // START_NOT_STICKY stops the system from recreating the service with a null intent after
        // its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check and clearing layoutView keep removeView from running twice when onDestroy
        // is reached both from a click handler and from the system after stopService.
        if (layoutView != null) {
            ((WindowManager) getSystemService(WINDOW_SERVICE)).removeView(layoutView);
            layoutView = null;
            stopService(new Intent(this, ForegroundService.class));
        }
        if (simpleExoPlayer != null) {
            simpleExoPlayer.release();
            simpleExoPlayer = null;
        }
        UtilMethods.serviceRunningStatus = false;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is only started.
        return null;
    }


    /**
     * Passes the playlist, index, time and listing status to another installed package's launch
     * activity; if that package is absent, the exception is caught and nothing happens.
     */
    private void launchApp() {

        final PackageManager manager = getPackageManager();
        Intent mIntent = null;
        try {
            long currentpostion = simpleExoPlayer.getCurrentPosition();
            mIntent = manager.getLaunchIntentForPackage("com.aksplayer.full.hdmaxvideo.player");
            // getLaunchIntentForPackage returns null rather than throwing, so the exception is
            // raised here to reach the catch.
            if (mIntent == null) {
                throw new PackageManager.NameNotFoundException();
            }
            mIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            mIntent.addCategory(Intent.CATEGORY_HOME);
            mIntent.putStringArrayListExtra("path", (ArrayList<String>) path);
            mIntent.putExtra("position", position);
            mIntent.putExtra("currentPosition", (int) currentpostion);
            mIntent.putExtra("listingStatus", listingStatus);
            startActivity(mIntent);
        } catch (PackageManager.NameNotFoundException e) {

        }
    }

    /**
     * Static nested class, so it reads the shared static player, position and dummyList instead of
     * a service instance.
     */
    private static class PlayerEventListener implements Player.EventListener {
        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
        }

        @Override
        public void onMediaItemTransition(MediaItem mediaItem, int reason) {
            Log.d("cchcc", "reason   " + reason);
            // Playlist changes do not update the stored position or last played path.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                // Example: a move from window 1 to window 2 sets position to 2 and records
                // dummyList.get(2) as last played.
                position = simpleExoPlayer.getCurrentWindowIndex();
                UtilMethods.lastPLayedPath = dummyList.get(position);
            }
        }
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel serviceChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "Foreground Service Channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(serviceChannel);
        }
    }

    /**
     * Returns the player time in ms after int narrowing; throws if simpleExoPlayer is null, as
     * after onDestroy.
     */
    public static long getCurrentposition() {
        return (int) simpleExoPlayer.getCurrentPosition();
    }

    /**
     * Each construction also overwrites the static activityContext with the given context.
     */
    public static class MyHelperclass {
        Context context;

        public MyHelperclass(Context context) {
            this.context = context;
            activityContext = context;
        }
    }
}
