/*
 * Declares the abstract binding for the item_vault_media_apk layout. It exposes the image view and
 * the root ConstraintLayout, and holds three bindable variables: a multi-selection flag, a
 * VaultAddMediaFileDialog holder and a PhotosDetails item. A concrete subclass supplies their
 * setters and decides how each one affects the views. Every static inflate and bind helper
 * resolves to the same layout id. Each either inflates that layout or attaches to an existing
 * view, using the default binding component when the caller passes none.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.dialog.VaultAddMediaFileDialog;

public abstract class ItemVaultMediaApkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout root;
    @Bindable
    protected Boolean mMultiSelection;
    @Bindable
    protected VaultAddMediaFileDialog mHolder;
    @Bindable
    protected PhotosDetails mDetails;
    /**
     * _localFieldCount is the number of observable fields the subclass watches. The view
     * references are passed up by the subclass once it has mapped the layout's views.
     */
    protected ItemVaultMediaApkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView image
        , ConstraintLayout root
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.root = root;
    }
    /**
     * The setters are abstract so the subclass can choose whether a change marks dirty bits and
     * schedules a rebind. The getters only return the stored field.
     */
    public abstract void setMultiSelection(@Nullable Boolean MultiSelection);
    @Nullable
    public Boolean getMultiSelection() {
        return mMultiSelection;
    }
    public abstract void setHolder(@Nullable VaultAddMediaFileDialog Holder);
    @Nullable
    public VaultAddMediaFileDialog getHolder() {
        return mHolder;
    }
    public abstract void setDetails(@Nullable PhotosDetails Details);
    @Nullable
    public PhotosDetails getDetails() {
        return mDetails;
    }
    @NonNull
    public static ItemVaultMediaApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil.getDefaultComponent(), so binding adapters from the
        // app-wide component apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVaultMediaApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root. When it is false, root
        // only supplies layout parameters.
        return (ItemVaultMediaApkBinding)ViewDataBinding.<ItemVaultMediaApkBinding>inflateInternal(inflater, R.layout.item_vault_media_apk, root, attachToRoot, component);
    }
    @NonNull
    public static ItemVaultMediaApkBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters come from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemVaultMediaApkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is neither attached nor given parent layout parameters, so the caller must
        // add the root view somewhere itself.
        return (ItemVaultMediaApkBinding)ViewDataBinding.<ItemVaultMediaApkBinding>inflateInternal(inflater, R.layout.item_vault_media_apk, null, false, component);
    }
    public static ItemVaultMediaApkBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated instead of creating new views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemVaultMediaApkBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the lookup which binding class to build for the given view.
        return (ItemVaultMediaApkBinding)bind(component, view, R.layout.item_vault_media_apk);
    }
}
