package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout activity_scf3_dashboard_filters, written in the shape of the generated ones.
 */
public final class ActivityScf3DashboardFiltersBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView datesSelector;
    public final RecyclerView rvDevices;
    public final RecyclerView rvPets;
    public final RecyclerView rvWaste;

    public ActivityScf3DashboardFiltersBinding(LinearLayout rootView, RecyclerView datesSelector, RecyclerView rvDevices, RecyclerView rvPets, RecyclerView rvWaste) {
        this.rootView = rootView;
        this.datesSelector = datesSelector;
        this.rvDevices = rvDevices;
        this.rvPets = rvPets;
        this.rvWaste = rvWaste;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityScf3DashboardFiltersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityScf3DashboardFiltersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_scf3_dashboard_filters, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityScf3DashboardFiltersBinding bind(View rootView) {
        int id;
        id = R.id.dates_selector;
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
        return new ActivityScf3DashboardFiltersBinding((LinearLayout) rootView, datesSelector, rvDevices, rvPets, rvWaste);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
