/*
 * Keeps the views of layout frag_lte_home so screen code can reach its map area, collars sheet,
 * details sheet, status row, setting rows, lost dog mode controls and guided tour without repeated
 * lookups. inflate builds the tree and passes its root to bind. bind resolves fifty-three child
 * views by id in a fixed order, throws a NullPointerException naming the first id it cannot find,
 * and passes the root, cast to CoordinatorLayout, with those views to the constructor. Three views
 * come from ids whose names differ from their fields, and four extra fields are aliases of
 * llSheetHandle and clSheetHeader.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import net.rensatix.platform.views.customview.PsGuidedTourDimOverlayView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import net.rensatix.platform.views.customview.PsConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.customview.PsIndependentChargingStateView;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;
import net.rensatix.platform.views.common.widgets.PsOverlappedAvatarsListViewWithCounter;
import net.rensatix.platform.views.lte.dashboard.home.PsGuidedTourView;

/**
 * Binding for layout frag_lte_home (the LTE home: map, collar list sheet, pet details sheet and guided
 * tour): a CoordinatorLayout root and the views the screen uses.
 */
public final class FragLteHomeBinding implements ViewBinding {
    public final CoordinatorLayout rootView;

    public final ConstraintLayout clMapContainer;

    /**
     * Looked up under the id mapFragment rather than fcvMap, so renaming the layout id means
     * changing that lookup in bind, not this field.
     */
    public final FragmentContainerView fcvMap;

    /**
     * Bound on its own; pbMapLoader and btnMapReload are found by their own ids, so bind does not
     * depend on whether they sit inside this frame.
     */
    public final FrameLayout flMapLoader;

    /**
     * A separate view from pbLoading below, so showing or hiding one spinner leaves the other as
     * it was.
     */
    public final ProgressBar pbMapLoader;

    public final MaterialButton btnMapReload;

    public final RecyclerView rvMarker;

    public final ImageView ivContainer;

    public final ImageView ivBackButton;

    public final ImageView ivBtMyLocation;

    public final ImageView ivBtTerrainType;

    public final PsOverlappedAvatarsListViewWithCounter petsChargingBar;

    public final PsIndependentChargingStateView vIndependentChargingState;

    /**
     * Typed as PsGuidedTourDimOverlayView, so the view under the id viewDimOverlay in this layout
     * must be of that class or bind fails with a ClassCastException. The fences binding reads the
     * same id as a plain View.
     */
    public final PsGuidedTourDimOverlayView viewDimOverlay;

    public final FrameLayout flBlockingView;

    public final TextView tvEnableLocation;

    /**
     * Filled from the id behavior, not clCollarsSheet, and typed as a plain ConstraintLayout,
     * unlike clBottomSheet.
     */
    public final ConstraintLayout clCollarsSheet;

    /**
     * The same object as sheetHeader and headerView, so a change made through any of the three
     * names shows on one view.
     */
    public final LinearLayout llSheetHandle;

    /**
     * The same object as sheetContent and subHeaderView, and a different view from clContent and
     * nsvContent.
     */
    public final ConstraintLayout clSheetHeader;

    public final TextView tvStatus;

    public final RecyclerView rvLvCollars;

    /**
     * Typed as a plain View, so any view class under the id vSheetSpacer is accepted.
     */
    public final View vSheetSpacer;

    /**
     * Filled from the id behavior_2 and typed as PsConstraintLayout, so the layout must declare
     * that class there or the assignment in bind throws a ClassCastException.
     */
    public final PsConstraintLayout clBottomSheet;

    public final NestedScrollView nsvContent;

    public final ProgressBar pbLoading;

    public final ConstraintLayout clStatusBarContainer;

    /**
     * tvLteSignal, tvGpsSignal and tvBattery are all TextViews, so swapping them in a constructor
     * call compiles but puts each value in the wrong place.
     */
    public final TextView tvLteSignal;

    public final TextView tvGpsSignal;

    public final TextView tvBattery;

    /**
     * A ConstraintLayout distinct from clSheetHeader and its aliases; sheetContent does not point
     * here.
     */
    public final ConstraintLayout clContent;

    public final LinearLayout llPetNameContainer;

    public final TextView tvCollarName;

    /**
     * An ImageView despite its button name, so only ImageView and View methods, such as
     * setOnClickListener, are available through it.
     */
    public final ImageView btnClose;

