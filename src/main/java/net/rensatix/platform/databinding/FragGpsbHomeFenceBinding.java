/*
 * Collects references to the home fence screen: alert and fence lists; map reload, edit, delete,
 * reset-location and info controls; the header and title; the offline label; a message card with
 * image, title, subtitle and action text; the map container, map frame and loader; a chart with
 * tabs; and two chart option views. inflate builds the layout, and bind resolves twenty-one views
 * by ID in a fixed order before calling the constructor. The constructor stores each view and also
 * copies tabsView into chartWithTabs and recyclerList into fenceList, so each pair refers to one
 * object.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;
import net.rensatix.platform.views.customview.PsChartOptionView;
import net.rensatix.platform.views.customview.PsChartWithTabsView;

/**
 * View binding of layout frag_gpsb_home_fence, written in the shape of the generated ones.
 * chartWithTabs and fenceList are the names GpsbHomeBinder uses for tabsView and recyclerList.
 */
public final class FragGpsbHomeFenceBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView alertList;
    public final MaterialButton btnMapReload;
    public final MaterialButton deleteButton;
    public final MaterialButton editButton;
    public final ImageView infoButton;
    /**
     * Same RecyclerView instance as fenceList.
     */
    public final RecyclerView recyclerList;
    public final MaterialButton resetLocationButton;
    /**
     * Same object as chartWithTabs; both fields are final, so they cannot drift apart after
     * construction.
     */
    public final PsChartWithTabsView tabsView;
    public final LinearLayout headerContainer;
    public final TextView titleView;
    public final TextView tvGpsbFenceOfflineLabel;
    public final MaterialCardView mcvReEntryObMessage;
    public final ImageView messageImage;
    public final TextView messageTitle;
    public final TextView messageSubtitle;
    public final TextView actionText;
    public final FrameLayout clMapGpsbFenceContainer;
    /**
     * Bound from the view with ID fragment_map rather than an ID matching the field name; renaming
     * that ID in the layout must be matched in bind.
     */
    public final FrameLayout mapGpsbFence;
    public final ProgressBar pbMapLoader;
    public final PsChartOptionView testsValue;
    public final PsChartOptionView correctionsValue;
    /**
     * Not a constructor parameter but set from tabsView, which is why the constructor's 22
     * parameters yield 24 fields.
     */
    public final PsChartWithTabsView chartWithTabs;
    /**
     * Set from recyclerList in the constructor, so changing the adapter or layout manager through
     * either field acts on the same RecyclerView.
     */
    public final RecyclerView fenceList;

    /**
     * Arguments are positional and several share a type, e.g. alertList and recyclerList are both
     * RecyclerView, and testsValue and correctionsValue are both PsChartOptionView. Swapping two
     * of them compiles but binds the wrong views.
     */
    public FragGpsbHomeFenceBinding(LinearLayout rootView, RecyclerView alertList, MaterialButton btnMapReload, MaterialButton deleteButton, MaterialButton editButton, ImageView infoButton, RecyclerView recyclerList, MaterialButton resetLocationButton, PsChartWithTabsView tabsView, LinearLayout headerContainer, TextView titleView, TextView tvGpsbFenceOfflineLabel, MaterialCardView mcvReEntryObMessage, ImageView messageImage, TextView messageTitle, TextView messageSubtitle, TextView actionText, FrameLayout clMapGpsbFenceContainer, FrameLayout mapGpsbFence, ProgressBar pbMapLoader, PsChartOptionView testsValue, PsChartOptionView correctionsValue) {
        this.rootView = rootView;
        this.alertList = alertList;
        this.btnMapReload = btnMapReload;
        this.deleteButton = deleteButton;
        this.editButton = editButton;
        this.infoButton = infoButton;
        this.recyclerList = recyclerList;
        this.resetLocationButton = resetLocationButton;
        this.tabsView = tabsView;
        this.headerContainer = headerContainer;
        this.titleView = titleView;
        this.tvGpsbFenceOfflineLabel = tvGpsbFenceOfflineLabel;
        this.mcvReEntryObMessage = mcvReEntryObMessage;
        this.messageImage = messageImage;
        this.messageTitle = messageTitle;
        this.messageSubtitle = messageSubtitle;
        this.actionText = actionText;
        this.clMapGpsbFenceContainer = clMapGpsbFenceContainer;
        this.mapGpsbFence = mapGpsbFence;
        this.pbMapLoader = pbMapLoader;
        this.testsValue = testsValue;
        this.correctionsValue = correctionsValue;
        this.chartWithTabs = tabsView;
        this.fenceList = recyclerList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbHomeFenceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent for layout parameters and attaches only on request; parent must be
     * non-null when attachToParent is true.
     */
    public static FragGpsbHomeFenceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_gpsb_home_fence, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each view is looked up in the whole tree with findViewById, in this order, and the first one
     * absent ends binding. A layout change that drops any of the 21 IDs therefore surfaces here
     * rather than at the view's first use.
     */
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
        // The tab chart is found once; the same instance later fills both tabsView and
        // chartWithTabs.
        id = R.id.tabs_view;
        PsChartWithTabsView tabsView = rootView.findViewById(id);
        if (tabsView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.header_container;
        LinearLayout headerContainer = rootView.findViewById(id);
        if (headerContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.title_view;
        TextView titleView = rootView.findViewById(id);
        if (titleView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_gpsb_fence_offline_label;
        TextView tvGpsbFenceOfflineLabel = rootView.findViewById(id);
        if (tvGpsbFenceOfflineLabel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.mcv_re_entry_ob_message;
        MaterialCardView mcvReEntryObMessage = rootView.findViewById(id);
        if (mcvReEntryObMessage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.message_image;
        ImageView messageImage = rootView.findViewById(id);
        if (messageImage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.message_title;
        TextView messageTitle = rootView.findViewById(id);
        if (messageTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.message_subtitle;
        TextView messageSubtitle = rootView.findViewById(id);
        if (messageSubtitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.action_text;
        TextView actionText = rootView.findViewById(id);
        if (actionText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cl_map_gpsb_fence_container;
        FrameLayout clMapGpsbFenceContainer = rootView.findViewById(id);
        if (clMapGpsbFenceContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fragment_map;
        FrameLayout mapGpsbFence = rootView.findViewById(id);
        if (mapGpsbFence == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pb_map_loader;
        ProgressBar pbMapLoader = rootView.findViewById(id);
        if (pbMapLoader == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tests_value;
        PsChartOptionView testsValue = rootView.findViewById(id);
        if (testsValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.corrections_value;
        PsChartOptionView correctionsValue = rootView.findViewById(id);
        if (correctionsValue == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; the cast fails otherwise, even though every child
        // lookup passed.
        return new FragGpsbHomeFenceBinding((LinearLayout) rootView, alertList, btnMapReload, deleteButton, editButton, infoButton, recyclerList, resetLocationButton, tabsView, headerContainer, titleView, tvGpsbFenceOfflineLabel, mcvReEntryObMessage, messageImage, messageTitle, messageSubtitle, actionText, clMapGpsbFenceContainer, mapGpsbFence, pbMapLoader, testsValue, correctionsValue);
    }

    /**
     * The message names the resource that was not found, using its full resource name from the
     * root's resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
