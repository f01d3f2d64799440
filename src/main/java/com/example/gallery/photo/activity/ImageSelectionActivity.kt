package com.example.gallery.photo.activity

import com.example.gallery.MyApplication
import com.example.gallery.editor.features.puzzle.photopicker.activity.PickImageActivity
import com.example.gallery.model.Bucket

/**
 * The video maker's first step: picks the photos for the video from MyApplication's folder list,
 * with the collage picker's screen; Done returns the chosen paths as KEY_DATA_RESULT.
 */
class ImageSelectionActivity : PickImageActivity() {

    override fun folders(): List<Bucket> = MyApplication.getInstance().getFolderList()
}
