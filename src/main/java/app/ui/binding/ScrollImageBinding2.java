/*
 * Pairs a ScrollView root with one ImageView inside it, and getRoot returns the ScrollView passed
 * first to the constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageBinding2 implements ViewBinding {
    public final ImageView imageView;
    public final ScrollView scrollView;

    @Override
    public View getRoot() {
        return this.scrollView;
    }

    public ScrollImageBinding2(ScrollView scrollView, ImageView imageView) {
        this.scrollView = scrollView;
        this.imageView = imageView;
    }
}
