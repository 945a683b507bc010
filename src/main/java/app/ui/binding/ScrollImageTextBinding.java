/*
 * Holds a ScrollView root with an ImageView and a TextView, exposed as image and text for direct
 * updates.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageTextBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView text;

    public ScrollImageTextBinding(
            @NonNull ScrollView root,
            @NonNull ImageView image,
            @NonNull TextView text
    ) {
        this.root = root;
        this.image = image;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView; the child views are reached via fields.
        return root;
    }

}
