/*
 * Holds the views of the main layout: a RelativeLayout root with nested relative and linear
 * layouts, a ViewPager2, a back button, two buttons, four images and five texts. There is no
 * inflate or bind, so the caller finds all nineteen views and passes them in the constructor's
 * order. root2 is a field apart from root, and getRoot returns only root, so root2 is reached
 * through its own field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the main layout. */
public final class MainBinding implements ViewBinding {
    public final RelativeLayout root;
    public final RelativeLayout relativeLayout1;
    public final LinearLayout linearLayout1;
    public final MaterialButton button1;
    public final ViewPager2 viewPager;
    public final PsArrowBackButtonView backButton;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final MaterialButton button2;
    public final LinearLayout linearLayout2;
    /**
     * A separate RelativeLayout argument from root; nothing here ties the two together or checks
     * that they differ.
     */
    public final RelativeLayout root2;
    public final RelativeLayout relativeLayout2;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    /**
     * The order mixes types: button2, linearLayout2, root2 and relativeLayout2 come after the four
     * images. Arguments of one type swapped here compile and bind the wrong view.
     */
    public MainBinding(RelativeLayout root, RelativeLayout relativeLayout1, LinearLayout linearLayout1, MaterialButton button1, ViewPager2 viewPager, PsArrowBackButtonView backButton, ImageView image1, ImageView image2, ImageView image3, ImageView image4, MaterialButton button2, LinearLayout linearLayout2, RelativeLayout root2, RelativeLayout relativeLayout2, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        this.root = root;
        this.relativeLayout1 = relativeLayout1;
        this.linearLayout1 = linearLayout1;
        this.button1 = button1;
        this.viewPager = viewPager;
        this.backButton = backButton;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.button2 = button2;
        this.linearLayout2 = linearLayout2;
        this.root2 = root2;
        this.relativeLayout2 = relativeLayout2;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
