/*
 * Shows a swipeable full-screen pager of pictures: either the single file that an external
 * ACTION_VIEW intent points at, resolved to a path through the media store, or the list held by
 * the application object, starting at the "position" extra. Toolbar buttons share, delete, rename,
 * show details, set as wallpaper, open the editor and run a timed slideshow. Each of these reads
 * the pager's current item from binding.rec when it runs. Deleting moves the file to the recycle
 * bin and, on success, drops it from the list, returns all deletions as JSON in the result and
 * broadcasts "updatePhoto". The slideshow is a CountDownTimer that turns one page per interval and
 * restarts itself until the last page.
 */
package com.example.gallery.ui;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.CursorIndexOutOfBoundsException;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.example.gallery.MyApplication;
import com.example.gallery.R;
import com.example.gallery.adapter.FullScreenImageAdapter;
import com.example.gallery.databinding.ActivityFullScreenImageBinding;
import com.example.gallery.dialog.ImageDetailDialog;
import com.example.gallery.dialog.RenameDialog;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.DepthPageTransformer;
import com.example.gallery.util.RecyclerBinUtils;
import com.example.gallery.util.ShareUtils;
import com.example.gallery.util.UtilMethods;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click, page-change and rename-result listener, so every handler works directly
 * on the shared list and the pager's current item.
 */
