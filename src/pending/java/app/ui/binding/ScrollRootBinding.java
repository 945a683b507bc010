package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;

import binding.ActivityCallback;

/**
 * Wraps a layout whose only bound view is its ScrollView root.
 */
public final class ScrollRootBinding implements ActivityCallback {

    @NonNull
    public final ScrollView root;

    public ScrollRootBinding(@NonNull ScrollView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
