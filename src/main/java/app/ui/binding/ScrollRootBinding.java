/*
 * Wraps a bare ScrollView as a view binding with no child fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ScrollRootBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;

    public ScrollRootBinding(@NonNull ScrollView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The ScrollView is the only view held.
        return root;
    }

}
