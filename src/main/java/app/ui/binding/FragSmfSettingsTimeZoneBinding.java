/*
 * Binds the frag_smf_settings_time_zone layout, a LinearLayout root with a settings container, a
 * zone selector row, the current timezone text, a search field and a list. inflate creates the
 * tree and hands it to bind. bind looks up the five child views in field order and stops at the
 * first one absent with the NullPointerException from missingView. Only a complete set reaches the
 * constructor, which stores the views as given.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_smf_settings_time_zone, written in the shape of the generated ones.
 */
public final class FragSmfSettingsTimeZoneBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final LinearLayout llSettingsContainer;
    public final RelativeLayout rlBtnSelectZone;
    public final TextView tvTimezoneValue;
    public final SearchView svTimezone;
    public final RecyclerView rvTimeZoneList;

    public FragSmfSettingsTimeZoneBinding(LinearLayout rootView, LinearLayout llSettingsContainer, RelativeLayout rlBtnSelectZone, TextView tvTimezoneValue, SearchView svTimezone, RecyclerView rvTimeZoneList) {
        this.rootView = rootView;
        this.llSettingsContainer = llSettingsContainer;
        this.rlBtnSelectZone = rlBtnSelectZone;
        this.tvTimezoneValue = tvTimezoneValue;
        this.svTimezone = svTimezone;
        this.rvTimeZoneList = rvTimeZoneList;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragSmfSettingsTimeZoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfSettingsTimeZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params to the inflated root; attaching is left to the
        // branch below.
        View root = inflater.inflate(R.layout.frag_smf_settings_time_zone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragSmfSettingsTimeZoneBinding bind(View rootView) {
        int id = 0;
        // From here on, id always holds the id of the lookup in progress. A throw therefore names
        // the exact missing view: for example, if sv_timezone is absent, the first three lookups
        // pass and the exception names sv_timezone, without trying rv_time_zone_list.
        id = R.id.ll_settings_container;
        LinearLayout llSettingsContainer = rootView.findViewById(id);
        if (llSettingsContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.rl_btn_select_zone;
        RelativeLayout rlBtnSelectZone = rootView.findViewById(id);
        if (rlBtnSelectZone == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_timezone_value;
        TextView tvTimezoneValue = rootView.findViewById(id);
        if (tvTimezoneValue == null) {
            throw missingView(rootView, id);
        }
        id = R.id.sv_timezone;
        SearchView svTimezone = rootView.findViewById(id);
        if (svTimezone == null) {
            throw missingView(rootView, id);
        }
        // This is the last check; passing it means all five views exist.
        id = R.id.rv_time_zone_list;
        RecyclerView rvTimeZoneList = rootView.findViewById(id);
        if (rvTimeZoneList == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout, otherwise the cast throws ClassCastException after
        // every lookup has succeeded.
        return new FragSmfSettingsTimeZoneBinding((LinearLayout) rootView, llSettingsContainer, rlBtnSelectZone, tvTimezoneValue, svTimezone, rvTimeZoneList);
    }

    /**
     * Returned rather than thrown so each call site's throw ends its branch. getResourceName
     * expands the int id into the full resource name used in the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
