/*
 * Deletes files from disk by path using the Commons IO quiet delete, which reports failure through
 * its return value instead of throwing.
 */
package com.example.gallery.util;

import com.example.gallery.model.PhotosDetails;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class DeleteUtils {
    /**
     * Returns true whatever happens: missing files are skipped and a failed delete of any item is
     * ignored.
     */
    public static boolean deleteMultipleFilesFromRecyclerBin(List<PhotosDetails> mSelectedItemList) {
        for (PhotosDetails recyclerItem : mSelectedItemList) {
            final File file = new File(recyclerItem.getPath());
            if (file.exists()) {
                FileUtils.deleteQuietly(file);
            }
        }
        return true;
    }

    public static boolean delete(final String path) {
        File file = new File(path);
        if (file.exists()) {
            return FileUtils.deleteQuietly(file);
        }
        return false;
    }
}
