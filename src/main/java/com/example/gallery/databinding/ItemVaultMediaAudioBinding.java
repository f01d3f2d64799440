/*
 * Declares the abstract binding for the item_vault_media_audio layout. It exposes six views: a
 * menu button, an image, a name container, the root RelativeLayout and the name and size texts. It
 * also holds the multi-selection flag, the VaultAddMediaFileDialog holder and the PhotosDetails
 * item as bindable variables. A subclass implements the setters and maps the layout's views into
 * the constructor's arguments. The static helpers all use the item_vault_media_audio layout id,
 * either inflating new views or wrapping existing ones, and fall back to the default binding
 * component.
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

public abstract class ItemVaultMediaAudioBinding extends ViewDataBinding {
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
     * The view arguments arrive already resolved by the subclass; this constructor only stores
     * them in the public fields.
     */
    protected ItemVaultMediaAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnMenu
        , ImageView image
        , LinearLayout llName
        , RelativeLayout root
        , TextView txtName
        , TextView txtSize
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.image = image;
        this.llName = llName;
        this.root = root;
        this.txtName = txtName;
        this.txtSize = txtSize;
    }
    /**
     * Abstract, so the subclass decides whether setting the flag schedules a rebind. The getter
     * returns whatever was last stored.
     */
    public abstract void setMultiSelection(@Nullable Boolean MultiSelection);
    @Nullable
    public Boolean getMultiSelection() {
        return mMultiSelection;
    }
    /**
     * Typed to the dialog class, so a caller binding from another host must pass that type or a
     * subclass of it.
     */
    public abstract void setHolder(@Nullable VaultAddMediaFileDialog Holder);
    @Nullable
    public VaultAddMediaFileDialog getHolder() {
        return mHolder;
    }
    /**
     * The PhotosDetails item is the variable whose getter callers use to read back the row's
     * current item.
     */
    public abstract void setDetails(@Nullable PhotosDetails Details);
    @Nullable
    public PhotosDetails getDetails() {
        return mDetails;
    }
    @NonNull
    public static ItemVaultMediaAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so binding adapters registered app-wide are applied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVaultMediaAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true, the layout is added to root. Otherwise root only provides
        // layout parameters, and a null root provides none.
        return (ItemVaultMediaAudioBinding)ViewDataBinding.<ItemVaultMediaAudioBinding>inflateInternal(inflater, R.layout.item_vault_media_audio, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVaultMediaAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as above but with no parent container at all.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVaultMediaAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The inflated root has no parent, so the caller is responsible for adding it to a view
        // hierarchy.
        return (ItemVaultMediaAudioBinding)ViewDataBinding.<ItemVaultMediaAudioBinding>inflateInternal(inflater, R.layout.item_vault_media_audio, null, false, component);
    }
    public static ItemVaultMediaAudioBinding bind(@NonNull View view) {
        // Builds the binding over a view that was already inflated from this layout, without
        // creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVaultMediaAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding class to construct for the view.
        return (ItemVaultMediaAudioBinding)bind(component, view, R.layout.item_vault_media_audio);
    }
}
