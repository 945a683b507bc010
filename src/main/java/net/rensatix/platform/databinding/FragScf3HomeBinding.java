/*
 * Holds the six text views of the frag_scf3_home layout under its LinearLayout root. bind hands
 * every findViewById result straight to the constructor without checking it, so any field is null
 * when the inflated layout lacks that id, and callers must check before use.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_scf3_home: the litter box 3 home's overview tab.
 */
public final class FragScf3HomeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvProductName;
    public final TextView tvOffline;
    public final TextView tvTrayLife;
    public final TextView tvLastReplacement;
    public final TextView tvRakeCount;
    public final TextView tvCats;

    public FragScf3HomeBinding(LinearLayout rootView, TextView tvProductName, TextView tvOffline, TextView tvTrayLife, TextView tvLastReplacement, TextView tvRakeCount, TextView tvCats) {
        this.rootView = rootView;
        this.tvProductName = tvProductName;
        this.tvOffline = tvOffline;
        this.tvTrayLife = tvTrayLife;
        this.tvLastReplacement = tvLastReplacement;
        this.tvRakeCount = tvRakeCount;
        this.tvCats = tvCats;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragScf3HomeBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is never
        // attached; no overload here takes a parent.
        return bind(inflater.inflate(R.layout.frag_scf3_home, null, false));
    }

    public static FragScf3HomeBinding bind(View rootView) {
        // A root that is not a LinearLayout fails here with a ClassCastException, before any field
        // is stored.
        return new FragScf3HomeBinding((LinearLayout) rootView, rootView.findViewById(R.id.tvProductName), rootView.findViewById(R.id.tvOffline),
                rootView.findViewById(R.id.tvTrayLife), rootView.findViewById(R.id.tvLastReplacement), rootView.findViewById(R.id.tvRakeCount),
                rootView.findViewById(R.id.tvCats));
    }
}
