/*
 * Declares the binding contract for item_vault_audio: four view references that the subclass hands
 * in through the constructor, and three bindable variables. The subclass implements the setters,
 * while the getters here only return the stored fields. The inflate overloads pass the layout id
 * to ViewDataBinding's inflateInternal, and the bind overloads attach to a view already inflated
 * from that layout. Overloads without a component argument use DataBindingUtil's default
 * component.
 */
package com.example.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.gallery.R;
import com.example.gallery.model.PhotosDetails;
import com.example.gallery.ui.vault.selectedVault.VaultSelectedAudioActivity;

/**
 * Base type for item_vault_audio grid items. It holds image, root, size and title, plus the
 * holder, view and bucket variables.
 */
public abstract class ItemVaultAudioBinding extends ViewDataBinding {
    /**
     * Nullable, so getHolder returns null until a holder has been set.
     */
    @Nullable
    @Bindable
    protected VaultSelectedAudioActivity.VaultPhotAdapter.Holder mHolder;
    @Bindable
    protected View mView;
    @Bindable
    protected PhotosDetails mBucket;
    /**
     * The four view fields are final and are assigned exactly once, from the constructor
     * arguments.
     */
    @NonNull
    public final ImageView image;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView size;
    @NonNull
    public final TextView title;

    /**
     * _localFieldCount goes to ViewDataBinding; the four views are the ones the subclass located
     * in the inflated layout.
     */
    protected ItemVaultAudioBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image,
            ConstraintLayout root, TextView size, TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.root = root;
        this.size = size;
        this.title = title;
    }

    /**
     * getHolder reads mHolder, so an implementation must store the argument there for the getter
     * to return it.
     */
    public abstract void setHolder(@Nullable VaultSelectedAudioActivity.VaultPhotAdapter.Holder Holder);

    @Nullable
    public VaultSelectedAudioActivity.VaultPhotAdapter.Holder getHolder() {
        return mHolder;
    }

    public abstract void setView(@Nullable View View);

    @Nullable
    public View getView() {
        return mView;
    }

    /**
     * As with the other setters, getBucket only shows a value once an implementation stores it in
     * mBucket.
     */
    public abstract void setBucket(@Nullable PhotosDetails Bucket);

    @Nullable
    public PhotosDetails getBucket() {
        return mBucket;
    }

    @NonNull
    public static ItemVaultAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default component, which is null unless one was set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVaultAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // attachToRoot false leaves the view unattached and uses root only for layout parameters.
        return ViewDataBinding.<ItemVaultAudioBinding>inflateInternal(inflater, R.layout.item_vault_audio, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVaultAudioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVaultAudioBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the caller must add getRoot() to a container itself.
        return ViewDataBinding.<ItemVaultAudioBinding>inflateInternal(inflater, R.layout.item_vault_audio, null, false, component);
    }

    /**
     * view must be the root of an inflated item_vault_audio layout; the result is cast to this
     * type.
     */
    public static ItemVaultAudioBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVaultAudioBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view was inflated from item_vault_audio.
        return (ItemVaultAudioBinding)bind(component, view, R.layout.item_vault_audio);
    }
}
