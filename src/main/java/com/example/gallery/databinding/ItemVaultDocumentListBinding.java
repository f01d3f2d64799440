/*
 * Declares the typed views and bindable variables of the item_vault_document_list layout, plus
 * static factories for it. Each inflate overload sends this layout id to
 * ViewDataBinding.inflateInternal, with a given component or DataBindingUtil's default. bind
 * attaches to a view already inflated from the layout. The setters are abstract, so a concrete
 * subclass decides which changes trigger a rebind, while the getters return the protected fields
 * directly.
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
import com.example.gallery.ui.vault.adapter.DocumentAdapter;

public abstract class ItemVaultDocumentListBinding extends ViewDataBinding {
    /**
     * Protected so a subclass setter can store it; getHolder only reads it back.
     */
    @Nullable
    @Bindable
    protected DocumentAdapter.Holder mHolder;
    /**
     * A nullable Boolean, so "not set" stays distinct from false for anyone reading it through
     * getMultiSelection.
     */
    @Nullable
    @Bindable
    protected Boolean mMultiSelection;
    /**
     * Source of the row's name, size and selected state.
     */
    @Bindable
    protected PhotosDetails mDetails;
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

    /**
     * Stores views that a subclass casts from its bindings array; _localFieldCount is the number
     * of observable fields tracked.
     */
    protected ItemVaultDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnMenu,
            ImageView image, LinearLayout llName, RelativeLayout root, TextView txtName, TextView txtSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.image = image;
        this.llName = llName;
        this.root = root;
        this.txtName = txtName;
        this.txtSize = txtSize;
    }

    public abstract void setHolder(@Nullable DocumentAdapter.Holder Holder);

    @Nullable
    public DocumentAdapter.Holder getHolder() {
        return mHolder;
    }

    public abstract void setMultiSelection(@Nullable Boolean MultiSelection);

    @Nullable
    public Boolean getMultiSelection() {
        return mMultiSelection;
    }

    public abstract void setDetails(@Nullable PhotosDetails Details);

    @Nullable
    public PhotosDetails getDetails() {
        return mDetails;
    }

    /**
     * Same as the four-argument form, using the default component from DataBindingUtil.
     */
    @NonNull
    public static ItemVaultDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot false: the parent only supplies layout parameters and the caller adds the view.
     */
    @NonNull
    @Deprecated
    public static ItemVaultDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVaultDocumentListBinding>inflateInternal(inflater, R.layout.item_vault_document_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout parameters of the XML root are not created here.
     */
    @NonNull
    public static ItemVaultDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVaultDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVaultDocumentListBinding>inflateInternal(inflater, R.layout.item_vault_document_list, null, false, component);
    }

    /**
     * For a view already inflated from item_vault_document_list; it uses the default component.
     */
    public static ItemVaultDocumentListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVaultDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVaultDocumentListBinding)bind(component, view, R.layout.item_vault_document_list);
    }
}
