/*
 * Pairs a ScrollView root with one MaterialButton so the button is reached as a field and the
 * scrolling root is attached as the view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ScrollButtonAltBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final MaterialButton button;


    public ScrollButtonAltBinding(
            @NonNull ScrollView root,
            @NonNull MaterialButton button
    ) {
        this.root = root;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the ScrollView root.
        return root;
    }

}
