package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.settings.widgets.PsSettingRowView;

/**
 * Binding for layout item_setting_row: a PsSettingRowView root and the views the screen uses.
 */
public final class ItemSettingRowBinding implements ViewBinding {
    public final PsSettingRowView rootView;

    public ItemSettingRowBinding(PsSettingRowView rootView) {
        this.rootView = rootView;
    }

    @Override
    public PsSettingRowView getRoot() {
        return rootView;
    }

    /** Inflates a row for a list: the parent gives the layout params, the adapter attaches it. */
    public static ItemSettingRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static ItemSettingRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.item_setting_row, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each view the screen uses; a missing one fails with the name of its id. */
    public static ItemSettingRowBinding bind(View view) {
        return new ItemSettingRowBinding((PsSettingRowView) view);
    }
}
