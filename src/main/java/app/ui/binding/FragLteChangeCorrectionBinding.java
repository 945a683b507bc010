/*
 * Gives typed access to the views of a correction settings layout with a ScrollView root. Both
 * inflate overloads end in bind. bind resolves seventeen views with
 * ViewBindings.findChildViewById, throws at the first one missing, and passes them to the
 * constructor. The constructor also fills three alias fields with the same objects as other
 * fields, and looks up the close image itself without any check. Each binding therefore holds
 * eighteen views from one root: seventeen checked and one that is not.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import net.rensatix.platform.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconView;
import net.rensatix.platform.views.common.widgets.PsIncreaseDecreaseView;

/**
 * Binding for layout frag_lte_change_correction: a ScrollView root and the views the screen keeps.
 */
public final class FragLteChangeCorrectionBinding implements ViewBinding {
    /**
     * bind casts whatever root it receives to ScrollView, so a root of any other type fails with a
     * ClassCastException after all the lookups have passed.
     */
    public final ScrollView rootView;

    /**
     * Several field names here differ from their layout ids. btnSave comes from btnActionPrimary,
     * btnCancel from btnActionSecondary, and increaseDecrease from idr_stimulation. Search by id,
     * not by field name, when changing the layout.
     */
    public final PsAvatarWithBottomIconView cardview;

    public final MaterialButton btnSave;

    public final MaterialButton btnCancel;

    /**
     * Both constraint layouts are checked in bind, so the layout must contain them even though
     * nothing else here reads them.
     */
    public final ConstraintLayout constraintLayout16;

    public final ConstraintLayout constraintLayout17;

    public final MaterialCardView cvStatic;

    public final MaterialCardView cvVibration;

    public final PsIncreaseDecreaseView increaseDecrease;

    public final ImageView ivCorrectionFeedback;

    public final ImageView staticIcon;

    public final ImageView vibrationIcon;

    public final LinearLayout llStaticContainer;

    public final LinearLayout llStaticLevelContainer;

    public final LinearLayout llVibrationContainer;

    public final ProgressBar progressBar;

    public final TextView tvStatic;

    public final TextView tvVibration;

    /** The static level picker, under the name the correction-type handler reads it. */
    public final PsIncreaseDecreaseView stimulationState;

    /** The selectable static and vibration cards, as the correction-type handler marks them. */
    public final MaterialCardView staticIndicator;

    /**
     * The same object as cvVibration, stored under a second name; see the assignments in the
     * constructor.
     */
    public final MaterialCardView vibrationIndicator;

    /** The close button at the top of the screen. */
    public final ImageView ivClose;

