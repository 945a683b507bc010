/*
 * Holds a ScrollView root with an ImageView and a TextView, so a screen can set the icon and text
 * from one object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScrollIconTextBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView text;


    public ScrollIconTextBinding(
            @NonNull ScrollView root,
            @NonNull ImageView icon,
            @NonNull TextView text
    ) {
        this.root = root;
        this.icon = icon;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView root.
        return root;
    }

}
