/*
 * Holds a scrolling form with two text inputs, each paired with an image and a RelativeLayout
 * container, plus one material button and four text views. The constructor only stores what it
 * receives, and getRoot returns the ScrollView root as its concrete type.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

/**
 * View binding built by its inflater from the views it looks up (root ScrollView).
 */
public final class ScrollLayoutBinding implements ViewBinding {
    public final ScrollView rootView;
    public final EditText etFirst;
    public final EditText etSecond;
    public final ImageView ivFirst;
    public final ImageView ivSecond;
    public final MaterialButton button;
    public final RelativeLayout rlFirst;
    public final RelativeLayout rlSecond;
    /**
     * The four text views are declared and passed in descending order, 26 down to 23; keep that
     * order when calling the constructor.
     */
    public final TextView textView26;
    public final TextView textView25;
    public final TextView textView24;
    public final TextView textView23;

    /**
     * No argument is checked, so a null passed here shows up only when that field is later used.
     */
    public ScrollLayoutBinding(ScrollView rootView, EditText etFirst, EditText etSecond, ImageView ivFirst, ImageView ivSecond, MaterialButton button, RelativeLayout rlFirst, RelativeLayout rlSecond, TextView textView26, TextView textView25, TextView textView24, TextView textView23) {
        this.rootView = rootView;
        this.etFirst = etFirst;
        this.etSecond = etSecond;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.button = button;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.textView26 = textView26;
        this.textView25 = textView25;
        this.textView24 = textView24;
        this.textView23 = textView23;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
