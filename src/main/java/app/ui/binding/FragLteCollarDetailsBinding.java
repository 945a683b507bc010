/*
 * Wraps the inflated frag_lte_collar_details layout in one object holding typed references to its
 * ScrollView root, three setting rows and a button. Either inflate overload creates the view tree
 * and passes it to bind. bind finds each child by id and only then builds the binding. bind can
 * also be called directly on a tree that was inflated elsewhere.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout frag_lte_collar_details: battery and Wi-Fi rows of one LTE collar, its
 * correction row and its remove button.
 */
public final class FragLteCollarDetailsBinding implements ViewBinding {
    /**
     * Root of the layout and the value getRoot returns; bind gets it by casting the view it was
     * given, not by a lookup.
     */
    public final ScrollView rootView;

    public final PsSettingRowView batteryPercentage;

    public final PsSettingRowView wifiStrength;

    public final PsSettingRowView itemChangeCorrection;

    public final MaterialButton btnVelnoNix;

    public FragLteCollarDetailsBinding(ScrollView rootView, PsSettingRowView batteryPercentage, PsSettingRowView wifiStrength, PsSettingRowView itemChangeCorrection, MaterialButton btnVelnoNix) {
        this.rootView = rootView;
        this.batteryPercentage = batteryPercentage;
        this.wifiStrength = wifiStrength;
        this.itemChangeCorrection = itemChangeCorrection;
        this.btnVelnoNix = btnVelnoNix;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    public static FragLteCollarDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the parent only supplies layout params, then adds the
     * root itself when asked; attachToParent true needs a non-null parent.
     */
    public static FragLteCollarDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_lte_collar_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCollarDetailsBinding bind(View view) {
        // id always holds the id being looked up, so when a nested check fails the exception at
        // the end names the first view that was not found.
        int id = R.id.batteryPercentage;
        PsSettingRowView batteryPercentage = ViewBindings.findChildViewById(view, id);
        if (batteryPercentage != null) {
            id = R.id.wifiStrength;
            PsSettingRowView wifiStrength = ViewBindings.findChildViewById(view, id);
            if (wifiStrength != null) {
                id = R.id.itemChangeCorrection;
                PsSettingRowView itemChangeCorrection = ViewBindings.findChildViewById(view, id);
                if (itemChangeCorrection != null) {
                    id = R.id.btnVelnoNix;
                    MaterialButton btnVelnoNix = ViewBindings.findChildViewById(view, id);
                    if (btnVelnoNix != null) {
                        return new FragLteCollarDetailsBinding((ScrollView) view, batteryPercentage, wifiStrength, itemChangeCorrection, btnVelnoNix);
                    }
                }
            }
        }
        // Reached when any lookup returned null; for example, if wifiStrength is absent, id still
        // holds R.id.wifiStrength and the message ends with that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
