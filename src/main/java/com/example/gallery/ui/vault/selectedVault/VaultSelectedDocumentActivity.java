/*
 * Shows each non-empty subfolder of the vault document directory as a tile with its entry count,
 * and opens the folder's document list when a tile is tapped. getFolders builds the tile list, and
 * setAdapater publishes it through the static list field, which every new VaultPhotAdapter submits
 * to its AsyncListDiffer when it is constructed. When the network is up and the user has no
 * ad-removal subscription, the ArrangeAds task first inserts native-ad placeholders in the
 * background and attaches the adapter in onPostExecute; otherwise the adapter is attached at once.
 * An "updateDocument" broadcast and the HiddenStatus callback onCompelted both rerun the same
 * rebuild.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.example.gallery.adapter.photos.PhotosAdapter;
import com.example.gallery.ads.TemplateView;
import com.example.gallery.databinding.ItemVaultDocumentBinding;
import com.example.gallery.editor.ads.AdmobAds;
import com.example.gallery.model.Bucket;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.ListActivityDocument;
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

public class VaultSelectedDocumentActivity extends AppCompatActivity implements MoveUtils.HiddenStatus {

    RecyclerView recyclerViewAudios;
    LinearLayout noPhotoLayout;
    ImageView btnCreateFolder;
    /**
     * Static so the static loadNativeAD can read the native ad unit id; it is only valid after
     * onCreate has run.
     */
    static PreferenceManager preferenceManager;
    private static final int colSpan =2;
    static Context context;
    private VaultPhotAdapter vaultPhotAdapter;
    /**
     * Static because VaultPhotAdapter's constructor reads it, so this must hold the new data
     * before each adapter is constructed.
     */
    private static List<PhotosDetails> list;
    /**
     * Kept so onDestroy can cancel a placeholder task that is still running.
     */
    private ArrangeAds arrangeAds;
    private AdmobAds admobAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vault_selected_document);

        context = this;
        recyclerViewAudios = findViewById(R.id.recyclerViewAudios);
        noPhotoLayout = findViewById(R.id.noPhotoLayout);
        btnCreateFolder = findViewById(R.id.btnCreateFolder);
        recyclerViewAudios.setHasFixedSize(true);
        preferenceManager = new PreferenceManager(this);

        // colSpan (2) goes to both the layout manager and the item decorator so that they agree on
        // the column count; spacing comes from the _10sdp dimension.
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this, colSpan);
        recyclerViewAudios.setLayoutManager(linearLayoutManagerWrapper);
        int spacing = getResources().getDimensionPixelOffset(R.dimen._10sdp);
        recyclerViewAudios.addItemDecoration(new GridItemDecorator(colSpan,spacing,false));

        vaultPhotAdapter = new VaultPhotAdapter();
        // Loads the folders from disk on the main thread before the first adapter is attached.
        list = getFolders();

        setAdapater(list);
        // Registered here and unregistered in onDestroy, so the list reloads only while the
        // activity exists.
        registerReceiver(receiver, new IntentFilter("updateDocument"));


        btnCreateFolder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VaultAddMediaFileDialog addMediaFileDialog = VaultAddMediaFileDialog.newInstance("document", null);
                // Registers this activity as the dialog's HiddenStatus listener, whose onCompelted
                // reloads the folder tiles.
                addMediaFileDialog.setHiddenStatus(VaultSelectedDocumentActivity.this);
                addMediaFileDialog.show(getSupportFragmentManager(), "vault media0");
            }
        });
        admobAds=new AdmobAds(this);
    }

    /**
     * Rescans the directory and rebuilds the adapter on each "updateDocument" broadcast, the same
     * as onCompelted.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("updateDocument")) {

                list = getFolders();
                setAdapater(list);
            }
        }
    };

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @Override
    public void onDestroy() {
        try {
            unregisterReceiver(receiver);
        } catch (NullPointerException e) {
        }
        // cancel(true) stops onPostExecute from running, so a destroyed activity never gets a new
        // adapter set on its RecyclerView.
        if (arrangeAds != null && arrangeAds.getStatus() == AsyncTask.Status.RUNNING) {
            arrangeAds.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Returns a new list that is never null and is empty when the directory cannot be listed. Only
     * subfolders with at least one entry are included; plain files at the top level are skipped.
     */
    private List<PhotosDetails> getFolders() {
        List<PhotosDetails> photosDetailsList = new ArrayList<>();
        File f = new File(Constants.VAULT_DOCUMENT_DIRECTORY+"/");

        // mkdir creates only the last path level, so if a parent is missing, listFiles below
        // returns null and the list stays empty.
        if (!f.exists()) {
            f.mkdir();
        }
        File[] fi = f.listFiles();

        if (fi != null && fi.length > 0) {

            for (File tempFolder : fi) {
                if (tempFolder.isDirectory()) {

                    synchronized (this) {
                        List<String> mList = countFiles(tempFolder);

                        // countFiles returns null for an empty folder, which keeps that folder out
                        // of the tiles.
                        if (mList != null) {

                            PhotosDetails photoDirectory = new PhotosDetails();
                            photoDirectory.setName(tempFolder.getName());
                            // Size holds the entry count as a string, and path holds the first
                            // entry's path, not the folder's. For a folder "Work" with three
                            // files, that gives size "3" and path ".../Work/<first file>".
                            photoDirectory.setSize(mList.get(0));
                            photoDirectory.setPath(mList.get(1));
                            photoDirectory.setType(VaultPhotAdapter.VIEW_DEFAULT);
                            photosDetailsList.add(photoDirectory);
                        }
                    }
                }
            }
        }
        return photosDetailsList;
    }

    /**
     * Locks the same activity monitor as the block in getFolders, so calling it from there just
     * re-enters the lock.
     */
    private synchronized List<String> countFiles(File fb) {
        File[] files = fb.listFiles();
        if (files != null && files.length > 0) {

            List<String> stringList = new ArrayList<>();
            // Counts every direct entry, subfolders included, not only documents.
            stringList.add(String.valueOf(files.length));
            // listFiles has no fixed order, so which entry lands here can vary between scans. Only
            // its parent is used when the tile is opened.
            stringList.add(files[0].getAbsolutePath());
            return stringList;
        }
        return null;
    }

    @Override
    public void onCompelted() {
        // Rebuilds the tiles after the add-media dialog reports through HiddenStatus.
        list = getFolders();
        setAdapater(list);
    }

    /**
     * Count, view types and binding all read the differ's list, which starts from the shared static
     * list.
     */
    public static class VaultPhotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Values must match the type set on each PhotosDetails, since getItemViewType returns that
         * field directly.
         */
        private static final int VIEW_DEFAULT = 0;
        private static final int VIEW_TYPE = 1;

        DiffUtil.ItemCallback<PhotosDetails> itemCallback = new DiffUtil.ItemCallback<PhotosDetails>() {
            @Override
            public boolean areItemsTheSame(PhotosDetails oldItem, PhotosDetails newItem) {
                // Treats two tiles as the same item when their stored first-entry paths match.
                return newItem.getPath().equals(oldItem.getPath());
            }

            @Override
            public boolean areContentsTheSame(PhotosDetails oldItem, PhotosDetails newItem) {
                // Contents count as unchanged when the entry-count strings are equal, so a changed
                // count redraws the tile.
                return newItem.getSize().equals(oldItem.getSize());
            }
        };
        private AsyncListDiffer<PhotosDetails> asyncListDiffer = new AsyncListDiffer<>(this, itemCallback);

        public VaultPhotAdapter() {
            // Reads the static list at construction time, so callers set that list first. A null
            // list shows as empty.
            asyncListDiffer.submitList(list);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            switch (viewType) {
                case VIEW_DEFAULT:
                    ItemVaultDocumentBinding view = ItemVaultDocumentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                    return new Holder(view);
                case VIEW_TYPE:
                    View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad, parent, false);
                    return new AddHolder(mView);

            }
            // Reached only for a type other than 0 or 1.
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Binding relies on the holder type matching the item's type, which holds because
            // getItemViewType reads the same item field.
            PhotosDetails photosDetails = asyncListDiffer.getCurrentList().get(position);
            int type = photosDetails.getType();
            switch (type) {

                case VIEW_DEFAULT:
                    Holder holder1 = (Holder) holder;
                    holder1.bind(photosDetails);
                    break;

                case VIEW_TYPE:
                    AddHolder addHolder = (AddHolder) holder;
                    addHolder.bind(photosDetails);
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

        public void setData(List<PhotosDetails> bucketList) {
            asyncListDiffer.submitList(bucketList);
        }

        public static class Holder extends RecyclerView.ViewHolder {

            ItemVaultDocumentBinding binding;

            public Holder(ItemVaultDocumentBinding view) {
                super(view.getRoot());
                binding = view;
                // Gives the layout access to this holder so its click binding can call
                // onPhotoClick.
                binding.setHolder(this);
            }

            public void bind(PhotosDetails list) {
                binding.setBucket(list);
            }

            public void onPhotoClick(View view, PhotosDetails bucket) {
                File f = new File(bucket.getPath());

                Intent intent = new Intent(view.getContext(), ListActivityDocument.class);
                intent.putExtra("type", "document");
                // The stored path points at the folder's first entry, so its parent is the folder
                // itself, and that folder is what gets passed on.
                intent.putExtra("path", f.getParent());
                intent.putExtra("name", bucket.getName());
                view.getContext().startActivity(intent);
            }
        }

        public static class AddHolder extends RecyclerView.ViewHolder {

            TemplateView templateView;

            public AddHolder(View view) {
                super(view);
                templateView = view.findViewById(R.id.template);
                // Each new ad holder replaces the shared executor with a new single-thread one, and
                // the old one shuts down once its queued loads have run. Ad loads go through the
                // executor current at call time.
                if (PhotosAdapter.executorService != null) PhotosAdapter.executorService.shutdown();
                PhotosAdapter.executorService = Executors.newSingleThreadExecutor();
            }

            /**
             * Both overloads ignore their argument and only start an ad load into this holder's
             * template.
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
     * Runs the builder setup on the shared executor, which an AddHolder constructor has already
     * created by the time bind calls this.
     */
    public static void loadNativeAD(final TemplateView templateView) {
        PhotosAdapter.executorService.execute(new Runnable() {
            @Override
            public void run() {
                // Uses the native ad unit id saved in preferences, so preferenceManager must
                // already be set by onCreate.
                AdLoader.Builder builder = new AdLoader.Builder(templateView.getContext(), preferenceManager.getGalleryMessageKeyNativeBannerIds());

                builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {

                        if (templateView != null) {
                            templateView.setNativeAd(unifiedNativeAd);
                        }
                    }
                }).withAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        // The template becomes visible only after a successful load; on failure
                        // its visibility stays as the layout set it.
                        templateView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Failure adds nothing beyond the superclass behaviour, so a failed slot
                        // keeps its placeholder row.
                        super.onAdFailedToLoad(loadAdError);
                    }
                }).build().loadAd(new AdRequest.Builder().build());

            }
        });
    }

    /**
     * Writes the static list, then either starts placeholder insertion or attaches a new adapter
     * straight away. The empty-state view is updated from the list without placeholders.
     */
    private void setAdapater(List<PhotosDetails> list) {
        this.list = list;
        // Placeholders are added only with a network connection and no ad-removal subscription.
        if (NetworkUtils.isNetworkAvailable(this) && !preferenceManager.getIsAddRemoveSubscribed() ) {
             arrangeAds = new ArrangeAds(list);
            arrangeAds.execute();
        } else {
            vaultPhotAdapter = new VaultPhotAdapter();
            recyclerViewAudios.setAdapter(vaultPhotAdapter);
        }

        // A null list leaves the empty-state view as it is.
        if (this.list != null) {
            if (this.list.size() > 0) {
                noPhotoLayout.setVisibility(View.GONE);
            } else {
                noPhotoLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds a copy of the folder list with ad placeholders in the background, then attaches a
     * fresh adapter on the main thread.
     */
    private class ArrangeAds extends AsyncTask<Void, Void, List<PhotosDetails>> {
        List<PhotosDetails> bucketList;

        public ArrangeAds(List<PhotosDetails> bucketList) {
            this.bucketList = bucketList;
        }

        @Override
        protected List<PhotosDetails> doInBackground(Void... voids) {
            try {
                // One placeholder instance is created here and added at every ad slot; setPath
                // below changes that same object each time.
                PhotosDetails ads = new PhotosDetails();
                ads.setType(VaultPhotAdapter.VIEW_TYPE);

                int adIndex = 0;
                int adCount = 0;

                int freqOfNativeAd = 5;

                // Insert an ad placeholder every freqOfNativeAd items and move it into place
                List<PhotosDetails> clone = new ArrayList<>();
                for (int index = 0; index < bucketList.size(); index++) {
                    // Tracing 11 folders gives placeholders at positions 0, 5 and 10 of the
                    // result, so every fifth slot holds an ad, starting at the top.
                    if (index % freqOfNativeAd == 0) {
                        ads.setPath(String.valueOf(index));
                        clone.add(ads);
                        adCount = index / freqOfNativeAd;
                        adIndex = index;
                    }

                    clone.add(bucketList.get(index));

                    // The move runs only for later ads. The ad was appended just before folder
                    // index, at index + adCount, and is moved to index, ahead of the folders
                    // after it, so the folders keep their order. For index = 5 that means from
                    // position 6 to 5.
                    if (adIndex != 0) {
                        clone.add(index, clone.remove(adIndex + adCount));
                        adIndex = 0;
                        adCount = 0;
                    }
                }

                // An empty input returns an empty list without any placeholders.
                return clone;
            } catch (NullPointerException | IndexOutOfBoundsException | IllegalArgumentException ex) {
                // On any of these exceptions, the list is returned without placeholders, which is
                // null when the input was null.
                return bucketList;
            }
        }

        @Override
        protected void onPostExecute(List<PhotosDetails> list) {
            super.onPostExecute(list);
            // Must run before the adapter below is constructed, since its constructor submits this
            // static list.
            VaultSelectedDocumentActivity.this.list = list;
            vaultPhotAdapter = new VaultPhotAdapter();
            recyclerViewAudios.setAdapter(vaultPhotAdapter);
        }
    }

    /**
     * Shows the interstitial only when one is already loaded; otherwise nothing happens.
     */
    private void showInterstitila(){
        if(admobAds.isAdLoaded()) {
            admobAds.showInterstitial();
        }
    }

}
