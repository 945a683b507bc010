/*
 * Keeps a scrolling layout's image and three text views as final fields; the constructor sets them
 * once and nothing changes them afterwards. getRoot hands back the ScrollView with its own type.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout scroll_image_two_text_alt: a ScrollView root and the views the screen keeps.
 */
public final class ScrollImageTwoTextAltBinding implements ViewBinding {
    public final ScrollView rootView;

    public final ImageView imageView;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    /**
     * Arguments must arrive in the order image, first text, second text, third text. None of them
     * is checked for null.
     */
    public ScrollImageTwoTextAltBinding(ScrollView rootView, ImageView imageView, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