    public final TextView tvActivityLabel;

    public final LinearLayout llChargingStateContainer;

    public final LinearLayout llFenceContainer;

    /**
     * itemWelraLixHeader, itemWelraLix, itemLteSwitchFence, itemLteStaticLevel and
     * itemLteCollarBattery share the type PsSettingRowView, so the constructor cannot catch them
     * passed in the wrong order.
     */
    public final PsSettingRowView itemWelraLixHeader;

    public final PsSettingRowView itemWelraLix;

    /**
     * A SwitchCompat found directly by its own id, so it is bound wherever it sits in the tree,
     * inside a row or not.
     */
    public final SwitchCompat cbToggleSwitch;

    public final PsSettingRowView itemLteSwitchFence;

    public final PsSettingRowView itemLteStaticLevel;

    public final PsSettingRowView itemLteCollarBattery;

    public final MaterialButton btnLocatePet;

    /**
     * The lost dog mode views after this frame are each found by their own id, so they are bound
     * wherever they sit in the tree, not through this frame.
     */
    public final FrameLayout flLostDogModeContainer;

    public final ConstraintLayout clLostDogModeHeader;

    public final TextView tvLostDogModeTitle;

    public final TextView tvLostDogModeStatus;

    public final LinearLayout llLostDogModeActivatingContainer;

    public final TextView tvLostDogModeActivityLabel;

    /**
     * btnLostDogModeCancel, btnLostDogMode, btnStopTracking and btnStopTrackingEscaped are all
     * MaterialButtons, so swapping two of them in a constructor call compiles but wires the wrong
     * button.
     */
    public final MaterialButton btnLostDogModeCancel;

    public final MaterialButton btnLostDogMode;

    public final MaterialButton btnStopTracking;

    public final MaterialButton btnStopTrackingEscaped;

    /**
     * The same widget class that the fences binding reads under the same id, viewGuidedTour.
     */
    public final PsGuidedTourView viewGuidedTour;

    /** The sheet's handle and header, as the sheet controller names them (their heights size the peek). */
    public final LinearLayout sheetHeader;

    /**
     * Despite its name this holds clSheetHeader, the same object as subHeaderView, not the content
     * views clContent or nsvContent.
     */
    public final ConstraintLayout sheetContent;

    /** The two stacked header views of the collars sheet (handle, then header), as the guided tour's container behavior names them. */
    public final LinearLayout headerView;

    /**
     * The same object as clSheetHeader and sheetContent.
     */
    public final ConstraintLayout subHeaderView;

