/*
 * Binds the dashboard filter screen. inflate inflates the layout and hands the root to bind, which
 * finds four lists, three buttons and a count text by id and fails on the first one missing. The
 * constructor then fills the four alias fields from the same list arguments. Each list is thus
 * reachable under two names that always point to one object.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout activity_scf3_dashboard_filters, written in the shape of the generated ones.
 */
public final class ActivityScf3DashboardFiltersBinding implements ViewBinding {
    /**
     * bind casts the root to LinearLayout, so any other root type fails with a ClassCastException.
     */
    public final LinearLayout rootView;
    public final RecyclerView datesSelector;
    public final RecyclerView rvDevices;
    public final RecyclerView rvPets;
    public final RecyclerView rvWaste;
    public final Button btnBack;
    public final Button btnClear;
    public final Button btnShowResults;
    public final TextView countText;
    /** The lists under the names FilterStateObserver reads them (the same views). */
    public final RecyclerView petsList;
    public final RecyclerView devicesList;
    public final RecyclerView wastesList;
    public final RecyclerView datesList;

    /**
     * Takes only the eight views plus the root; the aliases are not parameters, so they cannot
     * disagree with rvPets, rvDevices, rvWaste and datesSelector.
     */
    public ActivityScf3DashboardFiltersBinding(LinearLayout rootView, RecyclerView datesSelector, RecyclerView rvDevices, RecyclerView rvPets, RecyclerView rvWaste, Button btnBack, Button btnClear, Button btnShowResults, TextView countText) {
        this.rootView = rootView;
        this.datesSelector = datesSelector;
        this.rvDevices = rvDevices;
        this.rvPets = rvPets;
        this.rvWaste = rvWaste;
        this.btnBack = btnBack;
        this.btnClear = btnClear;
        this.btnShowResults = btnShowResults;
        this.countText = countText;
        // After construction petsList == rvPets holds, so an adapter set through either name is
        // seen through the other.
        this.petsList = rvPets;
        this.devicesList = rvDevices;
        this.wastesList = rvWaste;
        this.datesList = datesSelector;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityScf3DashboardFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only for layout parameters. attachToParent true needs a
     * non-null parent, since addView is called on it before bind checks the ids.
     */
    public static ActivityScf3DashboardFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scf3_dashboard_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScf3DashboardFiltersBinding bind(View rootView) {
        // Declared without a value; each lookup assigns it first, so missingView always reports
        // the id that just failed.
        int id;
        id = R.id.dates_selector;
        // findViewById matches rootView itself or any descendant. The lookups run in a fixed
        // order, so when several ids are missing only the first is named, which here is
        // dates_selector.
        RecyclerView datesSelector = rootView.findViewById(id);
        if (datesSelector == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_devices;
        RecyclerView rvDevices = rootView.findViewById(id);
        if (rvDevices == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_pets;
        RecyclerView rvPets = rootView.findViewById(id);
        if (rvPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_waste;
        RecyclerView rvWaste = rootView.findViewById(id);
        if (rvWaste == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_back;
        Button btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_clear;
        Button btnClear = rootView.findViewById(id);
        if (btnClear == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_show_results;
        Button btnShowResults = rootView.findViewById(id);
        if (btnShowResults == null) {
            throw missingView(rootView, id);
        }
        id = R.id.count_text;
        TextView countText = rootView.findViewById(id);
        if (countText == null) {
            throw missingView(rootView, id);
        }
        // Argument order must follow the constructor's: datesSelector, rvDevices, rvPets, rvWaste,
        // then the buttons and countText. All lists share the RecyclerView type, so a swap would
        // still compile and would mix up the aliases.
        return new ActivityScf3DashboardFiltersBinding((LinearLayout) rootView, datesSelector, rvDevices, rvPets, rvWaste, btnBack, btnClear, btnShowResults, countText);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
