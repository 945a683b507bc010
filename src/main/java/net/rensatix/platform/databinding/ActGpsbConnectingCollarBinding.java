/*
 * Inflates the connecting-collar layout, or binds an inflated copy, and exposes the root frame, an
 * inner container frame and a progress spinner as typed fields. Both inflate overloads end in
 * bind, which checks each child in turn and throws naming the first ID not found.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout act_gpsb_connecting_collar, written in the shape of the generated ones.
 */
public final class ActGpsbConnectingCollarBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final FrameLayout contentView;
    public final ProgressBar loading;

    public ActGpsbConnectingCollarBinding(FrameLayout rootView, FrameLayout contentView, ProgressBar loading) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.loading = loading;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ActGpsbConnectingCollarBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and false, so the root is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ActGpsbConnectingCollarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding by hand keeps the returned view the layout's own
        // root in both cases, which bind then casts to FrameLayout.
        View root = inflater.inflate(R.layout.act_gpsb_connecting_collar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActGpsbConnectingCollarBinding bind(View rootView) {
        int id = 0;
        // The field contentView is read from the frgContainer ID, not an ID matching its name.
        id = R.id.frgContainer;
        FrameLayout contentView = rootView.findViewById(id);
        if (contentView == null) {
            throw missingView(rootView, id);
        }
        id = R.id.loading;
        ProgressBar loading = rootView.findViewById(id);
        if (loading == null) {
            throw missingView(rootView, id);
        }
        return new ActGpsbConnectingCollarBinding((FrameLayout) rootView, contentView, loading);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
