/*
 * Builds a binding for a ScrollView holding a share control, three RecyclerViews and three title
 * texts. The layout can be inflated here or an existing tree can be wrapped. Both inflate paths
 * end in bind, which checks all seven children in a fixed order. At the first missing child, bind
 * throws a NullPointerException naming that ID, so a returned binding has no null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout scroll_column, written in the shape of the generated ones.
 */
public final class ScrollColumnBinding implements ViewBinding {
    public final ScrollView rootView;
    public final RelativeLayout btnShareGroup;
    public final RecyclerView rvGroupsList;
    public final RecyclerView rvMembersList;
    public final RecyclerView rvPendingList;
    public final TextView tvTitleGroups;
    public final TextView tvTitleMembers;
    public final TextView tvTitlePending;

    public ScrollColumnBinding(ScrollView rootView, RelativeLayout btnShareGroup, RecyclerView rvGroupsList, RecyclerView rvMembersList, RecyclerView rvPendingList, TextView tvTitleGroups, TextView tvTitleMembers, TextView tvTitlePending) {
        this.rootView = rootView;
        this.btnShareGroup = btnShareGroup;
        this.rvGroupsList = rvGroupsList;
        this.rvMembersList = rvMembersList;
        this.rvPendingList = rvPendingList;
        this.tvTitleGroups = tvTitleGroups;
        this.tvTitleMembers = tvTitleMembers;
        this.tvTitlePending = tvTitlePending;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static ScrollColumnBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ScrollColumnBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given to the inflater only for layout params; with attach false it is not
        // added yet. attachToParent true then adds the view explicitly and so needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.scroll_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the field order and stop at the first failure. For example, if recycler2Id is
     * absent, the exception names that ID and the text lookups never run.
     */
    public static ScrollColumnBinding bind(View rootView) {
        int id = 0;
        // The share control is a RelativeLayout under an ID named for its type, not its role. Its
        // click handler must therefore go on btnShareGroup.
        id = R.id.relLayoutId;
        RelativeLayout btnShareGroup = rootView.findViewById(id);
        if (btnShareGroup == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler1Id;
        RecyclerView rvGroupsList = rootView.findViewById(id);
        if (rvGroupsList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler2Id;
        RecyclerView rvMembersList = rootView.findViewById(id);
        if (rvMembersList == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler3Id;
        RecyclerView rvPendingList = rootView.findViewById(id);
        if (rvPendingList == null) {
            throw missingView(rootView, id);
        }
        // The ID numbers run opposite to the field order: textView7Id fills tvTitleGroups,
        // textView6Id fills tvTitleMembers and textView5Id fills tvTitlePending. Reordering these
        // lookups would mislabel the sections.
        id = R.id.textView7Id;
        TextView tvTitleGroups = rootView.findViewById(id);
        if (tvTitleGroups == null) {
            throw missingView(rootView, id);
        }
        id = R.id.textView6Id;
        TextView tvTitleMembers = rootView.findViewById(id);
        if (tvTitleMembers == null) {
            throw missingView(rootView, id);
        }
        id = R.id.textView5Id;
        TextView tvTitlePending = rootView.findViewById(id);
        if (tvTitlePending == null) {
            throw missingView(rootView, id);
        }
        // Throws ClassCastException if the view passed to bind is not a ScrollView.
        return new ScrollColumnBinding((ScrollView) rootView, btnShareGroup, rvGroupsList, rvMembersList, rvPendingList, tvTitleGroups, tvTitleMembers, tvTitlePending);
    }

    /**
     * getResourceName turns the integer ID into its package:type/name text, so the message names
     * the missing view rather than showing a bare number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
