/*
 * Lists the files directly inside the folder named by the launching intent as a one-column list of
 * audio tracks, and plays them in a player bar with play, pause, next and previous buttons.
 * getMedia builds the shared `list`, and the adapter rows, the player index and the selection
 * handlers all address it by position. A tap opens an option dialog, or toggles the row's
 * selection once a long press has turned multi-selection on. Unlock hands the selected rows to
 * MoveUtils; onUnhideSuccessfully removes the selected rows, and the HiddenStatus callback
 * onCompelted reloads the folder after a delay. One MediaPlayer is reused for every track through
 * reset and is released in onDestroy.
 */
package com.example.gallery.ui.vault;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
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
import com.example.gallery.ui.vault.adapter.AudioAdapter;
import com.example.gallery.ui.vault.dialog.OptionDialog;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;
import com.example.gallery.util.FileType;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.MoveUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements MoveUtils.HiddenStatus so MoveUtils and the add-media dialog can report back through
 * onCompelted.
 */
public class ListActivityAudio extends AppCompatActivity implements MoveUtils.HiddenStatus {

    private static final String TAG = "ListActivity";
    private Intent intent;
    /**
     * path is the folder whose direct children become rows; name is shown as the title and passed
     * to the add-media dialog.
     */
    private String type = null, path = null, name = null;
    /**
     * Row order for the whole screen: the player index, selection flags and every removal use
     * positions into this list, and getMedia replaces it with a fresh list on each reload.
     */
    private List<PhotosDetails> list;

    private TextView textView;
    private AudioAdapter audioAdapter;

    private ImageView back;


    private ActivityListBinding bindingMain;
    /**
     * Decides whether a tap toggles selection or opens the option dialog; add-more is ignored
     * while it is true.
     */
    private boolean isMultiSelectionEnabled = false;

    /**
     * Selected positions stored as decimal strings, e.g. row 3 as "3"; only its size is read, for
     * the counter and to gate unlock, while the rows to move are read from the PhotosDetails
     * flags.
     */
    private List<String> multiSelectionList;
    /**
     * Snapshot of the selected rows with their positions, rebuilt from the flags just before it is
     * used.
     */
    private List<MediaSelected> mediaSelectedList;

    private AdmobAds admobAds;

