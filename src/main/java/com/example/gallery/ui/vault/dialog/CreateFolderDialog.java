/*
 * Shows a dialog for choosing or creating a folder inside a vault directory picked from the file
 * type, then hands the chosen name to a FolderName callback. The constructor lists the directory's
 * subfolders once, with a "New Folder" entry first. showDialog builds the view and shows either
 * that grid or, when the listing is null, the name entry form. Picking entry 0 switches to the
 * name form. Picking any other entry, or confirming a typed name, reports the name and dismisses
 * the dialog. No folder is created on disk here; the callback receives only the name.
 */
package com.example.gallery.ui.vault.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.gallery.R;
import com.example.gallery.ui.PhotosByFolderActivity;
import com.example.gallery.util.Constants;
import com.example.gallery.util.FileType;
import com.example.gallery.util.GridItemDecorator;
import com.example.gallery.util.LinearLayoutManagerWrapper;
import com.example.gallery.util.PermissionUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CreateFolderDialog {
    private AlertDialog alertDialog;
    private AlertDialog.Builder builder;
    private Context context;
    private LinearLayout linearLayoutl;
    /**
     * Stays null unless a constructor assigns it; getFolders builds the listing path from it.
     */
    private String mDirectory = null;
    private List<String>list;
    private FolderName folderName;
    private LinearLayout folder_layout;
    private ConstraintLayout create_layout;
    EditText editText;
    FileType fileType;

    /**
     * This constructor takes no FolderName, so a dialog built with it never reports a choice. It
     * sets mDirectory only when the context is a PhotosByFolderActivity.
     */
    public CreateFolderDialog(Context context){
        this.context = context;

        PermissionUtils.VaultDirectory();

        if(context instanceof PhotosByFolderActivity){
            mDirectory = Constants.VAULT_PHOTO_DIRECTORY;
        }
        list = new ArrayList<>();
        list.add("New Folder");

        list = getFolders();
    }
    public CreateFolderDialog(Context context, FileType fileType , FolderName folderName){
        this.context = context;
        this.fileType = fileType;
        // Photo, video, audio and document map to their own directories; any other value,
        // including null, falls through to the apk directory.
        if(fileType == FileType.PHOTO){
            mDirectory = Constants.VAULT_PHOTO_DIRECTORY;
        }else if(fileType == FileType.VIDEO){
            mDirectory = Constants.VAULT_VIDEO_DIRECTORY;
        }else if(fileType == FileType.AUDIO){
            mDirectory = Constants.VAULT_AUDIO_DIRECTORY;
        }else if(fileType == FileType.DOCUMENT){
            mDirectory = Constants.VAULT_DOCUMENT_DIRECTORY;
        }else{
            mDirectory = Constants.VAULT_APK_DIRECTORY;
        }
        this.folderName = folderName;
        list = new ArrayList<>();
        // The listing is taken once, here, so the dialog shows the folders that existed when it
        // was constructed.
        list = getFolders();
    }
    public void showDialog(){

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.create_folder_dialog, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewFolders);
       create_layout = view.findViewById(R.id.create_layout);
        editText = view.findViewById(R.id.edFolderName);
        Button btDone = view.findViewById(R.id.btDone);
        folder_layout =view.findViewById(R.id.folder_layout);


        int spacing = context.getResources().getDimensionPixelOffset(R.dimen._1sdp);
        // The same count of 3 goes to the layout manager and to GridItemDecorator, with the
        // spacing taken from the _1sdp dimension in pixels.
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(context, 3));
        recyclerView.addItemDecoration(new GridItemDecorator(3, spacing, false));

        btDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The name is trimmed before both the check and the callback. "  Trips " is
                // reported as "Trips", while a name of only spaces shows the toast and keeps the
                // dialog open.
                if (!editText.getText().toString().trim().isEmpty()){

                    folder(editText.getText().toString().trim());

                    alertDialog.dismiss();

                }else{
                    Toast.makeText(context,"Please enter folder name",Toast.LENGTH_SHORT).show();
                }

            }
        });

        // A non-null list always starts with the "New Folder" entry, so the grid has at least one
        // row. With a null list the grid is skipped and the name form opens directly.
        if(list != null){
         create_layout.setVisibility(View.GONE);
         folder_layout.setVisibility(View.VISIBLE);
            FolderAdapter adapter = new FolderAdapter(context, list);
            recyclerView.setAdapter(adapter);


        }else{
            create_layout.setVisibility(View.VISIBLE);
            folder_layout.setVisibility(View.GONE);

        }

        builder = new AlertDialog.Builder(context);
        builder.setView(view);
        alertDialog = builder.create();
        alertDialog.show();
        // The window is available once show() has run, so the transparent background is applied
        // afterwards.
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }





    // Returns null when the directory is missing or empty
    private List<String> getFolders() {

        // Scans only the direct children of mDirectory and keeps directories in listFiles order.
        // Plain files are skipped, so a directory holding only files yields just ["New Folder"].
        List<String> list = new ArrayList<>();
        list.add("New Folder");
        File directory = new File(mDirectory + "/");

        File[] files = directory.listFiles();

        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isDirectory()) {
                    list.add(file.getName());


                }
            }
            return list;
        }

        return null;
    }
    class FolderAdapter extends RecyclerView.Adapter<FolderAdapter.ViewHolder> {

        private List<String> mData;
        private LayoutInflater mInflater;
        private ItemClickListener mClickListener;

        // data is passed into the constructor
        FolderAdapter(Context context, List<String> data) {
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;

        }

        // inflates the row layout from xml when needed
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.item_select_folder, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the view,
        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.txtName.setText(mData.get(position));

            // Row 0 is always the "New Folder" entry and gets its own icon. Other rows get the
            // audio folder icon for AUDIO and the generic folder icon for every other type.
            if(position == 0){
                holder.btnMenu.setImageDrawable(context.getResources().getDrawable(R.drawable.new_folder));

            }else{
                if(fileType == FileType.AUDIO){
                    holder.btnMenu.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_audio_folder));

                }else{
                    holder.btnMenu.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_folders));
                }

            }


        }

        // total number of rows
        @Override
        public int getItemCount() {
            return mData.size();
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView txtName;
            ImageView btnMenu;

            ViewHolder(View itemView) {
                super(itemView);
                btnMenu = itemView.findViewById(R.id.btnMenu);
                txtName = itemView.findViewById(R.id.txtName);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                // Position 0 swaps the grid for the name form and leaves the dialog open; any
                // other row reports that folder's name and closes the dialog.
                int position = getAdapterPosition();
                if(position == 0){
                    create_layout.setVisibility(View.VISIBLE);
                    folder_layout.setVisibility(View.GONE);
                }else{
                    folder(mData.get(position));

                    alertDialog.dismiss();
                }

            }
        }

        // convenience method for getting data at click position
        String getItem(int id) {
            return mData.get(id);
        }

        void setClickListener(ItemClickListener itemClickListener) {
            this.mClickListener = itemClickListener;
        }

    }

    /**
     * Forwards the name only when a FolderName was supplied by the three-argument constructor.
     */
    private void folder(String name){
        if (folderName != null){
            folderName.Name(name);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface FolderName{
        void Name(String name);

    }
}
