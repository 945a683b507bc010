/*
 * Binds a ScrollView root to one ImageView and one TextView. The final fields are set once in the
 * constructor, and getRoot returns the ScrollView held in rootView.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ScrollImageTextBinding3 implements ViewBinding {
    public final ImageView imageView;
    public final ScrollView rootView;
    public final TextView textView;

    public ScrollImageTextBinding3(ScrollView rootView, ImageView imageView, TextView textView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }
}