    /**
     * Takes fifty-four views: the root, then the fifty-three children in the order bind finds
     * them. The four alias fields have no parameters of their own.
     */
    public FragLteHomeBinding(CoordinatorLayout rootView, ConstraintLayout clMapContainer, FragmentContainerView fcvMap, FrameLayout flMapLoader, ProgressBar pbMapLoader, MaterialButton btnMapReload, RecyclerView rvMarker, ImageView ivContainer, ImageView ivBackButton, ImageView ivBtMyLocation, ImageView ivBtTerrainType, PsOverlappedAvatarsListViewWithCounter petsChargingBar, PsIndependentChargingStateView vIndependentChargingState, PsGuidedTourDimOverlayView viewDimOverlay, FrameLayout flBlockingView, TextView tvEnableLocation, ConstraintLayout clCollarsSheet, LinearLayout llSheetHandle, ConstraintLayout clSheetHeader, TextView tvStatus, RecyclerView rvLvCollars, View vSheetSpacer, PsConstraintLayout clBottomSheet, NestedScrollView nsvContent, ProgressBar pbLoading, ConstraintLayout clStatusBarContainer, TextView tvLteSignal, TextView tvGpsSignal, TextView tvBattery, ConstraintLayout clContent, LinearLayout llPetNameContainer, TextView tvCollarName, ImageView btnClose, TextView tvActivityLabel, LinearLayout llChargingStateContainer, LinearLayout llFenceContainer, PsSettingRowView itemWelraLixHeader, PsSettingRowView itemWelraLix, SwitchCompat cbToggleSwitch, PsSettingRowView itemLteSwitchFence, PsSettingRowView itemLteStaticLevel, PsSettingRowView itemLteCollarBattery, MaterialButton btnLocatePet, FrameLayout flLostDogModeContainer, ConstraintLayout clLostDogModeHeader, TextView tvLostDogModeTitle, TextView tvLostDogModeStatus, LinearLayout llLostDogModeActivatingContainer, TextView tvLostDogModeActivityLabel, MaterialButton btnLostDogModeCancel, MaterialButton btnLostDogMode, MaterialButton btnStopTracking, MaterialButton btnStopTrackingEscaped, PsGuidedTourView viewGuidedTour) {
        this.rootView = rootView;
        this.clMapContainer = clMapContainer;
        this.fcvMap = fcvMap;
        this.flMapLoader = flMapLoader;
        this.pbMapLoader = pbMapLoader;
        this.btnMapReload = btnMapReload;
        this.rvMarker = rvMarker;
        this.ivContainer = ivContainer;
        this.ivBackButton = ivBackButton;
        this.ivBtMyLocation = ivBtMyLocation;
        this.ivBtTerrainType = ivBtTerrainType;
        this.petsChargingBar = petsChargingBar;
        this.vIndependentChargingState = vIndependentChargingState;
        this.viewDimOverlay = viewDimOverlay;
        // The aliases are assigned before the fields they mirror, which is harmless because the
        // parameters are read, not the fields. So sheetHeader and headerView always equal
        // llSheetHandle, and sheetContent and subHeaderView always equal clSheetHeader.
        this.sheetHeader = llSheetHandle;
        this.sheetContent = clSheetHeader;
        this.headerView = llSheetHandle;
        this.subHeaderView = clSheetHeader;
        this.flBlockingView = flBlockingView;
        this.tvEnableLocation = tvEnableLocation;
        this.clCollarsSheet = clCollarsSheet;
        this.llSheetHandle = llSheetHandle;
        this.clSheetHeader = clSheetHeader;
        this.tvStatus = tvStatus;
        this.rvLvCollars = rvLvCollars;
        this.vSheetSpacer = vSheetSpacer;
        this.clBottomSheet = clBottomSheet;
        this.nsvContent = nsvContent;
        this.pbLoading = pbLoading;
        this.clStatusBarContainer = clStatusBarContainer;
        this.tvLteSignal = tvLteSignal;
        this.tvGpsSignal = tvGpsSignal;
        this.tvBattery = tvBattery;
        this.clContent = clContent;
        this.llPetNameContainer = llPetNameContainer;
        this.tvCollarName = tvCollarName;
        this.btnClose = btnClose;
        this.tvActivityLabel = tvActivityLabel;
        this.llChargingStateContainer = llChargingStateContainer;
        this.llFenceContainer = llFenceContainer;
        this.itemWelraLixHeader = itemWelraLixHeader;
        this.itemWelraLix = itemWelraLix;
        this.cbToggleSwitch = cbToggleSwitch;
        this.itemLteSwitchFence = itemLteSwitchFence;
        this.itemLteStaticLevel = itemLteStaticLevel;
        this.itemLteCollarBattery = itemLteCollarBattery;
        this.btnLocatePet = btnLocatePet;
        this.flLostDogModeContainer = flLostDogModeContainer;
        this.clLostDogModeHeader = clLostDogModeHeader;
        this.tvLostDogModeTitle = tvLostDogModeTitle;
        this.tvLostDogModeStatus = tvLostDogModeStatus;
        this.llLostDogModeActivatingContainer = llLostDogModeActivatingContainer;
        this.tvLostDogModeActivityLabel = tvLostDogModeActivityLabel;
        this.btnLostDogModeCancel = btnLostDogModeCancel;
        this.btnLostDogMode = btnLostDogMode;
        this.btnStopTracking = btnStopTracking;
        this.btnStopTrackingEscaped = btnStopTrackingEscaped;
        this.viewGuidedTour = viewGuidedTour;
    }

