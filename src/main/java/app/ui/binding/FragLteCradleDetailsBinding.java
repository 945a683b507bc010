/*
 * Gives typed access to the views of frag_lte_cradle_details: a ScrollView root, two setting rows
 * and a remove button. The inflate overloads create the tree and pass it to bind, which checks
 * each child in turn and only then builds the binding.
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
 * Binding for layout frag_lte_cradle_details: the name and Wi-Fi rows of one charging base and
 * its remove button.
 */
public final class FragLteCradleDetailsBinding implements ViewBinding {
    public final ScrollView rootView;

    public final PsSettingRowView itemCradleName;

    public final PsSettingRowView itemLteWifiNetwork;

    public final MaterialButton btnRemoveBase;

    public FragLteCradleDetailsBinding(ScrollView rootView, PsSettingRowView itemCradleName, PsSettingRowView itemLteWifiNetwork, MaterialButton btnRemoveBase) {
        this.rootView = rootView;
        this.itemCradleName = itemCradleName;
        this.itemLteWifiNetwork = itemLteWifiNetwork;
        this.btnRemoveBase = btnRemoveBase;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragLteCradleDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the parent can lend layout params, and adds the root to the
     * parent only when attachToParent is true, which then needs a non-null parent.
     */
    public static FragLteCradleDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_lte_cradle_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static FragLteCradleDetailsBinding bind(View view) {
        // Lookups nest in layout order and id is reassigned before each one, so on failure it
        // still names the view that could not be found.
        int id = R.id.itemCradleName;
        PsSettingRowView itemCradleName = ViewBindings.findChildViewById(view, id);
        if (itemCradleName != null) {
            id = R.id.itemLteWifiNetwork;
            PsSettingRowView itemLteWifiNetwork = ViewBindings.findChildViewById(view, id);
            if (itemLteWifiNetwork != null) {
                id = R.id.btnRemoveBase;
                MaterialButton btnRemoveBase = ViewBindings.findChildViewById(view, id);
                if (btnRemoveBase != null) {
                    // The root is cast to ScrollView; a layout whose root has another type fails
                    // here with a ClassCastException rather than the missing-view message.
                    return new FragLteCradleDetailsBinding((ScrollView) view, itemCradleName, itemLteWifiNetwork, btnRemoveBase);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
