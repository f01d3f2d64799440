// Stand-in for the androidx.databinding runtime (not served here): ImageViewBindingAdapter, only
// the setImageUri(ImageView, String) that the generated Impls call.
package androidx.databinding.adapters;

import android.net.Uri;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    /** A null string clears the image; anything else is parsed as a Uri. */
    public static void setImageUri(ImageView view, String imageUri) {
        view.setImageURI(imageUri == null ? null : Uri.parse(imageUri));
    }
}
