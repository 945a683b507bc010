/*
 * Binds the number_picker_01a5 layout to its LinearLayout root and four MaterialNumberPicker
 * fields, one for each PIN digit. inflate builds the view, and bind looks up the pickers in order
 * from firstPicker to fourthPicker. The first missing picker stops the lookup with a
 * NullPointerException naming its resource. The missing helper builds that exception, so each
 * check stays short.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.stephenvinouze.materialnumberpickercore.MaterialNumberPicker;
import net.rensatix.platform.R;

/**
 * Binding of layout number_picker_01a5: the four digit pickers of the collar PIN.
 */
public final class NumberPickerBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialNumberPicker firstPicker;
    public final MaterialNumberPicker secondPicker;
    public final MaterialNumberPicker thirdPicker;
    public final MaterialNumberPicker fourthPicker;

    public NumberPickerBinding(LinearLayout rootView, MaterialNumberPicker firstPicker, MaterialNumberPicker secondPicker, MaterialNumberPicker thirdPicker, MaterialNumberPicker fourthPicker) {
        this.rootView = rootView;
        this.firstPicker = firstPicker;
        this.secondPicker = secondPicker;
        this.thirdPicker = thirdPicker;
        this.fourthPicker = fourthPicker;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NumberPickerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NumberPickerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.number_picker_01a5, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static NumberPickerBinding bind(View view) {
        // id holds the id under check so that each failure passes the right one to missing; it is
        // set again before every lookup.
        int id;
        id = R.id.firstPicker;
        MaterialNumberPicker firstPicker = ViewBindings.findChildViewById(view, id);
        if (firstPicker == null) {
            // getResourceName turns the id into its full package:type/entry name for the message,
            // and missing returns the exception for bind to throw.
            throw missing(view, id);
        }
        id = R.id.secondPicker;
        MaterialNumberPicker secondPicker = ViewBindings.findChildViewById(view, id);
        if (secondPicker == null) {
            throw missing(view, id);
        }
        id = R.id.thirdPicker;
        MaterialNumberPicker thirdPicker = ViewBindings.findChildViewById(view, id);
        if (thirdPicker == null) {
            throw missing(view, id);
        }
        id = R.id.fourthPicker;
        MaterialNumberPicker fourthPicker = ViewBindings.findChildViewById(view, id);
        if (fourthPicker == null) {
            throw missing(view, id);
        }
        // Reaching this point means all four pickers were found; the root is then cast to
        // LinearLayout without a check.
        return new NumberPickerBinding((LinearLayout) view, firstPicker, secondPicker, thirdPicker, fourthPicker);
    }

    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
