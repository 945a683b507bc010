/*
 * Binds the standard door tab layout. bind looks up the included header and offline header, binds
 * each through its own binding class, then finds the offline container, the door-state container,
 * the door-state button and the mode text, throwing on the first missing view. A second public
 * constructor, used when FragmentBindingFactory has found extra views, first runs bind on the same
 * root and copies the result through the private copy constructor. It then stores the extra views
 * in mutable fields. Bindings made by inflate or bind leave those extra fields null, so code
 * reading them depends on which path built the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_standard_door_tab (the standard door tab), written in the shape of the generated ones.
 */
public final class CsdStandardDoorTabBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CsdDoorTabHeaderBinding headerBinding;
    public final CsdDoorOfflineHeaderBinding offlineHeader;
    public final ConstraintLayout clOfflineContainer;
    public final LinearLayout doorStatesContainer;
    public final ImageView btnDoorState;
    public final TextView tvDoorModeState;

    public CsdStandardDoorTabBinding(ConstraintLayout rootView, CsdDoorTabHeaderBinding headerBinding, CsdDoorOfflineHeaderBinding offlineHeader, ConstraintLayout clOfflineContainer, LinearLayout doorStatesContainer, ImageView btnDoorState, TextView tvDoorModeState) {
        this.rootView = rootView;
        this.headerBinding = headerBinding;
        this.offlineHeader = offlineHeader;
        this.clOfflineContainer = clOfflineContainer;
        this.doorStatesContainer = doorStatesContainer;
        this.btnDoorState = btnDoorState;
        this.tvDoorModeState = tvDoorModeState;
    }

    /** Views FragmentBindingFactory finds besides the ones bind() reads; null when built by bind(). */
    public FloatingActionButton btnLockBottom;
    public ConstraintLayout dashboardContainer;
    public RelativeLayout connectionView;
    public ViewBinding tapToSwitchRow;
    public ViewBinding content;
    public TextView labelText;

    /** The tab as FragmentBindingFactory finds it; the header, offline and door-state views are bound from the root. */
    public CsdStandardDoorTabBinding(ConstraintLayout rootView, FloatingActionButton btnLockBottom, ConstraintLayout dashboardContainer, RelativeLayout connectionView, ViewBinding tapToSwitchRow, ViewBinding content, TextView labelText) {
        // bind must run inside this(...) because that call has to be the constructor's first
        // statement. It throws if any header, offline or door-state view is absent, so this path
        // requires those views as well as the six passed in.
        this(bind(rootView));
        this.btnLockBottom = btnLockBottom;
        this.dashboardContainer = dashboardContainer;
        this.connectionView = connectionView;
        this.tapToSwitchRow = tapToSwitchRow;
        this.content = content;
        this.labelText = labelText;
    }

    /**
     * Copies the seven final fields of an already-bound instance, which lets the public
     * constructor reuse bind's lookups. The bound instance itself is then dropped.
     */
    private CsdStandardDoorTabBinding(CsdStandardDoorTabBinding bound) {
        this(bound.rootView, bound.headerBinding, bound.offlineHeader, bound.clOfflineContainer, bound.doorStatesContainer, bound.btnDoorState, bound.tvDoorModeState);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CsdStandardDoorTabBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CsdStandardDoorTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false and added afterwards, so bind gets the tab root itself.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.frag_csd_standard_door_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CsdStandardDoorTabBinding bind(View rootView) {
        int id;
        id = R.id.header_binding;
        View headerBindingView = rootView.findViewById(id);
        if (headerBindingView == null) {
            throw missingView(rootView, id);
        }
        // The nested bind searches only inside the included header view. A missing inner view
        // throws with the inner id, for example btn_back, not header_binding.
        CsdDoorTabHeaderBinding headerBinding = CsdDoorTabHeaderBinding.bind(headerBindingView);
        id = R.id.offline_header;
        View offlineHeaderView = rootView.findViewById(id);
        if (offlineHeaderView == null) {
            throw missingView(rootView, id);
        }
        // Only the offline header view itself is checked here; its inner views are left to
        // CsdDoorOfflineHeaderBinding.bind.
        CsdDoorOfflineHeaderBinding offlineHeader = CsdDoorOfflineHeaderBinding.bind(offlineHeaderView);
        id = R.id.cl_offline_container;
        ConstraintLayout clOfflineContainer = rootView.findViewById(id);
        if (clOfflineContainer == null) {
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
        id = R.id.tv_door_mode_state;
        TextView tvDoorModeState = rootView.findViewById(id);
        if (tvDoorModeState == null) {
            throw missingView(rootView, id);
        }
        // The root is cast to ConstraintLayout only after all six lookups pass. The
        // FragmentBindingFactory fields stay null on this path.
        return new CsdStandardDoorTabBinding((ConstraintLayout) rootView, headerBinding, offlineHeader, clOfflineContainer, doorStatesContainer, btnDoorState, tvDoorModeState);
    }

    /**
     * Resolves the numeric id to its resource name so the message names the view rather than a
     * bare number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
