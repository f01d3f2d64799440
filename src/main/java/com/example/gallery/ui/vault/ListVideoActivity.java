/*
 * Lists the files of one vault folder as a grid of videos and lets the user act on one file or on
 * a selection of several. The folder path and title come from the launching Intent. getMedia fills
 * list, and the tap and long-press handlers toggle per-item flags that are mirrored as position
 * strings in multiSelectionList. The unlock button turns the flagged items into MediaSelected
 * entries for MoveUtils.hide(). onUnhideSuccessfully and onCompelted then update the grid and
 * broadcast "updateVideo".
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
import com.example.gallery.databinding.ActivityListVideoBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.model.MediaSelected;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.adapter.VideoAdapter;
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

public class ListVideoActivity extends AppCompatActivity implements MoveUtils.HiddenStatus {
    private static final String TAG = "ListActivity";

    private String type = null;
    private String path = null;
    private String name = null;
    private TextView textView;
    private Intent intent;
    private VideoAdapter videoAdapter;
    /**
     * Backing data of the adapter; every stored position, whether a string in multiSelectionList
     * or a MediaSelected index, refers to an index here.
     */
    private List<PhotosDetails> list;
    private AdmobAds admobAds;
    private ImageView back;
    /**
     * Selected positions held as strings such as "0" or "7"; the count label shows its size.
     */
    private List<String> multiSelectionList;
    private boolean isMultiSelectionEnabled = false;
    /**
     * Selected position and path pairs, filled by getMediaSelected.
     */
    private List<MediaSelected> mediaSelectedList;

    private ActivityListVideoBinding bindingMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindingMain = DataBindingUtil.setContentView(this, R.layout.activity_list_video);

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

        // Grid with Constants.COLUMN_SIZE columns and a pixel spacing taken from a dimension
        // resource.
        int spanCount = Constants.COLUMN_SIZE;
        int spacing = getResources().getDimensionPixelOffset(R.dimen._1sdp);
        bindingMain.rec.setHasFixedSize(true);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this, spanCount);
        bindingMain.rec.setLayoutManager(linearLayoutManagerWrapper);
        bindingMain.rec.addItemDecoration(new GridItemDecorator(spanCount, spacing, false));

        bindingMain.setMulti(false);

        //attach adapter
        videoAdapter = new VideoAdapter(this);
        bindingMain.rec.setAdapter(videoAdapter);

        // getMedia hides this progress indicator once the folder has been listed on this thread.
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
                // The add dialog opens only outside multi-selection; it is told the kind "video"
                // and the folder name, and calls back into this activity through HiddenStatus.
                if (!isMultiSelectionEnabled) {

                    VaultAddMediaFileDialog vaultAddMediaFileDialog = VaultAddMediaFileDialog.newInstance("video", name);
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
                // With nothing selected the user only sees a toast.
                if (multiSelectionList == null || multiSelectionList.size() <= 0)
                    Toast.makeText(this, "Please select at least one file ", Toast.LENGTH_SHORT).show();
                else {
                    // The flags on each item are left set, so the later removal in
                    // onUnhideSuccessfully finds the same positions again.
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
     * A null result from listFiles, for a path that is not a readable directory, leaves the grid
     * empty. The listing is shown reversed, e.g. x, y, z becomes z, y, x, and every item starts
     * unselected.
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
        videoAdapter.setData(list);
        bindingMain.setProgVisibilty(false);
    }

    /**
     * Drops one row at its current index; the given position must still match list.
     */
    public void onDeleteSingle(int position) {
        list.remove(position);
        videoAdapter.notifyItemRemoved(position);
        showInterstitial();
    }

    /**
     * Removes all flagged rows, ends multi-selection and broadcasts that videos changed.
     */
    public void onUnhideSuccessfully() {
        mediaSelectedList = getMediaSelected();
        // Reversing the ascending positions removes from the end first, so earlier indices do not
        // move. Example: with 0 and 3 selected, removing 3 and then 0 removes the right rows.
        Collections.reverse(mediaSelectedList);
        for (MediaSelected mediaSelected : mediaSelectedList) {
            list.remove(mediaSelected.getPosition());
            videoAdapter.notifyItemRemoved(mediaSelected.getPosition());
        }
        isMultiSelectionEnabled = false;
        mediaSelectedList.clear();
        multiSelectionList.clear();
        bindingMain.setMulti(false);
        showInterstitial();
        sendBroadcast(new Intent("updateVideo"));


    }

    /**
     * Outside multi-selection a tap opens the options dialog for the video; inside, it flips the
     * item's flag. Example: with "1" selected, tapping row 4 gives ["1", "4"] and the label shows
     * 2.
     */
    public void onItemSelected(int position) {
        if (!isMultiSelectionEnabled) {
            new OptionDialog(this, list.get(position).getPath(), FileType.VIDEO, position).show();
        } else {
            String id = String.valueOf(position);
            PhotosDetails details = list.get(position);
            if (details.isSelected()) {
                details.setSelected(false);
                // Passing a String selects List.remove(Object), which removes the entry by value
                // rather than by index.
                if (multiSelectionList.contains(id)) multiSelectionList.remove(id);

            } else {
                if (!multiSelectionList.contains(id)) multiSelectionList.add(id);
                details.setSelected(true);
            }
            list.set(position, details);
            videoAdapter.notifyItemChanged(position);

            // When no selection is left, the screen leaves multi-selection.
            if (multiSelectionList.size() == 0) {
                isMultiSelectionEnabled = false;
                bindingMain.setMulti(false);
            }
            bindingMain.numImages.setText(String.valueOf(multiSelectionList.size()));

        }
    }

    /**
     * A long press switches multi-selection on before toggling, so pressing the sole selected item
     * clears it and the mode ends at once.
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
        videoAdapter.notifyItemChanged(position);

        if (multiSelectionList.size() == 0) {
            isMultiSelectionEnabled = false;
            bindingMain.setMulti(false);
        }
        bindingMain.numImages.setText(String.valueOf(multiSelectionList.size()));
    }

    /**
     * Unflags every item and refreshes the whole grid, because any set of rows may have changed.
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
        videoAdapter.notifyDataSetChanged();
    }

    /**
     * Scans from index 0 upward, so positions come out ascending.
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
        // Back clears the selection while the multiSelection view is visible, and otherwise closes
        // the screen.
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
        showInterstitial();

        // The folder is listed again 3000 ms later on the Looper of the calling thread, while the
        // broadcast below goes out immediately.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMedia();
            }
        }, 3000);

        sendBroadcast(new Intent("updateVideo"));

    }
}
