/*
 * Holds a ScrollView root, a nested LinearPairBinding and a MaterialButton, so the nested layouts
 * are reached through that inner binding's fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

public final class ScrollListButtonBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final LinearPairBinding list;
    @NonNull
    public final MaterialButton button;

    public ScrollListButtonBinding(
            @NonNull ScrollView root,
            @NonNull LinearPairBinding list,
            @NonNull MaterialButton button
    ) {
        this.root = root;
        this.list = list;
        this.button = button;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the outer ScrollView, not the nested binding's root.
        return root;
    }

}
