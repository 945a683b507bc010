/*
 * Binds the frag_smf_ob_time_zone layout, a ScrollView holding timezone texts, a save button, a
 * search field and a list. inflate creates the tree and calls bind. bind looks up each view and
 * casts it to its field type, then passes it to the constructor, which stores it. There is no
 * presence check, so a field can hold null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.SearchView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/** View binding of the frag_smf_ob_time_zone layout (the Smf onboarding's time zone step). */
public final class FragSmfObTimeZoneBinding implements ViewBinding {
    public final ScrollView root;
    public final TextView tvTimezoneValue;
    public final MaterialButton btnSave;
    public final RecyclerView rvTimeZoneList;
    public final SearchView svTimezone;
    public final TextView tvTimezoneLabel;
    public final TextView tvTimezoneSubtitle;
    public final TextView tvTimezoneTitle;

    public FragSmfObTimeZoneBinding(ScrollView root, TextView tvTimezoneValue, MaterialButton btnSave, RecyclerView rvTimeZoneList, SearchView svTimezone, TextView tvTimezoneLabel, TextView tvTimezoneSubtitle, TextView tvTimezoneTitle) {
        this.root = root;
        this.tvTimezoneValue = tvTimezoneValue;
        this.btnSave = btnSave;
        this.rvTimeZoneList = rvTimeZoneList;
        this.svTimezone = svTimezone;
        this.tvTimezoneLabel = tvTimezoneLabel;
        this.tvTimezoneSubtitle = tvTimezoneSubtitle;
        this.tvTimezoneTitle = tvTimezoneTitle;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static FragSmfObTimeZoneBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragSmfObTimeZoneBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching happens in the branch below,
        // which fails on a null parent with attachToParent true.
        View view = inflater.inflate(R.layout.frag_smf_ob_time_zone, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static FragSmfObTimeZoneBinding bind(View view) {
        // Each lookup is cast but not null-checked. An id absent from the tree leaves its field
        // null and no exception is raised here, while a view of the wrong class throws
        // ClassCastException. The root itself must be a ScrollView.
        return new FragSmfObTimeZoneBinding((ScrollView) view, (TextView) view.findViewById(R.id.view_00f0), (MaterialButton) view.findViewById(R.id.view_0106), (RecyclerView) view.findViewById(R.id.listView), (SearchView) view.findViewById(R.id.searchView_06cc), (TextView) view.findViewById(R.id.view_0894), (TextView) view.findViewById(R.id.view_08b7), (TextView) view.findViewById(R.id.view_08ba));
    }
}
