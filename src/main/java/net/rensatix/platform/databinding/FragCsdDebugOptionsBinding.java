/*
 * Binds the debug options layout. inflate builds the view tree from its layout resource and hands
 * the root to bind, which fetches twenty-two child views by resource id in constructor order and
 * throws on the first one that is absent. The views form a close card, two timeout groups of the
 * same seven-view shape, four switches and three further cards. All of them are kept with the
 * LinearLayout root as public final fields. Only a successful bind guarantees they are non-null,
 * since the constructor itself checks nothing.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_debug_options, written in the shape of the generated ones.
 */
public final class FragCsdDebugOptionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialCardView cvClose;
    /**
     * Starts the request-network-timeout group of seven views. The scan-device-timeout group at
     * rlBtnScanDeviceTimeout repeats the same types in the same order (RelativeLayout, ImageView,
     * TextView, TextView, LinearLayout, NumberPicker, TextView), so the two groups' fields line up
     * one to one.
     */
    public final RelativeLayout rlBtnRequestNetworkTimeout;
    public final ImageView ivRequestNetworkTimeoutIcon;
    public final TextView tvRequestNetworkTimeoutLabel;
    public final TextView tvRequestNetworkTimeoutValue;
    public final LinearLayout llRequestNetworkTimeout;
    public final NumberPicker npRequestNetworkTimeout;
    public final TextView tvRequestNetworkTimeoutDone;
    public final RelativeLayout rlBtnScanDeviceTimeout;
    public final ImageView ivScanDeviceTimeoutIcon;
    public final TextView tvScanDeviceTimeoutLabel;
    public final TextView tvScanDeviceTimeoutValue;
    public final LinearLayout llScanDeviceTimeout;
    public final NumberPicker npScanDeviceTimeout;
    public final TextView tvScanDeviceTimeoutDone;
    /**
     * Held as SwitchCompat, whereas the notifications binding holds SwitchMaterial, a SwitchCompat
     * subclass. Code typed on SwitchCompat can therefore handle switches from either binding.
     */
    public final SwitchCompat swShowMqttStatus;
    public final SwitchCompat swObEncryption;
    public final SwitchCompat swUseMqttForProvisioning;
    public final SwitchCompat swRequestConnectionStatus;
    public final MaterialCardView cvOpenModeChangesLog;
    public final MaterialCardView cvOpenStatusTester;
    public final MaterialCardView cvRestoreDebugPreferences;

    /**
     * Stores each argument unchanged with no null checks; only bind guarantees non-null views. A
     * direct caller must follow this exact parameter order, because many neighbours share a type
     * (the TextViews of each timeout group, the four SwitchCompats), and a swap would compile but
     * bind the wrong views.
     */
    public FragCsdDebugOptionsBinding(LinearLayout rootView, MaterialCardView cvClose, RelativeLayout rlBtnRequestNetworkTimeout, ImageView ivRequestNetworkTimeoutIcon, TextView tvRequestNetworkTimeoutLabel, TextView tvRequestNetworkTimeoutValue, LinearLayout llRequestNetworkTimeout, NumberPicker npRequestNetworkTimeout, TextView tvRequestNetworkTimeoutDone, RelativeLayout rlBtnScanDeviceTimeout, ImageView ivScanDeviceTimeoutIcon, TextView tvScanDeviceTimeoutLabel, TextView tvScanDeviceTimeoutValue, LinearLayout llScanDeviceTimeout, NumberPicker npScanDeviceTimeout, TextView tvScanDeviceTimeoutDone, SwitchCompat swShowMqttStatus, SwitchCompat swObEncryption, SwitchCompat swUseMqttForProvisioning, SwitchCompat swRequestConnectionStatus, MaterialCardView cvOpenModeChangesLog, MaterialCardView cvOpenStatusTester, MaterialCardView cvRestoreDebugPreferences) {
        this.rootView = rootView;
        this.cvClose = cvClose;
        this.rlBtnRequestNetworkTimeout = rlBtnRequestNetworkTimeout;
        this.ivRequestNetworkTimeoutIcon = ivRequestNetworkTimeoutIcon;
        this.tvRequestNetworkTimeoutLabel = tvRequestNetworkTimeoutLabel;
        this.tvRequestNetworkTimeoutValue = tvRequestNetworkTimeoutValue;
        this.llRequestNetworkTimeout = llRequestNetworkTimeout;
        this.npRequestNetworkTimeout = npRequestNetworkTimeout;
        this.tvRequestNetworkTimeoutDone = tvRequestNetworkTimeoutDone;
        this.rlBtnScanDeviceTimeout = rlBtnScanDeviceTimeout;
        this.ivScanDeviceTimeoutIcon = ivScanDeviceTimeoutIcon;
        this.tvScanDeviceTimeoutLabel = tvScanDeviceTimeoutLabel;
        this.tvScanDeviceTimeoutValue = tvScanDeviceTimeoutValue;
        this.llScanDeviceTimeout = llScanDeviceTimeout;
        this.npScanDeviceTimeout = npScanDeviceTimeout;
        this.tvScanDeviceTimeoutDone = tvScanDeviceTimeoutDone;
        this.swShowMqttStatus = swShowMqttStatus;
        this.swObEncryption = swObEncryption;
        this.swUseMqttForProvisioning = swUseMqttForProvisioning;
        this.swRequestConnectionStatus = swRequestConnectionStatus;
        this.cvOpenModeChangesLog = cvOpenModeChangesLog;
        this.cvOpenStatusTester = cvOpenStatusTester;
        this.cvRestoreDebugPreferences = cvRestoreDebugPreferences;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to resolve the root's layout parameters
     * against. The returned view is unattached, so the caller must add getRoot() to a container
     * itself.
     */
    public static FragCsdDebugOptionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false so that it returns the layout root that bind casts, not the
     * parent. Attaching happens here instead, only when attachToParent is true, and then parent
     * must be non-null.
     */
    public static FragCsdDebugOptionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_debug_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup assigns id first so that a failure reports that exact id. Checks run in
     * constructor order, and the first absent view ends the method, leaving later ids unchecked.
     * For example, if both the scan-device picker and the restore card were absent, only the
     * picker's id would appear in the message.
     */
    public static FragCsdDebugOptionsBinding bind(View rootView) {
        int id = 0;
        id = R.id.cv_close;
        MaterialCardView cvClose = rootView.findViewById(id);
        if (cvClose == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_request_network_timeout;
        RelativeLayout rlBtnRequestNetworkTimeout = rootView.findViewById(id);
        if (rlBtnRequestNetworkTimeout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_request_network_timeout_icon;
        ImageView ivRequestNetworkTimeoutIcon = rootView.findViewById(id);
        if (ivRequestNetworkTimeoutIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_request_network_timeout_label;
        TextView tvRequestNetworkTimeoutLabel = rootView.findViewById(id);
        if (tvRequestNetworkTimeoutLabel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_request_network_timeout_value;
        TextView tvRequestNetworkTimeoutValue = rootView.findViewById(id);
        if (tvRequestNetworkTimeoutValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_request_network_timeout;
        LinearLayout llRequestNetworkTimeout = rootView.findViewById(id);
        if (llRequestNetworkTimeout == null) {
            throw missingView(rootView, id);
        }
        // findViewById returns its generic type, so the assignment to NumberPicker casts. A layout
        // that put another view type under this id fails here with ClassCastException rather than
        // with the missing-view exception.
        id = R.id.np_request_network_timeout;
        NumberPicker npRequestNetworkTimeout = rootView.findViewById(id);
        if (npRequestNetworkTimeout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_request_network_timeout_done;
        TextView tvRequestNetworkTimeoutDone = rootView.findViewById(id);
        if (tvRequestNetworkTimeoutDone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_scan_device_timeout;
        RelativeLayout rlBtnScanDeviceTimeout = rootView.findViewById(id);
        if (rlBtnScanDeviceTimeout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_scan_device_timeout_icon;
        ImageView ivScanDeviceTimeoutIcon = rootView.findViewById(id);
        if (ivScanDeviceTimeoutIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_scan_device_timeout_label;
        TextView tvScanDeviceTimeoutLabel = rootView.findViewById(id);
        if (tvScanDeviceTimeoutLabel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_scan_device_timeout_value;
        TextView tvScanDeviceTimeoutValue = rootView.findViewById(id);
        if (tvScanDeviceTimeoutValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_scan_device_timeout;
        LinearLayout llScanDeviceTimeout = rootView.findViewById(id);
        if (llScanDeviceTimeout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.np_scan_device_timeout;
        NumberPicker npScanDeviceTimeout = rootView.findViewById(id);
        if (npScanDeviceTimeout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_scan_device_timeout_done;
        TextView tvScanDeviceTimeoutDone = rootView.findViewById(id);
        if (tvScanDeviceTimeoutDone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.sw_show_mqtt_status;
        SwitchCompat swShowMqttStatus = rootView.findViewById(id);
        if (swShowMqttStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.sw_ob_encryption;
        SwitchCompat swObEncryption = rootView.findViewById(id);
        if (swObEncryption == null) {
            throw missingView(rootView, id);
        }
        id = R.id.sw_use_mqtt_for_provisioning;
        SwitchCompat swUseMqttForProvisioning = rootView.findViewById(id);
        if (swUseMqttForProvisioning == null) {
            throw missingView(rootView, id);
        }
        id = R.id.sw_request_connection_status;
        SwitchCompat swRequestConnectionStatus = rootView.findViewById(id);
        if (swRequestConnectionStatus == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_open_mode_changes_log;
        MaterialCardView cvOpenModeChangesLog = rootView.findViewById(id);
        if (cvOpenModeChangesLog == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_open_status_tester;
        MaterialCardView cvOpenStatusTester = rootView.findViewById(id);
        if (cvOpenStatusTester == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_restore_debug_preferences;
        MaterialCardView cvRestoreDebugPreferences = rootView.findViewById(id);
        if (cvRestoreDebugPreferences == null) {
            throw missingView(rootView, id);
        }
        // The root is cast to LinearLayout only after all lookups succeed, so a missing child is
        // reported before a wrongly typed root.
        return new FragCsdDebugOptionsBinding((LinearLayout) rootView, cvClose, rlBtnRequestNetworkTimeout, ivRequestNetworkTimeoutIcon, tvRequestNetworkTimeoutLabel, tvRequestNetworkTimeoutValue, llRequestNetworkTimeout, npRequestNetworkTimeout, tvRequestNetworkTimeoutDone, rlBtnScanDeviceTimeout, ivScanDeviceTimeoutIcon, tvScanDeviceTimeoutLabel, tvScanDeviceTimeoutValue, llScanDeviceTimeout, npScanDeviceTimeout, tvScanDeviceTimeoutDone, swShowMqttStatus, swObEncryption, swUseMqttForProvisioning, swRequestConnectionStatus, cvOpenModeChangesLog, cvOpenStatusTester, cvRestoreDebugPreferences);
    }

    /**
     * Returns the exception rather than throwing it, so each call site reads throw
     * missingView(...). getResourceName turns the id into its full package:type/entry name for the
     * message, and itself throws Resources.NotFoundException for an id the root's resources do not
     * know.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
