/*
 * Gives typed access to the scf onboarding Wi-Fi screen, inflated from layout
 * frag_scf_onboard_wifi under a FrameLayout root. The screen has a back control, continue and
 * enter-manually buttons, a progress container, a network list inside a swipe-refresh layout, and
 * two text views. bind looks up each view in turn with View.findViewById and stops at the first
 * missing id. The constructor then only stores the references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_onboard_wifi, written in the shape of the generated ones.
 */
public final class FragScfObWifiBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btnContinue;
    public final MaterialButton btnEnterSSIDManually;
    public final ConstraintLayout clWifiProgressContainer;
    public final RecyclerView rvWifiNetworks;
    public final SwipeRefreshLayout srlWifiNetworks;
    public final TextView tvWifiTitle;
    public final TextView tvNetworkName;

    public FragScfObWifiBinding(FrameLayout rootView, PsArrowBackButtonView btnBack, MaterialButton btnContinue, MaterialButton btnEnterSSIDManually, ConstraintLayout clWifiProgressContainer, RecyclerView rvWifiNetworks, SwipeRefreshLayout srlWifiNetworks, TextView tvWifiTitle, TextView tvNetworkName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnEnterSSIDManually = btnEnterSSIDManually;
        this.clWifiProgressContainer = clWifiProgressContainer;
        this.rvWifiNetworks = rvWifiNetworks;
        this.srlWifiNetworks = srlWifiNetworks;
        this.tvWifiTitle = tvWifiTitle;
        this.tvNetworkName = tvNetworkName;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragScfObWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfObWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The resource inflated here is frag_scf_onboard_wifi, whose name differs from the class
        // name, so search for that name when editing the layout.
        View root = inflater.inflate(R.layout.frag_scf_onboard_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each field comes from the id assigned just above it, not from an id matching the field's
     * name. For example, btnContinue is read from circleImageView and tvNetworkName from
     * summaryText, so renaming an id in the layout means editing these lines.
     */
    public static FragScfObWifiBinding bind(View rootView) {
        int id;
        id = R.id.backButton;
        PsArrowBackButtonView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.circleImageView;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        // findViewById is generic, so the cast happens at this assignment. A view of another type
        // under materialButton_009d throws ClassCastException here rather than returning null.
        id = R.id.materialButton_009d;
        MaterialButton btnEnterSSIDManually = rootView.findViewById(id);
        if (btnEnterSSIDManually == null) {
            throw missingView(rootView, id);
        }
        id = R.id.constraintLayout_0183;
        ConstraintLayout clWifiProgressContainer = rootView.findViewById(id);
        if (clWifiProgressContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recyclerView_0647;
        RecyclerView rvWifiNetworks = rootView.findViewById(id);
        if (rvWifiNetworks == null) {
            throw missingView(rootView, id);
        }
        // The list and the swipe-refresh layout that wraps it are checked separately; losing
        // either id fails the whole bind.
        id = R.id.refreshLayout_2;
        SwipeRefreshLayout srlWifiNetworks = rootView.findViewById(id);
        if (srlWifiNetworks == null) {
            throw missingView(rootView, id);
        }
        id = R.id.firstView_6;
        TextView tvWifiTitle = rootView.findViewById(id);
        if (tvWifiTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.summaryText;
        TextView tvNetworkName = rootView.findViewById(id);
        if (tvNetworkName == null) {
            throw missingView(rootView, id);
        }
        // The root cast comes only after all eight children were found. A root other than
        // FrameLayout throws ClassCastException here.
        return new FragScfObWifiBinding((FrameLayout) rootView, btnBack, btnContinue, btnEnterSSIDManually, clWifiProgressContainer, rvWifiNetworks, srlWifiNetworks, tvWifiTitle, tvNetworkName);
    }

    /**
     * The message names the failing id in its full package:id/entry form, taken from the root's
     * resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
