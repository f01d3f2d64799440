/*
 * Shows a read-only dialog with a folder's name, path and size, each given as a preformatted
 * string to the constructor. showDetailsDialog inflates details_dialog_folder_home, fills its
 * three text views, and wires the close text to dismiss the dialog it builds.
 */
package com.example.gallery.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.example.gallery.R;

public class DetailsFolder {
    String folderName;
    String folder_path;
    String folder_size;
    Context context;
    /**
     * Holds the dialog from the latest showDetailsDialog call; the close listener reads it.
     */
    AlertDialog alertDialog;


    public DetailsFolder(Context context, String folderName, String folder_path, String folder_size) {
        this.context = context;
        this.folderName = folderName;
        this.folder_path = folder_path;
        this.folder_size = folder_size;
    }

    public void showDetailsDialog() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because the AlertDialog becomes the parent through setView.
        View alertlayout = inflater.inflate(R.layout.details_dialog_folder_home, null);
        TextView folder_names, folder_paths, folder_sizes, folder_close;
        folder_names = alertlayout.findViewById(R.id.folder_names);
        folder_paths = alertlayout.findViewById(R.id.folder_paths);
        folder_sizes = alertlayout.findViewById(R.id.folder_size);
        folder_close = alertlayout.findViewById(R.id.folder_close);
        folder_names.setText(folderName);
        folder_paths.setText(folder_path);
        folder_sizes.setText(folder_size);
        // The listener reads alertDialog only when clicked, which can happen only after show(), by
        // which point the field has been assigned.
        folder_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(alertlayout);
        alertDialog = builder.create();
        alertDialog.show();
    }
}
