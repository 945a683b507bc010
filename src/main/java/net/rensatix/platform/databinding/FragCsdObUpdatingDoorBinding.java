/*
 * Binds the frag_csd_ob_updating_door layout, a LinearLayout root holding a progress text view and
 * a LinearProgressIndicator. Callers inflate through the overloads, which both finish in bind, or
 * bind a tree they already have. bind looks up tv_progress and then progress_indicator, and throws
 * a NullPointerException naming the first one not found.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_ob_updating_door, written in the shape of the generated ones.
 */
public final class FragCsdObUpdatingDoorBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView tvProgress;
    public final LinearProgressIndicator progressIndicator;

    public FragCsdObUpdatingDoorBinding(LinearLayout rootView, TextView tvProgress, LinearProgressIndicator progressIndicator) {
        this.rootView = rootView;
        this.tvProgress = tvProgress;
        this.progressIndicator = progressIndicator;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdObUpdatingDoorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdObUpdatingDoorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true the parent must be non-null, since addView is then called on
        // it directly.
        View root = inflater.inflate(R.layout.frag_csd_ob_updating_door, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdObUpdatingDoorBinding bind(View rootView) {
        // Starts at 0 only because the variable needs a value; each lookup overwrites it before it
        // can reach missingView.
        int id = 0;
        id = R.id.tv_progress;
        TextView tvProgress = rootView.findViewById(id);
        if (tvProgress == null) {
            throw missingView(rootView, id);
        }
        id = R.id.progress_indicator;
        LinearProgressIndicator progressIndicator = rootView.findViewById(id);
        if (progressIndicator == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdObUpdatingDoorBinding((LinearLayout) rootView, tvProgress, progressIndicator);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // The message carries the full resource name, in package:id/entry form, rather than the
        // raw integer.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
