/*
 * Binds the door Wi-Fi layout. inflate builds the view tree and passes the root to bind, which
 * fetches the signal status text, the change-Wi-Fi row and the SSID text by resource id and throws
 * at the first absent one. The views and the LinearLayout root are then held as public final
 * fields.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_door_wifi, written in the shape of the generated ones.
 */
public final class FragCsdDoorWifiBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView signalStatusTextView;
    public final LinearLayout llBtnChangeWifi;
    /**
     * The field starts with upper-case letters while its resource id is ssid_text_view, so a
     * search for one name will not find the other.
     */
    public final TextView SSIDTextView;

    /**
     * No null checks. signalStatusTextView and SSIDTextView are both TextView, so a direct caller
     * swapping them would compile but mix up the two texts.
     */
    public FragCsdDoorWifiBinding(LinearLayout rootView, TextView signalStatusTextView, LinearLayout llBtnChangeWifi,
            TextView SSIDTextView) {
        this.rootView = rootView;
        this.signalStatusTextView = signalStatusTextView;
        this.llBtnChangeWifi = llBtnChangeWifi;
        this.SSIDTextView = SSIDTextView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdDoorWifiBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with false so that the layout root, not the parent, reaches bind. Attaching happens
     * here only on request and needs a non-null parent.
     */
    public static FragCsdDoorWifiBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_door_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdDoorWifiBinding bind(View rootView) {
        int id = 0;
        id = R.id.signal_status_text_view;
        TextView signalStatusTextView = rootView.findViewById(id);
        if (signalStatusTextView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_btn_change_wifi;
        LinearLayout llBtnChangeWifi = rootView.findViewById(id);
        if (llBtnChangeWifi == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ssid_text_view;
        TextView SSIDTextView = rootView.findViewById(id);
        if (SSIDTextView == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdDoorWifiBinding((LinearLayout) rootView, signalStatusTextView, llBtnChangeWifi, SSIDTextView);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
