/*
 * Holds typed references to the views of the onboarding map screen, so callers can reach them
 * without repeated lookups. Either inflate overload inflates the layout and passes the new root to
 * bind. bind finds each required view by id and stops with a NullPointerException naming the first
 * id it cannot find; only when all are found does it call the constructor. The toolbar subtree
 * gets its own binding, built from the view found under layout_toolbar. Every field is final, so
 * one binding describes one inflated tree for its whole life.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout activity_gpsb_onboarding, written in the shape of the generated ones.
 */
public final class ActivityGpsbOnboardingBinding implements ViewBinding {
    /**
     * The root of the inflated layout; bind casts it to LinearLayout, so a layout whose root has
     * another type fails there with a ClassCastException.
     */
    public final LinearLayout rootView;
    /**
     * Not a view but the nested binding for the included toolbar, created inside bind from the
     * view carrying the layout_toolbar id.
     */
    public final LayoutToolbarBinding layoutToolbar;
    public final FrameLayout mapContainer;
    public final FrameLayout googleSearchContainer;
    public final LinearLayout mapButtonsContainer;
    public final ImageView ivBtMyLocation;
    public final ImageView ivBtTerrainType;
    public final ImageView ivBtnClear;
    public final ImageView ivBtnRedo;
    public final ImageView ivBtnUndo;
    public final LinearLayout llBottomSheetBoundaryTips;
    public final TextView tvMessage;
    public final LinearLayout llBottomSheetPlaceTransmitter;
    public final MaterialButton btnPlaceTransmitter;
    public final MaterialButton btnEditLocation;
    public final LinearLayout llBottomSheetWalkBoundary;
    public final TextView tvWalkBoundaryDescription;
    public final MaterialButton btnWalkBoundaryDone;
    public final LinearLayout llBtnWalkEditFence;
    public final LinearLayout parentFragmentContainer;

    /**
     * Stores the references as given without checking them; bind is the path that makes each one
     * non-null, so code calling this constructor directly takes on that rule.
     */
    public ActivityGpsbOnboardingBinding(LinearLayout rootView, LayoutToolbarBinding layoutToolbar, FrameLayout mapContainer, FrameLayout googleSearchContainer, LinearLayout mapButtonsContainer, ImageView ivBtMyLocation, ImageView ivBtTerrainType, ImageView ivBtnClear, ImageView ivBtnRedo, ImageView ivBtnUndo, LinearLayout llBottomSheetBoundaryTips, TextView tvMessage, LinearLayout llBottomSheetPlaceTransmitter, MaterialButton btnPlaceTransmitter, MaterialButton btnEditLocation, LinearLayout llBottomSheetWalkBoundary, TextView tvWalkBoundaryDescription, MaterialButton btnWalkBoundaryDone, LinearLayout llBtnWalkEditFence, LinearLayout parentFragmentContainer) {
        this.rootView = rootView;
        this.layoutToolbar = layoutToolbar;
        this.mapContainer = mapContainer;
        this.googleSearchContainer = googleSearchContainer;
        this.mapButtonsContainer = mapButtonsContainer;
        this.ivBtMyLocation = ivBtMyLocation;
        this.ivBtTerrainType = ivBtTerrainType;
        this.ivBtnClear = ivBtnClear;
        this.ivBtnRedo = ivBtnRedo;
        this.ivBtnUndo = ivBtnUndo;
        this.llBottomSheetBoundaryTips = llBottomSheetBoundaryTips;
        this.tvMessage = tvMessage;
        this.llBottomSheetPlaceTransmitter = llBottomSheetPlaceTransmitter;
        this.btnPlaceTransmitter = btnPlaceTransmitter;
        this.btnEditLocation = btnEditLocation;
        this.llBottomSheetWalkBoundary = llBottomSheetWalkBoundary;
        this.tvWalkBoundaryDescription = tvWalkBoundaryDescription;
        this.btnWalkBoundaryDone = btnWalkBoundaryDone;
        this.llBtnWalkEditFence = llBtnWalkEditFence;
        this.parentFragmentContainer = parentFragmentContainer;
    }

