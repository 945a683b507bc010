/*
 * Collects the scan product result layout's views: an action bar MaterialButton, a LinearLayout of
 * actions, a RecyclerView for the device list and a TextView, all under a LinearLayout root.
 * Either inflate overload yields a tree that bind walks by id in field order. The first id it
 * cannot find ends binding with a NullPointerException naming it. This class sets neither the
 * RecyclerView's adapter nor its layout manager.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_ob_scan_product_result, written in the shape of the generated ones.
 */
public final class FragGpsbObScanProductResultBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton baseFragmentActionBarButton;
    /**
     * Found by id like the other children; not to be confused with rootView, which has the same
     * type.
     */
    public final LinearLayout llActionsContainer;
    public final RecyclerView rvDeviceList;
    public final TextView txFoundGpsb;

    public FragGpsbObScanProductResultBinding(LinearLayout rootView, MaterialButton baseFragmentActionBarButton, LinearLayout llActionsContainer, RecyclerView rvDeviceList, TextView txFoundGpsb) {
        this.rootView = rootView;
        this.baseFragmentActionBarButton = baseFragmentActionBarButton;
        this.llActionsContainer = llActionsContainer;
        this.rvDeviceList = rvDeviceList;
        this.txFoundGpsb = txFoundGpsb;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflate with a null parent and no attaching.
     */
    public static FragGpsbObScanProductResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent for layout params but never lets the inflater attach; attachment is a separate
     * addView, which needs a non-null parent.
     */
    public static FragGpsbObScanProductResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_ob_scan_product_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbObScanProductResultBinding bind(View rootView) {
        int id = 0;
        id = R.id.base_fragment_action_bar_button;
        MaterialButton baseFragmentActionBarButton = rootView.findViewById(id);
        if (baseFragmentActionBarButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_actions_container;
        // findViewById also checks the view it starts from, so this could return rootView itself
        // if the root carried this id.
        LinearLayout llActionsContainer = rootView.findViewById(id);
        if (llActionsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_device_list;
        // Assigned to the RecyclerView type; a view of a different class under this id throws
        // ClassCastException.
        RecyclerView rvDeviceList = rootView.findViewById(id);
        if (rvDeviceList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tx_found_gpsb;
        TextView txFoundGpsb = rootView.findViewById(id);
        if (txFoundGpsb == null) {
            throw missingView(rootView, id);
        }
        // All four children are non-null at this point.
        return new FragGpsbObScanProductResultBinding((LinearLayout) rootView, baseFragmentActionBarButton, llActionsContainer, rvDeviceList, txFoundGpsb);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
