/*
 * Declares the abstract binding for the item_vault_media_document layout. It exposes its six
 * views: menu button, image, name container, root RelativeLayout, and the name and size texts. It
 * also holds three bindable variables: the multi-selection flag, the VaultAddMediaFileDialog
 * holder and the PhotosDetails item. A subclass supplies the setters and maps the layout's views
 * into the constructor's arguments. Every static helper targets the item_vault_media_document
 * layout id, either inflating it or wrapping an existing view, with the default binding component
 * used when none is given.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;

public abstract class ItemVaultMediaDocumentBinding extends ViewDataBinding {
    @NonNull
    public final ImageView btnMenu;
    @NonNull
    public final ImageView image;
    @NonNull
    public final LinearLayout llName;
    @NonNull
    public final RelativeLayout root;
    @NonNull
    public final TextView txtName;
    @NonNull
    public final TextView txtSize;
    @Bindable
    protected Boolean mMultiSelection;
    @Bindable
    protected VaultAddMediaFileDialog mHolder;
    @Bindable
    protected PhotosDetails mDetails;
    /**
     * The subclass resolves each view before calling this; here they are only stored in the public
     * final fields.
     */
    protected ItemVaultMediaDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnMenu
        , ImageView image
        , LinearLayout llName
        , RelativeLayout root
        , TextView txtName
        , TextView txtSize
    ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.image = image;
        this.llName = llName;
        this.root = root;
        this.txtName = txtName;
        this.txtSize = txtSize;
    }
    /**
     * The setter is abstract, so the subclass controls whether it triggers a rebind; the getter
     * returns the stored flag.
     */
    public abstract void setMultiSelection(@Nullable Boolean MultiSelection);
    @Nullable
    public Boolean getMultiSelection() {
        return mMultiSelection;
    }
    /**
     * The holder is typed to the dialog class, so callers must pass that type or a subclass of it.
     */
    public abstract void setHolder(@Nullable VaultAddMediaFileDialog Holder);
    @Nullable
    public VaultAddMediaFileDialog getHolder() {
        return mHolder;
    }
    /**
     * Setting the item is left to the subclass, which decides how it reaches the views; getDetails
     * reads back the last stored item.
     */
    public abstract void setDetails(@Nullable PhotosDetails Details);
    @Nullable
    public PhotosDetails getDetails() {
        return mDetails;
    }
    @NonNull
    public static ItemVaultMediaDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, so app-wide binding adapters take part.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVaultMediaDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the layout is added to root. With false, root only lends layout
        // parameters, and a null root lends none.
        return (ItemVaultMediaDocumentBinding)ViewDataBinding.<ItemVaultMediaDocumentBinding>inflateInternal(inflater, R.layout.item_vault_media_document, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVaultMediaDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no container, so no parent layout parameters apply.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVaultMediaDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The root comes back detached, so the caller must insert it into a hierarchy.
        return (ItemVaultMediaDocumentBinding)ViewDataBinding.<ItemVaultMediaDocumentBinding>inflateInternal(inflater, R.layout.item_vault_media_document, null, false, component);
    }
    public static ItemVaultMediaDocumentBinding bind(@NonNull View view) {
        // Attaches to a view already inflated from this layout rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVaultMediaDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id determines which binding class is built for the given view.
        return (ItemVaultMediaDocumentBinding)bind(component, view, R.layout.item_vault_media_document);
    }
}