    /**
     * Returns LinearLayout rather than plain View, so callers can use the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root's layout attributes from the XML are
     * not turned into layout parameters; use the three-argument form when the parent is known.
     */
    public static ActivityGpsbOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityGpsbOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout
        // parameters from the parent, while the lines below decide whether to attach.
        View root = inflater.inflate(R.layout.activity_gpsb_onboarding, parent, false);
        // When attachToParent is true, parent must not be null or addView throws; with false,
        // parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on every path, so a layout missing a required id still fails here when
        // inflated into a parent, after the root has already been added.
        return bind(root);
    }

    public static ActivityGpsbOnboardingBinding bind(View rootView) {
        // id always holds the id currently being looked up, so each missingView call reports the
        // view that was actually absent; the starting zero is overwritten before any use.
        int id = 0;
        id = R.id.layout_toolbar;
        // findViewById matches rootView itself as well as any descendant. The lookups run in a
        // fixed order, so when several ids are missing the exception names only the first, which
        // here is layout_toolbar.
        View layoutToolbarView = rootView.findViewById(id);
        if (layoutToolbarView == null) {
            throw missingView(rootView, id);
        }
        // The found toolbar view, not rootView, is handed on, so the nested binding is built from
        // the toolbar's subtree only.
        LayoutToolbarBinding layoutToolbar = LayoutToolbarBinding.bind(layoutToolbarView);
        id = R.id.map_container;
        FrameLayout mapContainer = rootView.findViewById(id);
        if (mapContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.google_search_container;
        FrameLayout googleSearchContainer = rootView.findViewById(id);
        if (googleSearchContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.map_buttons_container;
        LinearLayout mapButtonsContainer = rootView.findViewById(id);
        if (mapButtonsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_bt_my_location;
        ImageView ivBtMyLocation = rootView.findViewById(id);
        if (ivBtMyLocation == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_bt_terrain_type;
        ImageView ivBtTerrainType = rootView.findViewById(id);
        if (ivBtTerrainType == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_btn_clear;
        ImageView ivBtnClear = rootView.findViewById(id);
        if (ivBtnClear == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_btn_redo;
        ImageView ivBtnRedo = rootView.findViewById(id);
        if (ivBtnRedo == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_btn_undo;
        ImageView ivBtnUndo = rootView.findViewById(id);
        if (ivBtnUndo == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_bottom_sheet_boundary_tips;
        LinearLayout llBottomSheetBoundaryTips = rootView.findViewById(id);
        if (llBottomSheetBoundaryTips == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_message;
        TextView tvMessage = rootView.findViewById(id);
        if (tvMessage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_bottom_sheet_place_transmitter;
        LinearLayout llBottomSheetPlaceTransmitter = rootView.findViewById(id);
        if (llBottomSheetPlaceTransmitter == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_place_transmitter;
        MaterialButton btnPlaceTransmitter = rootView.findViewById(id);
        if (btnPlaceTransmitter == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_edit_location;
        MaterialButton btnEditLocation = rootView.findViewById(id);
        if (btnEditLocation == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_bottom_sheet_walk_boundary;
        LinearLayout llBottomSheetWalkBoundary = rootView.findViewById(id);
        if (llBottomSheetWalkBoundary == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_walk_boundary_description;
        TextView tvWalkBoundaryDescription = rootView.findViewById(id);
        if (tvWalkBoundaryDescription == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_walk_boundary_done;
        MaterialButton btnWalkBoundaryDone = rootView.findViewById(id);
        if (btnWalkBoundaryDone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_btn_walk_edit_fence;
        LinearLayout llBtnWalkEditFence = rootView.findViewById(id);
        if (llBtnWalkEditFence == null) {
            throw missingView(rootView, id);
        }
        id = R.id.parent_fragment_container;
        LinearLayout parentFragmentContainer = rootView.findViewById(id);
        if (parentFragmentContainer == null) {
            throw missingView(rootView, id);
        }
        // The cast is the last step, so missing ids are reported before a wrong root type; every
        // other argument is known to be non-null by this point.
        return new ActivityGpsbOnboardingBinding((LinearLayout) rootView, layoutToolbar, mapContainer, googleSearchContainer, mapButtonsContainer, ivBtMyLocation, ivBtTerrainType, ivBtnClear, ivBtnRedo, ivBtnUndo, llBottomSheetBoundaryTips, tvMessage, llBottomSheetPlaceTransmitter, btnPlaceTransmitter, btnEditLocation, llBottomSheetWalkBoundary, tvWalkBoundaryDescription, btnWalkBoundaryDone, llBtnWalkEditFence, parentFragmentContainer);
    }

    /**
     * Builds the exception rather than throwing it, so each caller writes throw and the compiler
     * sees that branch end. getResourceName turns the int id into its package:type/name form for
     * the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
