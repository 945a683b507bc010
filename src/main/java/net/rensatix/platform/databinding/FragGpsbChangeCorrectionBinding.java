/*
 * Binds the seven views of the change-correction layout, two of them the app's own widget classes,
 * to final fields. inflate loads the layout and passes its root to bind. bind finds each id in
 * order, throws a NullPointerException naming the first one absent, and casts the root to
 * LinearLayout. The binding only holds references and sets no values or listeners on the views.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsAvatarWithBottomIconAndProgressView;
import net.rensatix.platform.views.common.widgets.PsIncreaseDecreaseView;

/**
 * View binding of layout frag_gpsb_change_correction, written in the shape of the generated ones.
 */
public final class FragGpsbChangeCorrectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * The two custom widget fields are typed to those classes, so the layout must place exactly
     * those classes or subclasses at av_change_correction and switcher, or bind throws
     * ClassCastException.
     */
    public final PsAvatarWithBottomIconAndProgressView avChangeCorrection;
    public final PsIncreaseDecreaseView switcher;
    public final TextView correctionText;
    public final MaterialButton saveSwitch;
    public final SwitchCompat correctionEnabledSwitch;
    public final MaterialButton noButton;
    public final MaterialButton cancel;

    public FragGpsbChangeCorrectionBinding(LinearLayout rootView, PsAvatarWithBottomIconAndProgressView avChangeCorrection, PsIncreaseDecreaseView switcher, TextView correctionText, MaterialButton saveSwitch, SwitchCompat correctionEnabledSwitch, MaterialButton noButton, MaterialButton cancel) {
        this.rootView = rootView;
        this.avChangeCorrection = avChangeCorrection;
        this.switcher = switcher;
        this.correctionText = correctionText;
        this.saveSwitch = saveSwitch;
        this.correctionEnabledSwitch = correctionEnabledSwitch;
        this.noButton = noButton;
        this.cancel = cancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbChangeCorrectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives layout params without attaching. The explicit addView runs only when
     * attachToParent is true, and parent must be non-null then.
     */
    public static FragGpsbChangeCorrectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_change_correction, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbChangeCorrectionBinding bind(View rootView) {
        int id = 0;
        id = R.id.av_change_correction;
        PsAvatarWithBottomIconAndProgressView avChangeCorrection = rootView.findViewById(id);
        if (avChangeCorrection == null) {
            throw missingView(rootView, id);
        }
        id = R.id.switcher;
        PsIncreaseDecreaseView switcher = rootView.findViewById(id);
        if (switcher == null) {
            throw missingView(rootView, id);
        }
        id = R.id.correction_text;
        TextView correctionText = rootView.findViewById(id);
        if (correctionText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.save_switch;
        MaterialButton saveSwitch = rootView.findViewById(id);
        if (saveSwitch == null) {
            throw missingView(rootView, id);
        }
        id = R.id.correction_enabled_switch;
        // The field is typed SwitchCompat, so a platform Switch at this id would fail the
        // assignment cast, since it is not a SwitchCompat subclass.
        SwitchCompat correctionEnabledSwitch = rootView.findViewById(id);
        if (correctionEnabledSwitch == null) {
            throw missingView(rootView, id);
        }
        id = R.id.no_button;
        MaterialButton noButton = rootView.findViewById(id);
        if (noButton == null) {
            throw missingView(rootView, id);
        }
        // The search covers only this root's tree, so a cancel id used in other layouts does not
        // interfere.
        id = R.id.cancel;
        MaterialButton cancel = rootView.findViewById(id);
        if (cancel == null) {
            throw missingView(rootView, id);
        }
        // Throws ClassCastException if the root is not a LinearLayout; all seven child lookups
        // have passed by then.
        return new FragGpsbChangeCorrectionBinding((LinearLayout) rootView, avChangeCorrection, switcher, correctionText, saveSwitch, correctionEnabledSwitch, noButton, cancel);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
