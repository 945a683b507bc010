/*
 * One class serves three layouts by giving each shape its own constructor. Because every field is
 * final, Java requires each constructor to assign every field, so each one writes its own group
 * and explicitly clears the rest. Callers must read only the group that matches the constructor
 * that built the instance. getRoot returns the shared root, and bindToolbar is the one factory
 * shown; it builds the toolbar shape from an included root view.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import net.rensatix.platform.R;

/**
 * The binding of an included layout, in the three shapes its callers build: the remote-command
 * button of the training collar (PsSDTRemoteCommandButtonView), a row of the litter box's
 * activity list (ActivityListAdapter) and the toolbar of ToolbarBaseActivity (bindToolbar, layout
 * toolbar_inner). Fields of the other shapes are null.
 */
public final class IncludedLayoutBinding implements ViewBinding {
    /**
     * Typed as ViewGroup so that one field can hold the ConstraintLayout, the LinearLayout or the
     * toolbar root, whichever shape was built.
     */
    public final ViewGroup root;

    // Remote-command button
    public final MaterialButton btnStaticDecrease;
    public final MaterialButton btnStaticIncrease;
    public final CardView cardCommand;
    public final ImageView ivStaticArrow;
    public final ImageView ivIcon;
    public final ConstraintLayout lytContent;
    public final LinearLayout lytStaticLevel;
    public final TextView tvStaticLevel;

    // Activity row
    public final ImageView ivEventStatus;
    public final CircleImageView ivPetImage;
    public final LinearLayout layout;
    public final LinearLayout layoutInfo;
    public final TextView tvLabelWhichCat;
    public final TextView weightText;
    public final TextView actionText;
    public final TextView timeText;

    // Toolbar (Toolbar, MaterialButton x2, PsArrowBackButtonView, AppCompatTextView, TextView; the
    // activity casts each)
    public final View toolbar;
    /**
     * In the toolbar shape, btnLeft through toolbarTitleNoAutoSize can still be null, because
     * bindToolbar stores findViewById results without checking them.
     */
    public final View btnLeft;
    public final View btnRight;
    public final View btnBack;
    public final View toolbarTitle;
    public final View toolbarTitleNoAutoSize;

    /**
     * Remote-command shape: nine references are stored as given, with root a ConstraintLayout. The
     * first parameter type, ConstraintLayout rather than LinearLayout, keeps this overload apart
     * from the activity-row one, which also takes nine.
     */
    public IncludedLayoutBinding(ConstraintLayout root, MaterialButton btnStaticDecrease, MaterialButton btnStaticIncrease,
            CardView cardCommand, ImageView ivStaticArrow, ImageView ivIcon, ConstraintLayout lytContent,
            LinearLayout lytStaticLevel, TextView tvStaticLevel) {
        this.root = root;
        this.btnStaticDecrease = btnStaticDecrease;
        this.btnStaticIncrease = btnStaticIncrease;
        this.cardCommand = cardCommand;
        this.ivStaticArrow = ivStaticArrow;
        this.ivIcon = ivIcon;
        this.lytContent = lytContent;
        this.lytStaticLevel = lytStaticLevel;
        this.tvStaticLevel = tvStaticLevel;
        this.ivEventStatus = null;
        this.ivPetImage = null;
        this.layout = null;
        this.layoutInfo = null;
        this.tvLabelWhichCat = null;
        this.weightText = null;
        this.actionText = null;
        this.timeText = null;
        this.toolbar = null;
        this.btnLeft = null;
        this.btnRight = null;
        this.btnBack = null;
        this.toolbarTitle = null;
        this.toolbarTitleNoAutoSize = null;
    }

    /**
     * Activity-row shape, rooted in a LinearLayout. A call resolves here when its arguments are a
     * LinearLayout root, an ImageView, a CircleImageView, two LinearLayouts and four TextViews, in
     * that order.
     */
    public IncludedLayoutBinding(LinearLayout root, ImageView ivEventStatus, CircleImageView ivPetImage, LinearLayout layout,
            LinearLayout layoutInfo, TextView tvLabelWhichCat, TextView weightText, TextView actionText, TextView timeText) {
        this.root = root;
        this.ivEventStatus = ivEventStatus;
        this.ivPetImage = ivPetImage;
        this.layout = layout;
        this.layoutInfo = layoutInfo;
        this.tvLabelWhichCat = tvLabelWhichCat;
        this.weightText = weightText;
        this.actionText = actionText;
        this.timeText = timeText;
        this.btnStaticDecrease = null;
        this.btnStaticIncrease = null;
        this.cardCommand = null;
        this.ivStaticArrow = null;
        this.ivIcon = null;
        this.lytContent = null;
        this.lytStaticLevel = null;
        this.tvStaticLevel = null;
        this.toolbar = null;
        this.btnLeft = null;
        this.btnRight = null;
        this.btnBack = null;
        this.toolbarTitle = null;
        this.toolbarTitleNoAutoSize = null;
    }

    /**
     * Toolbar shape: six parameters, so it never competes with the nine-parameter overloads. The
     * child parameters are plain Views, so any view type fits each slot, and a wrong cast by a
     * caller fails only at run time.
     */
    public IncludedLayoutBinding(ViewGroup root, View btnLeft, View btnRight, View btnBack,
            View toolbarTitle, View toolbarTitleNoAutoSize) {
        this.root = root;
        // toolbar and root are the same object in this shape; there is no separate toolbar
        // argument.
        this.toolbar = root;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.btnBack = btnBack;
        this.toolbarTitle = toolbarTitle;
        this.toolbarTitleNoAutoSize = toolbarTitleNoAutoSize;
        this.btnStaticDecrease = null;
        this.btnStaticIncrease = null;
        this.cardCommand = null;
        this.ivStaticArrow = null;
        this.ivIcon = null;
        this.lytContent = null;
        this.lytStaticLevel = null;
        this.tvStaticLevel = null;
        this.ivEventStatus = null;
        this.ivPetImage = null;
        this.layout = null;
        this.layoutInfo = null;
        this.tvLabelWhichCat = null;
        this.weightText = null;
        this.actionText = null;
        this.timeText = null;
    }

    /** The toolbar shape, bound to the included toolbar_inner layout whose root is view. */
    public static IncludedLayoutBinding bindToolbar(View view) {
        // view must be a ViewGroup or the cast throws ClassCastException. Each lookup uses
        // findViewById, which also matches view itself. An id that is not found is stored as null
        // instead of raising an error.
        return new IncludedLayoutBinding((ViewGroup) view, view.findViewById(R.id.btnLeft), view.findViewById(R.id.btnRight),
                view.findViewById(R.id.btnBack), view.findViewById(R.id.toolbarTitle),
                view.findViewById(R.id.toolbarTitleNoAutoSize));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
