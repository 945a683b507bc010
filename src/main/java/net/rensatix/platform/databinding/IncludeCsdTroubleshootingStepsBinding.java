/*
 * Binds the include_csd_troubleshooting_steps layout: four ImageViews, then seven numbered steps,
 * each a LinearLayout row with a title and a description TextView, all under a LinearLayout root.
 * inflate creates the tree and passes it to bind. bind resolves the 25 children one after another
 * in declaration order and aborts on the first absent id. The result exposes the views as final
 * fields; filling in text or showing and hiding rows is left to callers.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout include_csd_troubleshooting_steps, written in the shape of the generated ones.
 */
public final class IncludeCsdTroubleshootingStepsBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * bind checks only that each icon id exists and is an ImageView, not what it displays.
     */
    public final ImageView ivBlinkingYellowIcon;
    public final ImageView ivBlinkingBlueIcon;
    public final ImageView ivFlashingBlueIcon;
    public final ImageView ivFlashingRedIcon;
    /**
     * Each step is a row, title and description triple with ids stepN_row, stepN_title and
     * stepN_description for N from 1 to 7. The numbering is fixed, so another step needs a new
     * field, constructor parameter, lookup block and argument.
     */
    public final LinearLayout step1Row;
    public final TextView step1Title;
    public final TextView step1Description;
    public final LinearLayout step2Row;
    public final TextView step2Title;
    public final TextView step2Description;
    public final LinearLayout step3Row;
    public final TextView step3Title;
    public final TextView step3Description;
    public final LinearLayout step4Row;
    public final TextView step4Title;
    public final TextView step4Description;
    public final LinearLayout step5Row;
    public final TextView step5Title;
    public final TextView step5Description;
    public final LinearLayout step6Row;
    public final TextView step6Title;
    public final TextView step6Description;
    public final LinearLayout step7Row;
    public final TextView step7Title;
    public final TextView step7Description;

    /**
     * Takes 26 views by position: the root, four icons, then the seven triples. Many neighbouring
     * parameters are TextViews, so passing step2Title where step2Description belongs would compile
     * silently.
     */
    public IncludeCsdTroubleshootingStepsBinding(LinearLayout rootView, ImageView ivBlinkingYellowIcon, ImageView ivBlinkingBlueIcon, ImageView ivFlashingBlueIcon, ImageView ivFlashingRedIcon, LinearLayout step1Row, TextView step1Title, TextView step1Description, LinearLayout step2Row, TextView step2Title, TextView step2Description, LinearLayout step3Row, TextView step3Title, TextView step3Description, LinearLayout step4Row, TextView step4Title, TextView step4Description, LinearLayout step5Row, TextView step5Title, TextView step5Description, LinearLayout step6Row, TextView step6Title, TextView step6Description, LinearLayout step7Row, TextView step7Title, TextView step7Description) {
        this.rootView = rootView;
        this.ivBlinkingYellowIcon = ivBlinkingYellowIcon;
        this.ivBlinkingBlueIcon = ivBlinkingBlueIcon;
        this.ivFlashingBlueIcon = ivFlashingBlueIcon;
        this.ivFlashingRedIcon = ivFlashingRedIcon;
        this.step1Row = step1Row;
        this.step1Title = step1Title;
        this.step1Description = step1Description;
        this.step2Row = step2Row;
        this.step2Title = step2Title;
        this.step2Description = step2Description;
        this.step3Row = step3Row;
        this.step3Title = step3Title;
        this.step3Description = step3Description;
        this.step4Row = step4Row;
        this.step4Title = step4Title;
        this.step4Description = step4Description;
        this.step5Row = step5Row;
        this.step5Title = step5Title;
        this.step5Description = step5Description;
        this.step6Row = step6Row;
        this.step6Title = step6Title;
        this.step6Description = step6Description;
        this.step7Row = step7Row;
        this.step7Title = step7Title;
        this.step7Description = step7Description;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static IncludeCsdTroubleshootingStepsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static IncludeCsdTroubleshootingStepsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for LayoutParams generation; when attachToParent is true,
        // addView below attaches the view and needs a non-null parent.
        View root = inflater.inflate(R.layout.include_csd_troubleshooting_steps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static IncludeCsdTroubleshootingStepsBinding bind(View rootView) {
        // id names the lookup in progress, so each throw reports the view that was actually
        // missing.
        int id = 0;
        id = R.id.iv_blinking_yellow_icon;
        // findViewById searches depth-first from the root, including the root, and returns the
        // first match, so a repeated id is resolved to its earliest occurrence.
        ImageView ivBlinkingYellowIcon = rootView.findViewById(id);
        if (ivBlinkingYellowIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_blinking_blue_icon;
        ImageView ivBlinkingBlueIcon = rootView.findViewById(id);
        if (ivBlinkingBlueIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_flashing_blue_icon;
        ImageView ivFlashingBlueIcon = rootView.findViewById(id);
        if (ivFlashingBlueIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_flashing_red_icon;
        ImageView ivFlashingRedIcon = rootView.findViewById(id);
        if (ivFlashingRedIcon == null) {
            throw missingView(rootView, id);
        }
        // Every step follows the same row, title, description order; with step3_title and
        // step6_row both absent, only step3_title is reported.
        id = R.id.step1_row;
        LinearLayout step1Row = rootView.findViewById(id);
        if (step1Row == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step1_title;
        TextView step1Title = rootView.findViewById(id);
        if (step1Title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step1_description;
        TextView step1Description = rootView.findViewById(id);
        if (step1Description == null) {
            throw missingView(rootView, id);
        }
        // A title or description is not checked to sit inside its own row, because each lookup
        // starts from the root and accepts a match anywhere in the tree.
        id = R.id.step2_row;
        LinearLayout step2Row = rootView.findViewById(id);
        if (step2Row == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step2_title;
        TextView step2Title = rootView.findViewById(id);
        if (step2Title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step2_description;
        TextView step2Description = rootView.findViewById(id);
        if (step2Description == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step3_row;
        LinearLayout step3Row = rootView.findViewById(id);
        if (step3Row == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step3_title;
        TextView step3Title = rootView.findViewById(id);
        if (step3Title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step3_description;
        TextView step3Description = rootView.findViewById(id);
        if (step3Description == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step4_row;
        LinearLayout step4Row = rootView.findViewById(id);
        if (step4Row == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step4_title;
        TextView step4Title = rootView.findViewById(id);
        if (step4Title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step4_description;
        TextView step4Description = rootView.findViewById(id);
        if (step4Description == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step5_row;
        LinearLayout step5Row = rootView.findViewById(id);
        if (step5Row == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step5_title;
        TextView step5Title = rootView.findViewById(id);
        if (step5Title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step5_description;
        TextView step5Description = rootView.findViewById(id);
        if (step5Description == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step6_row;
        LinearLayout step6Row = rootView.findViewById(id);
        if (step6Row == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step6_title;
        TextView step6Title = rootView.findViewById(id);
        if (step6Title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step6_description;
        TextView step6Description = rootView.findViewById(id);
        if (step6Description == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step7_row;
        LinearLayout step7Row = rootView.findViewById(id);
        if (step7Row == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step7_title;
        TextView step7Title = rootView.findViewById(id);
        if (step7Title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.step7_description;
        TextView step7Description = rootView.findViewById(id);
        if (step7Description == null) {
            throw missingView(rootView, id);
        }
        // The LinearLayout cast happens only after all 25 lookups succeed, so a different root
        // type then fails with ClassCastException.
        return new IncludeCsdTroubleshootingStepsBinding((LinearLayout) rootView, ivBlinkingYellowIcon, ivBlinkingBlueIcon, ivFlashingBlueIcon, ivFlashingRedIcon, step1Row, step1Title, step1Description, step2Row, step2Title, step2Description, step3Row, step3Title, step3Description, step4Row, step4Title, step4Description, step5Row, step5Title, step5Description, step6Row, step6Title, step6Description, step7Row, step7Title, step7Description);
    }

    /**
     * Returns the exception for the caller to throw; getResourceName supplies the full name, so a
     * missing step4_description yields a message ending in id/step4_description.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
