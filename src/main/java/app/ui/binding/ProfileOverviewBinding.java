/*
 * Holds the views of one profile overview screen as public final fields, so screen code reaches
 * each view directly instead of looking it up again. The class has no inflate or bind step of its
 * own. Whoever builds it must find every view and pass all of them to the constructor in the
 * declared order, root first. The constructor stores each argument without checking it, so a null
 * arrives unnoticed and only fails when a caller later uses that field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the profile_overview layout. */
public final class ProfileOverviewBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * These seven fields are typed only as View, so a caller must cast one before using any
     * subclass method on it.
     */
    public final View childView1;
    public final View childView2;
    public final View childView3;
    public final View childView4;
    public final View childView5;
    public final View childView6;
    public final View childView7;
    public final ImageView image1;
    public final ImageView image2;
    public final ImageView image3;
    public final ImageView image4;
    public final ImageView image5;
    public final ImageView image6;
    public final ImageView image7;
    public final ImageView image8;
    /**
     * Fourteen LinearLayout fields with numbered names. The number links each field only to its
     * slot in the constructor's parameter list.
     */
    public final LinearLayout row1;
    public final LinearLayout row2;
    public final LinearLayout row3;
    public final LinearLayout row4;
    public final LinearLayout row5;
    public final LinearLayout row6;
    public final LinearLayout row7;
    public final LinearLayout row8;
    public final LinearLayout row9;
    public final LinearLayout row10;
    public final LinearLayout row11;
    public final LinearLayout row12;
    public final LinearLayout row13;
    public final LinearLayout row14;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;

    /**
     * All thirty-five arguments are positional and many share a type. Swapping two ImageViews or
     * two LinearLayouts still compiles but binds the wrong view to the field.
     */
    public ProfileOverviewBinding(ConstraintLayout root, View childView1, View childView2, View childView3, View childView4, View childView5, View childView6, View childView7, ImageView image1, ImageView image2, ImageView image3, ImageView image4, ImageView image5, ImageView image6, ImageView image7, ImageView image8, LinearLayout row1, LinearLayout row2, LinearLayout row3, LinearLayout row4, LinearLayout row5, LinearLayout row6, LinearLayout row7, LinearLayout row8, LinearLayout row9, LinearLayout row10, LinearLayout row11, LinearLayout row12, LinearLayout row13, LinearLayout row14, TextView text1, TextView text2, TextView text3, TextView text4, TextView text5) {
        this.root = root;
        this.childView1 = childView1;
        this.childView2 = childView2;
        this.childView3 = childView3;
        this.childView4 = childView4;
        this.childView5 = childView5;
        this.childView6 = childView6;
        this.childView7 = childView7;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.image8 = image8;
        this.row1 = row1;
        this.row2 = row2;
        this.row3 = row3;
        this.row4 = row4;
        this.row5 = row5;
        this.row6 = row6;
        this.row7 = row7;
        this.row8 = row8;
        this.row9 = row9;
        this.row10 = row10;
        this.row11 = row11;
        this.row12 = row12;
        this.row13 = row13;
        this.row14 = row14;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
    }

    /**
     * Returns the ConstraintLayout itself rather than a plain View, so callers can use layout
     * methods on the root without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