public class FullScreenImageActivity extends AppCompatActivity implements RenameDialog.DismissDialog, View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final String TAG = "FullScreenImageActivity";
    public static final int RESULT_CODE = 88;
    private ActivityFullScreenImageBinding binding;
    /**
     * Pictures behind the pager, handed to the adapter; every change made here is followed by
     * notifyDataSetChanged so the pages match.
     */
    private List<PhotosDetails> list;
    /**
     * Page to open on, taken from the "position" extra or 0 for an external view request.
     */
    private int position = 0;
    /**
     * Holds the removed PhotosDetails entries themselves, not indices, collected over the
     * activity's life so each result carries every deletion so far.
     */
    private List<PhotosDetails> deletedPositionsList;
    private FullScreenImageAdapter adapter;
    /**
     * Slideshow interval in milliseconds; the interval dialog sets it to 1000–5000.
     */
    private long msliderTime = 3000;
    private CountDownTimer countDownTimer;
    /**
     * Interval dialog, kept so its own item click and the end of a slideshow can dismiss it.
     */
    private AlertDialog alert;
    /**
     * True while a slideshow timer is scheduled; it switches showHideOptionsLayout between
     * toggling the toolbars and counting taps.
     */
    private boolean mIsCountDownRunning = false;
    private RelativeLayout ad_layout;
    private AdmobAds admobAds;
    /**
     * Taps counted during a slideshow; reset to 0 whenever the slideshow stops.
     */
    private int mImageclick = 0;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_screen_image);
        // A null value, bad argument or cursor error anywhere in setup closes the viewer instead
        // of crashing it.
        try {


            this.position = 0;
            deletedPositionsList = new ArrayList<>();
            Intent intent = getIntent();
            // An external view request carries a content URI, which is turned into a file path so
            // the one-entry list looks like the gallery's own entries.
            if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_VIEW)) {
                Uri uri = intent.getData();
                if (uri != null) {
                    this.position = 0;
                    String uriPath = getRealPathFromURI(uri);
                    if (uriPath != null) {
                        File file = new File(uriPath);
                        PhotosDetails details = new PhotosDetails();
                        details.setName(file.getName());
                        details.setMieType("image");
                        details.setPath(file.getAbsolutePath());
                        list = new ArrayList<>();
                        list.add(details);
                    } else {
                        finish();
                    }
                } else {
                    finish();
                }

            } else {
                MyApplication application = (MyApplication) getApplicationContext();
                // Opened from inside the app, the caller supplies the tapped index.
                this.position = getIntent().getIntExtra("position", 0);
                list = application.getPhotosDetails();
            }

            this.adapter = new FullScreenImageAdapter(list, this);
            binding.rec.setAdapter(adapter);
            binding.rec.setCurrentItem(this.position);

            // The listener is added after the first setCurrentItem, so the opening title is set by
            // hand below rather than by onPageSelected.
            binding.rec.addOnPageChangeListener(this);
            binding.rec.setPageTransformer(true, new DepthPageTransformer());
            binding.title.setText(list.get(position).getName());

            binding.share.setOnClickListener(this);
            binding.delete.setOnClickListener(this);
            binding.moree.setOnClickListener(this);
            binding.moree.setClickable(true);
            binding.slideshow.setOnClickListener(this);
            binding.edit.setOnClickListener(this);
            binding.stopSlideshow.setOnClickListener(this);
            binding.slideLayoutTimer.setOnClickListener(this);

            admobAds = new AdmobAds(FullScreenImageActivity.this);
            ad_layout = findViewById(R.id.ad_layout);
            admobAds.loadBanner(ad_layout);


        } catch (NullPointerException | IllegalArgumentException | CursorIndexOutOfBoundsException e) {
            finish();
        }
    }


    @Override
    public void onClick(View v) {
        // Every action below targets the page showing at the moment of the click.
        switch (v.getId()) {
            case R.id.share:
                // Once every picture is deleted, there is none to share or edit.
                if (!list.isEmpty()) share();
                break;
            case R.id.delete:
                showDeleteDialog();
                break;
            case R.id.moree:
                try{
                    showPopupMenu(v);
                }catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException e){

                }

                break;
            case R.id.slideshow:
                // Toolbars are hidden first; the first page change then comes one full interval
                // later, when the timer finishes.
                slideShow();
                countDownTimer();
                break;
            case R.id.stop_slideshow:
                // Stopping restores the same state as the timer's natural end: flag cleared, tap
                // count reset, toolbars shown.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    mIsCountDownRunning = false;
                    mImageclick = 0;
                    binding.slideLayout.setVisibility(View.GONE);
                    binding.topLayout.setVisibility(View.VISIBLE);
                    binding.bottomtlayout.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.slideLayout_timer:
                showIntervalDialog();
                break;
            case R.id.edit: {
                if (list.isEmpty()) break;
                list.get(binding.rec.getCurrentItem()).getMieType();
                    Intent i = new Intent(getApplicationContext(), EditActivity.class);
                    // The file goes to the editor both as a file URI and as a plain path extra;
                    // its answer arrives in onActivityResult under REQUEST_EDIT_IMAGE.
                    i.setData(Uri.fromFile(new File(list.get(binding.rec.getCurrentItem()).getPath())));
                    i.putExtra(EditActivityKt.REAL_FILE_PATH, list.get(binding.rec.getCurrentItem()).getPath());
                    startActivityForResult(i, SlideShowActivityKt.REQUEST_EDIT_IMAGE);
                break;
            }


        }
    }

    /** The editor wrote the picture over its file: the pages are rebuilt to show it. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SlideShowActivityKt.REQUEST_EDIT_IMAGE && resultCode == RESULT_OK) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Shares the current page's file with a wildcard MIME type.
     */
    public void share() {

        ShareUtils.share(this, list.get(binding.rec.getCurrentItem()).getPath(), "*/*");
    }

    /**
     * Runs from the recycle-bin success callback with the index captured when the delete dialog
     * opened. The entry is recorded and its path rescanned before removal, because removal shifts
     * later indices. The result intent is replaced each time, so after two deletions it holds a
     * two-element JSON array.
     */
    public void onDelete(int position) {
        deletedPositionsList.add(list.get(position));
        MediaScannerConnection.scanFile(this, new String[]{list.get(position).getPath()}, null, null);
        list.remove(position);
        adapter.notifyDataSetChanged();
        Intent intent = new Intent();
        intent.putExtra("list", new Gson().toJson(deletedPositionsList));
        setResult(RESULT_OK, intent);
        Intent intent2 = new Intent("updatePhoto");
        sendBroadcast(intent2);
    }

    /**
     * RenameDialog reports back through dismiss with this same index.
     */
    public void showRenameDialog() {
        int position = binding.rec.getCurrentItem();
        String path = list.get(binding.rec.getCurrentItem()).getPath();
        RenameDialog renameDialog = new RenameDialog(this, path, this, position);
        renameDialog.show();
    }

    @Override
    public void dismiss(int pos, String name, String path) {
        PhotosDetails details = list.get(pos);
        details.setName(name);
        details.setPath(path);
        list.set(pos, details);
        adapter.notifyDataSetChanged();
        binding.title.setText(name);
    }

    public void showPopupMenu(View v) {

        try {
            // The path is captured when the menu opens, so the chosen action uses the picture
            // shown then, even if the page moves before a choice is made.
            final String path = list.get(binding.rec.getCurrentItem()).getPath();
            PopupMenu popupMenu = new PopupMenu(this, v);
            popupMenu.getMenuInflater().inflate(R.menu.fullscreen_image_more_menu, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {

                    try {


                        switch (item.getItemId()) {
                            case R.id.details:

                                new ImageDetailDialog(path, FullScreenImageActivity.this).show();
                                break;
                            case R.id.rename:
                                showRenameDialog();
                                break;
                            case R.id.wallpaper:
                                // FileProvider wraps the file so the receiving app gets a content
                                // URI with a read grant instead of a raw path.
                                Uri uri = FileProvider.getUriForFile(FullScreenImageActivity.this, ShareUtils.AUTHORITY, new File(path));
                                if (uri != null) {
                                    // ATTACH_DATA lets the user pick another app to use the
                                    // picture, for example as wallpaper, through the "Use as"
                                    // chooser.
                                    Intent intent2 = new Intent("android.intent.action.ATTACH_DATA");
                                    intent2.setDataAndType(uri, getContentResolver().getType(uri));
                                    intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                    startActivity(Intent.createChooser(intent2, "Use as"));
                                }
                                break;

                        }


                    } catch (IllegalArgumentException | NullPointerException | IndexOutOfBoundsException e) {

                    }


                    return true;
                }
            });

            popupMenu.show();
        } catch (IllegalArgumentException | IllegalStateException | CursorIndexOutOfBoundsException e) {
        }

    }

    public void showDeleteDialog() {
        try {
            // Index and path are fixed before the dialog shows, so confirming acts on that picture
            // whatever page is visible later.
            final int position = binding.rec.getCurrentItem();
            final String path = list.get(binding.rec.getCurrentItem()).getPath();
            new MaterialAlertDialogBuilder(FullScreenImageActivity.this, R.style.CutShapeAppearance)
                    .setTitle(getResources().getString(R.string.delete))
                    .setIcon(R.drawable.ic_baseline_delete_24)
                    .setMessage(getResources().getString(R.string.are_you_sure_this_image))
                    .setPositiveButton(getResources().getString(R.string.delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PhotosDetails photosDetails = new PhotosDetails();
                            photosDetails.setPath(path);
                            // This local list shadows the field; it is the one-entry batch for the
                            // recycle bin, holding only the path, not the pager's list.
                            List<PhotosDetails> list = new ArrayList<>();
                            list.add(photosDetails);

                            RecyclerBinUtils mRecyclerBinUtils =
                                    new RecyclerBinUtils(FullScreenImageActivity.this, list, new RecyclerBinUtils.RecyclerBinStatus() {
                                        @Override
                                        public void onSuccess() {
                                            onDelete(position);
                                        }
                                    });
                            // The entry leaves the viewer only if the move reports success through
                            // onSuccess.
                            mRecyclerBinUtils.MoveToRecyclerBin();

                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show();

        } catch (IndexOutOfBoundsException e) {

        }
    }

    // Method to start slideshow
    public void slideShow() {


        // Hide the options layout and show slideshow layout
        binding.topLayout.setVisibility(View.GONE);
        binding.bottomtlayout.setVisibility(View.GONE);
        binding.slideLayout.setVisibility(View.VISIBLE);


    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


    }

    /**
     * Outside a slideshow each call toggles both toolbars. During a slideshow calls are counted
     * instead: the first two raise mImageclick to 1 and then 2, and the third cancels the timer
     * and brings the toolbars back, just like the stop button.
     */
    public void showHideOptionsLayout() {
        // For slideshow
        if (!mIsCountDownRunning) {  // When Countdown is not running
            if (binding.topLayout.getVisibility() == View.VISIBLE) {
                binding.topLayout.setVisibility(View.GONE);
                binding.bottomtlayout.setVisibility(View.GONE);

            } else {
                binding.topLayout.setVisibility(View.VISIBLE);
                binding.bottomtlayout.setVisibility(View.VISIBLE);


            }
        } else if (mIsCountDownRunning && mImageclick == 2) {  // For show control panel on Tap

            this.mIsCountDownRunning = false;
            this.mImageclick = 0;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            binding.slideLayout.setVisibility(View.GONE);
            binding.topLayout.setVisibility(View.VISIBLE);
            binding.bottomtlayout.setVisibility(View.VISIBLE);


        } else { // Count taps until the control panel is shown

            mImageclick++;
        }

    }


    @Override
    public void onPageSelected(int position) {

        // Keeps the title in step with the page being shown, whether the user swiped or the
        // slideshow turned it.
        binding.title.setText(list.get(position).getName());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /** A running slideshow's timer would go on turning this closed viewer's pages. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    /**
     * Starts one interval of msliderTime, whose 1-second ticks do nothing. For example, with 3000
     * ms from page 0 of four pictures, onFinish turns to pages 1, 2 and 3 at 3, 6 and 9 seconds.
     * At 12 seconds it finds the last page and ends the slideshow. Each call builds a new timer
     * and replaces the field.
     */
    private void countDownTimer() {
        mIsCountDownRunning = true;
        countDownTimer = new CountDownTimer(msliderTime, 1 * 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                int currentItem = binding.rec.getCurrentItem();
                if (currentItem < list.size() - 1) {
                    binding.rec.setCurrentItem(currentItem + 1);
                    // Restarting this same instance keeps the interval it was built with, so a new
                    // length needs a new timer, which the interval dialog makes.
                    countDownTimer.start();
                } else {
                    if (alert != null && alert.isShowing()) {
                        alert.dismiss();
                    }
                    mIsCountDownRunning = false;
                    mImageclick = 0;
                    binding.slideLayout.setVisibility(View.GONE);
                    binding.topLayout.setVisibility(View.VISIBLE);
                    binding.bottomtlayout.setVisibility(View.VISIBLE);
                }
            }
        };
        countDownTimer.start();
    }


    /**
     * The radio list always opens with its first entry checked, whatever msliderTime currently is.
     * Choosing index i sets (i+1) seconds, so "4 Sec" at index 3 gives 4000 ms.
     */
    private void showIntervalDialog() {

        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setTitle("Intervals");
        String[] s = {"1 Sec", "2 Sec", "3 Sec", "4 Sec", "5 Sec"};
        int selected = 0;
        bld.setSingleChoiceItems(s, selected, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                switch (item) {
                    case 0:
                        msliderTime = 1000;
                        break;
                    case 1:
                        msliderTime = 2000;
                        break;
                    case 2:
                        msliderTime = 3000;
                        break;
                    case 3:
                        msliderTime = 4000;
                        break;
                    case 4:
                        msliderTime = 5000;
                        break;
                }

                // A timer made earlier is cancelled and a fresh one started, so the new length
                // takes effect at once instead of after the pending interval.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer();
                }

                // alert is assigned below before the dialog is shown, so it is set by the time any
                // item can be clicked.
                alert.dismiss();
            }
        });
        alert = bld.create();
        alert.setCanceledOnTouchOutside(false);
        alert.show();

    }


    /**
     * Reads the media store's DATA column for the URI and returns the first row's file path. A
     * null cursor, no rows, a missing column or a denied read all end in null, and any cursor that
     * was opened is closed.
     */
    public String getRealPathFromURI(Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            cursor = getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } catch (IndexOutOfBoundsException | NullPointerException | IllegalArgumentException | SecurityException e) {
            return null;
        } finally {
            try {
                if (cursor != null) {
                    cursor.close();
                }
            } catch (CursorIndexOutOfBoundsException | SecurityException e) {

            }
        }
    }

    /**
     * Plays the current page's file as a one-item list. If ForegroundService is running in the
     * foreground the list goes to it; otherwise VideoPlayerActivity opens at index 0 with the
     * HISTORY_VIDEOS flag.
     */
    public void LaunchPlayer() {


        try {
            ArrayList<String> arrayList = new ArrayList();
            arrayList.add(this.list.get(this.binding.rec.getCurrentItem()).getPath());
            boolean isServiceRunning = UtilMethods.isServiceRunningInForeground(this, ForegroundService.class);
            if (!isServiceRunning) {
                Intent intent = new Intent(this, VideoPlayerActivity.class);
                intent.putExtra("position", 0);
                intent.putStringArrayListExtra("videoList", arrayList);
                intent.putExtra("currentPosition", 0);
                intent.putExtra("flag", VideoPlayerActivity.HISTORY_VIDEOS);
                startActivity(intent);
            } else {
                ForegroundService.playVideo(arrayList, 0, 0);
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException | NullPointerException | ActivityNotFoundException e) {

        }
    }


}
