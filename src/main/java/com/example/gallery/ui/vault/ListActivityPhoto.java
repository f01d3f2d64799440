/*
 * Shows the files of one vault folder as a grid of photos. A tap opens options for one file, and a
 * long press starts a selection that the unlock button passes to MoveUtils.hide(). onCreate reads
 * the folder path and title from the launching Intent, wires the grid and adapter, and loads the
 * folder through getMedia. Selection lives in two places that must agree: the selected flag on
 * each PhotosDetails in list and the position strings in multiSelectionList. After a move or an
 * add, the callbacks remove rows or reload the folder and broadcast "updatePhoto".
 */
package com.example.gallery.ui.vault;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.gallery.R;
import com.example.gallery.databinding.ActivityListBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.model.MediaSelected;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.adapter.PhotoAdapter;
import com.example.gallery.ui.vault.dialog.OptionDialog;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;
import com.example.gallery.util.Constants;
import com.example.gallery.util.FileType;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.MoveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListActivityPhoto extends AppCompatActivity implements MoveUtils.HiddenStatus {
    private static final String TAG = "ListActivity";
    private String type = null;
    private String path = null;
    private String name = null;
    private TextView textView;
    private Intent intent;
    private PhotoAdapter photoAdapter;
    /**
     * Backing data of the adapter; positions in multiSelectionList and in each MediaSelected index
     * into it, so any removal shifts later positions.
     */
    private List<PhotosDetails> list;
    private AdmobAds admobAds;
    private ImageView back;

    /**
     * Selected positions as decimal strings, e.g. "3"; its size feeds the count label and decides
     * when multi-selection ends.
     */
    private List<String> multiSelectionList;
    private boolean isMultiSelectionEnabled = false;
    /**
     * Selected items as position and path pairs, rebuilt by getMediaSelected when unlocking or
     * removing rows.
     */
    private List<MediaSelected> mediaSelectedList;

    private ActivityListBinding bindingMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingMain = DataBindingUtil.setContentView(this, R.layout.activity_list);

        intent = getIntent();
        type = intent.getStringExtra("type");
        path = intent.getStringExtra("path");
        name = intent.getStringExtra("name");
        textView = bindingMain.getRoot().findViewById(R.id.title);

        back = findViewById(R.id.back);
        back.setOnClickListener(v -> this.onClick(v));
        textView.setText(name);

        multiSelectionList = new ArrayList<>();
        mediaSelectedList = new ArrayList<>();

        // Grid with Constants.COLUMN_SIZE columns, separated by a spacing read in pixels from a
        // dimension resource.
        int spanCount = Constants.COLUMN_SIZE;
        int spacing = getResources().getDimensionPixelOffset(R.dimen._1sdp);
        bindingMain.rec.setHasFixedSize(true);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this, spanCount);
        bindingMain.rec.setLayoutManager(linearLayoutManagerWrapper);
        bindingMain.rec.addItemDecoration(new GridItemDecorator(spanCount, spacing, false));

        bindingMain.setMulti(false);
        //attach adapter
        photoAdapter = new PhotoAdapter(this);
        bindingMain.rec.setAdapter(photoAdapter);

        // The progress indicator is shown here and hidden at the end of getMedia, which reads the
        // folder synchronously on this thread.
        bindingMain.setProgVisibilty(true);

        getMedia();

        bindingMain.imgBack.setOnClickListener(v -> this.onClick(v));
        bindingMain.unlock.setOnClickListener(v -> this.onClick(v));
        bindingMain.addMore.setOnClickListener(v -> this.onClick(v));

        admobAds = new AdmobAds(this);
        admobAds.loadInterstitial();

    }

    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_more:
                // Adding is blocked while items are selected; the dialog gets the media kind
                // "image" and this folder's name, and reports back to this activity as its
                // HiddenStatus.
                if (!isMultiSelectionEnabled) {
                    VaultAddMediaFileDialog vaultAddMediaFileDialog = VaultAddMediaFileDialog.newInstance("image", name);
                    vaultAddMediaFileDialog.setHiddenStatus(this);
                    vaultAddMediaFileDialog.show(getSupportFragmentManager(), "more_images_to_folder");

                }
                break;

            case R.id.back:
                finish();
                break;

            case R.id.img_back:
                this.isMultiSelectionEnabled = false;
                bindingMain.setMulti(false);
                multiSelectionList.clear();
                clearAllSelected();
                break;

            case R.id.unlock:
                // Needs at least one selected position; otherwise only a toast appears.
                if (multiSelectionList == null || multiSelectionList.size() <= 0)
                    Toast.makeText(this, "Please select at least one file ", Toast.LENGTH_SHORT).show();
                else {
                    // Positions come from the item flags, which stay set here, so
                    // onUnhideSuccessfully can recompute the same positions after the move.
                    mediaSelectedList = getMediaSelected();
                    bindingMain.setMulti(false);
                    bindingMain.numImages.setText("0");

                    admobAds.showInterstitial();
                    new MoveUtils(this, mediaSelectedList).hide();

                }
                break;
        }

    }


    @Override
    protected void onDestroy() {
        this.type = null;
        this.path = null;
        this.isMultiSelectionEnabled = false;
        super.onDestroy();
    }

    /**
     * listFiles returns null when path is not a readable directory, so a missing folder gives an
     * empty grid rather than an exception. The listing order is reversed, e.g. a, b, c shows as c,
     * b, a, and each item starts unselected.
     */
    private void getMedia() {
        List<PhotosDetails> photos = new ArrayList<>();
        File[] files = new File(path + "/").listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                PhotosDetails photosDetails = new PhotosDetails();
                photosDetails.setPath(file.getAbsolutePath());
                photosDetails.setName(file.getName());
                photosDetails.setSelected(false);
                photos.add(photosDetails);
            }
        }

        Collections.reverse(photos);
        list = photos;
        photoAdapter.setData(list);
        bindingMain.setProgVisibilty(false);
    }

    /**
     * Removes one row by index; the position must be valid for list at the time of the call.
     */
    public void onDeleteSingle(int position) {
        list.remove(position);
        photoAdapter.notifyItemRemoved(position);
        showInterstitial();
    }

    /**
     * Removes every selected row, leaves multi-selection and tells other screens to refresh.
     */
    public void onUnhideSuccessfully() {
        mediaSelectedList = getMediaSelected();
        // getMediaSelected returns ascending positions, and reversing removes the highest first so
        // the remaining indices stay valid. Example: with 1 and 4 selected, removing 4 then 1
        // works, while removing 1 first would shift the old row 4 to index 3.
        Collections.reverse(mediaSelectedList);
        for (MediaSelected mediaSelected : mediaSelectedList) {
            list.remove(mediaSelected.getPosition());
            photoAdapter.notifyItemRemoved(mediaSelected.getPosition());
        }
        isMultiSelectionEnabled = false;
        mediaSelectedList.clear();
        multiSelectionList.clear();
        bindingMain.setMulti(false);

        showInterstitial();

        sendBroadcast(new Intent("updatePhoto"));

    }

    /**
     * In normal mode a tap opens the options dialog for that file; in multi-selection it toggles
     * the item. Example: with "2" and "5" selected, tapping row 5 leaves ["2"] and the label shows
     * 1.
     */
    public void onItemSelected(int position) {
        if (!isMultiSelectionEnabled) {
            new OptionDialog(this, list.get(position).getPath(), FileType.PHOTO, position).show();
        } else {
            String id = String.valueOf(position);
            PhotosDetails details = list.get(position);
            if (details.isSelected()) {
                details.setSelected(false);
                // id is a String, so this calls List.remove(Object) and drops the matching entry
                // instead of an index.
                if (multiSelectionList.contains(id)) multiSelectionList.remove(id);

            } else {
                if (!multiSelectionList.contains(id)) multiSelectionList.add(id);
                details.setSelected(true);
            }
            list.set(position, details);
            photoAdapter.notifyItemChanged(position);

            // Deselecting the last item ends multi-selection.
            if (multiSelectionList.size() == 0) {
                isMultiSelectionEnabled = false;
                bindingMain.setMulti(false);
            }
            bindingMain.numImages.setText(String.valueOf(multiSelectionList.size()));

        }
    }

    /**
     * A long press always enters multi-selection first and then toggles like a tap, so
     * long-pressing the only selected item deselects it and leaves the mode again at once.
     */
    public void onItemLong(int position) {
        isMultiSelectionEnabled = true;
        bindingMain.setMulti(true);
        String id = String.valueOf(position);
        PhotosDetails details = list.get(position);
        if (details.isSelected()) {
            details.setSelected(false);
            if (multiSelectionList.contains(id)) multiSelectionList.remove(id);

        } else {
            if (!multiSelectionList.contains(id)) multiSelectionList.add(id);
            details.setSelected(true);
        }
        list.set(position, details);
        photoAdapter.notifyItemChanged(position);

        if (multiSelectionList.size() == 0) {
            isMultiSelectionEnabled = false;
            bindingMain.setMulti(false);
        }
        bindingMain.numImages.setText(String.valueOf(multiSelectionList.size()));

    }

    /**
     * Clears the flag on every item and redraws the whole grid, since any number of rows may
     * change.
     */
    private void clearAllSelected() {
        isMultiSelectionEnabled = false;
        multiSelectionList.clear();
        for (int i = 0; i < list.size(); i++) {
            PhotosDetails details = list.get(i);
            if (details.isSelected()) {
                details.setSelected(false);
                list.set(i, details);
            }
        }
        mediaSelectedList.clear();
        photoAdapter.notifyDataSetChanged();

    }

    /**
     * Walks list from the start, so the result is in ascending position order.
     */
    private List<MediaSelected> getMediaSelected() {

        List<MediaSelected> mediaSelectedList1 = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PhotosDetails photosDetails = list.get(i);
            if (photosDetails.isSelected()) {
                mediaSelectedList1.add(new MediaSelected(i, photosDetails.getPath()));
            }
        }

        return mediaSelectedList1;
    }

    private void showInterstitial() {
    }

    @Override
    public void onBackPressed() {
        // The visibility of the multiSelection view decides whether back clears the selection or
        // closes the screen.
        if (bindingMain.multiSelection.getVisibility() == View.VISIBLE) {
            bindingMain.setMulti(false);
            isMultiSelectionEnabled = false;
            multiSelectionList.clear();
            clearAllSelected();
        } else
            finish();
    }

    @Override
    public void onCompelted() {
        // Reloads the folder 3000 ms later on the Looper of the calling thread, replacing list;
        // the broadcast is sent at once, before that reload.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMedia();
            }
        }, 3000);

        sendBroadcast(new Intent("updatePhoto"));
    }
}
