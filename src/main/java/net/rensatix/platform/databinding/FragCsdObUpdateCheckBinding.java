/*
 * Binds the frag_csd_ob_update_check layout: three text views, a ProgressBar and a continue button
 * inside a LinearLayout root. The inflate overloads build the tree and delegate to bind. bind
 * checks the five ids in the order title_text, subtitle_text, status_text, pb_checking,
 * btn_continue, and throws a NullPointerException naming the first one missing. The fields are
 * final and public, so callers can read and update the views directly but cannot swap them.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_ob_update_check, written in the shape of the generated ones.
 */
public final class FragCsdObUpdateCheckBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView statusText;
    /**
     * Declared as the framework ProgressBar, so any subclass placed under pb_checking is accepted
     * by the lookup.
     */
    public final ProgressBar pbChecking;
    public final MaterialButton btnContinue;

    public FragCsdObUpdateCheckBinding(LinearLayout rootView, TextView titleText, TextView subtitleText, TextView statusText, ProgressBar pbChecking, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
        this.pbChecking = pbChecking;
        this.btnContinue = btnContinue;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObUpdateCheckBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObUpdateCheckBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView attaches the same way. It also keeps root
        // as the inflated layout rather than the parent, which is what the inflater returns when
        // it attaches itself and which bind would then receive.
        View root = inflater.inflate(R.layout.frag_csd_ob_update_check, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObUpdateCheckBinding bind(View rootView) {
        int id = 0;
        id = R.id.title_text;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.subtitle_text;
        TextView subtitleText = rootView.findViewById(id);
        if (subtitleText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.status_text;
        TextView statusText = rootView.findViewById(id);
        if (statusText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pb_checking;
        ProgressBar pbChecking = rootView.findViewById(id);
        if (pbChecking == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // Arguments follow the constructor's parameter order; swapping two of the TextViews would
        // compile but bind the wrong views.
        return new FragCsdObUpdateCheckBinding((LinearLayout) rootView, titleText, subtitleText, statusText, pbChecking, btnContinue);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
