/*
 * Shows the vault's photo folders as a two-column grid. Each non-empty subdirectory of the vault
 * photo directory becomes one entry with its name, entry count and first file path, and tapping an
 * entry opens ListActivityPhoto for that folder. getFolders scans the disk. setAdapater then
 * either shows that list directly or, when the network is up and the user has no ad-removal
 * subscription, runs ArrangeAds to add native ad entries first. The static list passes data
 * between these steps: every new VaultPhotAdapter submits it in its constructor, so it must be
 * assigned before the adapter is built.
 */
package com.example.gallery.ui.vault.selectedVault;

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
import com.example.gallery.ads.TemplateView;
import com.example.gallery.databinding.ItemVaultPhotoBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListActivityPhoto;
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

public class VaultSelectedPhotosActivity extends AppCompatActivity implements MoveUtils.HiddenStatus {

    RecyclerView recyclerViewPhotos;
    LinearLayout noPhotoLayout;
    ImageView btnCreateFolder;
    /**
     * Shared with VaultPhotAdapter's constructor, which submits whatever this holds; after
     * ArrangeAds finishes it also contains the ad entries.
     */
    private static List<PhotosDetails> list;
    private static final int colSpan = 2;
    private VaultPhotAdapter vaultPhotAdapter;
    private AdmobAds admobAds;
    /**
     * Static so the static loadNativeAD can read the native ad unit id; loadNativeAD relies on
     * onCreate having set it.
     */
    static PreferenceManager preferenceManager;
    /**
     * Runs ad loads one at a time; onCreate creates it and each AddHolder replaces it.
     */
    public static ExecutorService executorService;
    /**
     * Holds this activity for the AdLoader in loadNativeAD, since that static method has no
     * instance of its own.
     */
    static Context context;
    /**
     * Kept so onDestroy can cancel an arrangement that is still running.
     */
    private ArrangeAds arrangeAds;

    /**
     * Registered in onCreate for the same action; rescans the vault and rebuilds the grid whenever
     * a broadcast announces a change.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive(Context context, Intent intent) {
            // check the inbound broadcast intent and fetch the updates
            if (intent.getAction().equals("updatePhoto"))
            {
                list = getFolders();
                setAdapater(list);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_photos);
        context=VaultSelectedPhotosActivity.this;
        executorService= Executors.newSingleThreadExecutor();
        recyclerViewPhotos = findViewById(R.id.recyclerViewPhotos);
        noPhotoLayout = findViewById(R.id.noPhotoLayout);
        btnCreateFolder = findViewById(R.id.btnCreateFolder);
        recyclerViewPhotos.setHasFixedSize(true);
        preferenceManager=new PreferenceManager(this);
        // The same two-column span goes to the layout manager and to the item decorator, so both
        // work with two columns.
        LinearLayoutManagerWrapper layoutManager=new LinearLayoutManagerWrapper(this,colSpan);
        recyclerViewPhotos.setLayoutManager(layoutManager);
        // Pixel value of the spacing resource, passed to the decorator for the gaps between cells.
        int spacingInDpForQuality = getResources().getDimensionPixelOffset(R.dimen._10sdp);
        recyclerViewPhotos.addItemDecoration(new GridItemDecorator(colSpan, spacingInDpForQuality, false));
        // This first adapter is never attached; setAdapater, or ArrangeAds afterwards, builds the
        // one the grid shows.
        vaultPhotAdapter = new VaultPhotAdapter();
        list = getFolders();
        setAdapater(list);
        // Registered after the first scan, so later rescans come only from this broadcast or from
        // the dialog callback.
        registerReceiver(receiver,new IntentFilter("updatePhoto"));

        admobAds = new AdmobAds(this);
        btnCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                VaultAddMediaFileDialog vaultAddMediaFileDialog = VaultAddMediaFileDialog.newInstance("image", null);
                // The dialog reports back through onCompelted, which rescans the folders.
                vaultAddMediaFileDialog.setHiddenStatus(VaultSelectedPhotosActivity.this);
                vaultAddMediaFileDialog.show(getSupportFragmentManager(), "vault media0");
            }
        });

    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public void onDestroy() {
        // Only a NullPointerException is swallowed here; any other error from unregistering
        // propagates.
        try{
            unregisterReceiver(receiver);
        }catch(NullPointerException e) {
        }
        // cancel(true) keeps onPostExecute from running, so no adapter is set on a destroyed
        // screen.
        if (arrangeAds != null && arrangeAds.getStatus() == AsyncTask.Status.RUNNING) {
            arrangeAds.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Builds one entry per subdirectory and skips files lying directly in the vault directory as
     * well as empty subdirectories. Example: a folder "Trips" with 3 entries gives name "Trips",
     * size "3" and the path of whichever entry listFiles returns first, and that order is not
     * guaranteed.
     */
    private List<PhotosDetails> getFolders() {
        List<PhotosDetails> vaultBuckets = new ArrayList<PhotosDetails>();
        File path2 = new File(Constants.VAULT_PHOTO_DIRECTORY + "/");
        // mkdir creates only the last directory. If a parent is missing it returns false,
        // listFiles below yields null, and the result is an empty list.
        if (!path2.exists()) {
            path2.mkdir();
        }
        File[] files = path2.listFiles();
        if (files != null && files.length > 0) {
            for (File file1 : files) {
                if (file1.isDirectory()) {
                    // Locks the same monitor as the synchronized countFiles; Java locks are
                    // reentrant, so the nested call does not block.
                    synchronized (this) {
                        List<String> uris = countFiles(file1);
                        if (uris != null) {
                            PhotosDetails bucket = new PhotosDetails();
                            bucket.setName(file1.getName());
                            bucket.setSize(uris.get(0));
                            bucket.setPath(uris.get(1));
                            bucket.setType(VaultPhotAdapter.VIEW_DEFAULT);
                            vaultBuckets.add(bucket);
                        }
                    }
                }
            }
        }

        return vaultBuckets;
    }