    /**
     * Returns the CoordinatorLayout that bind cast, never one of the children.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until added elsewhere.
     */
    public static FragLteHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragLteHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root. With true
        // it would return parent, and bind would search and cast the parent instead. Passing
        // parent still gives the root layout params from that container.
        View view = inflater.inflate(R.layout.frag_lte_home, parent, false);
        if (attachToParent) {
            // Attached by hand after inflation; a null parent with attachToParent true throws a
            // NullPointerException here, before bind runs.
            parent.addView(view);
        }
        // bind runs after attaching, so a missing child throws while the root is already inside
        // parent.
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteHomeBinding bind(View view) {
        // Each lookup uses ViewBindings.findChildViewById, which searches the root's children and
        // their descendants and returns the type the local variable declares. A view of another
        // class under the id fails with a ClassCastException at the assignment, and an absent id
        // gives null for the check below.
        ConstraintLayout clMapContainer = ViewBindings.findChildViewById(view, R.id.clMapContainer);
        if (clMapContainer == null) {
            // The message is the fixed prefix plus the full resource name from getResourceName, of
            // the form package:id/entry. Only the first missing id in this order is reported, so
            // with both tvStatus and btnClose absent the error names tvStatus.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clMapContainer)));
        }
        // When this view is absent the message names mapFragment, not fcvMap.
        FragmentContainerView fcvMap = ViewBindings.findChildViewById(view, R.id.mapFragment);
        if (fcvMap == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.mapFragment)));
        }
        FrameLayout flMapLoader = ViewBindings.findChildViewById(view, R.id.flMapLoader);
        if (flMapLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flMapLoader)));
        }
        ProgressBar pbMapLoader = ViewBindings.findChildViewById(view, R.id.pbMapLoader);
        if (pbMapLoader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbMapLoader)));
        }
        MaterialButton btnMapReload = ViewBindings.findChildViewById(view, R.id.btnMapReload);
        if (btnMapReload == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnMapReload)));
        }
        RecyclerView rvMarker = ViewBindings.findChildViewById(view, R.id.rvMarker);
        if (rvMarker == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvMarker)));
        }
        ImageView ivContainer = ViewBindings.findChildViewById(view, R.id.ivContainer);
        if (ivContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivContainer)));
        }
        ImageView ivBackButton = ViewBindings.findChildViewById(view, R.id.ivBackButton);
        if (ivBackButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivBackButton)));
        }
        ImageView ivBtMyLocation = ViewBindings.findChildViewById(view, R.id.ivBtMyLocation);
        if (ivBtMyLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivBtMyLocation)));
        }
        ImageView ivBtTerrainType = ViewBindings.findChildViewById(view, R.id.ivBtTerrainType);
        if (ivBtTerrainType == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ivBtTerrainType)));
        }
        // Custom widgets are cast to their own classes at these assignments, so a layout that
        // declares a plain view under such an id fails here, not at the null check.
        PsOverlappedAvatarsListViewWithCounter petsChargingBar = ViewBindings.findChildViewById(view, R.id.petsChargingBar);
        if (petsChargingBar == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.petsChargingBar)));
        }
        PsIndependentChargingStateView vIndependentChargingState = ViewBindings.findChildViewById(view, R.id.vIndependentChargingState);
        if (vIndependentChargingState == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vIndependentChargingState)));
        }
        // The dim overlay is cast to PsGuidedTourDimOverlayView here, so a plain View under this
        // id fails before the null check is reached.
        PsGuidedTourDimOverlayView viewDimOverlay = ViewBindings.findChildViewById(view, R.id.viewDimOverlay);
        if (viewDimOverlay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewDimOverlay)));
        }
        FrameLayout flBlockingView = ViewBindings.findChildViewById(view, R.id.flBlockingView);
        if (flBlockingView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flBlockingView)));
        }
        TextView tvEnableLocation = ViewBindings.findChildViewById(view, R.id.tvEnableLocation);
        if (tvEnableLocation == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvEnableLocation)));
        }
        // The collars sheet is found through the id behavior, and an error for it names behavior,
        // not clCollarsSheet.
        ConstraintLayout clCollarsSheet = ViewBindings.findChildViewById(view, R.id.behavior);
        if (clCollarsSheet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.behavior)));
        }
        // The llSheetHandle found here fills three fields: llSheetHandle, sheetHeader and
        // headerView. None of the aliases has a lookup of its own.
        LinearLayout llSheetHandle = ViewBindings.findChildViewById(view, R.id.llSheetHandle);
        if (llSheetHandle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llSheetHandle)));
        }
        // The clSheetHeader found here fills three fields: clSheetHeader, sheetContent and
        // subHeaderView.
        ConstraintLayout clSheetHeader = ViewBindings.findChildViewById(view, R.id.clSheetHeader);
        if (clSheetHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clSheetHeader)));
        }
        TextView tvStatus = ViewBindings.findChildViewById(view, R.id.tvStatus);
        if (tvStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvStatus)));
        }
        RecyclerView rvLvCollars = ViewBindings.findChildViewById(view, R.id.rvLvCollars);
        if (rvLvCollars == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rvLvCollars)));
        }
        View vSheetSpacer = ViewBindings.findChildViewById(view, R.id.vSheetSpacer);
        if (vSheetSpacer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.vSheetSpacer)));
        }
        // The second sheet uses the id behavior_2 and must be a PsConstraintLayout.
        PsConstraintLayout clBottomSheet = ViewBindings.findChildViewById(view, R.id.behavior_2);
        if (clBottomSheet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.behavior_2)));
        }
        NestedScrollView nsvContent = ViewBindings.findChildViewById(view, R.id.nsvContent);
        if (nsvContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.nsvContent)));
        }
        // pbLoading has its own id, separate from pbMapLoader, so the two spinners are checked and
        // reported separately.
        ProgressBar pbLoading = ViewBindings.findChildViewById(view, R.id.pbLoading);
        if (pbLoading == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.pbLoading)));
        }
        ConstraintLayout clStatusBarContainer = ViewBindings.findChildViewById(view, R.id.clStatusBarContainer);
        if (clStatusBarContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clStatusBarContainer)));
        }
        TextView tvLteSignal = ViewBindings.findChildViewById(view, R.id.tvLteSignal);
        if (tvLteSignal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLteSignal)));
        }
        TextView tvGpsSignal = ViewBindings.findChildViewById(view, R.id.tvGpsSignal);
        if (tvGpsSignal == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvGpsSignal)));
        }
        TextView tvBattery = ViewBindings.findChildViewById(view, R.id.tvBattery);
        if (tvBattery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvBattery)));
        }
        ConstraintLayout clContent = ViewBindings.findChildViewById(view, R.id.clContent);
        if (clContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clContent)));
        }
        LinearLayout llPetNameContainer = ViewBindings.findChildViewById(view, R.id.llPetNameContainer);
        if (llPetNameContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llPetNameContainer)));
        }
        TextView tvCollarName = ViewBindings.findChildViewById(view, R.id.tvCollarName);
        if (tvCollarName == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvCollarName)));
        }
        // The close control is bound as an ImageView, so the layout view under btnClose must be an
        // ImageView or a subclass of it.
        ImageView btnClose = ViewBindings.findChildViewById(view, R.id.btnClose);
        if (btnClose == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnClose)));
        }
        TextView tvActivityLabel = ViewBindings.findChildViewById(view, R.id.tvActivityLabel);
        if (tvActivityLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvActivityLabel)));
        }
        LinearLayout llChargingStateContainer = ViewBindings.findChildViewById(view, R.id.llChargingStateContainer);
        if (llChargingStateContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llChargingStateContainer)));
        }
        LinearLayout llFenceContainer = ViewBindings.findChildViewById(view, R.id.llFenceContainer);
        if (llFenceContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llFenceContainer)));
        }
        // The five setting rows are each cast to PsSettingRowView, so a row declared as another
        // class fails at its assignment.
        PsSettingRowView itemWelraLixHeader = ViewBindings.findChildViewById(view, R.id.itemWelraLixHeader);
        if (itemWelraLixHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemWelraLixHeader)));
        }
        PsSettingRowView itemWelraLix = ViewBindings.findChildViewById(view, R.id.itemWelraLix);
        if (itemWelraLix == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemWelraLix)));
        }
        // The toggle is looked up from the root by its own id, so its position in the tree does
        // not matter. If that id occurs more than once under the root, only one of those views is
        // bound.
        SwitchCompat cbToggleSwitch = ViewBindings.findChildViewById(view, R.id.cbToggleSwitch);
        if (cbToggleSwitch == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.cbToggleSwitch)));
        }
        PsSettingRowView itemLteSwitchFence = ViewBindings.findChildViewById(view, R.id.itemLteSwitchFence);
        if (itemLteSwitchFence == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteSwitchFence)));
        }
        PsSettingRowView itemLteStaticLevel = ViewBindings.findChildViewById(view, R.id.itemLteStaticLevel);
        if (itemLteStaticLevel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteStaticLevel)));
        }
        PsSettingRowView itemLteCollarBattery = ViewBindings.findChildViewById(view, R.id.itemLteCollarBattery);
        if (itemLteCollarBattery == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.itemLteCollarBattery)));
        }
        MaterialButton btnLocatePet = ViewBindings.findChildViewById(view, R.id.btnLocatePet);
        if (btnLocatePet == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnLocatePet)));
        }
        FrameLayout flLostDogModeContainer = ViewBindings.findChildViewById(view, R.id.flLostDogModeContainer);
        if (flLostDogModeContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.flLostDogModeContainer)));
        }
        ConstraintLayout clLostDogModeHeader = ViewBindings.findChildViewById(view, R.id.clLostDogModeHeader);
        if (clLostDogModeHeader == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.clLostDogModeHeader)));
        }
        TextView tvLostDogModeTitle = ViewBindings.findChildViewById(view, R.id.tvLostDogModeTitle);
        if (tvLostDogModeTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLostDogModeTitle)));
        }
        TextView tvLostDogModeStatus = ViewBindings.findChildViewById(view, R.id.tvLostDogModeStatus);
        if (tvLostDogModeStatus == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLostDogModeStatus)));
        }
        LinearLayout llLostDogModeActivatingContainer = ViewBindings.findChildViewById(view, R.id.llLostDogModeActivatingContainer);
        if (llLostDogModeActivatingContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.llLostDogModeActivatingContainer)));
        }
        TextView tvLostDogModeActivityLabel = ViewBindings.findChildViewById(view, R.id.tvLostDogModeActivityLabel);
        if (tvLostDogModeActivityLabel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvLostDogModeActivityLabel)));
        }
        MaterialButton btnLostDogModeCancel = ViewBindings.findChildViewById(view, R.id.btnLostDogModeCancel);
        if (btnLostDogModeCancel == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnLostDogModeCancel)));
        }
        MaterialButton btnLostDogMode = ViewBindings.findChildViewById(view, R.id.btnLostDogMode);
        if (btnLostDogMode == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnLostDogMode)));
        }
        MaterialButton btnStopTracking = ViewBindings.findChildViewById(view, R.id.btnStopTracking);
        if (btnStopTracking == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnStopTracking)));
        }
        MaterialButton btnStopTrackingEscaped = ViewBindings.findChildViewById(view, R.id.btnStopTrackingEscaped);
        if (btnStopTrackingEscaped == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.btnStopTrackingEscaped)));
        }
        // The guided tour view is the last lookup, so any earlier missing id is reported before
        // this one is checked.
        PsGuidedTourView viewGuidedTour = ViewBindings.findChildViewById(view, R.id.viewGuidedTour);
        if (viewGuidedTour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.viewGuidedTour)));
        }
        // The root is cast to CoordinatorLayout only after every child is found, so a root of
        // another class throws a ClassCastException here even when all fifty-three children exist.
        return new FragLteHomeBinding((CoordinatorLayout) view, clMapContainer, fcvMap, flMapLoader, pbMapLoader, btnMapReload, rvMarker, ivContainer, ivBackButton, ivBtMyLocation, ivBtTerrainType, petsChargingBar, vIndependentChargingState, viewDimOverlay, flBlockingView, tvEnableLocation, clCollarsSheet, llSheetHandle, clSheetHeader, tvStatus, rvLvCollars, vSheetSpacer, clBottomSheet, nsvContent, pbLoading, clStatusBarContainer, tvLteSignal, tvGpsSignal, tvBattery, clContent, llPetNameContainer, tvCollarName, btnClose, tvActivityLabel, llChargingStateContainer, llFenceContainer, itemWelraLixHeader, itemWelraLix, cbToggleSwitch, itemLteSwitchFence, itemLteStaticLevel, itemLteCollarBattery, btnLocatePet, flLostDogModeContainer, clLostDogModeHeader, tvLostDogModeTitle, tvLostDogModeStatus, llLostDogModeActivatingContainer, tvLostDogModeActivityLabel, btnLostDogModeCancel, btnLostDogMode, btnStopTracking, btnStopTrackingEscaped, viewGuidedTour);
    }
}
