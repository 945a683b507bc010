/*
 * Binds one of four different layouts to a single shared set of fields, and layoutType records
 * which constructor built it. Each constructor places its views into container, firstView to
 * sixthView and textView in its own order. As a result, the same field holds different widgets in
 * each form, and callers must cast according to layoutType. inflate builds form 0 from a layout
 * resource and throws with the name of the first required child it cannot find. getRoot uses
 * layoutType to decide which field holds the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class MultiLayoutBinding2 implements ViewBinding {
    /**
     * Holds the root for forms 0, 1 and 2. In form 3 it holds an inner LinearLayout, and the root
     * sits in firstView instead.
     */
    public final ViewGroup container;
    public final View firstView;
    // Which of the four layouts this binding was built from; decides getRoot()
    public final int layoutType;
    public final View fifthView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View sixthView;
    /**
     * Holds a TextView in forms 0, 1 and 3, and a MaterialButton in form 2; that is accepted
     * because MaterialButton is a TextView subclass.
     */
    public final TextView textView;

    /**
     * Form 2 constructor: a LinearLayout root and seven MaterialButtons, the last of which goes
     * into textView.
     */
    public MultiLayoutBinding2(LinearLayout rootView, MaterialButton scrollView, MaterialButton button, MaterialButton helper, MaterialButton button2, MaterialButton arrowBackButton, MaterialButton button3, MaterialButton extra) {
        this.layoutType = 2;
        this.container = rootView;
        this.firstView = scrollView;
        this.fifthView = button;
        this.secondView = helper;
        this.thirdView = button2;
        this.fourthView = arrowBackButton;
        this.sixthView = button3;
        this.textView = extra;
    }

    /**
     * Builds form 0 only. Children are looked up in a fixed order, and the chain stops at the
     * first null.
     */
    public static MultiLayoutBinding2 inflate(LayoutInflater inflater, ViewGroup parent) {
        View inflate = inflater.inflate(2131558513, parent, false);
        // Tracks the ID of the current lookup so that the thrown message names the child that was
        // missing.
        int missingId = 2131362666;
        LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(inflate, 2131362666);
        if (layout != null) {
            missingId = 2131362667;
            ImageView image1 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362667);
            if (image1 != null) {
                missingId = 2131362668;
                ImageView image2 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362668);
                if (image2 != null) {
                    missingId = 2131362669;
                    ImageView image3 = (ImageView) ViewBindings.findChildViewById(inflate, 2131362669);
                    if (image3 != null) {
                        // The root is cast only after the three images are found, so a root that
                        // is not a LinearLayout fails here with ClassCastException.
                        LinearLayout rootLayout = (LinearLayout) inflate;
                        missingId = 2131362904;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(inflate, 2131362904);
                        if (relativeLayout != null) {
                            missingId = 2131363700;
                            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131363700);
                            if (textView != null) {
                                // The root is passed twice, as container and as the sixth
                                // argument, so in form 0 fifthView also points at the root.
                                return new MultiLayoutBinding2(rootLayout, layout, image1, image2, image3, rootLayout, relativeLayout, textView);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Form 1 constructor: the CardView root goes into container, the second CardView (titleView)
     * lands in fifthView, and the SwitchMaterial goes into thirdView.
     */
    public MultiLayoutBinding2(CardView cardView, AppCompatImageView iconView, CardView titleView, ConstraintLayout subtitleView, SwitchMaterial progressBar, TextView context, TextView extra, TextView scrollView) {
        this.layoutType = 1;
        this.container = cardView;
        this.firstView = iconView;
        this.fifthView = titleView;
        this.secondView = subtitleView;
        this.thirdView = progressBar;
        this.textView = context;
        this.fourthView = extra;
        this.sixthView = scrollView;
    }

    /**
     * Form 0 constructor, the one inflate uses. The three images fill secondView to fourthView,
     * and the RelativeLayout fills sixthView.
     */
    public MultiLayoutBinding2(LinearLayout container, LinearLayout helper, ImageView textView, ImageView border, ImageView description, LinearLayout icon, RelativeLayout progressBar, TextView title) {
        this.layoutType = 0;
        this.container = container;
        this.firstView = helper;
        this.secondView = textView;
        this.thirdView = border;
        this.fourthView = description;
        this.fifthView = icon;
        this.sixthView = progressBar;
        this.textView = title;
    }

    /**
     * Form 3 constructor: the ConstraintLayout root goes into firstView, while container takes the
     * LinearLayout passed as subtitleView.
     */
    public MultiLayoutBinding2(ConstraintLayout constraintLayout, MaterialCardView iconView, ImageView titleView, ImageView textView, LinearLayout subtitleView, ProgressBar arrowBackButton, TextView progressBar, TextView scrollView) {
        this.layoutType = 3;
        this.firstView = constraintLayout;
        this.fifthView = iconView;
        this.secondView = titleView;
        this.thirdView = textView;
        this.container = subtitleView;
        this.fourthView = arrowBackButton;
        this.textView = progressBar;
        this.sixthView = scrollView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        // Forms 0 and 2 return container through getContainer, and form 1 returns container as a
        // CardView. Any other value, which only the form 3 constructor sets, returns firstView as
        // a ConstraintLayout.
        int i = this.layoutType;
        if (i == 0) {
            return getContainer();
        }
        if (i == 1) {
            return (CardView) this.container;
        }
        if (i == 2) {
            return getContainer();
        }
        return (ConstraintLayout) this.firstView;
    }

    /**
     * Casts container to LinearLayout in both branches. That type matches the roots of forms 0 and
     * 2 and the inner layout of form 3.
     */
    public LinearLayout getContainer() {
        int i = this.layoutType;
        if (i == 0) {
            return (LinearLayout) this.container;
        }
        return (LinearLayout) this.container;
    }
}
