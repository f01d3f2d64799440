/*
 * Maps Android layout resources to their data-binding classes and back. getDataBinder turns a
 * layout resource id into a small ordinal through INTERNAL_LAYOUT_ID_LOOKUP, checks that the root
 * view's tag names the same layout, and then constructs the matching *BindingImpl. getLayoutId
 * runs the other way, from a tag string to the resource id, through InnerLayoutIdLookup.
 * convertBrIdToString turns a bindable-property id into its name, and collectDependencies returns
 * the one other mapper this one lists as a dependency. Every lookup table is static and filled
 * once by a static initializer, so instances carry no state of their own.
 */
package com.example.gallery;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.databinding.ActivityAlbumsFolderBindingImpl;
import com.example.gallery.databinding.ActivityDashboardBindingImpl;
import com.example.gallery.databinding.ActivityFullScreenImageBindingImpl;
import com.example.gallery.databinding.ActivityFullscreenBindingImpl;
import com.example.gallery.databinding.ActivityHiddenDirectoryBindingImpl;
import com.example.gallery.databinding.ActivityListApkBindingImpl;
import com.example.gallery.databinding.ActivityListAudioBindingImpl;
import com.example.gallery.databinding.ActivityListBindingImpl;
import com.example.gallery.databinding.ActivityListDocumentBindingImpl;
import com.example.gallery.databinding.ActivityListVideoBindingImpl;
import com.example.gallery.databinding.ActivityMainBindingImpl;
import com.example.gallery.databinding.ActivityMomentsBindingImpl;
import com.example.gallery.databinding.ActivityOperationCompleteBindingImpl;
import com.example.gallery.databinding.ActivityPhotosByFolderBindingImpl;
import com.example.gallery.databinding.ActivityRecyclerBinBindingImpl;
import com.example.gallery.databinding.ActivitySlideShowBindingImpl;
import com.example.gallery.databinding.ActivityVaultBindingImpl;
import com.example.gallery.databinding.ActivityVaultHomeBindingImpl;
import com.example.gallery.databinding.BackToolbarBindingImpl;
import com.example.gallery.databinding.ContentMainBindingImpl;
import com.example.gallery.databinding.ContentMainDashboardBindingImpl;
import com.example.gallery.databinding.CreateFolderDialogOldBindingImpl;
import com.example.gallery.databinding.FoldersLayoutBindingImpl;
import com.example.gallery.databinding.FragmentFileExplorerDialogBindingImpl;
import com.example.gallery.databinding.FragmentOderDialogBindingImpl;
import com.example.gallery.databinding.FragmentSecurityQuestionDialogBindingImpl;
import com.example.gallery.databinding.FragmentVaultAddMediaFileBindingImpl;
import com.example.gallery.databinding.GroupByMomentsBindingImpl;
import com.example.gallery.databinding.HomeOrderByDialogBindingImpl;
import com.example.gallery.databinding.HomeToolbarBindingImpl;
import com.example.gallery.databinding.ItemFolderHomeBindingImpl;
import com.example.gallery.databinding.ItemFullscreenImageBindingImpl;
import com.example.gallery.databinding.ItemGridExplorerBindingImpl;
import com.example.gallery.databinding.ItemHeaderBindingImpl;
import com.example.gallery.databinding.ItemHeaderNewBindingImpl;
import com.example.gallery.databinding.ItemHiddenDirectoryBindingImpl;
import com.example.gallery.databinding.ItemPhotoBindingImpl;
import com.example.gallery.databinding.ItemPhotobyfolderBindingImpl;
import com.example.gallery.databinding.ItemPhotosBindingImpl;
import com.example.gallery.databinding.ItemRecFullScreenBindingImpl;
import com.example.gallery.databinding.ItemRecyclerbinBindingImpl;
import com.example.gallery.databinding.ItemRecyclerbinNewBindingImpl;
import com.example.gallery.databinding.ItemSelectFolderBindingImpl;
import com.example.gallery.databinding.ItemVaultApkBindingImpl;
import com.example.gallery.databinding.ItemVaultApkListBindingImpl;
import com.example.gallery.databinding.ItemVaultAudioBindingImpl;
import com.example.gallery.databinding.ItemVaultAudioListBindingImpl;
import com.example.gallery.databinding.ItemVaultDocumentBindingImpl;
import com.example.gallery.databinding.ItemVaultDocumentListBindingImpl;
import com.example.gallery.databinding.ItemVaultMediaApkBindingImpl;
import com.example.gallery.databinding.ItemVaultMediaAudioBindingImpl;
import com.example.gallery.databinding.ItemVaultMediaDocumentBindingImpl;
import com.example.gallery.databinding.ItemVaultMediaPhotoBindingImpl;
import com.example.gallery.databinding.ItemVaultMediaVideoNewBindingImpl;
import com.example.gallery.databinding.ItemVaultPhotoBindingImpl;
import com.example.gallery.databinding.ItemVaultPhotoListBindingImpl;
import com.example.gallery.databinding.ItemVaultVideoListBindingImpl;
import com.example.gallery.databinding.ItemVaultVideoNewBindingImpl;
import com.example.gallery.databinding.MultiSelectionToolbarBindingImpl;
import com.example.gallery.databinding.SlideshowLowerbarBindingImpl;
import com.example.gallery.databinding.ToolbarBackBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only static initializers write to the tables, so after initialization they are read-only and any
 * two instances answer alike. Adding a layout means changing four places together: a LAYOUT_
 * constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder, and a tag entry in
 * InnerLayoutIdLookup. If one of the four is left out, getDataBinder and getLayoutId disagree
 * about that layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals run densely from 1 to 61 and start at 1 rather than 0 because SparseIntArray.get
   * returns 0 for a missing key. getDataBinder relies on 0 meaning that the layout does not belong
   * to this mapper, so no layout may ever be given ordinal 0.
   */
  private static final int LAYOUT_ACTIVITYALBUMSFOLDER = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARD = 2;

  private static final int LAYOUT_ACTIVITYFULLSCREENIMAGE = 3;

  private static final int LAYOUT_ACTIVITYFULLSCREEN = 4;

  private static final int LAYOUT_ACTIVITYHIDDENDIRECTORY = 5;

  private static final int LAYOUT_ACTIVITYLIST = 6;

  private static final int LAYOUT_ACTIVITYLISTAPK = 7;

  private static final int LAYOUT_ACTIVITYLISTAUDIO = 8;

  private static final int LAYOUT_ACTIVITYLISTDOCUMENT = 9;

  private static final int LAYOUT_ACTIVITYLISTVIDEO = 10;

  private static final int LAYOUT_ACTIVITYMAIN = 11;

  private static final int LAYOUT_ACTIVITYMOMENTS = 12;

  private static final int LAYOUT_ACTIVITYOPERATIONCOMPLETE = 13;

  private static final int LAYOUT_ACTIVITYPHOTOSBYFOLDER = 14;

  private static final int LAYOUT_ACTIVITYRECYCLERBIN = 15;

  private static final int LAYOUT_ACTIVITYSLIDESHOW = 16;

  private static final int LAYOUT_ACTIVITYVAULT = 17;

  private static final int LAYOUT_ACTIVITYVAULTHOME = 18;

  private static final int LAYOUT_BACKTOOLBAR = 19;

  private static final int LAYOUT_CONTENTMAIN = 20;

  private static final int LAYOUT_CONTENTMAINDASHBOARD = 21;

  private static final int LAYOUT_CREATEFOLDERDIALOGOLD = 22;

  private static final int LAYOUT_FOLDERSLAYOUT = 23;

  private static final int LAYOUT_FRAGMENTFILEEXPLORERDIALOG = 24;

  private static final int LAYOUT_FRAGMENTODERDIALOG = 25;

  private static final int LAYOUT_FRAGMENTSECURITYQUESTIONDIALOG = 26;

  private static final int LAYOUT_FRAGMENTVAULTADDMEDIAFILE = 27;

  private static final int LAYOUT_GROUPBYMOMENTS = 28;

  private static final int LAYOUT_HOMEORDERBYDIALOG = 29;

  private static final int LAYOUT_HOMETOOLBAR = 30;

  private static final int LAYOUT_ITEMFOLDERHOME = 31;

  private static final int LAYOUT_ITEMFULLSCREENIMAGE = 32;

  private static final int LAYOUT_ITEMGRIDEXPLORER = 33;

  private static final int LAYOUT_ITEMHEADER = 34;

  private static final int LAYOUT_ITEMHEADERNEW = 35;

  private static final int LAYOUT_ITEMHIDDENDIRECTORY = 36;

  private static final int LAYOUT_ITEMPHOTO = 37;

  private static final int LAYOUT_ITEMPHOTOBYFOLDER = 38;

  private static final int LAYOUT_ITEMPHOTOS = 39;

  private static final int LAYOUT_ITEMRECFULLSCREEN = 40;

  private static final int LAYOUT_ITEMRECYCLERBIN = 41;

  private static final int LAYOUT_ITEMRECYCLERBINNEW = 42;

  private static final int LAYOUT_ITEMSELECTFOLDER = 43;

  private static final int LAYOUT_ITEMVAULTAPK = 44;

  private static final int LAYOUT_ITEMVAULTAPKLIST = 45;

  private static final int LAYOUT_ITEMVAULTAUDIO = 46;

  private static final int LAYOUT_ITEMVAULTAUDIOLIST = 47;

  private static final int LAYOUT_ITEMVAULTDOCUMENT = 48;

  private static final int LAYOUT_ITEMVAULTDOCUMENTLIST = 49;

  private static final int LAYOUT_ITEMVAULTMEDIAAPK = 50;

  private static final int LAYOUT_ITEMVAULTMEDIAAUDIO = 51;

  private static final int LAYOUT_ITEMVAULTMEDIADOCUMENT = 52;

  private static final int LAYOUT_ITEMVAULTMEDIAPHOTO = 53;

  private static final int LAYOUT_ITEMVAULTMEDIAVIDEONEW = 54;

  private static final int LAYOUT_ITEMVAULTPHOTO = 55;

  private static final int LAYOUT_ITEMVAULTPHOTOLIST = 56;

  private static final int LAYOUT_ITEMVAULTVIDEOLIST = 57;

  private static final int LAYOUT_ITEMVAULTVIDEONEW = 58;

  private static final int LAYOUT_MULTISELECTIONTOOLBAR = 59;

  private static final int LAYOUT_SLIDESHOWLOWERBAR = 60;

  /**
   * The highest ordinal, 61, equals the entry count of both lookup tables and the capacity passed
   * to each, so a newly added layout would take ordinal 62.
   */
  private static final int LAYOUT_TOOLBARBACK = 61;

  /**
   * Keyed by R.layout resource id and valued by the LAYOUT_ ordinals above. This lets the switch
   * in getDataBinder dispatch on the small constants declared in this class rather than on
   * resource ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Runs once, when the class is initialized, before any method can read the table. Each
    // resource id is put exactly once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_albums_folder, LAYOUT_ACTIVITYALBUMSFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard, LAYOUT_ACTIVITYDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_image, LAYOUT_ACTIVITYFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_fullscreen, LAYOUT_ACTIVITYFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_hidden_directory, LAYOUT_ACTIVITYHIDDENDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list, LAYOUT_ACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_apk, LAYOUT_ACTIVITYLISTAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_audio, LAYOUT_ACTIVITYLISTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_document, LAYOUT_ACTIVITYLISTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_video, LAYOUT_ACTIVITYLISTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_moments, LAYOUT_ACTIVITYMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_operation_complete, LAYOUT_ACTIVITYOPERATIONCOMPLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_photos_by_folder, LAYOUT_ACTIVITYPHOTOSBYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recycler_bin, LAYOUT_ACTIVITYRECYCLERBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slide_show, LAYOUT_ACTIVITYSLIDESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vault, LAYOUT_ACTIVITYVAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vault_home, LAYOUT_ACTIVITYVAULTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.back_toolbar, LAYOUT_BACKTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main, LAYOUT_CONTENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.content_main_dashboard, LAYOUT_CONTENTMAINDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.create_folder_dialog_old, LAYOUT_CREATEFOLDERDIALOGOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.folders_layout, LAYOUT_FOLDERSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_file_explorer_dialog, LAYOUT_FRAGMENTFILEEXPLORERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oder_dialog, LAYOUT_FRAGMENTODERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_security_question_dialog, LAYOUT_FRAGMENTSECURITYQUESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vault_add_media_file, LAYOUT_FRAGMENTVAULTADDMEDIAFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.group_by_moments, LAYOUT_GROUPBYMOMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_order_by_dialog, LAYOUT_HOMEORDERBYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_toolbar, LAYOUT_HOMETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_folder_home, LAYOUT_ITEMFOLDERHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fullscreen_image, LAYOUT_ITEMFULLSCREENIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_explorer, LAYOUT_ITEMGRIDEXPLORER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, LAYOUT_ITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header_new, LAYOUT_ITEMHEADERNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hidden_directory, LAYOUT_ITEMHIDDENDIRECTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photo, LAYOUT_ITEMPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photobyfolder, LAYOUT_ITEMPHOTOBYFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_photos, LAYOUT_ITEMPHOTOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_rec_full_screen, LAYOUT_ITEMRECFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerbin, LAYOUT_ITEMRECYCLERBIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recyclerbin_new, LAYOUT_ITEMRECYCLERBINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_folder, LAYOUT_ITEMSELECTFOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_apk, LAYOUT_ITEMVAULTAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_apk_list, LAYOUT_ITEMVAULTAPKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_audio, LAYOUT_ITEMVAULTAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_audio_list, LAYOUT_ITEMVAULTAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_document, LAYOUT_ITEMVAULTDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_document_list, LAYOUT_ITEMVAULTDOCUMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_media_apk, LAYOUT_ITEMVAULTMEDIAAPK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_media_audio, LAYOUT_ITEMVAULTMEDIAAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_media_document, LAYOUT_ITEMVAULTMEDIADOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_media_photo, LAYOUT_ITEMVAULTMEDIAPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_media_video_new, LAYOUT_ITEMVAULTMEDIAVIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_photo, LAYOUT_ITEMVAULTPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_photo_list, LAYOUT_ITEMVAULTPHOTOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_video_list, LAYOUT_ITEMVAULTVIDEOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vault_video_new, LAYOUT_ITEMVAULTVIDEONEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_selection_toolbar, LAYOUT_MULTISELECTIONTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.slideshow_lowerbar, LAYOUT_SLIDESHOWLOWERBAR);
    // Sixty-one puts in all, one per LAYOUT_ constant, which is the capacity given to the
    // SparseIntArray.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back, LAYOUT_TOOLBARBACK);
  }

  /**
   * Resolves a single-root binding in three steps: map layoutId to an ordinal, require a non-null
   * tag on the root view, then require that tag to equal the exact layout/<name>_0 string for that
   * ordinal. Only then does it construct the binding with the given component and view. For
   * example, R.layout.activity_main gives ordinal 11, and a root tagged "layout/activity_main_0"
   * yields a new ActivityMainBindingImpl; the same view with any other tag throws
   * IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id this mapper never registered, including 0 itself, reads back as 0 from the
    // SparseIntArray.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only registered layouts go on to the tag checks. Unknown ones skip straight to the final
    // return null without touching the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be registered here, so views from other
      // layouts never need to carry one.
      final Object tag = view.getTag();
      if(tag == null) {
        // For a registered layout, a root with no tag is treated as an error and throws, rather
        // than being reported as a miss with null.
        throw new RuntimeException("view must have a tag");
      }
      // Each ordinal from 1 to 61 has its own case, and each case either returns or throws.
      // Control therefore reaches the end of the method only for unknown layouts.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALBUMSFOLDER: {
          // The literal sits on the left of equals, so a tag that is not a String, such as an
          // Integer, simply fails the comparison. It then reaches the throw below instead of
          // causing a cast error. Only the exact _0 form is accepted; any other suffix throws.
          if ("layout/activity_albums_folder_0".equals(tag)) {
            return new ActivityAlbumsFolderBindingImpl(component, view);
          }
          // The message names the expected layout and appends the received tag through string
          // concatenation, which shows which tag the view actually carried.
          throw new IllegalArgumentException("The tag for activity_albums_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDASHBOARD: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            return new ActivityDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dashboard is invalid. Received: " + tag);
        }
        // This case and the next are distinct layouts whose tags differ:
        // "activity_full_screen_image_0" versus "activity_fullscreen_0". Because equals demands an
        // exact match, a view from one layout can never be bound as the other.
        case  LAYOUT_ACTIVITYFULLSCREENIMAGE: {
          if ("layout/activity_full_screen_image_0".equals(tag)) {
            return new ActivityFullScreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLSCREEN: {
          if ("layout/activity_fullscreen_0".equals(tag)) {
            return new ActivityFullscreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHIDDENDIRECTORY: {
          if ("layout/activity_hidden_directory_0".equals(tag)) {
            return new ActivityHiddenDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hidden_directory is invalid. Received: " + tag);
        }
        // Although activity_list is a prefix of the four activity_list_* layouts that follow, each
        // tag puts "_0" directly after its own full name. So "layout/activity_list_0" matches this
        // case alone.
        case  LAYOUT_ACTIVITYLIST: {
          if ("layout/activity_list_0".equals(tag)) {
            return new ActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTAPK: {
          if ("layout/activity_list_apk_0".equals(tag)) {
            return new ActivityListApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTAUDIO: {
          if ("layout/activity_list_audio_0".equals(tag)) {
            return new ActivityListAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTDOCUMENT: {
          if ("layout/activity_list_document_0".equals(tag)) {
            return new ActivityListDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTVIDEO: {
          if ("layout/activity_list_video_0".equals(tag)) {
            return new ActivityListVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_video is invalid. Received: " + tag);
        }
        // Worked trace: getLayoutId("layout/activity_main_0") returns R.layout.activity_main.
        // Passing that id back here, with the same tag on the root view, lands in this case and
        // returns an ActivityMainBindingImpl, so the two lookups round-trip.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMOMENTS: {
          if ("layout/activity_moments_0".equals(tag)) {
            return new ActivityMomentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYOPERATIONCOMPLETE: {
          if ("layout/activity_operation_complete_0".equals(tag)) {
            return new ActivityOperationCompleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operation_complete is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHOTOSBYFOLDER: {
          if ("layout/activity_photos_by_folder_0".equals(tag)) {
            return new ActivityPhotosByFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photos_by_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECYCLERBIN: {
          if ("layout/activity_recycler_bin_0".equals(tag)) {
            return new ActivityRecyclerBinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recycler_bin is invalid. Received: " + tag);
        }
        // activity_slide_show at ordinal 16 and slideshow_lowerbar at ordinal 60 are unrelated
        // entries. Only the resource id decides which of the two tags is compared.
        case  LAYOUT_ACTIVITYSLIDESHOW: {
          if ("layout/activity_slide_show_0".equals(tag)) {
            return new ActivitySlideShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_slide_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVAULT: {
          if ("layout/activity_vault_0".equals(tag)) {
            return new ActivityVaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vault is invalid. Received: " + tag);
        }
        // activity_vault and activity_vault_home are separate ordinals, 17 and 18, each with its
        // own binding class and tag.
        case  LAYOUT_ACTIVITYVAULTHOME: {
          if ("layout/activity_vault_home_0".equals(tag)) {
            return new ActivityVaultHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vault_home is invalid. Received: " + tag);
        }
        // back_toolbar here and toolbar_back at ordinal 61 are different layouts with different
        // binding classes. The tag must spell the name in the same word order as the resource id
        // that selected this case.
        case  LAYOUT_BACKTOOLBAR: {
          if ("layout/back_toolbar_0".equals(tag)) {
            return new BackToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for back_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAIN: {
          if ("layout/content_main_0".equals(tag)) {
            return new ContentMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTMAINDASHBOARD: {
          if ("layout/content_main_dashboard_0".equals(tag)) {
            return new ContentMainDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_main_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATEFOLDERDIALOGOLD: {
          if ("layout/create_folder_dialog_old_0".equals(tag)) {
            return new CreateFolderDialogOldBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for create_folder_dialog_old is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERSLAYOUT: {
          if ("layout/folders_layout_0".equals(tag)) {
            return new FoldersLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for folders_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFILEEXPLORERDIALOG: {
          if ("layout/fragment_file_explorer_dialog_0".equals(tag)) {
            return new FragmentFileExplorerDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_file_explorer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTODERDIALOG: {
          if ("layout/fragment_oder_dialog_0".equals(tag)) {
            return new FragmentOderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_oder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECURITYQUESTIONDIALOG: {
          if ("layout/fragment_security_question_dialog_0".equals(tag)) {
            return new FragmentSecurityQuestionDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_security_question_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVAULTADDMEDIAFILE: {
          if ("layout/fragment_vault_add_media_file_0".equals(tag)) {
            return new FragmentVaultAddMediaFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_vault_add_media_file is invalid. Received: " + tag);
        }
        case  LAYOUT_GROUPBYMOMENTS: {
          if ("layout/group_by_moments_0".equals(tag)) {
            return new GroupByMomentsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for group_by_moments is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEORDERBYDIALOG: {
          if ("layout/home_order_by_dialog_0".equals(tag)) {
            return new HomeOrderByDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_order_by_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOOLBAR: {
          if ("layout/home_toolbar_0".equals(tag)) {
            return new HomeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFOLDERHOME: {
          if ("layout/item_folder_home_0".equals(tag)) {
            return new ItemFolderHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_folder_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFULLSCREENIMAGE: {
          if ("layout/item_fullscreen_image_0".equals(tag)) {
            return new ItemFullscreenImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fullscreen_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDEXPLORER: {
          if ("layout/item_grid_explorer_0".equals(tag)) {
            return new ItemGridExplorerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_explorer is invalid. Received: " + tag);
        }
        // item_header and item_header_new are separate layouts with separate binding classes, and
        // only the exact tag of each one selects it.
        case  LAYOUT_ITEMHEADER: {
          if ("layout/item_header_0".equals(tag)) {
            return new ItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERNEW: {
          if ("layout/item_header_new_0".equals(tag)) {
            return new ItemHeaderNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_header_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIDDENDIRECTORY: {
          if ("layout/item_hidden_directory_0".equals(tag)) {
            return new ItemHiddenDirectoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hidden_directory is invalid. Received: " + tag);
        }
        // item_photo, item_photos and item_photobyfolder are three different layouts. For
        // instance, a root tagged "layout/item_photos_0" passed with R.layout.item_photo throws
        // here, because the resource id chooses this case before the tag is compared.
        case  LAYOUT_ITEMPHOTO: {
          if ("layout/item_photo_0".equals(tag)) {
            return new ItemPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOBYFOLDER: {
          if ("layout/item_photobyfolder_0".equals(tag)) {
            return new ItemPhotobyfolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photobyfolder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPHOTOS: {
          if ("layout/item_photos_0".equals(tag)) {
            return new ItemPhotosBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_photos is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECFULLSCREEN: {
          if ("layout/item_rec_full_screen_0".equals(tag)) {
            return new ItemRecFullScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rec_full_screen is invalid. Received: " + tag);
        }
        // Each _new variant, here item_recyclerbin_new at ordinal 42, has its own ordinal, tag and
        // binding class. A view inflated from one variant cannot be bound through the other
        // variant's resource id.
        case  LAYOUT_ITEMRECYCLERBIN: {
          if ("layout/item_recyclerbin_0".equals(tag)) {
            return new ItemRecyclerbinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclerbin is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECYCLERBINNEW: {
          if ("layout/item_recyclerbin_new_0".equals(tag)) {
            return new ItemRecyclerbinNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recyclerbin_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTFOLDER: {
          if ("layout/item_select_folder_0".equals(tag)) {
            return new ItemSelectFolderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_folder is invalid. Received: " + tag);
        }
        // Four vault content types (apk, audio, document and photo) each have a plain item layout
        // and a _list item layout. The resource id picks the case first, so passing the _list
        // layout's id for a plain item's view fails the tag check and throws.
        case  LAYOUT_ITEMVAULTAPK: {
          if ("layout/item_vault_apk_0".equals(tag)) {
            return new ItemVaultApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTAPKLIST: {
          if ("layout/item_vault_apk_list_0".equals(tag)) {
            return new ItemVaultApkListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_apk_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTAUDIO: {
          if ("layout/item_vault_audio_0".equals(tag)) {
            return new ItemVaultAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTAUDIOLIST: {
          if ("layout/item_vault_audio_list_0".equals(tag)) {
            return new ItemVaultAudioListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTDOCUMENT: {
          if ("layout/item_vault_document_0".equals(tag)) {
            return new ItemVaultDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTDOCUMENTLIST: {
          if ("layout/item_vault_document_list_0".equals(tag)) {
            return new ItemVaultDocumentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_document_list is invalid. Received: " + tag);
        }
        // The item_vault_media_* layouts form a separate family from the item_vault_* layouts. It
        // covers apk, audio, document, photo and video_new at ordinals 50 to 54, each with its own
        // binding class.
        case  LAYOUT_ITEMVAULTMEDIAAPK: {
          if ("layout/item_vault_media_apk_0".equals(tag)) {
            return new ItemVaultMediaApkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_media_apk is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTMEDIAAUDIO: {
          if ("layout/item_vault_media_audio_0".equals(tag)) {
            return new ItemVaultMediaAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_media_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTMEDIADOCUMENT: {
          if ("layout/item_vault_media_document_0".equals(tag)) {
            return new ItemVaultMediaDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_media_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTMEDIAPHOTO: {
          if ("layout/item_vault_media_photo_0".equals(tag)) {
            return new ItemVaultMediaPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_media_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTMEDIAVIDEONEW: {
          if ("layout/item_vault_media_video_new_0".equals(tag)) {
            return new ItemVaultMediaVideoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_media_video_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTPHOTO: {
          if ("layout/item_vault_photo_0".equals(tag)) {
            return new ItemVaultPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTPHOTOLIST: {
          if ("layout/item_vault_photo_list_0".equals(tag)) {
            return new ItemVaultPhotoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_photo_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVAULTVIDEOLIST: {
          if ("layout/item_vault_video_list_0".equals(tag)) {
            return new ItemVaultVideoListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_video_list is invalid. Received: " + tag);
        }
        // item_vault_video_new at ordinal 58 is distinct from item_vault_media_video_new at
        // ordinal 54, even though both names end in video_new.
        case  LAYOUT_ITEMVAULTVIDEONEW: {
          if ("layout/item_vault_video_new_0".equals(tag)) {
            return new ItemVaultVideoNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vault_video_new is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTISELECTIONTOOLBAR: {
          if ("layout/multi_selection_toolbar_0".equals(tag)) {
            return new MultiSelectionToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_selection_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SLIDESHOWLOWERBAR: {
          if ("layout/slideshow_lowerbar_0".equals(tag)) {
            return new SlideshowLowerbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for slideshow_lowerbar is invalid. Received: " + tag);
        }
        // This is the final case. There is no default because every value the lookup can return is
        // handled by one of the cases above.
        case  LAYOUT_TOOLBARBACK: {
          if ("layout/toolbar_back_0".equals(tag)) {
            return new ToolbarBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_back is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, which tells the caller that
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-root variant. Every input that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns before any lookup, so no tag is demanded. Doing this check
    // first also means views[0] below can be indexed without an ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same ordinal lookup as the single-root method, where 0 again means the layout is
    // not registered here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined, and the remaining views in the array are never
      // read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses getDataBinder's tag check by turning a tag string of the form layout/<name>_0 into
   * the R.layout id registered for it. For example, "layout/home_toolbar_0" returns
   * R.layout.home_toolbar, while "layout/home_toolbar_1" or any other unlisted string returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered with 0 before the map is touched. An unmatched tag produces the same value,
    // so callers see a single "not found" result.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initializer, so the map is built
    // on the first call rather than when this class is initialized.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only when it is non-null, because returning a missing entry as an int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the property name registered for a bindable-property id. For example, 1 gives "bucket"
   * and 6 gives "progVisibilty".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get yields null for any id outside 0 to 10, so an unknown id returns null rather
    // than throwing. The first call also initializes InnerBrLookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Returns a new list on each call, holding one new instance of the data-binding library's
   * baseAdapters mapper, which is the only dependency declared here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below; a second dependency would simply make the
    // list grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class shares the simple name DataBinderMapperImpl
    // with this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table used by convertBrIdToString. As a nested class with its own static
   * initializer, it is filled only when first used.
   */
  private static class InnerBrLookup {
    /**
     * Holds eleven entries with keys 0 to 10, matching the capacity given here.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(11);

    static {
      // Key 0 is a real entry in this table, unlike in INTERNAL_LAYOUT_ID_LOOKUP where 0 means
      // absent, so convertBrIdToString(0) returns "_all" rather than null.
      sKeys.put(0, "_all");
      sKeys.put(1, "bucket");
      sKeys.put(2, "details");
      sKeys.put(3, "holder");
      sKeys.put(4, "multi");
      sKeys.put(5, "multiSelection");
      // After "_all", the names are listed in ascending character order with capitals sorting
      // before lower case, which is why recVisibility (7) comes before recfolder (8).
      sKeys.put(6, "progVisibilty");
      sKeys.put(7, "recVisibility");
      sKeys.put(8, "recfolder");
      sKeys.put(9, "textview");
      sKeys.put(10, "view");
    }
  }

  /**
   * Holds the tag-to-resource-id map read by getLayoutId. It is initialized on first access,
   * separately from the outer class's static block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * String keys call for a HashMap rather than a sparse array. Capacity 61 is only a starting
     * size for the 61 tags put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key is exactly the tag string that getDataBinder compares for the same layout. The
      // two tables must change together, or getLayoutId would return an id whose tag getDataBinder
      // rejects.
      sKeys.put("layout/activity_albums_folder_0", R.layout.activity_albums_folder);
      sKeys.put("layout/activity_dashboard_0", R.layout.activity_dashboard);
      sKeys.put("layout/activity_full_screen_image_0", R.layout.activity_full_screen_image);
      sKeys.put("layout/activity_fullscreen_0", R.layout.activity_fullscreen);
      sKeys.put("layout/activity_hidden_directory_0", R.layout.activity_hidden_directory);
      sKeys.put("layout/activity_list_0", R.layout.activity_list);
      sKeys.put("layout/activity_list_apk_0", R.layout.activity_list_apk);
      sKeys.put("layout/activity_list_audio_0", R.layout.activity_list_audio);
      sKeys.put("layout/activity_list_document_0", R.layout.activity_list_document);
      sKeys.put("layout/activity_list_video_0", R.layout.activity_list_video);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_moments_0", R.layout.activity_moments);
      sKeys.put("layout/activity_operation_complete_0", R.layout.activity_operation_complete);
      sKeys.put("layout/activity_photos_by_folder_0", R.layout.activity_photos_by_folder);
      sKeys.put("layout/activity_recycler_bin_0", R.layout.activity_recycler_bin);
      sKeys.put("layout/activity_slide_show_0", R.layout.activity_slide_show);
      sKeys.put("layout/activity_vault_0", R.layout.activity_vault);
      sKeys.put("layout/activity_vault_home_0", R.layout.activity_vault_home);
      sKeys.put("layout/back_toolbar_0", R.layout.back_toolbar);
      sKeys.put("layout/content_main_0", R.layout.content_main);
      sKeys.put("layout/content_main_dashboard_0", R.layout.content_main_dashboard);
      sKeys.put("layout/create_folder_dialog_old_0", R.layout.create_folder_dialog_old);
      sKeys.put("layout/folders_layout_0", R.layout.folders_layout);
      sKeys.put("layout/fragment_file_explorer_dialog_0", R.layout.fragment_file_explorer_dialog);
      sKeys.put("layout/fragment_oder_dialog_0", R.layout.fragment_oder_dialog);
      sKeys.put("layout/fragment_security_question_dialog_0", R.layout.fragment_security_question_dialog);
      sKeys.put("layout/fragment_vault_add_media_file_0", R.layout.fragment_vault_add_media_file);
      sKeys.put("layout/group_by_moments_0", R.layout.group_by_moments);
      sKeys.put("layout/home_order_by_dialog_0", R.layout.home_order_by_dialog);
      sKeys.put("layout/home_toolbar_0", R.layout.home_toolbar);
      sKeys.put("layout/item_folder_home_0", R.layout.item_folder_home);
      sKeys.put("layout/item_fullscreen_image_0", R.layout.item_fullscreen_image);
      sKeys.put("layout/item_grid_explorer_0", R.layout.item_grid_explorer);
      sKeys.put("layout/item_header_0", R.layout.item_header);
      sKeys.put("layout/item_header_new_0", R.layout.item_header_new);
      sKeys.put("layout/item_hidden_directory_0", R.layout.item_hidden_directory);
      sKeys.put("layout/item_photo_0", R.layout.item_photo);
      sKeys.put("layout/item_photobyfolder_0", R.layout.item_photobyfolder);
      sKeys.put("layout/item_photos_0", R.layout.item_photos);
      sKeys.put("layout/item_rec_full_screen_0", R.layout.item_rec_full_screen);
      sKeys.put("layout/item_recyclerbin_0", R.layout.item_recyclerbin);
      sKeys.put("layout/item_recyclerbin_new_0", R.layout.item_recyclerbin_new);
      sKeys.put("layout/item_select_folder_0", R.layout.item_select_folder);
      sKeys.put("layout/item_vault_apk_0", R.layout.item_vault_apk);
      sKeys.put("layout/item_vault_apk_list_0", R.layout.item_vault_apk_list);
      sKeys.put("layout/item_vault_audio_0", R.layout.item_vault_audio);
      sKeys.put("layout/item_vault_audio_list_0", R.layout.item_vault_audio_list);
      sKeys.put("layout/item_vault_document_0", R.layout.item_vault_document);
      sKeys.put("layout/item_vault_document_list_0", R.layout.item_vault_document_list);
      sKeys.put("layout/item_vault_media_apk_0", R.layout.item_vault_media_apk);
      sKeys.put("layout/item_vault_media_audio_0", R.layout.item_vault_media_audio);
      sKeys.put("layout/item_vault_media_document_0", R.layout.item_vault_media_document);
      sKeys.put("layout/item_vault_media_photo_0", R.layout.item_vault_media_photo);
      sKeys.put("layout/item_vault_media_video_new_0", R.layout.item_vault_media_video_new);
      sKeys.put("layout/item_vault_photo_0", R.layout.item_vault_photo);
      sKeys.put("layout/item_vault_photo_list_0", R.layout.item_vault_photo_list);
      sKeys.put("layout/item_vault_video_list_0", R.layout.item_vault_video_list);
      sKeys.put("layout/item_vault_video_new_0", R.layout.item_vault_video_new);
      sKeys.put("layout/multi_selection_toolbar_0", R.layout.multi_selection_toolbar);
      sKeys.put("layout/slideshow_lowerbar_0", R.layout.slideshow_lowerbar);
      // This is the 61st entry, giving one per LAYOUT_ constant, and every value in this map is
      // also a key of INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/toolbar_back_0", R.layout.toolbar_back);
    }
  }
}