    /**
     * The parameter order must match the positional call at the end of bind. Views of the same
     * type sit next to each other, for example the three LinearLayouts, so a swap compiles and
     * quietly misbinds them.
     */
    public FragLteChangeCorrectionBinding(ScrollView rootView, PsAvatarWithBottomIconView cardview, MaterialButton btnSave, MaterialButton btnCancel, ConstraintLayout constraintLayout16, ConstraintLayout constraintLayout17, MaterialCardView cvStatic, MaterialCardView cvVibration, PsIncreaseDecreaseView increaseDecrease, ImageView ivCorrectionFeedback, ImageView staticIcon, ImageView vibrationIcon, LinearLayout llStaticContainer, LinearLayout llStaticLevelContainer, LinearLayout llVibrationContainer, ProgressBar progressBar, TextView tvStatic, TextView tvVibration) {
        this.rootView = rootView;
        // findChildViewById searches the views below rootView, not the root itself. This lookup
        // has no missing-view check, so the field holds null when the layout has no ivClose id.
        this.ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        this.cardview = cardview;
        this.btnSave = btnSave;
        this.btnCancel = btnCancel;
        this.constraintLayout16 = constraintLayout16;
        this.constraintLayout17 = constraintLayout17;
        this.cvStatic = cvStatic;
        this.cvVibration = cvVibration;
        this.increaseDecrease = increaseDecrease;
        // These three fields are aliases, not extra lookups. stimulationState is the same picker
        // as increaseDecrease, and the indicators are the same cards as cvStatic and cvVibration,
        // so any change made through one name shows through the other.
        this.stimulationState = increaseDecrease;
        this.staticIndicator = cvStatic;
        this.vibrationIndicator = cvVibration;
        this.ivCorrectionFeedback = ivCorrectionFeedback;
        this.staticIcon = staticIcon;
        this.vibrationIcon = vibrationIcon;
        this.llStaticContainer = llStaticContainer;
        this.llStaticLevelContainer = llStaticLevelContainer;
        this.llVibrationContainer = llVibrationContainer;
        this.progressBar = progressBar;
        this.tvStatic = tvStatic;
        this.tvVibration = tvVibration;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent, which leaves the inflated root detached and without container
     * layout parameters.
     */
    public static FragLteChangeCorrectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteChangeCorrectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here, so addView below is the only place the root joins a
        // parent, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.frag_lte_change_correction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each kept view; a missing one fails with the name of its id. */
    public static FragLteChangeCorrectionBinding bind(View view) {
        // Each lookup repeats the id in the error message instead of sharing a variable. A new or
        // renamed view needs its id changed in both places, or the message will name the wrong
        // view.
        PsAvatarWithBottomIconView cardview = ViewBindings.findChildViewById(view, R.id.cardview);
        if (cardview == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cardview)));
        }
        // The primary action button is stored as btnSave, so the layout id and the field name
        // differ.
        MaterialButton btnSave = ViewBindings.findChildViewById(view, R.id.btnActionPrimary);
        if (btnSave == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnActionPrimary)));
        }
        // The secondary action button is stored as btnCancel.
        MaterialButton btnCancel = ViewBindings.findChildViewById(view, R.id.btnActionSecondary);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnActionSecondary)));
        }
        ConstraintLayout constraintLayout16 = ViewBindings.findChildViewById(view, R.id.constraintLayout16);
        if (constraintLayout16 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.constraintLayout16)));
        }
        ConstraintLayout constraintLayout17 = ViewBindings.findChildViewById(view, R.id.constraintLayout17);
        if (constraintLayout17 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.constraintLayout17)));
        }
        MaterialCardView cvStatic = ViewBindings.findChildViewById(view, R.id.cv_static);
        if (cvStatic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cv_static)));
        }
        MaterialCardView cvVibration = ViewBindings.findChildViewById(view, R.id.cv_vibration);
        if (cvVibration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cv_vibration)));
        }
        // This picker becomes both increaseDecrease and, through the constructor,
        // stimulationState.
        PsIncreaseDecreaseView increaseDecrease = ViewBindings.findChildViewById(view, R.id.idr_stimulation);
        if (increaseDecrease == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.idr_stimulation)));
        }
        ImageView ivCorrectionFeedback = ViewBindings.findChildViewById(view, R.id.iv_correction_feedback);
        if (ivCorrectionFeedback == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.iv_correction_feedback)));
        }
        ImageView staticIcon = ViewBindings.findChildViewById(view, R.id.static_icon);
        if (staticIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.static_icon)));
        }
        ImageView vibrationIcon = ViewBindings.findChildViewById(view, R.id.vibration_icon);
        if (vibrationIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vibration_icon)));
        }
        LinearLayout llStaticContainer = ViewBindings.findChildViewById(view, R.id.ll_static_container);
        if (llStaticContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_static_container)));
        }
        LinearLayout llStaticLevelContainer = ViewBindings.findChildViewById(view, R.id.ll_static_level_container);
        if (llStaticLevelContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_static_level_container)));
        }
        LinearLayout llVibrationContainer = ViewBindings.findChildViewById(view, R.id.ll_vibration_container);
        if (llVibrationContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ll_vibration_container)));
        }
        ProgressBar progressBar = ViewBindings.findChildViewById(view, R.id.progress_bar);
        if (progressBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.progress_bar)));
        }
        TextView tvStatic = ViewBindings.findChildViewById(view, R.id.tv_static);
        if (tvStatic == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_static)));
        }
        TextView tvVibration = ViewBindings.findChildViewById(view, R.id.tv_vibration);
        if (tvVibration == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tv_vibration)));
        }
        // Reaching this line means all seventeen checked lookups found a view. ivClose is still
        // looked up afterwards, inside the constructor.
        return new FragLteChangeCorrectionBinding((ScrollView) view, cardview, btnSave, btnCancel, constraintLayout16, constraintLayout17, cvStatic, cvVibration, increaseDecrease, ivCorrectionFeedback, staticIcon, vibrationIcon, llStaticContainer, llStaticLevelContainer, llVibrationContainer, progressBar, tvStatic, tvVibration);
    }
}
