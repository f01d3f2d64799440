/*
 * Lists the files directly inside the folder named by the launching intent as one-column document
 * rows with their size in KB. A tap opens an option dialog, or toggles selection once a long press
 * has turned multi-selection on. Unlock hands the selected rows to MoveUtils; onUnhideSuccessfully
 * removes those rows, and the HiddenStatus callback onCompelted reloads the folder after a delay.
 * All handlers address the shared `list` by row position.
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
import com.example.gallery.ui.vault.adapter.DocumentAdapter;
import com.example.gallery.ui.vault.dialog.OptionDialog;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;
import com.example.gallery.util.FileType;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.MoveUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements MoveUtils.HiddenStatus so MoveUtils and the add-media dialog can report back through
 * onCompelted.
 */
public class ListActivityDocument extends AppCompatActivity implements MoveUtils.HiddenStatus {
    private static final String TAG = "ListActivity";
    private Intent intent;
    private String type = null, path = null, name = null;
    /**
     * Row order for the screen; positions from the adapter, selection and removals all index into
     * it, and getMedia replaces it on each reload.
     */
    private List<PhotosDetails> list;

    private ImageView back;
    private DocumentAdapter documentAdapter;

    private ActivityListBinding bindingMain;
    private boolean isMultiSelectionEnabled = false;

    /**
     * Selected positions as decimal strings; only its size is read, for the counter and to gate
     * unlock.
     */
    private List<String> multiSelectionList;
    private List<MediaSelected> mediaSelectedList;


