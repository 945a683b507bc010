/*
 * Gives typed access to the repeat chooser: seven day buttons, Sunday through Saturday, under a
 * LinearLayout root. Both inflate overloads end in bind. bind looks up each button by id with
 * View.findViewById, in week order starting on Sunday. It throws at the first missing one and then
 * passes all seven to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout include_repeat_chooser, written in the shape of the generated ones.
 */
public final class IncludeRepeatChooserBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * Fields follow the week from Sunday, the same order as the constructor's parameters and the
     * lookups in bind.
     */
    public final MaterialButton btnSunday;
    public final MaterialButton btnMonday;
    public final MaterialButton btnTuesday;
    public final MaterialButton btnWednesday;
    public final MaterialButton btnThursday;
    public final MaterialButton btnFriday;
    public final MaterialButton btnSaturday;

    /**
     * The parameters are all the same type, so swapping two days at a call site compiles silently;
     * bind passes them in Sunday-to-Saturday order.
     */
    public IncludeRepeatChooserBinding(LinearLayout rootView, MaterialButton btnSunday, MaterialButton btnMonday, MaterialButton btnTuesday, MaterialButton btnWednesday, MaterialButton btnThursday, MaterialButton btnFriday, MaterialButton btnSaturday) {
        this.rootView = rootView;
        this.btnSunday = btnSunday;
        this.btnMonday = btnMonday;
        this.btnTuesday = btnTuesday;
        this.btnWednesday = btnWednesday;
        this.btnThursday = btnThursday;
        this.btnFriday = btnFriday;
        this.btnSaturday = btnSaturday;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root's layout_ attributes get no layout params, so size and margins
     * apply only after a container adds it.
     */
    public static IncludeRepeatChooserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only to build layout params. Attachment happens through
     * addView, which throws if parent is null while attachToParent is true.
     */
    public static IncludeRepeatChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.include_repeat_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * View.findViewById also matches the root itself, so a root carrying one of the day ids would
     * be returned for it.
     */
    public static IncludeRepeatChooserBinding bind(View rootView) {
        int id = 0;
        // Checks run Sunday first: if both btn_monday and btn_friday are absent, the exception
        // names only btn_monday.
        id = R.id.btn_sunday;
        MaterialButton btnSunday = rootView.findViewById(id);
        if (btnSunday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_monday;
        MaterialButton btnMonday = rootView.findViewById(id);
        if (btnMonday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_tuesday;
        MaterialButton btnTuesday = rootView.findViewById(id);
        if (btnTuesday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_wednesday;
        MaterialButton btnWednesday = rootView.findViewById(id);
        if (btnWednesday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_thursday;
        MaterialButton btnThursday = rootView.findViewById(id);
        if (btnThursday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_friday;
        MaterialButton btnFriday = rootView.findViewById(id);
        if (btnFriday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_saturday;
        MaterialButton btnSaturday = rootView.findViewById(id);
        if (btnSaturday == null) {
            throw missingView(rootView, id);
        }
        // The root cast comes after all seven lookups; a root other than LinearLayout throws
        // ClassCastException at this point.
        return new IncludeRepeatChooserBinding((LinearLayout) rootView, btnSunday, btnMonday, btnTuesday, btnWednesday, btnThursday, btnFriday, btnSaturday);
    }

    /**
     * Builds rather than throws the exception, so each check in bind reads as a single throw line
     * naming the id in package:id/entry form.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
