package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.customview.PsChartWithTabsView;

/**
 * View binding of layout frag_gpsb_home_fence, written in the shape of the generated ones.
 */
public final class FragGpsbHomeFenceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView alertList;
    public final MaterialButton btnMapReload;
    public final MaterialButton deleteButton;
    public final MaterialButton editButton;
    public final ImageView infoButton;
    public final RecyclerView recyclerList;
    public final MaterialButton resetLocationButton;
    public final PsChartWithTabsView tabsView;

    public FragGpsbHomeFenceBinding(LinearLayout rootView, RecyclerView alertList, MaterialButton btnMapReload, MaterialButton deleteButton, MaterialButton editButton, ImageView infoButton, RecyclerView recyclerList, MaterialButton resetLocationButton, PsChartWithTabsView tabsView) {
        this.rootView = rootView;
        this.alertList = alertList;
        this.btnMapReload = btnMapReload;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.infoButton = infoButton;
        this.recyclerList = recyclerList;
        this.resetLocationButton = resetLocationButton;
        this.tabsView = tabsView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbHomeFenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbHomeFenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_home_fence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbHomeFenceBinding bind(View rootView) {
        int id = 0;
        id = R.id.alert_list;
        RecyclerView alertList = rootView.findViewById(id);
        if (alertList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_map_reload;
        MaterialButton btnMapReload = rootView.findViewById(id);
        if (btnMapReload == null) {
            throw missingView(rootView, id);
        }
        id = R.id.delete_button;
        MaterialButton deleteButton = rootView.findViewById(id);
        if (deleteButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.edit_button;
        MaterialButton editButton = rootView.findViewById(id);
        if (editButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.info_button;
        ImageView infoButton = rootView.findViewById(id);
        if (infoButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler_list;
        RecyclerView recyclerList = rootView.findViewById(id);
        if (recyclerList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.reset_location_button;
        MaterialButton resetLocationButton = rootView.findViewById(id);
        if (resetLocationButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tabs_view;
        PsChartWithTabsView tabsView = rootView.findViewById(id);
        if (tabsView == null) {
            throw missingView(rootView, id);
        }
        return new FragGpsbHomeFenceBinding((LinearLayout) rootView, alertList, btnMapReload, deleteButton, editButton, infoButton, recyclerList, resetLocationButton, tabsView);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
