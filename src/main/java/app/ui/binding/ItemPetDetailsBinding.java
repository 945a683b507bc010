/*
 * Serves as one binding type for several different item layouts. An int variant records which
 * layout was bound, and so which kind of view sits in each of the six generic View fields. Each
 * typed constructor fixes its own variant, while inflate and bind look up required children by ID
 * and fail with the resource name of the first missing one. getRoot uses the variant to pick and
 * cast the field that holds the root. Callers reading the other fields must know the variant to
 * cast them correctly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;
import net.rensatix.platform.views.common.widgets.PsCircularButtonWithIndicatorView;

public final class ItemPetDetailsBinding implements ViewBinding {
    public final View rootView;
    /**
     * The typed constructors set 1 to 6 and 10, bind passes 8, and the general constructor accepts
     * any value. getRoot handles any value without its own case, such as 10, like 0.
     */
    public final int variant;
    /**
     * Field roles change with the variant: titleView holds the CardView root in variant 1 and the
     * AppBarLayout in variant 8, but a MaterialButton in variants 5 and 6.
     */
    public final View titleView;
    public final View imageView;
    public final View buttonView;
    public final View toolbarView;
    public final View textView;

    /**
     * General constructor that takes the variant explicitly; bind uses it with variant 8.
     */
    public ItemPetDetailsBinding(View rootView, View titleView, View imageView, View buttonView, View toolbarView, View textView, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.titleView = titleView;
        this.imageView = imageView;
        this.buttonView = buttonView;
        this.toolbarView = toolbarView;
        this.textView = textView;
    }

    /**
     * Every case casts rootView, so this only works where rootView is a ConstraintLayout, as in
     * variants 4 and 10. In variant 1 rootView is a TextView and the cast throws
     * ClassCastException.
     */
    public final ConstraintLayout getConstraintLayout() {
        switch (this.variant) {
            case 0:
                return (ConstraintLayout) this.rootView;
            case 4:
                return (ConstraintLayout) this.rootView;
            default:
                return (ConstraintLayout) this.rootView;
        }
    }

    @Override
    public View getRoot() {
        // Each layout variant keeps its root view in a different field
        switch (this.variant) {
            // Putting default beside case 0 sends every variant without its own case, including
            // 10, to getConstraintLayout; variant 7 returns rootView uncast.
            default:
            case 0:
                return getConstraintLayout();
            // Variant 1 keeps its CardView root in titleView, because its constructor stores the
            // pet_name TextView in rootView.
            case 1:
                return (CardView) this.titleView;
            case 2:
                return (MaterialCardView) this.rootView;
            case 3:
                return (LinearLayout) this.rootView;
            case 4:
                return getConstraintLayout();
            case 5:
                return (ScrollView) this.rootView;
            case 6:
                return (ScrollView) this.rootView;
            case 7:
                return this.rootView;
            case 8:
                return (AppBarLayout) this.rootView;
            case 9:
                return (LinearLayout) this.rootView;
        }
    }

    /**
     * Inflates item_pet_details with attachToRoot false, so viewGroup only supplies layout
     * parameters and the returned root is not yet attached.
     */
    public static ItemPetDetailsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View rootView = layoutInflater.inflate(R.layout.item_pet_details, viewGroup, false);
        // id always holds the most recent ID looked up, so when a lookup returns null the
        // exception below names exactly that child. The checks stop at the first gap.
        int id = R.id.pet_collar;
        CircleImageView button = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.pet_details;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.pet_name;
                TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.pet_status_label;
                    TextView image = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (image != null) {
                        id = R.id.pet_shock;
                        PsCircularButtonWithIndicatorView toolbar = (PsCircularButtonWithIndicatorView) ViewBindings.findChildViewById(rootView, id);
                        if (toolbar != null) {
                            // The layout root must be a CardView. Through the variant 1
                            // constructor, pet_collar goes to buttonView, pet_details to textView,
                            // pet_name to rootView, pet_status_label to imageView and pet_shock to
                            // toolbarView.
                            return new ItemPetDetailsBinding((CardView) rootView, button, textView, title, image, toolbar);
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns the numeric ID into a readable
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * The view must be an AppBarLayout, otherwise the first cast throws ClassCastException.
     */
    public static ItemPetDetailsBinding bind(View view) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        int id = R.id.appBar;
        PsArrowBackButtonView imageView = (PsArrowBackButtonView) ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.collar_design;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (button != null) {
                id = R.id.collarSettings;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                if (toolbar != null) {
                    id = R.id.collar_name;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                    if (textView != null) {
                        // The AppBarLayout fills both rootView and titleView. appBar goes to
                        // imageView, collar_design to buttonView, collarSettings to toolbarView
                        // and collar_name to textView. Variant 8 makes getRoot cast rootView to
                        // AppBarLayout.
                        return new ItemPetDetailsBinding(appBarLayout, appBarLayout, imageView, button, toolbar, textView, 8);
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Variant 3 has a LinearLayout root, with a nested LinearLayout in buttonView and four
     * TextViews in the remaining fields.
     */
    public ItemPetDetailsBinding(LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout2, TextView textView4) {
        this.variant = 3;
        this.rootView = linearLayout;
        this.textView = textView;
        this.titleView = textView2;
        this.imageView = textView3;
        this.buttonView = linearLayout2;
        this.toolbarView = textView4;
    }

    /**
     * Variant 2 has a MaterialCardView root, with a nested card in titleView and the two
     * ImageViews in toolbarView and imageView.
     */
    public ItemPetDetailsBinding(MaterialCardView materialCardView, ImageView imageView, MaterialCardView materialCardView2, ImageView imageView2, TextView textView, TextView textView2) {
        this.variant = 2;
        this.rootView = materialCardView;
        this.toolbarView = imageView;
        this.titleView = materialCardView2;
        this.imageView = imageView2;
        this.textView = textView;
        this.buttonView = textView2;
    }

    public ItemPetDetailsBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.variant = 4;
        this.rootView = constraintLayout;
        this.toolbarView = imageView;
        this.textView = textView;
        this.titleView = textView2;
        this.imageView = textView3;
        this.buttonView = textView4;
    }

    /**
     * Variant 10 has no case in getRoot, so the default branch handles it; that works because
     * rootView is a ConstraintLayout here.
     */
    public ItemPetDetailsBinding(ConstraintLayout constraintLayout, MaterialCardView materialCardView, MaterialCardView materialCardView2, TextView textView, TextView textView2, TextView textView3) {
        this.variant = 10;
        this.rootView = constraintLayout;
        this.titleView = materialCardView;
        this.imageView = materialCardView2;
        this.textView = textView;
        this.buttonView = textView2;
        this.toolbarView = textView3;
    }

    /**
     * Variant 1, built by inflate: the CardView root is stored in titleView and the fourth
     * argument, a TextView, in rootView.
     */
    public ItemPetDetailsBinding(CardView cardView, CircleImageView circleImageView, TextView textView, TextView textView2, TextView textView3, PsCircularButtonWithIndicatorView psCircularButtonWithIndicatorView) {
        this.variant = 1;
        this.titleView = cardView;
        this.buttonView = circleImageView;
        this.textView = textView;
        this.rootView = textView2;
        this.imageView = textView3;
        this.toolbarView = psCircularButtonWithIndicatorView;
    }

    /**
     * Variants 6 and 5 share a ScrollView root and two MaterialButtons; this variant puts a
     * RecyclerView in buttonView.
     */
    public ItemPetDetailsBinding(ScrollView scrollView, MaterialButton materialButton, MaterialButton materialButton2, RecyclerView recyclerView, TextView textView, TextView textView2) {
        this.variant = 6;
        this.rootView = scrollView;
        this.titleView = materialButton;
        this.imageView = materialButton2;
        this.buttonView = recyclerView;
        this.textView = textView;
        this.toolbarView = textView2;
    }

    /**
     * Variant 5 differs from 6 by an ImageView in toolbarView and an AppCompatTextView in
     * buttonView.
     */
    public ItemPetDetailsBinding(ScrollView scrollView, MaterialButton materialButton, MaterialButton materialButton2, ImageView imageView, AppCompatTextView appCompatTextView, TextView textView) {
        this.variant = 5;
        this.rootView = scrollView;
        this.titleView = materialButton;
        this.imageView = materialButton2;
        this.toolbarView = imageView;
        this.buttonView = appCompatTextView;
        this.textView = textView;
    }
}
