package com.example.gallery.listener;

/** Told which folder the user picked in the explorer dialog, and whether a new folder is to be named in it. */
public interface ExplorerListener {
    void onExplorerPathSelected(String path, boolean showCreateDialog);
}
