/*
 * Scans the vault video directory for subfolders that hold at least one file and shows each as a
 * grid card with its file count and first file; tapping a card opens ListVideoActivity for that
 * folder. The scan result lives in the static list, which setAdapater either hands straight to a
 * new VaultVideoAdapter or, when online and not subscribed to ad removal, first passes through
 * ArrangeAds to insert native ad entries. A new adapter reads that static list in its constructor,
 * so list must be assigned before each adapter is built. Rescans happen on creation, when the
 * add-media dialog calls back, and three seconds after an "updateVideo" broadcast. Ad cards load
 * through a static single-thread executor that uses the static context and PreferenceManager set
 * in onCreate.
 */
package com.example.gallery.ui.vault.selectedVault;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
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
import com.example.gallery.ads.TemplateView;
import com.example.gallery.databinding.ItemVaultVideoNewBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListVideoActivity;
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
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements MoveUtils.HiddenStatus so the VaultAddMediaFileDialog opened from the create-folder
 * button can call onCompelted and trigger a rescan.
 */
public class VaultSelectedVideoActivity extends AppCompatActivity implements MoveUtils.HiddenStatus {

    private static final int colSpan = 2;
    /**
     * Static so the static adapter and its loadNativeAD can reach a context; it holds the most
     * recently created instance and stays set after that instance is destroyed.
     */
    static Context context;
    public static ExecutorService executorService;
    RecyclerView recyclerViewVideos;
    LinearLayout noPhotoLayout;
    ImageView btnCreateFolder;
    /**
     * Shared between the activity and VaultVideoAdapter's constructor, which submits whatever this
     * holds at construction time; after ArrangeAds runs it also contains ad placeholder entries.
     */
    private static List<PhotosDetails> list;
    private AdmobAds admobAds;
    private VaultVideoAdapter vaultVideoAdapter;
    private ArrangeAds arrangeAds;
    static PreferenceManager preferenceManager;