    private MediaPlayer mPlayer;
    /**
     * Index into list of the track loaded in mPlayer; it decides which arrows show and which row
     * next and previous load.
     */
    int currentPlayingAudioPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_audio);
        bindingMain = DataBindingUtil.setContentView(ListActivityAudio.this, R.layout.activity_list);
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

        // Created once and reused: each track change calls reset before loading, and onDestroy
        // releases it.
        mPlayer = new MediaPlayer();

        // One span gives a single column of rows, spaced by the 1sdp dimension.
        int spanCount = 1;
        int spacing = getResources().getDimensionPixelOffset(R.dimen._1sdp);

        bindingMain.rec.setHasFixedSize(true);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this, spanCount);
        bindingMain.rec.setLayoutManager(layoutManager);
        bindingMain.rec.addItemDecoration(new GridItemDecorator(spanCount, spacing, false));
        bindingMain.setMulti(false);
        audioAdapter = new AudioAdapter(ListActivityAudio.this);
        bindingMain.rec.setAdapter(audioAdapter);

        // The progress indicator stays up until getMedia finishes and hides it.
        bindingMain.setProgVisibilty(true);

        // Runs synchronously inside onCreate, so the list is filled before any click handler below
        // can fire.
        getMedia();


        bindingMain.imgBack.setOnClickListener(this::onClick);
        bindingMain.unlock.setOnClickListener(this::onClick);
        bindingMain.addMore.setOnClickListener(this::onClick);

        admobAds = new AdmobAds(this);
        admobAds.loadInterstitial();

        // Resumes the track already prepared in mPlayer, then swaps the buttons so only one of
        // play and pause shows.
        bindingMain.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPlayer.start();
                bindingMain.btnPlay.setVisibility(View.GONE);
                bindingMain.btnPause.setVisibility(View.VISIBLE);
            }
        });

        bindingMain.btnPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPlayer.pause();
                bindingMain.btnPlay.setVisibility(View.VISIBLE);
                bindingMain.btnPause.setVisibility(View.GONE);
            }
        });

        // Loads the row after the current one. Example: 3 rows with index 1 playing loads row 2,
        // the index becomes 2, which equals size minus one, so next hides and previous shows.
        bindingMain.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String audioPath = list.get(currentPlayingAudioPosition + 1).getPath();
                String audioName = list.get(currentPlayingAudioPosition + 1).getName();

                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // playing audio
                try {
                    // reset returns the player to its idle state, which setDataSource needs when a
                    // track is already loaded.
                    mPlayer.reset();
                    mPlayer.setDataSource(getApplicationContext(),
                            Uri.parse(audioPath));
                    mPlayer.prepare();
                    mPlayer.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                bindingMain.txtName.setText(audioName);
                // The index advances only after the load, since the lines above read the old index
                // plus one.
                currentPlayingAudioPosition++;

                bindingMain.btnPlay.setVisibility(View.GONE);
                bindingMain.btnPause.setVisibility(View.VISIBLE);


                if (list.size() == currentPlayingAudioPosition + 1) {
                    bindingMain.btnNext.setVisibility(View.GONE);
                } else {
                    bindingMain.btnNext.setVisibility(View.VISIBLE);
                }
                if (currentPlayingAudioPosition == 0) {
                    bindingMain.btnPrevious.setVisibility(View.GONE);
                } else {
                    bindingMain.btnPrevious.setVisibility(View.VISIBLE);
                }
            }
        });
        // Mirror of next. Example: index 1 loads row 0, the index becomes 0 and previous hides,
        // while next shows as long as the list has more than one row.
        bindingMain.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String audioPath = list.get(currentPlayingAudioPosition - 1).getPath();
                String audioName = list.get(currentPlayingAudioPosition - 1).getName();

                mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // playing audio
                try {
                    mPlayer.reset();
                    mPlayer.setDataSource(getApplicationContext(),
                            Uri.parse(audioPath));
                    mPlayer.prepare();
                    mPlayer.start();

                } catch (IOException e) {
                    e.printStackTrace();
                }
                bindingMain.txtName.setText(audioName);
                bindingMain.btnPlay.setVisibility(View.GONE);
                bindingMain.btnPause.setVisibility(View.VISIBLE);
                currentPlayingAudioPosition--;

                if (currentPlayingAudioPosition == 0) {
                    bindingMain.btnPrevious.setVisibility(View.GONE);
                } else {
                    bindingMain.btnPrevious.setVisibility(View.VISIBLE);
                }


                if (list.size() == currentPlayingAudioPosition + 1) {
                    bindingMain.btnNext.setVisibility(View.GONE);
                } else {
                    bindingMain.btnNext.setVisibility(View.VISIBLE);

                }


            }
        });

    }


    /**
     * Starts the given row from scratch and shows the player bar; the position argument replaces
     * the stored index, so the arrows follow it. Example: position 0 in a one-row list hides both
     * arrows.
     */
    public void playAudio(String audioPath, String audioName, int currentPlayingAudioPosition) {
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // playing audio
        try {
            mPlayer.reset();
            mPlayer.setDataSource(getApplicationContext(),
                    Uri.parse(audioPath));
            mPlayer.prepare();
            mPlayer.start();

        } catch (IOException e) {
            e.printStackTrace();
        }
        bindingMain.txtName.setText(audioName);
        this.currentPlayingAudioPosition = currentPlayingAudioPosition;
        bindingMain.audioPlayerLayout.setVisibility(View.VISIBLE);
        bindingMain.btnPlay.setVisibility(View.GONE);
        bindingMain.btnPause.setVisibility(View.VISIBLE);


        if (list.size() == currentPlayingAudioPosition + 1) {
            bindingMain.btnNext.setVisibility(View.GONE);
        } else {
            bindingMain.btnNext.setVisibility(View.VISIBLE);
        }
        if (currentPlayingAudioPosition == 0) {
            bindingMain.btnPrevious.setVisibility(View.GONE);
        } else {
            bindingMain.btnPrevious.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Dispatches by view id for the title-bar back, the multi-selection back, unlock and add-more.
     */
    private void onClick(View view) {
        switch (view.getId()) {

            case R.id.back:
                finish();
                break;

            // Leaves multi-selection; clearAllSelected also clears the per-row flags and redraws
            // the list.
            case R.id.img_back:
                isMultiSelectionEnabled = false;
                bindingMain.setMulti(false);
                multiSelectionList.clear();
                clearAllSelected();

                break;

            // Takes the selected rows from their flags, resets the counter and starts the move;
            // rows are removed later by onUnhideSuccessfully or the reload in onCompelted, not
            // here.
            case R.id.unlock:
                if (multiSelectionList != null && multiSelectionList.size() > 0) {
                    mediaSelectedList = getMediaSelected();

                    bindingMain.setMulti(false);
                    bindingMain.numImages.setText("0");


                    MoveUtils moveUtils = new MoveUtils(this, mediaSelectedList);
                    moveUtils.hide();

                    admobAds.showInterstitial();


                } else {
                    Toast.makeText(this, "Please select at least one file ", Toast.LENGTH_SHORT).show();
                }
                break;

            // Only outside multi-selection; the dialog gets the "audio" kind and this folder's
            // name, and reports completion through this activity's onCompelted.
            case R.id.add_more:
                if (!isMultiSelectionEnabled) {
                    VaultAddMediaFileDialog vaultAddMediaFileDialog = VaultAddMediaFileDialog.newInstance("audio", name);
                    vaultAddMediaFileDialog.setHiddenStatus(this);
                    vaultAddMediaFileDialog.show(getSupportFragmentManager(), "more_images_to_folder");
                }
                break;


        }
    }

    @Override
    protected void onDestroy() {
        // Released before super.onDestroy; the player cannot be used again after this.
        mPlayer.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses only a track that is playing and flips the buttons, so play resumes from the same
        // point.
        if (mPlayer.isPlaying()) {
            bindingMain.btnPause.setVisibility(View.GONE);
            bindingMain.btnPlay.setVisibility(View.VISIBLE);
            mPlayer.pause();

        }

    }

    /**
     * Builds one row per direct child of path, with no filtering by kind, storing absolute path,
     * name and duration text. listFiles returns null when path is not a readable directory, which
     * yields an empty list.
     */
    private void getMedia() {
        List<PhotosDetails> audioList = new ArrayList<>();

        File audioFile = new File(path + "/");
        File[] files = audioFile.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                PhotosDetails photoDetail = new PhotosDetails();
                photoDetail.setPath(file.getAbsolutePath());
                photoDetail.setName(file.getName());


                Uri uri = Uri.parse(file.getAbsolutePath());
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // Each file's metadata is read here, once for every file, before the list shows; a
                // file that can't be read or has no duration is listed with an empty size.
                @SuppressLint("DefaultLocale") String time = "";
                // Catches both a setDataSource failure and parseInt on a missing duration.
                // Example: "125000" ms gives 2 minutes and 125 % 60 = 5 seconds, "02:05"; an hour
                // or more wraps, since minutes are taken mod 60.
                try {
                    mediaMetadataRetriever.setDataSource(getApplicationContext(), uri);
                    String durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    // the size field shows the duration as mm:ss
                    time = String.format("%02d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(Integer.parseInt(durationStr)) % TimeUnit.HOURS.toMinutes(1),
                            TimeUnit.MILLISECONDS.toSeconds(Integer.parseInt(durationStr)) % TimeUnit.MINUTES.toSeconds(1));
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                photoDetail.setSize(time);
                photoDetail.setSelected(false);
                audioList.add(photoDetail);

            }

        }
        // Rows show in the reverse of the order listFiles returned.
        Collections.reverse(audioList);
        list = audioList;
        audioAdapter.setData(audioList);
        bindingMain.setProgVisibilty(false);
    }


    /** Shows next and previous only where the list has a track after or before the playing one. */
    private void showArrows() {
        bindingMain.btnNext.setVisibility(list.size() > currentPlayingAudioPosition + 1 ? View.VISIBLE : View.GONE);
        bindingMain.btnPrevious.setVisibility(currentPlayingAudioPosition > 0 ? View.VISIBLE : View.GONE);
    }

    public void onDeleteSingle(int position) {
        // Example: with row 4 playing, deleting row 2 leaves the track at index 3, while deleting
        // row 5 leaves it at 4.
        list.remove(position);
        audioAdapter.notifyItemRemoved(position);
        // The playing track moves up with the rows above it, and the arrows follow the new length.
        if (position < currentPlayingAudioPosition) currentPlayingAudioPosition--;
        showArrows();

        showInterstitial();

    }

    /**
     * Removes the selected rows from the highest index down, so each removal leaves the lower
     * indices valid. Example: with rows 1 and 3 selected, 3 goes first; removing 1 first would
     * shift row 3 to 2.
     */
    public void onUnhideSuccessfully() {
        mediaSelectedList = getMediaSelected();
        Collections.reverse(mediaSelectedList);
        for (MediaSelected positionSelectedModel : mediaSelectedList) {
            list.remove(positionSelectedModel.getPosition());
            audioAdapter.notifyItemRemoved(positionSelectedModel.getPosition());
            // Each removed row above the playing track moves its index up by one.
            if (positionSelectedModel.getPosition() < currentPlayingAudioPosition) currentPlayingAudioPosition--;
        }
        showArrows();

        isMultiSelectionEnabled = false;
        mediaSelectedList.clear();
        multiSelectionList.clear();
        bindingMain.setMulti(false);

        showInterstitial();

        // Broadcasts the "updateAudio" action once the rows are gone.
        sendBroadcast(new Intent("updateAudio"));

    }

    /**
     * Outside multi-selection it opens the option dialog for the row's path; inside it toggles the
     * row's flag and key, and deselecting the last row leaves multi-selection.
     */
    public void onItemSelected(int position) {
        if (!isMultiSelectionEnabled) {
            new OptionDialog(ListActivityAudio.this, list.get(position).getPath(), FileType.AUDIO, position).show();
        } else {
            String key = String.valueOf(position);
            PhotosDetails details = list.get(position);
            if (details.isSelected()) {
                details.setSelected(false);
                // The contains checks keep each key at most once, so the list size equals the
                // number of selected rows.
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

            audioAdapter.notifyItemChanged(position);

            if (multiSelectionList.size() == 0) {
                isMultiSelectionEnabled = false;
                bindingMain.setMulti(false);
            }

            bindingMain.numImages.setText(String.valueOf(multiSelectionList.size()));
        }
    }

    /**
     * Turns multi-selection on, then toggles the row like a tap; long-pressing the only selected
     * row deselects it and leaves the mode at once.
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

        audioAdapter.notifyItemChanged(position);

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
        audioAdapter.notifyDataSetChanged();
    }

    /**
     * Collects flagged rows in ascending index order, pairing each index with its path;
     * onUnhideSuccessfully depends on this order when it reverses it.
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
        // Visibility of the multi-selection bar is the signal that multi-selection is on; back
        // leaves that mode instead of closing.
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
     * Broadcasts "updateAudio" at once but reloads the folder only after 3000 ms, on the looper of
     * the calling thread.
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


        sendBroadcast(new Intent("updateAudio"));
    }
}
