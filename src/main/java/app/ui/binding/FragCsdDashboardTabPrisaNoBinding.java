/*
 * Binds the frag_csd_dashboard_tab_prisa_no layout under a CoordinatorLayout root into twenty
 * final fields, six of which are nested bindings built by handing an included view to that binding
 * type's own bind. Both inflate overloads and the long constructor go through the static bind,
 * which looks up each view by id in field order and throws a NullPointerException naming the first
 * missing one. A second set of eighteen non-final fields holds views FragmentBindingFactory passes
 * to the long constructor; those stay null on the inflate and bind paths unless assigned later.
 * The private copy constructor joins the two paths.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_dashboard_tab_prisa_no (the smart door tab), written in the shape of the generated ones.
 */
public final class FragCsdDashboardTabPrisaNoBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final LinearLayout dashboardContent;
    public final ConstraintLayout mainWidgetsContainer;
    /**
     * layoutHeader, layoutOfflineHeader, layoutPairingBanner, layoutPairedPets,
     * layoutAccessButtons and noSchedulesCard are child bindings, not views; reach their views
     * through each one's own fields or getRoot.
     */
    public final CsdDoorTabHeaderBinding layoutHeader;
    public final CsdDoorOfflineHeaderBinding layoutOfflineHeader;
    public final ConstraintLayout clOfflineContainer;
    /**
     * layoutPairingBanner and noSchedulesCard share the CsdDoorBannerBinding type but are separate
     * instances bound from two different included views.
     */
    public final CsdDoorBannerBinding layoutPairingBanner;
    public final CsdDoorStatusCardBinding layoutPairedPets;
    public final RecyclerView rvPairedPets;
    public final FrameLayout flDoorStatesRootView;
    public final CardView cvDoorState;
    public final LinearLayout doorStatesContainer;
    public final ImageView btnDoorState;
    public final TextView tvDoorState;
    public final CsdDoorAccessButtonsBinding layoutAccessButtons;
    /**
     * The two dim backgrounds are typed as plain View, so bind accepts any view class at those
     * ids.
     */
    public final View comingSchedulesDimBg;
    public final View doorStatesDimBg;
    public final FrameLayout bsContainer;
    public final RecyclerView rvScheduleEvents;
    public final CsdDoorBannerBinding noSchedulesCard;

    /**
     * Stores references as given, with no lookups or checks; bind calls it only once every view
     * was found.
     */
    public FragCsdDashboardTabPrisaNoBinding(CoordinatorLayout rootView, LinearLayout dashboardContent, ConstraintLayout mainWidgetsContainer, CsdDoorTabHeaderBinding layoutHeader, CsdDoorOfflineHeaderBinding layoutOfflineHeader, ConstraintLayout clOfflineContainer, CsdDoorBannerBinding layoutPairingBanner, CsdDoorStatusCardBinding layoutPairedPets, RecyclerView rvPairedPets, FrameLayout flDoorStatesRootView, CardView cvDoorState, LinearLayout doorStatesContainer, ImageView btnDoorState, TextView tvDoorState, CsdDoorAccessButtonsBinding layoutAccessButtons, View comingSchedulesDimBg, View doorStatesDimBg, FrameLayout bsContainer, RecyclerView rvScheduleEvents, CsdDoorBannerBinding noSchedulesCard) {
        this.rootView = rootView;
        this.dashboardContent = dashboardContent;
        this.mainWidgetsContainer = mainWidgetsContainer;
        this.layoutHeader = layoutHeader;
        this.layoutOfflineHeader = layoutOfflineHeader;
        this.clOfflineContainer = clOfflineContainer;
        this.layoutPairingBanner = layoutPairingBanner;
        this.layoutPairedPets = layoutPairedPets;
        this.rvPairedPets = rvPairedPets;
        this.flDoorStatesRootView = flDoorStatesRootView;
        this.cvDoorState = cvDoorState;
        this.doorStatesContainer = doorStatesContainer;
        this.btnDoorState = btnDoorState;
        this.tvDoorState = tvDoorState;
        this.layoutAccessButtons = layoutAccessButtons;
        this.comingSchedulesDimBg = comingSchedulesDimBg;
        this.doorStatesDimBg = doorStatesDimBg;
        this.bsContainer = bsContainer;
        this.rvScheduleEvents = rvScheduleEvents;
        this.noSchedulesCard = noSchedulesCard;
    }

    /** Views FragmentBindingFactory finds besides the ones bind() reads; null when built by bind(). */
    public FrameLayout actionButton;
    /**
     * These fields are public and not final, so any holder of the binding may reassign them; only
     * the long constructor sets them here.
     */
    public FloatingActionButton btnLockBottom;
    public ConstraintLayout dashboardContainer;
    /**
     * autoLockCard, smartLockDot, tapToSwitchRow, content and rowHeaderArrowTempShow are typed as
     * the ViewBinding interface, so callers must cast to a concrete binding to reach child views.
     */
    public ViewBinding autoLockCard;
    public View autoUnlockCard;
    public CardView callbackCard;
    public CardView chargingCard;
    public RelativeLayout connectionView;
    public View countdownView;
    public FrameLayout create;
    public ViewBinding smartLockDot;
    public ViewBinding tapToSwitchRow;
    public ViewBinding content;
    public ConstraintLayout widgetContainer;
    public RecyclerView orderingList;
    public RecyclerView recyclerView;
    public TextView remainingDays;
    public ViewBinding rowHeaderArrowTempShow;

    /** The smart door tab as FragmentBindingFactory finds it; the header, banners, door states and schedules are bound from the root. */
    public FragCsdDashboardTabPrisaNoBinding(CoordinatorLayout rootView, FrameLayout actionButton, FloatingActionButton btnLockBottom, ConstraintLayout dashboardContainer, ViewBinding autoLockCard, View autoUnlockCard, CardView callbackCard, CardView chargingCard, RelativeLayout connectionView, View countdownView, FrameLayout create, ViewBinding smartLockDot, ViewBinding tapToSwitchRow, ViewBinding content, ConstraintLayout widgetContainer, RecyclerView orderingList, RecyclerView recyclerView, TextView remainingDays, ViewBinding rowHeaderArrowTempShow) {
        // Runs bind on rootView first, so this constructor throws the same NullPointerException or
        // ClassCastException as bind when the layout lacks a required view, before any factory
        // argument is stored. The this call must be the first statement, which is why the bound
        // instance goes through the private constructor rather than a local variable.
        this(bind(rootView));
        // The factory arguments are stored as given; none is checked against rootView, so a null
        // argument leaves its field null.
        this.actionButton = actionButton;
        this.btnLockBottom = btnLockBottom;
        this.dashboardContainer = dashboardContainer;
        this.autoLockCard = autoLockCard;
        this.autoUnlockCard = autoUnlockCard;
        this.callbackCard = callbackCard;
        this.chargingCard = chargingCard;
        this.connectionView = connectionView;
        this.countdownView = countdownView;
        this.create = create;
        this.smartLockDot = smartLockDot;
        this.tapToSwitchRow = tapToSwitchRow;
        this.content = content;
        this.widgetContainer = widgetContainer;
        this.orderingList = orderingList;
        this.recyclerView = recyclerView;
        this.remainingDays = remainingDays;
        this.rowHeaderArrowTempShow = rowHeaderArrowTempShow;
    }

    /**
     * Unpacks a bound instance into the primary constructor so one bind result can fill all twenty
     * final fields from inside a this call; the temporary instance is not kept.
     */
    private FragCsdDashboardTabPrisaNoBinding(FragCsdDashboardTabPrisaNoBinding bound) {
        this(bound.rootView, bound.dashboardContent, bound.mainWidgetsContainer, bound.layoutHeader, bound.layoutOfflineHeader, bound.clOfflineContainer, bound.layoutPairingBanner, bound.layoutPairedPets, bound.rvPairedPets, bound.flDoorStatesRootView, bound.cvDoorState, bound.doorStatesContainer, bound.btnDoorState, bound.tvDoorState, bound.layoutAccessButtons, bound.comingSchedulesDimBg, bound.doorStatesDimBg, bound.bsContainer, bound.rvScheduleEvents, bound.noSchedulesCard);
    }

    /**
     * Narrows the return type, so callers get the CoordinatorLayout without a cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent layout params and is not attached.
     */
    public static FragCsdDashboardTabPrisaNoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false so the inflater returns the layout root rather than
     * the parent, then adds it by hand when attachToParent is true; a null parent with true throws
     * at addView.
     */
    public static FragCsdDashboardTabPrisaNoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_dashboard_tab_prisa_no, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each view under rootView in field order; the first id not found ends the call with
     * the exception from missingView, so later views go unchecked. findViewById searches rootView
     * and all its descendants and returns the first match, so a view may sit at any depth.
     */
    public static FragCsdDashboardTabPrisaNoBinding bind(View rootView) {
        // id is set before each lookup so missingView names the lookup that just failed.
        int id;
        id = R.id.dashboard_content;
        LinearLayout dashboardContent = rootView.findViewById(id);
        if (dashboardContent == null) {
            throw missingView(rootView, id);
        }
        id = R.id.main_widgets_container;
        ConstraintLayout mainWidgetsContainer = rootView.findViewById(id);
        if (mainWidgetsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.layout_header;
        // Included layouts are fetched as plain View and null-checked here, then passed to
        // CsdDoorTabHeaderBinding.bind; whatever that call throws propagates out of this bind.
        View layoutHeaderView = rootView.findViewById(id);
        if (layoutHeaderView == null) {
            throw missingView(rootView, id);
        }
        CsdDoorTabHeaderBinding layoutHeader = CsdDoorTabHeaderBinding.bind(layoutHeaderView);
        id = R.id.layout_offline_header;
        View layoutOfflineHeaderView = rootView.findViewById(id);
        if (layoutOfflineHeaderView == null) {
            throw missingView(rootView, id);
        }
        CsdDoorOfflineHeaderBinding layoutOfflineHeader = CsdDoorOfflineHeaderBinding.bind(layoutOfflineHeaderView);
        id = R.id.cl_offline_container;
        ConstraintLayout clOfflineContainer = rootView.findViewById(id);
        if (clOfflineContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.layout_pairing_banner;
        View layoutPairingBannerView = rootView.findViewById(id);
        if (layoutPairingBannerView == null) {
            throw missingView(rootView, id);
        }
        CsdDoorBannerBinding layoutPairingBanner = CsdDoorBannerBinding.bind(layoutPairingBannerView);
        id = R.id.layout_paired_pets;
        View layoutPairedPetsView = rootView.findViewById(id);
        if (layoutPairedPetsView == null) {
            throw missingView(rootView, id);
        }
        CsdDoorStatusCardBinding layoutPairedPets = CsdDoorStatusCardBinding.bind(layoutPairedPetsView);
        id = R.id.rv_paired_pets;
        RecyclerView rvPairedPets = rootView.findViewById(id);
        if (rvPairedPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.fl_door_states_root_view;
        FrameLayout flDoorStatesRootView = rootView.findViewById(id);
        if (flDoorStatesRootView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.cv_door_state;
        CardView cvDoorState = rootView.findViewById(id);
        if (cvDoorState == null) {
            throw missingView(rootView, id);
        }
        id = R.id.door_states_container;
        LinearLayout doorStatesContainer = rootView.findViewById(id);
        if (doorStatesContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_door_state;
        ImageView btnDoorState = rootView.findViewById(id);
        if (btnDoorState == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_door_state;
        TextView tvDoorState = rootView.findViewById(id);
        if (tvDoorState == null) {
            throw missingView(rootView, id);
        }
        id = R.id.layout_access_buttons;
        View layoutAccessButtonsView = rootView.findViewById(id);
        if (layoutAccessButtonsView == null) {
            throw missingView(rootView, id);
        }
        CsdDoorAccessButtonsBinding layoutAccessButtons = CsdDoorAccessButtonsBinding.bind(layoutAccessButtonsView);
        id = R.id.coming_schedules_dim_bg;
        View comingSchedulesDimBg = rootView.findViewById(id);
        if (comingSchedulesDimBg == null) {
            throw missingView(rootView, id);
        }
        id = R.id.door_states_dim_bg;
        View doorStatesDimBg = rootView.findViewById(id);
        if (doorStatesDimBg == null) {
            throw missingView(rootView, id);
        }
        id = R.id.bs_container;
        FrameLayout bsContainer = rootView.findViewById(id);
        if (bsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_schedule_events;
        RecyclerView rvScheduleEvents = rootView.findViewById(id);
        if (rvScheduleEvents == null) {
            throw missingView(rootView, id);
        }
        // The no-schedules card is bound last, so a missing card is only reported once all other
        // ids were found.
        id = R.id.no_schedules_card;
        View noSchedulesCardView = rootView.findViewById(id);
        if (noSchedulesCardView == null) {
            throw missingView(rootView, id);
        }
        CsdDoorBannerBinding noSchedulesCard = CsdDoorBannerBinding.bind(noSchedulesCardView);
        // The cast runs after all lookups, so a root that is not a CoordinatorLayout fails with
        // ClassCastException only when every child was found.
        return new FragCsdDashboardTabPrisaNoBinding((CoordinatorLayout) rootView, dashboardContent, mainWidgetsContainer, layoutHeader, layoutOfflineHeader, clOfflineContainer, layoutPairingBanner, layoutPairedPets, rvPairedPets, flDoorStatesRootView, cvDoorState, doorStatesContainer, btnDoorState, tvDoorState, layoutAccessButtons, comingSchedulesDimBg, doorStatesDimBg, bsContainer, rvScheduleEvents, noSchedulesCard);
    }

    /**
     * Returns rather than throws the exception so each check reads throw missingView(...);
     * getResourceName throws Resources.NotFoundException if the id is unknown to the resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
