/*
 * Keeps references to eight views of the Wi-Fi selection layout under its LinearLayout root. They
 * are a back ImageView, continue and manual network MaterialButtons, a SwipeRefreshLayout, a
 * RecyclerView list, a FrameLayout progress container and two TextViews. inflate builds the tree,
 * and bind resolves the eight ids in field order, throwing a NullPointerException naming the first
 * absent one. This class sets no listener, adapter or visibility on any of them.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_ob_wifi_select, written in the shape of the generated ones.
 */
public final class FragGpsbObWifiSelectBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView btnBack;
    public final MaterialButton btnContinue;
    public final MaterialButton btnManualNetwork;
    public final SwipeRefreshLayout swipeRefresh;
    public final TextView tvTitle;
    public final RecyclerView rvGpsBasicWifiList;
    /**
     * The view under rl_progress_container must be a FrameLayout or a subclass, because bind casts
     * findViewById's result to this field type.
     */
    public final FrameLayout rlProgressContainer;
    public final TextView tvDeviceName;

    /**
     * Does no checks of its own; the non-null guarantee comes from bind.
     */
    public FragGpsbObWifiSelectBinding(LinearLayout rootView, ImageView btnBack, MaterialButton btnContinue, MaterialButton btnManualNetwork, SwipeRefreshLayout swipeRefresh, TextView tvTitle, RecyclerView rvGpsBasicWifiList, FrameLayout rlProgressContainer, TextView tvDeviceName) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnManualNetwork = btnManualNetwork;
        this.swipeRefresh = swipeRefresh;
        this.tvTitle = tvTitle;
        this.rvGpsBasicWifiList = rvGpsBasicWifiList;
        this.rlProgressContainer = rlProgressContainer;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Calls the full overload with a null parent and attachToParent false.
     */
    public static FragGpsbObWifiSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; addView runs only when attachToParent is true, and parent must
     * then be non-null or the call throws NullPointerException.
     */
    public static FragGpsbObWifiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_wifi_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObWifiSelectBinding bind(View rootView) {
        // id moves through eight lookups; for a tree lacking both swipe_refresh and
        // tv_device_name, the exception names swipe_refresh, the earlier of the two.
        int id = 0;
        id = R.id.btn_back;
        ImageView btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_continue;
        MaterialButton btnContinue = rootView.findViewById(id);
        if (btnContinue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_manual_network;
        MaterialButton btnManualNetwork = rootView.findViewById(id);
        if (btnManualNetwork == null) {
            throw missingView(rootView, id);
        }
        id = R.id.swipe_refresh;
        // A view of another class under this id fails the assignment with ClassCastException.
        SwipeRefreshLayout swipeRefresh = rootView.findViewById(id);
        if (swipeRefresh == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_gps_basic_wifi_list;
        RecyclerView rvGpsBasicWifiList = rootView.findViewById(id);
        if (rvGpsBasicWifiList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_progress_container;
        FrameLayout rlProgressContainer = rootView.findViewById(id);
        if (rlProgressContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_device_name;
        TextView tvDeviceName = rootView.findViewById(id);
        if (tvDeviceName == null) {
            throw missingView(rootView, id);
        }
        // Reached only after all eight lookups succeed. The argument order must match the
        // constructor's parameters: the two MaterialButtons and the two TextViews share types, so
        // swapping them would still compile.
        return new FragGpsbObWifiSelectBinding((LinearLayout) rootView, btnBack, btnContinue, btnManualNetwork, swipeRefresh, tvTitle, rvGpsBasicWifiList, rlProgressContainer, tvDeviceName);
    }

    /**
     * Creates the exception with the resource name; bind throws it.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
