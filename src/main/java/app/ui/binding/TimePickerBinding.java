package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.shawnlin.numberpicker.NumberPicker;

import net.rensatix.platform.R;

/**
 * View binding of layout time_picker (a merge layout: the hour, minute and AM/PM pickers of
 * PsTimePickerView, which is their parent), written in the shape of the generated ones.
 */
public final class TimePickerBinding implements ViewBinding {
    public final View root;
    public final NumberPicker npHours;
    public final NumberPicker npMins;
    public final NumberPicker npMeridian;

    public TimePickerBinding(View root, NumberPicker npHours, NumberPicker npMins, NumberPicker npMeridian) {
        this.root = root;
        this.npHours = npHours;
        this.npMins = npMins;
        this.npMeridian = npMeridian;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /** Inflates the pickers into parent (a merge layout needs it). */
    public static TimePickerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.time_picker, parent);
        return bind(parent);
    }

    public static TimePickerBinding bind(View rootView) {
        int[] ids = {R.id.np_hours, R.id.np_mins, R.id.np_meridian};
        NumberPicker[] pickers = new NumberPicker[ids.length];
        for (int i = 0; i < ids.length; i++) {
            pickers[i] = rootView.findViewById(ids[i]);
            if (pickers[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new TimePickerBinding(rootView, pickers[0], pickers[1], pickers[2]);
    }
}
