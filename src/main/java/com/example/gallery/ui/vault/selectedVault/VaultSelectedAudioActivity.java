/*
 * Shows the vault's audio folders as a two-column grid, one row per subfolder of the vault audio
 * directory that holds at least one entry, with its entry count and the path of one entry inside
 * it. The row list lives in a static field that the adapter's constructor reads, so each refresh
 * first reassigns that field and then builds a new adapter. Refreshes come from onCreate, an
 * "updateAudio" broadcast and the add-media dialog's completion callback. When the device is
 * online and ad removal is not subscribed, an AsyncTask first mixes native-ad rows into the list,
 * and ad rows load their ads on a shared single-thread executor.
 */
package com.example.gallery.ui.vault.selectedVault;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.ads.TemplateView;
import com.example.gallery.databinding.ItemVaultAudioBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListActivityAudio;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;
import com.example.gallery.util.Constants;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.MoveUtils;
import com.example.gallery.util.NetworkUtils;
import com.example.gallery.util.PreferenceManager;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

public class VaultSelectedAudioActivity extends AppCompatActivity implements MoveUtils.HiddenStatus {
    ImageView btnCreateFolder ;
    private VaultPhotAdapter vaultPhotAdapter;
    RecyclerView recyclerViewAudios;
    static Context context;
    /**
     * Rows currently shown, ad rows included once ArrangeAds finishes; VaultPhotAdapter's
     * constructor submits whatever this holds at the moment it is built.
     */
    @SuppressLint("StaticFieldLeak")
    private static List<PhotosDetails> list;
    /**
     * Used as both the layout manager's span count and the grid decoration's column count, so the
     * two stay in step.
     */
    private static final int colSpan = 2;
    /**
     * Must be set in onCreate before any ad row loads, since loadNativeAD reads the native ad unit
     * id from it.
     */
    @SuppressLint("StaticFieldLeak")
    static PreferenceManager preferenceManager;
    private AdmobAds admobAds;

    /**
     * Shown when the refreshed folder list is empty and hidden when it has entries.
     */
    LinearLayout noPhotoLayout;