    /**
     * Returns the entry count and the first entry's absolute path as strings, or null when the
     * folder is empty or cannot be listed. getFolders reads index 0 as the size and index 1 as the
     * path. The count includes subdirectories.
     */
    private synchronized List<String> countFiles(File file) {
        File[] files = file.listFiles();
        if (files != null && files.length > 0) {

            List<String> uris = new ArrayList<String>();
            uris.add(String.valueOf(files.length));
            uris.add(files[0].getAbsolutePath());
            return uris;
        }
        return null;
    }

    @Override
    public void onCompelted() {
        list = getFolders();
        setAdapater(list);

    }

    /**
     * Renders PhotosDetails entries as folder cells (type 0) or native ad cells (type 1), taking
     * the view type from each entry's own type.
     */
    public static class VaultPhotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private static final int VIEW_DEFAULT = 0;
        private static final int VIEW_TYPE = 1;

        /**
         * The adapter is rebuilt for every refresh, so the static list must already hold the
         * entries to show when this runs.
         */
        public VaultPhotAdapter() {
            // Field initializers run before this body, so asyncListDiffer already exists here.
            asyncListDiffer.submitList(list);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Any other view type falls through to the null return.
            switch (viewType) {
                case VIEW_DEFAULT:
                    return new Holder(ItemVaultPhotoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
                case VIEW_TYPE:
                    return new AddHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false));
            }
            return null;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

            // The entry's own type picks the holder cast, the same value getItemViewType returned
            // when this holder was created.
            PhotosDetails bucket = asyncListDiffer.getCurrentList().get(position);
            switch (bucket.getType()) {
                case VIEW_DEFAULT:
                    ((Holder) holder).bind(bucket);
                    break;
                case VIEW_TYPE:

                        ((AddHolder) holder).bind(bucket);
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

        /**
         * Two entries count as the same cell when their first-file paths match, and as unchanged
         * when their count strings match.
         */
        DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.getPath().equals(oldItem.getPath());
            }

