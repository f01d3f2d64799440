/*
 * Declares the typed views and bindable variables of the item_vault_audio_list layout, along with
 * the factories that create it. Each inflate overload hands ViewDataBinding.inflateInternal this
 * layout id plus either a given component or the default one from DataBindingUtil. bind wraps a
 * view that was already inflated from that layout. The setters are abstract, so change tracking
 * belongs to the concrete subclass, while the getters just return the stored fields.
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
import com.example.gallery.ui.vault.adapter.AudioAdapter;

public abstract class ItemVaultAudioListBinding extends ViewDataBinding {
    /**
     * Protected, so the subclass setter writes it directly; getHolder only reads it back.
     */
    @Nullable
    @Bindable
    protected AudioAdapter.Holder mHolder;
    /**
     * Stored by the subclass and returned by getMultiSelection; it may be null, which is distinct
     * from false.
     */
    @Nullable
    @Bindable
    protected Boolean mMultiSelection;
    /**
     * Source of the name, size and selected state the row displays.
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
     * Keeps the views the subclass casts from its bindings array; _localFieldCount is the number
     * of observable fields tracked, and the subclass passes 0.
     */
    protected ItemVaultAudioListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnMenu,
            ImageView image, LinearLayout llName, RelativeLayout root, TextView txtName, TextView txtSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnMenu = btnMenu;
        this.image = image;
        this.llName = llName;
        this.root = root;
        this.txtName = txtName;
        this.txtSize = txtSize;
    }

    public abstract void setHolder(@Nullable AudioAdapter.Holder Holder);

    @Nullable
    public AudioAdapter.Holder getHolder() {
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
     * Same as the four-argument form, using the default component registered with DataBindingUtil.
     */
    @NonNull
    public static ItemVaultAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, the parent only supplies layout parameters and the caller adds the
     * view itself.
     */
    @NonNull
    @Deprecated
    public static ItemVaultAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVaultAudioListBinding>inflateInternal(inflater, R.layout.item_vault_audio_list,
                root, attachToRoot, component);
    }

    /**
     * No parent is given, so the layout parameters of the XML root are not created here.
     */
    @NonNull
    public static ItemVaultAudioListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemVaultAudioListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached from any parent, with the given component.
        return ViewDataBinding.<ItemVaultAudioListBinding>inflateInternal(inflater, R.layout.item_vault_audio_list,
                null, false, component);
    }

    /**
     * For a view already inflated from item_vault_audio_list; it uses the default component.
     */
    public static ItemVaultAudioListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVaultAudioListBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemVaultAudioListBinding) bind(component, view, R.layout.item_vault_audio_list);
    }
}
