/*
 * Binds frag_smf_settings_aws_dash: link-status and last-order TextViews plus pause and unlink
 * MaterialButtons under a LinearLayout root. bind looks each id up in that order with
 * View.findViewById. It throws a NullPointerException naming the first id not found, otherwise
 * returning a holder whose final fields stay fixed. Both inflate overloads route through bind, so
 * the checks apply whichever entry point is used.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_settings_aws_dash, written in the shape of the generated ones.
 */
public final class FragSmfSettingsAwsDashBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvLinkStatus;
    public final TextView tvLastOrderDate;
    public final MaterialButton btnPause;
    public final MaterialButton btnUnlink;

    public FragSmfSettingsAwsDashBinding(LinearLayout rootView, TextView tvLinkStatus, TextView tvLastOrderDate, MaterialButton btnPause, MaterialButton btnUnlink) {
        this.rootView = rootView;
        this.tvLinkStatus = tvLinkStatus;
        this.tvLastOrderDate = tvLastOrderDate;
        this.btnPause = btnPause;
        this.btnUnlink = btnUnlink;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsAwsDashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfSettingsAwsDashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent provides layout params only; addView attaches when requested, and
        // attachToParent true with a null parent throws there.
        View root = inflater.inflate(R.layout.frag_smf_settings_aws_dash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsAwsDashBinding bind(View rootView) {
        // Reassigned before each lookup; only the id that failed reaches missingView.
        int id = 0;
        id = R.id.tv_link_status;
        TextView tvLinkStatus = rootView.findViewById(id);
        if (tvLinkStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_last_order_date;
        TextView tvLastOrderDate = rootView.findViewById(id);
        if (tvLastOrderDate == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_pause;
        // The buttons are checked after both TextViews, so a missing btn_pause is reported only if
        // the text views were found.
        MaterialButton btnPause = rootView.findViewById(id);
        if (btnPause == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_unlink;
        MaterialButton btnUnlink = rootView.findViewById(id);
        if (btnUnlink == null) {
            throw missingView(rootView, id);
        }
        // A root other than a LinearLayout throws a ClassCastException.
        return new FragSmfSettingsAwsDashBinding((LinearLayout) rootView, tvLinkStatus, tvLastOrderDate, btnPause, btnUnlink);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // The resource name gives a readable package:id/name in the message, e.g. for
        // tv_last_order_date.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
