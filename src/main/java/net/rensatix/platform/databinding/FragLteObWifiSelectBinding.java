/*
 * Binds the Wi-Fi selection layout. Its ConstraintLayout root holds a back widget, a title, a
 * device image, device name and firmware texts, a swipe-refresh wrapper, a list, a progress
 * container and two buttons. inflate builds the tree and calls bind, which checks the ten children
 * in a fixed order. bind throws NullPointerException for the first absent id, so the constructor
 * only runs with a full set. The object holds no list data or state of its own, and getRoot
 * returns the root for attachment.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * Binding for layout frag_lte_ob_wifi_select: a ConstraintLayout root and the views the screen uses.
 */
public final class FragLteObWifiSelectBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final PsArrowBackButtonView btnBack;

    public final TextView tvTitle;

    public final ImageView imgDevice;

    public final TextView tvDeviceName;

    public final TextView tvFirmwareVersion;

    /**
     * SwipeRefreshLayout and RecyclerView come from separate androidx artifacts, so both must be
     * on the classpath for this class to load.
     */
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * No adapter is set by this class, so the list stays empty until other code attaches one.
     */
    public final RecyclerView rvGpsBasicWifiList;

    /**
     * Exposed as a RelativeLayout, so the view with id rlProgressContainer must be that class or a
     * subclass.
     */
    public final RelativeLayout rlProgressContainer;

    public final MaterialButton btnManualNetwork;

    public final MaterialButton btnContinue;

    /**
     * Takes eleven views. The three TextViews share a type, and so do the two MaterialButtons, so
     * passing them in a different order compiles but binds the wrong widgets.
     */
    public FragLteObWifiSelectBinding(ConstraintLayout rootView, PsArrowBackButtonView btnBack, TextView tvTitle, ImageView imgDevice, TextView tvDeviceName, TextView tvFirmwareVersion, SwipeRefreshLayout swipeRefresh, RecyclerView rvGpsBasicWifiList, RelativeLayout rlProgressContainer, MaterialButton btnManualNetwork, MaterialButton btnContinue) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
        this.imgDevice = imgDevice;
        this.tvDeviceName = tvDeviceName;
        this.tvFirmwareVersion = tvFirmwareVersion;
        this.swipeRefresh = swipeRefresh;
        this.rvGpsBasicWifiList = rvGpsBasicWifiList;
        this.rlProgressContainer = rlProgressContainer;
        this.btnManualNetwork = btnManualNetwork;
        this.btnContinue = btnContinue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragLteObWifiSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and adding the view afterwards keeps the returned view as
     * the layout root, which bind casts to ConstraintLayout.
     */
    public static FragLteObWifiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.frag_lte_ob_wifi_select, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteObWifiSelectBinding bind(View view) {
        // Each id costs one subtree search, ten in all. They run once per bind call, not on each
        // later field access.
        PsArrowBackButtonView btnBack = ViewBindings.findChildViewById(view, R.id.btnBack);
        if (btnBack == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnBack)));
        }
        TextView tvTitle = ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle)));
        }
        ImageView imgDevice = ViewBindings.findChildViewById(view, R.id.imgDevice);
        if (imgDevice == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.imgDevice)));
        }
        TextView tvDeviceName = ViewBindings.findChildViewById(view, R.id.tvDeviceName);
        if (tvDeviceName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvDeviceName)));
        }
        TextView tvFirmwareVersion = ViewBindings.findChildViewById(view, R.id.tvFirmwareVersion);
        if (tvFirmwareVersion == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvFirmwareVersion)));
        }
        // A missing swipeRefresh is reported only after the five views above were found, because
        // lookups stop at the first failure.
        SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.swipeRefresh);
        if (swipeRefresh == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.swipeRefresh)));
        }
        RecyclerView rvGpsBasicWifiList = ViewBindings.findChildViewById(view, R.id.rvGpsBasicWifiList);
        if (rvGpsBasicWifiList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvGpsBasicWifiList)));
        }
        RelativeLayout rlProgressContainer = ViewBindings.findChildViewById(view, R.id.rlProgressContainer);
        if (rlProgressContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rlProgressContainer)));
        }
        MaterialButton btnManualNetwork = ViewBindings.findChildViewById(view, R.id.btnManualNetwork);
        if (btnManualNetwork == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnManualNetwork)));
        }
        // For example, if only btnContinue is absent, all nine earlier lookups succeed, the
        // exception names btnContinue and nothing is constructed.
        MaterialButton btnContinue = ViewBindings.findChildViewById(view, R.id.btnContinue);
        if (btnContinue == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnContinue)));
        }
        return new FragLteObWifiSelectBinding((ConstraintLayout) view, btnBack, tvTitle, imgDevice, tvDeviceName, tvFirmwareVersion, swipeRefresh, rvGpsBasicWifiList, rlProgressContainer, btnManualNetwork, btnContinue);
    }
}
