/*
 * Lists the files in the recycle-bin folder as a four-column grid, newest first, and deletes any
 * whose last-modified day is more than 30 days before today. Selection is tracked twice: in each
 * item's selected flag inside list, and in mediaSelected, which the share, delete and restore
 * buttons act on. Permanent deletes, restore callbacks and results from activities started through
 * launchActivity all remove the affected items from list and redraw the adapter. updateList also
 * clears the selection and hides the multi-selection toolbar.
 */
package com.example.gallery.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.example.gallery.R;
import com.example.gallery.adapter.RecyclerBinAdapter;
import com.example.gallery.databinding.ActivityRecyclerBinBinding;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.util.Constants;
import com.example.gallery.util.DeleteUtils;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.RecyclerBinUtils;
import com.example.gallery.util.ShareUtils;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RecyclerBinActivity extends AppCompatActivity implements RecyclerBinUtils.RecyclerBinRestoreStatus,
        RecyclerBinUtils.RecyclerBinStatus {

    /**
     * Static, so it is shared by every instance; this class only ever sets it to false, on leaving
     * selection mode and in onDestroy.
     */
    public static boolean isMultiSelectionEnabled = false;
    /**
     * Whenever selection resets, this is replaced with a new empty list rather than cleared in
     * place.
     */
    public List<PhotosDetails> mediaSelected;
    private ActivityRecyclerBinBinding binding;
    private RecyclerBinAdapter adapter;
    /**
     * The same reference is passed to adapter.setData, and indexes into it are used as adapter
     * positions for notifyItemChanged.
     */
    private List<PhotosDetails> list;
    private TextView totalSelected;
    private ImageView imgSelectAll;
    /**
     * Mirrors imgSelectAll's selected state; selectAndDeselectAll inverts it, so it must stay in
     * step or the next tap flips the wrong way.
     */
    private boolean isAllSelected = false;
    /**
     * Request code shared by launchActivity and the filter in onActivityResult.
     */
    private final static int RESULT_CODE = 99;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recycler_bin);
        mediaSelected = new ArrayList<>();
        binding.toolbar.title.setText(R.string.recycle_bin);
        // All toolbar buttons share one handler, which routes by view id.
        binding.toolbar.back.setOnClickListener(this::onClick
        );

        binding.recyclerview.setHasFixedSize(true);

        LinearLayoutManagerWrapper layoutManager;
        // Four columns, matching the span count given to GridItemDecorator below.
        layoutManager = new LinearLayoutManagerWrapper(this, 4);

        binding.recyclerview.setLayoutManager(layoutManager);

        // With no item animator, notifyItemChanged redraws selection changes without a change
        // animation.
        binding.recyclerview.setItemAnimator(null);

        int space = getResources().getDimensionPixelOffset(R.dimen._1sdp);
        binding.recyclerview.addItemDecoration(new GridItemDecorator(4, space, false));

        adapter = new RecyclerBinAdapter(this);
        binding.recyclerview.setAdapter(adapter);

        // back_ goes through onBackClick, which clears the selection first, whereas the toolbar
        // back finishes straight away.
        ImageView back = findViewById(R.id.back_);
        totalSelected = findViewById(R.id.totalSelected);
        ImageView share = findViewById(R.id.share);
        ImageView delete = findViewById(R.id.delete);
        imgSelectAll = findViewById(R.id.selectall);
        ImageView restore = findViewById(R.id.restore);

        back.setOnClickListener(this::onClick);
        share.setOnClickListener(this::onClick);
        delete.setOnClickListener(this::onClick);
        imgSelectAll.setOnClickListener(this::onClick);
        restore.setOnClickListener(this::onClick);

        // Runs last because it needs the adapter and binding views set up above.
        getList();
    }

    private void onClick(View view) {
        if (view.getId() == R.id.back) {
            finish();
        } else if (view.getId() == R.id.back_) {
            onBackClick();
        } else if (view.getId() == R.id.selectall) {
            selectAndDeselectAll();
        } else if (view.getId() == R.id.share) {
            // Share, delete and restore do nothing while nothing is selected.
            if (mediaSelected != null && mediaSelected.size() > 0) {
                ShareUtils.shareMultipleFilesFromRecyclerBin(this, mediaSelected, "*/*");
            }
        } else if (view.getId() == R.id.delete) {
            if (mediaSelected != null && mediaSelected.size() > 0) {
                showDeleteConfirmationDialog();
            }
        } else if (view.getId() == R.id.restore) {
            if (mediaSelected != null && mediaSelected.size() > 0) {
                // The activity is passed both as a constructor argument and as restore listener,
                // so restored items come back through onFilesRestored.
                final RecyclerBinUtils recyclerBinUtils = new RecyclerBinUtils(this, mediaSelected, this);
                recyclerBinUtils.setRestoreListener(this);
                recyclerBinUtils.restoreFiles();
            }
        }
    }

    /**
     * Rebuilds list from the bin folder, deleting expired files instead of listing them. A file
     * last modified 31 days ago gives diff 31 and is deleted; one at exactly 30 days is kept.
     */
    private void getList() {

        Date currentDate = Calendar.getInstance().getTime();
        // Both timestamps are formatted to dd/MM/yyyy and parsed back, dropping the time of day,
        // so diff counts calendar days. A file changed at 23:00 yesterday and checked at 01:00
        // today gives 1, not 0.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");

        list = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable; the null check covers
        // that.
        File[] files = new File(Constants.RECYCLERBIN_PATH + "/").listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                PhotosDetails details = new PhotosDetails();
                details.setPath(file.getAbsolutePath());
                details.setName(file.getName().toLowerCase());

                String fileCreatedDate = String.valueOf(file.lastModified());
                String fileDate = simpleDateFormat.format(Long.parseLong(fileCreatedDate));

                // Files kept in the bin for more than 30 days are purged
                int diff = (int) getDateDiff(simpleDateFormat, fileDate, simpleDateFormat.format(currentDate.getTime()));
                if (diff > 30) {
                    DeleteUtils.delete(file.getAbsolutePath());
                } else {
                    // Holds the millisecond timestamp as a decimal string, which the sort below
                    // compares.
                    details.setDateCreated(String.valueOf(file.lastModified()));
                    details.setSelected(false);
                    list.add(details);
                }
            }
        }

        if (list.size() > 0) {
            binding.permanentlyDeletedText.setVisibility(View.VISIBLE);
            Collections.sort(list, new Comparator<PhotosDetails>() {
                @Override
                public int compare(PhotosDetails o1, PhotosDetails o2) {
                    // Compares the strings, not the numbers, so newest-first order holds only
                    // while every timestamp has the same digit count.
                    return o2.getDateCreated().compareTo(o1.getDateCreated());
                }
            });
            adapter.setData(list);
        } else {
            // The empty view is shown only when no files survive the purge.
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void showMultiSelectionToolbar() {
        binding.multiSelectionLayout.setVisibility(View.VISIBLE);
        binding.toolbar.back.setVisibility(View.GONE);
    }

    private void hideMultiSelectionToolbar() {
        binding.toolbar.back.setVisibility(View.VISIBLE);
        binding.multiSelectionLayout.setVisibility(View.GONE);
        totalSelected.setText("0");
        mediaSelected = new ArrayList<>();
    }

    /**
     * Stores the already-updated item at position and redraws it, then toggles it in
     * mediaSelected. contains and remove rely on PhotosDetails equality. position must be a valid
     * index into list.
     */
    public void AddRemoveSelectedItem(final PhotosDetails item, final int position) {
        list.set(position, item);
        adapter.notifyItemChanged(position, item);

        showMultiSelectionToolbar();

        if (mediaSelected.contains(item)) {
            mediaSelected.remove(item);
        } else {
            mediaSelected.add(item);
        }

        // With 5 files, selecting the fifth makes 5 == 5, so the select-all icon turns on;
        // deselecting any one turns it off.
        if (mediaSelected.size() == list.size()) {
            isAllSelected = true;
            imgSelectAll.setSelected(true);
        } else {
            isAllSelected = false;
            imgSelectAll.setSelected(false);
        }

        totalSelected.setText(String.valueOf(mediaSelected.size()));

    }

    /**
     * Clears every selected flag and redraws only the positions that changed; mediaSelected and
     * the counter are left for the caller to reset.
     */
    private void reset() {
        for (int index = 0; index < list.size(); index++) {
            PhotosDetails mediaFile = list.get(index);
            if (mediaFile.isSelected()) {
                mediaFile.setSelected(false);
                list.set(index, mediaFile);
                adapter.notifyItemChanged(index);
            }
        }
    }

    /**
     * Toggles between all and none. With 3 files, the first tap fills mediaSelected with all 3.
     * The second leaves it empty, because items are added only while isAllSelected is true.
     */
    private void selectAndDeselectAll() {
        isAllSelected = !isAllSelected;
        mediaSelected = new ArrayList<>();
        imgSelectAll.setSelected(isAllSelected);

        for (int index = 0; index < list.size(); index++) {
            PhotosDetails item = list.get(index);
            item.setSelected(isAllSelected);
            list.set(index, item);
            adapter.notifyItemChanged(index, item);

            if (isAllSelected)
                mediaSelected.add(item);
        }
        totalSelected.setText(String.valueOf(mediaSelected.size()));
    }

    private void showDeleteConfirmationDialog() {
        new MaterialAlertDialogBuilder(this).setTitle(R.string.delete)
                .setMessage(mediaSelected.size() + " " + getString(R.string.media_files_will_be_permanently_deleted))
                .setPositiveButton(R.string.delete, (di, i) -> {
                    // list is updated only when the delete helper reports success; on failure the
                    // selection stays as it was.
                    if (DeleteUtils.deleteMultipleFilesFromRecyclerBin(mediaSelected)) {
                        updateList(mediaSelected);
                    }
                }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * The parameter shadows the field, so this.list is the displayed list. Removal uses equals,
     * and notifyDataSetChanged is used because removed items can sit at any positions.
     */
    private void updateList(final List<PhotosDetails> list) {
        this.list.removeAll(list);
        adapter.notifyDataSetChanged();

        isAllSelected = false;
        isMultiSelectionEnabled = false;
        imgSelectAll.setSelected(false);
        mediaSelected = new ArrayList<>();

        hideMultiSelectionToolbar();
    }

    @Override
    public void onFilesRestored(List<PhotosDetails> restoreList) {
        updateList(restoreList);
        Toast.makeText(this, "Restored", Toast.LENGTH_SHORT).show();
    }

    /**
     * Required by RecyclerBinStatus; nothing is done here.
     */
    @Override
    public void onSuccess() {

    }

    /**
     * System back takes the same staged path as the back_ button.
     */
    @Override
    public void onBackPressed() {
        onBackClick();
    }

    /**
     * Back works in stages: with items selected it clears them and keeps the toolbar; with none
     * selected it hides the toolbar; outside selection mode it finishes.
     */
    private void onBackClick() {
        if (binding.multiSelectionLayout.getVisibility() == View.VISIBLE) {
            if (mediaSelected != null && mediaSelected.size() > 0) {
                mediaSelected = new ArrayList<>();
                totalSelected.setText("0");
                isAllSelected = false;
                imgSelectAll.setSelected(false);
                reset();
            } else {
                isMultiSelectionEnabled = false;
                hideMultiSelectionToolbar();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Resets the static flag so a new instance starts outside selection mode.
        isMultiSelectionEnabled = false;
        isAllSelected = false;
        super.onDestroy();
    }

    public void launchActivity(Intent intent) {
        // Uses RESULT_CODE so onActivityResult below handles the returned list.
        startActivityForResult(intent, RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                // The result carries a JSON list under "list" of PhotosDetails; removeAll only
                // drops entries that equals() counts as matching.
                String listString = data.getStringExtra("list");
                final Gson gson = new Gson();
                Type type = new TypeToken<List<PhotosDetails>>() {
                }.getType();
                List<PhotosDetails> deletedPositionList = gson.fromJson(listString, type);
                list.removeAll(deletedPositionList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Parses both strings and converts the millisecond difference to days; TimeUnit.convert
     * truncates toward zero. The result is negative when oldDate is later, and a parse failure
     * returns 0, which keeps the file.
     */
    public long getDateDiff(SimpleDateFormat format, String oldDate, String newDate) {
        try {
            return TimeUnit.DAYS.convert(format.parse(newDate).getTime() - format.parse(oldDate).getTime(), TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

}
