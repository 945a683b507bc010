/*
 * Holds a FrameLayout root with one TextView, so a screen can set the text and place the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class FrameTextBinding implements ViewBinding {

    @NonNull
    public final FrameLayout root;
    @NonNull
    public final TextView text;

    public FrameTextBinding(
            @NonNull FrameLayout root,
            @NonNull TextView text
    ) {
        this.root = root;
        this.text = text;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The text view is reached through its field; this returns the frame.
        return root;
    }

}
