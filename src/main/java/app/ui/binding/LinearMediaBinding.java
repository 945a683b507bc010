/*
 * Holds a LinearLayout root with a button, an image, and title and subtitle text views, all passed
 * in ready; the constructor does no lookup or check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class LinearMediaBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView subtitle;

    public LinearMediaBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton button,
            @NonNull ImageView image,
            @NonNull TextView title,
            @NonNull TextView subtitle
    ) {
        this.root = root;
        this.button = button;
        this.image = image;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the layout root; the four child views are reached only through the public
        // fields.
        return root;
    }

}
