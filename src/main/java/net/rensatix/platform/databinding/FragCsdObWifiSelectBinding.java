/*
 * Holds the views of the Wi-Fi selection layout in final fields, so a caller reaches each view
 * without searching the tree again. A caller either calls inflate, which builds the layout from
 * its resource and passes the root to bind, or calls bind on a tree it already has. Both routes
 * end in the constructor. bind looks up each required id in a fixed order and stops at the first
 * one it cannot find, throwing a NullPointerException that names that id.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_ob_wifi_select, written in the shape of the generated ones.
 */
public final class FragCsdObWifiSelectBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvDeviceTitle;
    public final TextView tvFwVersion;
    public final SwipeRefreshLayout swipeRefresh;
    public final RecyclerView rvPriroBexWifiList;
    public final RelativeLayout rlProgressContainer;
    public final MaterialButton btnContinue;
    public final MaterialButton btnOptOut;
    /** The same views under the names SwitchingObserver (the not-found state) uses: title, main and secondary button. */
    public final TextView title;
    public final MaterialButton actionButton;
    public final MaterialButton secondaryAction;

    public FragCsdObWifiSelectBinding(LinearLayout rootView, TextView tvTitle, TextView tvDeviceTitle, TextView tvFwVersion, SwipeRefreshLayout swipeRefresh, RecyclerView rvPriroBexWifiList, RelativeLayout rlProgressContainer, MaterialButton btnContinue, MaterialButton btnOptOut) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvDeviceTitle = tvDeviceTitle;
        this.tvFwVersion = tvFwVersion;
        this.swipeRefresh = swipeRefresh;
        this.rvPriroBexWifiList = rvPriroBexWifiList;
        this.rlProgressContainer = rlProgressContainer;
        this.btnContinue = btnContinue;
        this.btnOptOut = btnOptOut;
        // The alias fields hold the same object references as tvTitle, btnContinue and btnOptOut,
        // so text, listeners or visibility set through either name land on one view.
        this.title = tvTitle;
        this.actionButton = btnContinue;
        this.secondaryAction = btnOptOut;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObWifiSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObWifiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so parent only supplies layout params and the add happens
        // below when asked. Passing attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.frag_csd_ob_wifi_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObWifiSelectBinding bind(View rootView) {
        // id lives outside the lookups so missingView can report the one that just failed. With
        // several views absent, the earliest in this order is named, for example tv_title before
        // btn_continue.
        int id = 0;
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_device_title;
        TextView tvDeviceTitle = rootView.findViewById(id);
        if (tvDeviceTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_fw_version;
        TextView tvFwVersion = rootView.findViewById(id);
        if (tvFwVersion == null) {
            throw missingView(rootView, id);
        }
        id = R.id.swipe_refresh;
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
        if (swipeRefresh == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_progress_container;
        RelativeLayout rlProgressContainer = rootView.findViewById(id);
        if (rlProgressContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_opt_out;
        MaterialButton btnOptOut = rootView.findViewById(id);
        if (btnOptOut == null) {
            throw missingView(rootView, id);
        }
        // The list is looked up after the buttons, although the constructor takes it before the
        // progress container. The order only changes which absent id is reported.
        id = R.id.rv_prirobex_wifi_list;
        RecyclerView rvPriroBexWifiList = rootView.findViewById(id);
        if (rvPriroBexWifiList == null) {
            throw missingView(rootView, id);
        }
        // The cast throws ClassCastException when the layout root is not a LinearLayout, and only
        // after every child lookup has passed.
        return new FragCsdObWifiSelectBinding((LinearLayout) rootView, tvTitle, tvDeviceTitle, tvFwVersion, swipeRefresh, rvPriroBexWifiList, rlProgressContainer, btnContinue, btnOptOut);
    }

    /**
     * getResourceName gives the full package:type/name form of the id, so the message names the
     * view rather than a number. An id these resources do not know throws
     * Resources.NotFoundException instead.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
