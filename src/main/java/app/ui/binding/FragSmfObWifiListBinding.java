/*
 * Binds the frag_smf_ob_wifi_list layout, a FrameLayout root over a pull-to-refresh network list,
 * a progress container, two buttons and two titles. inflate builds the tree and calls bind. bind
 * casts each lookup to its field type and passes the results to the constructor without checking
 * that any was found, so any field except root may end up null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/** View binding of the frag_smf_ob_wifi_list layout (the Smf onboarding's Wi-Fi network list). */
public final class FragSmfObWifiListBinding implements ViewBinding {
    public final FrameLayout root;
    public final MaterialButton btnEnterSSIDManually;
    public final MaterialButton btnNext;
    public final RelativeLayout rlWifiProgressContainer;
    public final RecyclerView rvWifiNetworks;
    public final SwipeRefreshLayout srlWifiNetworks;
    public final TextView tvWifiSubtitle;
    public final TextView tvWifiTitle;

    public FragSmfObWifiListBinding(FrameLayout root, MaterialButton btnEnterSSIDManually, MaterialButton btnNext, RelativeLayout rlWifiProgressContainer, RecyclerView rvWifiNetworks, SwipeRefreshLayout srlWifiNetworks, TextView tvWifiSubtitle, TextView tvWifiTitle) {
        this.root = root;
        this.btnEnterSSIDManually = btnEnterSSIDManually;
        this.btnNext = btnNext;
        this.rlWifiProgressContainer = rlWifiProgressContainer;
        this.rvWifiNetworks = rvWifiNetworks;
        this.srlWifiNetworks = srlWifiNetworks;
        this.tvWifiSubtitle = tvWifiSubtitle;
        this.tvWifiTitle = tvWifiTitle;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragSmfObWifiListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfObWifiListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; attachment is done below, and a null parent with
        // attachToParent true fails in addView.
        View view = inflater.inflate(R.layout.frag_smf_ob_wifi_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSmfObWifiListBinding bind(View view) {
        // The views are read in argument order under the ids circleImageView, view_0120,
        // loadingPanel, view_064c, refreshLayout_2, view_0890 and view_0892. A missing id yields a
        // null field with no exception, while a mismatched class or a non-FrameLayout root throws
        // ClassCastException.
        return new FragSmfObWifiListBinding((FrameLayout) view, (MaterialButton) view.findViewById(R.id.circleImageView), (MaterialButton) view.findViewById(R.id.view_0120), (RelativeLayout) view.findViewById(R.id.loadingPanel), (RecyclerView) view.findViewById(R.id.view_064c), (SwipeRefreshLayout) view.findViewById(R.id.refreshLayout_2), (TextView) view.findViewById(R.id.view_0890), (TextView) view.findViewById(R.id.view_0892));
    }
}