    @SuppressLint("NotifyDataSetChanged")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_audio);
        context = VaultSelectedAudioActivity.this;

        recyclerViewAudios = findViewById(R.id.recyclerViewAudios);

        noPhotoLayout = findViewById(R.id.noPhotoLayout);
        btnCreateFolder = findViewById(R.id.btnCreateFolder);
        recyclerViewAudios.setHasFixedSize(true);
        preferenceManager = new PreferenceManager(VaultSelectedAudioActivity.this);
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(context, colSpan);
        recyclerViewAudios.setLayoutManager(linearLayoutManagerWrapper);
        int spacing = getResources().getDimensionPixelOffset(R.dimen._10sdp);
        recyclerViewAudios.addItemDecoration(new GridItemDecorator(colSpan, spacing, false));

        // The adapter built here submits the static list as it stands before getFolders runs;
        // setAdapater below replaces it with one built from the fresh list.
        vaultPhotAdapter = new VaultPhotAdapter();
        list = getFolders();
        setAdapater(list);
        // Lets other screens trigger a reload by broadcasting the "updateAudio" action; it is
        // unregistered in onDestroy.
        registerReceiver(receiver, new IntentFilter("updateAudio"));

        btnCreateFolder.setOnClickListener(view -> {

            VaultAddMediaFileDialog vaultAddMediaFileDialog = VaultAddMediaFileDialog.newInstance("audio", null);
            // The dialog reports back through onCompelted, which reloads the folders.
            vaultAddMediaFileDialog.setHiddenStatus(VaultSelectedAudioActivity.this);
            vaultAddMediaFileDialog.show(getSupportFragmentManager(), "vault media0");
        });

        admobAds = new AdmobAds(this);

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void showInterstitila() {
        if (admobAds.isAdLoaded()) {
            admobAds.showInterstitial();
        }
    }


    @Override
    public void onDestroy() {
        // The receiver registered in onCreate is released before the activity goes away.
        try {
            unregisterReceiver(receiver);
        } catch (NullPointerException ignored) {
        }
        // A still-running ArrangeAds is cancelled so its onPostExecute does not run and set an
        // adapter on a destroyed activity.
        if (arrangeAds != null) {
            if (arrangeAds.getStatus() == AsyncTask.Status.RUNNING) {
                arrangeAds.cancel(true);
            }
        }
        super.onDestroy();
    }

    /**
     * Builds one row per subfolder; folders whose listing is empty or unreadable are skipped
     * because countFiles returns null. For example, a folder Songs with three entries gives name
     * Songs, size "3" and the path of its first listed entry, such as .../Songs/a.mp3.
     */
    private List<PhotosDetails> getFolders() {
        List<PhotosDetails> folders = new ArrayList<>();
        File parentDirectory = new File(Constants.VAULT_AUDIO_DIRECTORY + "/");
        // Creates the vault directory on first use so listFiles has a directory to read; mkdir
        // creates only this last level.
        if (!parentDirectory.exists()) {
            parentDirectory.mkdir();
        }
        File[] listedFiles = parentDirectory.listFiles();
        if (listedFiles != null && listedFiles.length > 0) {
            for (File file : listedFiles) {
                if (file.isDirectory()) {
                    synchronized (this) {
                        List<String> basicInfo = countFiles(file);
                        if (basicInfo != null) {
                            PhotosDetails folder = new PhotosDetails();
                            folder.setName(file.getName());
                            folder.setSize(basicInfo.get(0));
                            folder.setPath(basicInfo.get(1));
                            // Every folder row gets the default view type; ad rows are added later
                            // by ArrangeAds.
                            folder.setType(VaultPhotAdapter.VIEW_DEFAULT);
                            folders.add(folder);
                        }
                    }
                }
            }

        }


        return folders;
    }

    /**
     * Returns two strings, the number of entries and the absolute path of the first entry in
     * listing order, or null when the folder is empty or cannot be listed. Subfolders count as
     * entries too.
     */
    private synchronized List<String> countFiles(File dir) {
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            List<String> basicInfo = new ArrayList<>();
            basicInfo.add(String.valueOf(files.length));
            basicInfo.add(files[0].getAbsolutePath());
            return basicInfo;
        }
        return null;
    }

    /**
     * Reloads the folders on each "updateAudio" broadcast, the same way onCompelted does.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @SuppressLint("NotifyDataSetChanged")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updateAudio")) {
                list = getFolders();
                setAdapater(list);
            }

        }
    };


    /**
     * Serves two row types chosen by each item's type field, folder rows and native-ad rows, with
     * list changes diffed on a background thread by AsyncListDiffer.
     */
    public static class VaultPhotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private static final int VIEW_DEFAULT = 0;
        private static final int VIEW_TYPE = 1;
        /**
         * Rows are the same item when their paths match and unchanged when their size strings, the
         * entry counts, match.
         */
        DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(PhotosDetails oldItem, PhotosDetails newItem) {
                return newItem.getPath().equals(oldItem.getPath());
            }

            @Override
            public boolean areContentsTheSame(PhotosDetails oldItem, PhotosDetails newItem) {
                return newItem.getSize().equals(oldItem.getSize());
            }
        };
        private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);


        /**
         * Starts from the outer static list, so callers assign that list before building the
         * adapter.
         */
        public VaultPhotAdapter() {
            asyncListDiffer.submitList(list);
        }


        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Unknown view types return null, so every item must carry one of the two types.
            switch (viewType) {
                case VIEW_DEFAULT:
                    ItemVaultAudioBinding itemVaultPhotosBinding = ItemVaultAudioBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

                    return new Holder(itemVaultPhotosBinding);
                case VIEW_TYPE:
                    return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false));
                default:
                    return null;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The item's own type picks the cast, matching the holder kind that getItemViewType
            // asked onCreateViewHolder to create.
            PhotosDetails model = asyncListDiffer.getCurrentList().get(position);
            int type = model.getType();
            switch (type) {
                case VIEW_DEFAULT:
                    ((Holder) holder).bind(model);
                    break;
                case VIEW_TYPE:
                    ((AddHolder) holder).bind(model);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return asyncListDiffer.getCurrentList().size();
        }

        @Override
        public int getItemViewType(int position) {
            return asyncListDiffer.getCurrentList().get(position).getType();
        }

        public void setData(List<PhotosDetails> newList) {
            asyncListDiffer.submitList(newList);
        }

        public static class Holder extends RecyclerView.ViewHolder {
            ItemVaultAudioBinding binding;

            public Holder(ItemVaultAudioBinding itemView) {
                super(itemView.getRoot());
                binding = itemView;
                // Giving the binding this holder lets the layout call onPhotoClick.
                binding.setHolder(this);
            }

            public void bind(PhotosDetails photosDetails) {
                binding.setBucket(photosDetails);
            }

            /**
             * The stored path points at an entry inside the folder, so its parent is the folder
             * itself; with .../Songs/a.mp3 the list screen receives .../Songs and the name Songs.
             */
            public void onPhotoClick(View v, PhotosDetails photosDetails) {
                File selectedFolder = new File(photosDetails.getPath());
                Intent intent = new Intent(v.getContext(), ListActivityAudio.class);
                intent.putExtra("type", "image");
                intent.putExtra("path", selectedFolder.getParent());
                intent.putExtra("name", photosDetails.getName());
                v.getContext().startActivity(intent);
            }
        }

        public static class AddHolder extends RecyclerView.ViewHolder {
            TemplateView templateView;

            public AddHolder(View itemView) {
                super(itemView);
                templateView = itemView.findViewById(R.id.template);
                // Each ad holder that is created puts a new single-thread executor in the shared
                // static field, shutting the old one down once its queued loads have run.
                // loadNativeAD posts to whichever executor is there at that moment.
                if (PhotosAdapter.executorService != null) PhotosAdapter.executorService.shutdown();
                PhotosAdapter.executorService = Executors.newSingleThreadExecutor();
            }


            /**
             * Both overloads ignore their argument and only request an ad into this row's
             * template.
             */
            public void bind(Bucket bucket) {
                loadNativeAD(templateView);
            }

            public void bind(PhotosDetails photosDetails) {
                loadNativeAD(templateView);
            }


        }
    }

    /**
     * Queues one native-ad request on the executor the latest AddHolder created; the ad unit id
     * comes from the static preferenceManager.
     */
    public static void loadNativeAD(final TemplateView templateView) {
        PhotosAdapter.executorService.execute(new Runnable() {
            @Override
            public void run() {
                AdLoader adLoader = new AdLoader.Builder(templateView.getContext(), preferenceManager.getGalleryMessageKeyNativeBannerIds())
                        .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                            @Override
                            public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd unifiedNativeAd) {
                                if (templateView != null) {
                                    templateView.setNativeAd(unifiedNativeAd);
                                }
                            }
                        }).withAdListener(new AdListener() {
                            // The template becomes visible only after a successful load; on
                            // failure nothing beyond the default handling runs.
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                templateView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                            }
                        })
                        .build();

                adLoader.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Called by the add-media dialog when it finishes; reloads the folders and rebuilds the
     * adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCompelted() {
        list = getFolders();
        setAdapater(list);
    }


    /**
     * Kept so onDestroy can cancel a pass still in progress.
     */
    private ArrangeAds arrangeAds;

    /**
     * Builds the adapter from the static list, which callers set to the same list passed in.
     * Offline or with ad removal subscribed, the adapter is replaced at once; otherwise ArrangeAds
     * inserts ad rows first and replaces the adapter when done, leaving the old one on screen
     * meanwhile.
     */
    private void setAdapater(List<PhotosDetails> list) {
        if (NetworkUtils.isNetworkAvailable(VaultSelectedAudioActivity.this)) {
            if (!preferenceManager.getIsAddRemoveSubscribed()) {
                arrangeAds = new ArrangeAds(list);
                arrangeAds.execute();
            } else {
                vaultPhotAdapter = new VaultPhotAdapter();
                recyclerViewAudios.setAdapter(vaultPhotAdapter);
            }

        } else {
            vaultPhotAdapter = new VaultPhotAdapter();
            recyclerViewAudios.setAdapter(vaultPhotAdapter);
        }

        // The empty-state view follows the folder list without ad rows; a null list leaves it as
        // it is.
        if (list != null) {
            if (list.size() > 0) {
                noPhotoLayout.setVisibility(View.GONE);
            } else {
                noPhotoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds ad rows on a background thread, then hands the result to the main thread in
     * onPostExecute.
     */
    private class ArrangeAds extends AsyncTask<Void, Void, List<PhotosDetails>> {

        List<PhotosDetails> bucketList;

        public ArrangeAds(List<PhotosDetails> bucketList) {
            this.bucketList = bucketList;
        }

        // Inserts an ad entry every five folders.
        @Override
        protected List<PhotosDetails> doInBackground(Void... voids) {
            try {
                // A single PhotosDetails object serves as every ad row in the result; its path is
                // overwritten with each folder index where an ad goes.
                PhotosDetails model = new PhotosDetails();
                model.setType(VaultPhotAdapter.VIEW_TYPE);
                int adIndex = 0;
                int adCount = 0;
                List<PhotosDetails> listNew = new ArrayList<>();
                for (int i = 0; i < bucketList.size(); i++) {
                    // For example, with six folders: i = 0 yields [ad, f0]; f1 to f4 are appended;
                    // i = 5 appends ad and f5 and then moves the ad from index 6 to 5, giving
                    // [ad, f0, f1, f2, f3, ad, f4, f5].
                    if (i % 5 == 0) {
                        model.setPath(String.valueOf(i));
                        listNew.add(model);
                        adCount = i / 5;
                        adIndex = i;
                    }
                    listNew.add(bucketList.get(i));
                    if (adIndex != 0) {
                        // The ad moves from i + i/5 to i, ahead of the folders after it, so the
                        // folders keep their order; it runs only on rows where i is a positive
                        // multiple of five.
                        listNew.add(i, listNew.remove(adIndex + adCount));
                        adIndex = 0;
                        adCount = 0;
                    }
                }
                return listNew;
            } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException e) {
                // If rebuilding throws one of these, the folders are shown without ad rows.
                return bucketList;
            }
        }

        @Override
        protected void onPostExecute(List<PhotosDetails> buckets) {
            super.onPostExecute(buckets);
            // onPostExecute runs on the main thread; the list is stored before the new adapter is
            // built because the constructor reads it.
            list = buckets;
            vaultPhotAdapter = new VaultPhotAdapter();
            recyclerViewAudios.setAdapter(vaultPhotAdapter);

        }
    }


}