    /**
     * Registered in onCreate for the "updateVideo" action and unregistered in onDestroy.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updateVideo")) {
                // UI update here
                Handler handler = new Handler();
                // The no-argument Handler is tied to the thread running onReceive, the main thread
                // here, so the rescan and adapter swap run there three seconds after the broadcast
                // rather than immediately.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        list = getFolders();
                        setAdapater(list);
                    }
                }, 3000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_video);
        context = VaultSelectedVideoActivity.this;
        // A fresh single-thread executor per activity; AddHolder replaces it again each time an ad
        // card holder is created.
        executorService = Executors.newSingleThreadExecutor();
        recyclerViewVideos = findViewById(R.id.recyclerViewVideos);
        noPhotoLayout = findViewById(R.id.noPhotoLayout);
        btnCreateFolder = findViewById(R.id.btnCreateFolder);
        recyclerViewVideos.setHasFixedSize(true);
        preferenceManager = new PreferenceManager(this);
        // colSpan asks for two columns, and GridItemDecorator gets the same span with the _10sdp
        // offset as spacing.
        LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(this, colSpan);
        recyclerViewVideos.setLayoutManager(layoutManagerWrapper);
        int dimen = getResources().getDimensionPixelOffset(R.dimen._10sdp);
        recyclerViewVideos.addItemDecoration(new GridItemDecorator(colSpan, dimen, false));
        vaultVideoAdapter = new VaultVideoAdapter();
        list = getFolders();
        setAdapater(list);

        registerReceiver(receiver, new IntentFilter("updateVideo"));
        admobAds = new AdmobAds(this);

        btnCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VaultAddMediaFileDialog vaultAddMediaFileDialog = VaultAddMediaFileDialog.newInstance("video",null);
                vaultAddMediaFileDialog.setHiddenStatus(VaultSelectedVideoActivity.this);
                vaultAddMediaFileDialog.show(getSupportFragmentManager(), "vault media0");
            }
        });


    }


    /**
     * Builds one PhotosDetails per subfolder: name is the folder name, size is its file count as a
     * string, and path is its first file's absolute path. Folders that are empty or cannot be
     * listed are left out, and an unlistable root yields an empty list, never null.
     */
    private List<PhotosDetails> getFolders() {
        List<PhotosDetails> listNames = new ArrayList<>();
        File folderPath = new File(Constants.VAULT_VIDEO_DIRECTORY + "/");
        // mkdir creates only the last directory level, so if a parent is missing it fails without
        // an exception and listFiles below returns null, giving an empty result.
        if (!folderPath.exists()) {
            folderPath.mkdir();
        }
        File[] listFiles = folderPath.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            for (File listFile : listFiles) {
                if (listFile.isDirectory()) {
                    synchronized (this) {
                        List<String> dataList = countFiles(listFile);
                        if (dataList != null) {
                            PhotosDetails details = new PhotosDetails();
                            details.setName(listFile.getName());
                            details.setSize(dataList.get(0));
                            details.setPath(dataList.get(1));
                            listNames.add(details);
                        }
                    }
                }
            }
        }
        return listNames;
    }

    /**
     * Returns two entries, count then path, or null when the directory is empty or listFiles
     * fails. Example: a folder with three videos gives ["3", absolute path of listFiles[0]];
     * File.listFiles guarantees no order, so which file supplies the path is not fixed.
     */
    private synchronized List<String> countFiles(File directory) {
        File[] listFiles = directory.listFiles();
        if (listFiles != null && listFiles.length > 0) {
            List<String> dataList = new ArrayList<>();
            dataList.add(String.valueOf(listFiles.length));
            dataList.add(listFiles[0].getAbsolutePath());

            return dataList;
        }

        return null;
    }


    /**
     * Shows folder cards and ad cards from one list, using each entry's type to choose the holder;
     * AsyncListDiffer computes diffs off the main thread.
     */
    public static class VaultVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int VIEW_DEFAULT = 0;
        private static final int VIEW_TYPE = 1;

        DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {

            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                // Identity is the first file's path, so a folder whose first listed file changes
                // is treated as one item removed and another added.
                return newItem.getPath().equals(oldItem.getPath());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                // Contents are compared by the file count string, so a folder that keeps its count
                // but swaps files is seen as unchanged.
                return newItem.getSize().equals(oldItem.getSize());
            }
        };

        private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);

        /**
         * Submits the static list as it stands at construction; AsyncListDiffer treats a null list
         * as empty.
         */
        public VaultVideoAdapter() {
            asyncListDiffer.submitList(list);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Folder entries get the binding-based Holder and ad entries get an AddHolder over
            // item_ad.
            switch (viewType) {
                case VIEW_DEFAULT:
                    return new Holder(ItemVaultVideoNewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE:
                    return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false));
            }
            return null;
        }


        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The type read here is the one getItemViewType returned for this position, so each
            // cast matches the holder built for it.
            final PhotosDetails details = asyncListDiffer.getCurrentList().get(position);
            switch (details.getType()) {
                case VIEW_DEFAULT:
                    ((Holder) holder).bind(details);
                    break;
                case VIEW_TYPE:
                    ((AddHolder) holder).bind(details);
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


        public void setData(List<PhotosDetails> items) {
            asyncListDiffer.submitList(items);
        }

        /**
         * Static, so it depends on onCreate having set context, preferenceManager and
         * executorService. The AdLoader is built and started on the executor thread; a loaded ad
         * goes into the template, which is then made visible, while a failed load leaves its
         * visibility unchanged.
         */
        public static void loadNativeAD(TemplateView template) {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    AdLoader adLoader = new AdLoader.Builder(context, preferenceManager.getGalleryMessageKeyNativeBannerIds() )
                            .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                @Override
                                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                                    if (template != null) {
                                        template.setNativeAd(unifiedNativeAd);
                                    }
                                }
                            })
                            .withAdListener(new AdListener() {
                                @Override
                                public void onAdLoaded() {
                                    super.onAdLoaded();
                                    template.setVisibility(View.VISIBLE);
                                }

                                @Override
                                public void onAdFailedToLoad(LoadAdError loadAdError) {
                                    super.onAdFailedToLoad(loadAdError);
                                }
                            }).build();
                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            });
        }

        /**
         * Holds one ad card's template; both bind overloads ignore their argument and start a new
         * ad load every time the holder is bound.
         */
        public static class AddHolder extends RecyclerView.ViewHolder {
            TemplateView template;

            public AddHolder(View itemView) {
                super(itemView);
                template = itemView.findViewById(R.id.template);
                // Each ad holder replaces the shared executor with a new one, so later loads go
                // through the newest executor; the old one shuts down once its queued loads have run.
                if (executorService != null) executorService.shutdown();
                executorService = Executors.newSingleThreadExecutor();
            }

            public void bind(Bucket bucket) {
                loadNativeAD(template);
            }

            public void bind(PhotosDetails details) {
                loadNativeAD(template);
            }
        }


        public static class Holder extends RecyclerView.ViewHolder {

            ItemVaultVideoNewBinding binding;

            public Holder(@NonNull ItemVaultVideoNewBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                binding.setHolder(this);
            }

            public void bind(PhotosDetails bucket) {
                binding.setBucket(bucket);
            }

            /**
             * The path extra is the parent of the first file's path, which is the folder itself.
             * Example: a path of <vault>/Trips/a.mp4 sends <vault>/Trips with the name Trips.
             */
            public void onVideoClick(View v, PhotosDetails bucket) {
                File file = new File(bucket.getPath());
                Intent intent = new Intent(v.getContext(), ListVideoActivity.class);
                intent.putExtra("type", "video");
                intent.putExtra("path", file.getParent());
                intent.putExtra("name", bucket.getName());
                v.getContext().startActivity(intent);
            }


        }

    }

    /**
     * Called through HiddenStatus by the add-media dialog; rescans at once, unlike the broadcast
     * path's three-second delay.
     */
    @Override
    public void onCompelted() {
        list = getFolders();
        setAdapater(list);
    }

    @Override
    public void onDestroy() {
        // Undoes the registration from onCreate; a NullPointerException here is swallowed so
        // destruction continues.
        try {
            unregisterReceiver(receiver);
        } catch (NullPointerException e) {

        }

        // A cancelled AsyncTask skips onPostExecute, so it will not attach an adapter to this
        // destroyed activity's RecyclerView.
        if (arrangeAds != null && arrangeAds.getStatus() == AsyncTask.Status.RUNNING) {
            arrangeAds.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Attaches a fresh adapter either at once or, on the ad path, only when ArrangeAds finishes.
     */
    private void setAdapater(List<PhotosDetails> folders) {
        list = folders;
        // Ads are mixed in only when a network is available and the ad-removal subscription is
        // inactive.
        if (NetworkUtils.isNetworkAvailable(this) && !preferenceManager.getIsAddRemoveSubscribed()) {
            arrangeAds = new ArrangeAds(list);
            arrangeAds.execute();
        } else {
            vaultVideoAdapter = new VaultVideoAdapter();
            recyclerViewVideos.setAdapter(vaultVideoAdapter);
        }

        // Visibility follows the plain folder count, because list still holds the folders without
        // ads here; on the ArrangeAds path this runs before the task finishes.
        if (list.size() > 0) {
            noPhotoLayout.setVisibility(View.GONE);
        } else {
            noPhotoLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the ad-mixed list off the main thread and, in onPostExecute, installs it as the
     * static list and attaches a new adapter. On one of the caught exceptions the folder list is
     * returned unchanged, without ads.
     */
    private class ArrangeAds extends AsyncTask<Void, Void, List<PhotosDetails>> {

        List<PhotosDetails> bucketList;

        public ArrangeAds(List<PhotosDetails> bucketList) {
            this.bucketList = bucketList;
        }

        // Interleaves an ad placeholder entry at every fifth position of the folder list
        @Override
        protected List<PhotosDetails> doInBackground(Void... voids) {
            try {
                // One placeholder object, typed as an ad entry, is reused for every ad slot, with
                // its path set to the folder index i at each slot.
                PhotosDetails details = new PhotosDetails();
                details.setType(VaultVideoAdapter.VIEW_TYPE);
                List<PhotosDetails> mainList = new ArrayList<>();
                int adIndex = 0, adCount = 0;
                for (int i = 0; i < bucketList.size(); i++) {
                    // Example with six folders b0 to b5: i=0 gives [ad, b0]; i=1 to 4 append b1 to
                    // b4; at i=5 the ad lands at index 6 and b5 after it, then the move below puts
                    // it at index 5, giving [ad, b0, b1, b2, b3, ad, b4, b5]. Ads thus sit at
                    // positions 0, 5, 10 and so on, with four folders between them.
                    if (i % 5 == 0) {
                        adCount = i / 5;
                        adIndex = i;
                        details.setPath(String.valueOf(i));
                        mainList.add(details);

                    }
                    mainList.add(bucketList.get(i));
                    if (adIndex != 0) {
                        // The ad entry just added sits at adIndex + adCount; it moves to i, ahead
                        // of the folders after it, so the folders keep their order.
                        mainList.add(i, mainList.remove(adIndex + adCount));
                        adIndex = 0;
                        adCount = 0;
                    }
                }
                // For n folders the result has n + ceil(n/5) entries, for example 6 + 2 = 8; an
                // empty folder list returns an empty list.
                return mainList;
            } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException e) {
                return bucketList;
            }
        }

        @Override
        protected void onPostExecute(List<PhotosDetails> mainList) {
            super.onPostExecute(mainList);
            // list must hold the mixed list before the constructor below runs, since
            // VaultVideoAdapter submits the static list.
            list = mainList;
            vaultVideoAdapter = new VaultVideoAdapter();
            recyclerViewVideos.setAdapter(vaultVideoAdapter);
        }
    }


}
