/*
 * Keeps the LinearLayout root of frag_scf3_ob_troubleshooting with a hero ImageView and a
 * RecyclerView; it offers no inflate or bind, so each view comes through the public constructor
 * and is stored as passed, with no null check.
 */
package net.rensatix.platform.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for layout frag_scf3_ob_troubleshooting: a LinearLayout root and the views the screen keeps.
 */
public final class FragScf3ObTroubleshootingBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final ImageView heroImage;

    public final RecyclerView recyclerView;

    public FragScf3ObTroubleshootingBinding(LinearLayout rootView, ImageView heroImage, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.heroImage = heroImage;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