            @Override
            public boolean areContentsTheSame(@NonNull PhotosDetails oldItem, @NonNull PhotosDetails newItem) {
                return newItem.getSize().equals(oldItem.getSize());
            }
        };

        private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);

        /**
         * Hands a new list to the differ, which compares it with the current one and dispatches
         * the changes to this adapter.
         */
        public void setData(List<PhotosDetails> vaultBuckets) {
            asyncListDiffer.submitList(vaultBuckets);
        }

        /**
         * Folder cell; the binding is given both the entry and this holder as variables.
         */
        public static class Holder extends RecyclerView.ViewHolder {
            ItemVaultPhotoBinding binding;

            public Holder(@NonNull ItemVaultPhotoBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
                this.binding.setHolder(this);
            }

            public void onPhotoClick(View v, PhotosDetails bucket) {
                // The stored path is a file inside the folder, so its parent is the folder passed
                // to ListActivityPhoto along with the media type and folder name.
                File file = new File(bucket.getPath());
                Intent intent = new Intent(v.getContext(), ListActivityPhoto.class);
                intent.putExtra("type", "image");
                intent.putExtra("path", file.getParent());
                intent.putExtra("name", bucket.getName());
                v.getContext().startActivity(intent);
            }

            public void bind(PhotosDetails bucket) {
                binding.setBucket(bucket);
            }
        }

        /**
         * Ad cell whose TemplateView is filled by loadNativeAD.
         */
        public static class AddHolder extends RecyclerView.ViewHolder {
            TemplateView templateView;

            public AddHolder(@NonNull View itemView) {
                super(itemView);
                templateView = itemView.findViewById(R.id.template);
                // Each ad holder replaces the shared static executor with a new single-thread one;
                // the old one shuts down once its queued loads have run.
                if (executorService != null) executorService.shutdown();
                executorService= Executors.newSingleThreadExecutor();
            }

            /**
             * Both bind overloads ignore the entry and start a fresh ad load.
             */
            public void bind(Bucket bucket) {
                loadNativeAD(templateView);
            }

            public void bind(PhotosDetails bucket) {
                loadNativeAD(templateView);
            }
        }
    }

    /**
     * Queues an AdLoader build on the static executor, using the static context and the native ad
     * unit id from preferences. A loaded ad is set on the given view, which becomes visible in
     * onAdLoaded. A failure only calls super, so the view keeps its current visibility. Each bind
     * starts a new request.
     */
    public static void loadNativeAD(TemplateView templateView) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                        new AdLoader.Builder(context,preferenceManager.getGalleryMessageKeyNativeBannerIds())
                                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                                    @Override
                                    public void onUnifiedNativeAdLoaded(@NonNull UnifiedNativeAd ad) {
                                        if (templateView != null) {
                                                templateView.setNativeAd(ad);
                                        }
                                    }
                                }).withAdListener(new AdListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                templateView.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                super.onAdFailedToLoad(loadAdError);
                            }
                        }).build().loadAd(new AdRequest.Builder().build());
                    }
                });
    }

    /**
     * Stores the folder list, then chooses a path: without network, or with the ad-removal
     * subscription, a plain adapter is built now; otherwise ArrangeAds builds it later. The
     * empty-state view is decided from the folder list alone, because ArrangeAds has not finished
     * yet, so ad entries never hide it.
     */
    private void setAdapater(List<PhotosDetails> list) {
        this.list = list;
        if (!NetworkUtils.isNetworkAvailable(this) || preferenceManager.getIsAddRemoveSubscribed()) {
            vaultPhotAdapter = new VaultPhotAdapter();
            recyclerViewPhotos.setAdapter(vaultPhotAdapter);
        } else {

            arrangeAds = new ArrangeAds(list);
            arrangeAds.execute();
        }
        if (this.list.size() > 0) {
            noPhotoLayout.setVisibility(View.GONE);
        } else {
            noPhotoLayout.setVisibility(View.VISIBLE);
        }
    }

    // Builds the list with an ad placeholder entry inserted every five folders
    private class ArrangeAds extends AsyncTask<Void, Void, List<PhotosDetails>> {
        List<PhotosDetails> bucketList;

        public ArrangeAds(List<PhotosDetails> bucketList) {
            this.bucketList = bucketList;
        }

        @Override
        protected List<PhotosDetails> doInBackground(Void... voids) {
            try {
                // This one PhotosDetails object is added for every ad slot, so each setPath below
                // changes the path that all ad entries report; the last value set wins.
                PhotosDetails bucket = new PhotosDetails();
                bucket.setType(VaultPhotAdapter.VIEW_TYPE);
                List<PhotosDetails> tempList = new ArrayList<>();

                // Worked example with 7 folders: i=0 gives [ad,f0]; i=1..4 gives
                // [ad,f0,f1,f2,f3,f4]; at i=5 the entry is appended at index 6 and f5 at index 7,
                // then moving the entry from 5+1 to 5 gives [ad,f0,f1,f2,f3,ad,f4,f5], and i=6
                // appends f6.
                int adIndex = 0, adCount = 0;
                for (int i = 0; i < bucketList.size(); i++) {
                    // An ad entry is queued before folders 0, 5, 10 and so on; the move below
                    // takes it from i + adCount (adCount = i/5, the ad entries already inserted)
                    // to i, so the folders keep their order.
                    if (i % 5 == 0) {
                        bucket.setPath(String.valueOf(i));
                        tempList.add(bucket);
                        adCount = i / 5;
                        adIndex = i;
                    }
                    tempList.add(bucketList.get(i));
                    // On the first pass adIndex is 0 and the ad already sits at index 0, so no
                    // move is needed.
                    if (adIndex != 0) {
                        tempList.add(i, tempList.remove(adIndex + adCount));
                        adIndex = 0;
                        adCount = 0;
                    }
                }
                // Example with 12 folders: ad entries end at positions 0, 5 and 10, with four
                // folders between each, for 15 entries in all.
                return tempList;
            } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException e) {
                // On these exceptions the folders are shown without ad entries.
                return bucketList;
            }
        }

        @Override
        protected void onPostExecute(List<PhotosDetails> bucketsList) {
            super.onPostExecute(bucketsList);
            // list is assigned before the adapter is built because the adapter's constructor
            // submits the static list.
            list = bucketsList;
            vaultPhotAdapter = new VaultPhotAdapter();
            recyclerViewPhotos.setAdapter(vaultPhotAdapter);
        }

    }

    private void showInterstitila() {
        // Shows the interstitial only when admobAds reports it loaded; otherwise nothing happens.
        if (admobAds.isAdLoaded()) {
            admobAds.showInterstitial();
        }

    }

}
