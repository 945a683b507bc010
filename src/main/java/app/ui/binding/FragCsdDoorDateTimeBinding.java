/*
 * Gives typed access to the views of the date and time layout: a title, a settings container, a
 * timezone search field, a timezone list, a timezone text and a timezone card. Both inflate
 * overloads end in bind, and so does a caller that already has an inflated root. bind looks each
 * view up by id in a fixed order, stops at the first one it cannot find, and passes every view it
 * found to the constructor. All fields are final and set once from that single root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_door_date_time, written in the shape of the generated ones.
 */
public final class FragCsdDoorDateTimeBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the root it receives to LinearLayout, so a root of any
     * other type fails with a ClassCastException before the constructor runs.
     */
    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final LinearLayout llSettingsContainer;
    public final SearchView svTimezone;
    public final RecyclerView rvTimeZoneList;
    public final TextView tvTimezone;
    public final MaterialCardView mcvTimezone;

    public FragCsdDoorDateTimeBinding(LinearLayout rootView, TextView tvTitle, LinearLayout llSettingsContainer, SearchView svTimezone, RecyclerView rvTimeZoneList, TextView tvTimezone, MaterialCardView mcvTimezone) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.llSettingsContainer = llSettingsContainer;
        this.svTimezone = svTimezone;
        this.rvTimeZoneList = rvTimeZoneList;
        this.tvTimezone = tvTimezone;
        this.mcvTimezone = mcvTimezone;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * detached.
     */
    public static FragCsdDoorDateTimeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdDoorDateTimeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build layout parameters for the root from it.
        // The attach flag is always false here, so the inflater never adds the root itself; the
        // check below adds it only when the caller asked.
        View root = inflater.inflate(R.layout.frag_csd_door_date_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdDoorDateTimeBinding bind(View rootView) {
        // id always holds the id currently being looked up, so each throw below names the view
        // that was not found. The lookups run in order and the first missing view ends the bind.
        int id = 0;
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_settings_container;
        LinearLayout llSettingsContainer = rootView.findViewById(id);
        if (llSettingsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.sv_timezone;
        SearchView svTimezone = rootView.findViewById(id);
        if (svTimezone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rv_time_zone_list;
        RecyclerView rvTimeZoneList = rootView.findViewById(id);
        if (rvTimeZoneList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_timezone;
        TextView tvTimezone = rootView.findViewById(id);
        if (tvTimezone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.mcv_timezone;
        MaterialCardView mcvTimezone = rootView.findViewById(id);
        if (mcvTimezone == null) {
            throw missingView(rootView, id);
        }
        // At this point every lookup succeeded, so no argument passed here is null.
        return new FragCsdDoorDateTimeBinding((LinearLayout) rootView, tvTitle, llSettingsContainer, svTimezone, rvTimeZoneList, tvTimezone, mcvTimezone);
    }

    /**
     * Builds the error for a missing view but does not throw it; each caller throws it. The
     * message ends with the id's full resource name, in the package:type/entry form, taken from
     * the root's Resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
