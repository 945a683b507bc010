/*
 * Holds the views of an FAQ screen: a ScrollView root, a close image and four title and
 * description text pairs. The constructor stores the views exactly as given and performs no
 * checks. getRoot returns the stored root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of layout 2131558697, built by ViewBindingFactory.kt from the views it looks up.
 */
public final class FragGpsbObPlacementFaqBinding implements ViewBinding {
    public final ScrollView root;
    public final ImageView btnClose;
    public final TextView tvFaDescriptionFour;
    public final TextView tvFaDescriptionOne;
    public final TextView tvFaDescriptionThree;
    public final TextView tvFaDescriptionTwo;
    public final TextView tvFaTitleFour;
    public final TextView tvFaTitleOne;
    public final TextView tvFaTitleThree;
    public final TextView tvFaTitleTwo;

    /**
     * The parameter order is alphabetical by field name, not by FAQ item. For example, the
     * description for item four comes before item one, so positional callers must follow this
     * order exactly.
     */
    public FragGpsbObPlacementFaqBinding(ScrollView root, ImageView btnClose, TextView tvFaDescriptionFour, TextView tvFaDescriptionOne, TextView tvFaDescriptionThree, TextView tvFaDescriptionTwo, TextView tvFaTitleFour, TextView tvFaTitleOne, TextView tvFaTitleThree, TextView tvFaTitleTwo) {
        this.root = root;
        this.btnClose = btnClose;
        this.tvFaDescriptionFour = tvFaDescriptionFour;
        this.tvFaDescriptionOne = tvFaDescriptionOne;
        this.tvFaDescriptionThree = tvFaDescriptionThree;
        this.tvFaDescriptionTwo = tvFaDescriptionTwo;
        this.tvFaTitleFour = tvFaTitleFour;
        this.tvFaTitleOne = tvFaTitleOne;
        this.tvFaTitleThree = tvFaTitleThree;
        this.tvFaTitleTwo = tvFaTitleTwo;
    }

    /**
     * Returns the root as a plain View, the type the ViewBinding interface declares, rather than
     * as a ScrollView.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