    private AdmobAds admobAds;
    private TextView textView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_document);
        bindingMain = DataBindingUtil.setContentView(ListActivityDocument.this, R.layout.activity_list);
        intent = getIntent();
        type = intent.getStringExtra("type");
        path = intent.getStringExtra("path");
        name = intent.getStringExtra("name");
        textView = bindingMain.getRoot().findViewById(R.id.title);
        back = findViewById(R.id.back);
        back.setOnClickListener(this::onClick);

        textView.setText(name);


        multiSelectionList = new ArrayList<>();
        mediaSelectedList = new ArrayList<>();

        // One span gives a single column of rows.
        int spanCount = 1;
        int spacing = getResources().getDimensionPixelOffset(R.dimen._1sdp);

        bindingMain.rec.setHasFixedSize(true);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this, spanCount);
        bindingMain.rec.setLayoutManager(layoutManager);
        bindingMain.rec.addItemDecoration(new GridItemDecorator(spanCount, spacing, false));
        bindingMain.setMulti(false);
        documentAdapter = new DocumentAdapter(ListActivityDocument.this);
        bindingMain.rec.setAdapter(documentAdapter);

        bindingMain.setProgVisibilty(true);

        // Runs synchronously, so the list is filled before any click handler can fire.
        getMedia();


        bindingMain.imgBack.setOnClickListener(this::onClick);
        bindingMain.unlock.setOnClickListener(this::onClick);
        bindingMain.addMore.setOnClickListener(this::onClick);

        admobAds = new AdmobAds(this);
        admobAds.loadInterstitial();


    }

    /**
     * Dispatches by view id for the title-bar back, the multi-selection back, unlock and add-more.
     */
    private void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.img_back:
                isMultiSelectionEnabled = false;
                bindingMain.setMulti(false);
                multiSelectionList.clear();
                clearAllSelected();
                break;
            // Rows to move are read from their flags; the interstitial is requested before the
            // move starts, and rows leave the list later, in onUnhideSuccessfully or the reload.
            case R.id.unlock:
                if (multiSelectionList != null && multiSelectionList.size() > 0) {
                    mediaSelectedList = getMediaSelected();

                    bindingMain.setMulti(false);
                    bindingMain.numImages.setText("0");

                    admobAds.showInterstitial();

                    MoveUtils moveUtils = new MoveUtils(this, mediaSelectedList);
                    moveUtils.hide();

                } else {
                    Toast.makeText(this, "Please select at least one file ", Toast.LENGTH_SHORT).show();
                }
                break;

            // Only outside multi-selection; the dialog gets the "document" kind and this folder's
            // name.
            case R.id.add_more:
                if (!isMultiSelectionEnabled) {
                    VaultAddMediaFileDialog vaultAddMediaFileDialog = VaultAddMediaFileDialog.newInstance("document",name);
                    vaultAddMediaFileDialog.setHiddenStatus(this);

                    vaultAddMediaFileDialog.show(getSupportFragmentManager(), "more_images_to_folder");
                }
                break;
        }
    }


    /**
     * One row per direct child of path, with no filtering by kind; a null listFiles result, for a
     * missing or unreadable folder, gives an empty list.
     */
    private void getMedia() {
        List<PhotosDetails> documentList = new ArrayList<>();

        File documentFile = new File(path + "/");
        File[] files = documentFile.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                PhotosDetails photoDetail = new PhotosDetails();
                photoDetail.setPath(file.getAbsolutePath());
                photoDetail.setName(file.getName());
                // Integer division truncates: 1536 bytes shows "1 KB" and anything under 1024
                // bytes shows "0 KB".
                photoDetail.setSize((file.length() / 1024 + " KB"));
                photoDetail.setSelected(false);
                documentList.add(photoDetail);

            }
        }
        // Rows show in the reverse of the order listFiles returned.
        Collections.reverse(documentList);
        list = documentList;
        documentAdapter.setData(documentList);
        bindingMain.setProgVisibilty(false);
    }


    public void onDeleteSingle(int position) {
        list.remove(position);
        documentAdapter.notifyItemRemoved(position);
        showInterstitial();

    }

    /**
     * Removes from the highest selected index down so lower indices stay valid. Example: rows 1
     * and 3 selected, 3 is removed first, then 1.
     */
    public void onUnhideSuccessfully() {
        mediaSelectedList = getMediaSelected();
        Collections.reverse(mediaSelectedList);
        for (MediaSelected positionSelectedModel : mediaSelectedList) {
            list.remove(positionSelectedModel.getPosition());
            documentAdapter.notifyItemRemoved(positionSelectedModel.getPosition());
        }

        isMultiSelectionEnabled = false;
        mediaSelectedList.clear();
        multiSelectionList.clear();
        bindingMain.setMulti(false);

        showInterstitial();

        // Broadcasts the "updateDocument" action after the rows are gone.
        sendBroadcast(new Intent("updateDocument"));

    }

    /**
     * Outside multi-selection it opens the option dialog for the row's path; inside it toggles the
     * flag and key, leaving the mode when nothing stays selected.
     */
    public void onItemSelected(int position) {
        if (!isMultiSelectionEnabled) {
            new OptionDialog(ListActivityDocument.this, list.get(position).getPath(), FileType.DOCUMENT, position).show();
        } else {
            String key = String.valueOf(position);
            PhotosDetails details = list.get(position);
            if (details.isSelected()) {
                details.setSelected(false);
                if (multiSelectionList.contains(key)) {
                    multiSelectionList.remove(key);
                }

            } else {
                if (!multiSelectionList.contains(key)) {
                    multiSelectionList.add(key);
                }
                details.setSelected(true);
            }
            list.set(position, details);

            documentAdapter.notifyItemChanged(position);

            if (multiSelectionList.size() == 0) {
                isMultiSelectionEnabled = false;
                bindingMain.setMulti(false);
            }

            bindingMain.numImages.setText(String.valueOf(multiSelectionList.size()));
        }
    }

    /**
     * Turns multi-selection on, then toggles the row; long-pressing the only selected row leaves
     * the mode at once.
     */
    public void onItemLong(int position) {
        isMultiSelectionEnabled = true;
        bindingMain.setMulti(true);

        String key = String.valueOf(position);
        PhotosDetails details = list.get(position);
        if (details.isSelected()) {
            details.setSelected(false);

            if (multiSelectionList.contains(key)) {
                multiSelectionList.remove(key);
            }
        } else {
            if (!multiSelectionList.contains(key)) {
                multiSelectionList.add(key);
            }
            details.setSelected(true);
        }
        list.set(position, details);

        documentAdapter.notifyItemChanged(position);

        if (multiSelectionList.size() == 0) {
            isMultiSelectionEnabled = false;
            bindingMain.setMulti(false);
        }

        bindingMain.numImages.setText(String.valueOf(multiSelectionList.size()));


    }

    /**
     * Clears every flag and redraws the whole list, since any row may have changed.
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
        documentAdapter.notifyDataSetChanged();
    }

    /**
     * Flagged rows in ascending index order with their paths, which onUnhideSuccessfully reverses.
     */
    private List<MediaSelected> getMediaSelected() {
        List<MediaSelected> positionSelectedList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            PhotosDetails details = list.get(i);
            if (details.isSelected()) {
                positionSelectedList.add(new MediaSelected(i, details.getPath()));
            }
        }
        return positionSelectedList;
    }


    @Override
    public void onBackPressed() {
        // A visible multi-selection bar means the mode is on; back leaves it instead of closing.
        if (bindingMain.multiSelection.getVisibility() == View.VISIBLE) {
            bindingMain.setMulti(false);
            isMultiSelectionEnabled = false;
            multiSelectionList.clear();
            clearAllSelected();

        } else finish();

    }

    private void showInterstitial() {

    }

    /**
     * Broadcasts "updateDocument" at once but reloads the folder only after 3000 ms, on the
     * calling thread's looper.
     */
    @Override
    public void onCompelted() {
        showInterstitial();

        // reload the folder after the files have been moved
        new Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        getMedia();
                    }
                },
                3000);


        sendBroadcast(new Intent("updateDocument"));
    }
}
