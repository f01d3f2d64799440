/*
 * Shows an AlertDialog with a name field and OK and Cancel buttons for creating a subfolder of
 * parentPath. The OK handler trims the name, rejects an empty or existing name with a toast and
 * otherwise calls mkdirs. On success it builds a PhotosDetails for the new path with total size 0,
 * passes it to the listener and closes the dialog. The handlers and ShowDialog share the
 * alertDialog field, which ShowDialog assigns after wiring the handlers.
 */
package com.example.gallery.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.gallery.databinding.CreateFolderDialogOldBinding;
import com.example.gallery.listener.FolderCreateListener;
import com.example.gallery.model.PhotosDetails;

import java.io.File;

/**
 * Asks the name of a new folder, creates it under parentPath and hands it to the listener as an
 * empty album entry, to be added to the list shown.
 */
public class CreateFolderDialog {
    private Context context;
    private String parentPath;
    private FolderCreateListener listener;
    /**
     * Assigned only inside ShowDialog; both click handlers dismiss through this field.
     */
    private AlertDialog alertDialog;

    public CreateFolderDialog(Context context, String parentPath, FolderCreateListener listener) {
        this.context = context;
        this.parentPath = parentPath;
        this.listener = listener;
    }

    public void ShowDialog() {
        // Each call inflates a fresh view, so no text from an earlier dialog carries over.
        CreateFolderDialogOldBinding binding = CreateFolderDialogOldBinding.inflate(LayoutInflater.from(context));
        binding.ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes an all-space entry count as empty and keeps surrounding spaces
                // out of the folder name.
                String name = binding.edFolderName.getText().toString().trim();
                if (name.isEmpty()) {
                    Toast.makeText(context, "Please enter folder name", Toast.LENGTH_SHORT).show();
                    return;
                }
                // mkdirs also creates any missing parents, so a name containing a separator yields
                // nested folders.
                File folder = new File(parentPath, name);
                // An existing file of that name, not only a folder, also blocks creation here.
                if (folder.exists()) {
                    Toast.makeText(context, "Folder with this name already exists, please try a different name", Toast.LENGTH_SHORT).show();
                } else if (folder.mkdirs()) {
                    PhotosDetails photosDetails = new PhotosDetails();
                    photosDetails.setName(name);
                    photosDetails.setPath(folder.getAbsolutePath());
                    // A brand-new folder holds nothing, so the entry starts with size 0.
                    photosDetails.setTotalSize(0);
                    listener.onFolderCreated(photosDetails, true);
                    // The dialog closes only on success; after a toast it stays open so the user
                    // can edit the name.
                    alertDialog.dismiss();
                } else {
                    Toast.makeText(context, "Unable to create folder, please try again", Toast.LENGTH_SHORT).show();
                }
            }
        });
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(binding.getRoot());
        // The handlers read alertDialog only when clicked, which happens after show, so assigning
        // it after wiring them is enough.
        alertDialog = builder.create();
        alertDialog.show();
    }
}
