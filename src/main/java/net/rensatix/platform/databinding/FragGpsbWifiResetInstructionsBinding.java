/*
 * Binds layout frag_gpsb_wifi_reset_instructions, a LinearLayout root holding three
 * MaterialButtons. inflate builds the tree unattached, adds it to parent only when asked, and
 * hands it to bind. bind resolves first_button, second_button and third_button in that order and
 * throws at the first absent one, so all three fields of a returned binding are non-null.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_gpsb_wifi_reset_instructions, written in the shape of the generated ones.
 */
public final class FragGpsbWifiResetInstructionsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final MaterialButton thirdButton;

    public FragGpsbWifiResetInstructionsBinding(LinearLayout rootView, MaterialButton firstButton, MaterialButton secondButton, MaterialButton thirdButton) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragGpsbWifiResetInstructionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragGpsbWifiResetInstructionsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, parent must be non-null; the one-argument overload passes
        // null and false and never reaches addView.
        View root = inflater.inflate(R.layout.frag_gpsb_wifi_reset_instructions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragGpsbWifiResetInstructionsBinding bind(View rootView) {
        int id = 0;
        // id is reassigned before each lookup so the exception names the failing view. With
        // second_button and third_button both absent, the message names second_button.
        id = R.id.first_button;
        MaterialButton firstButton = rootView.findViewById(id);
        if (firstButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.second_button;
        MaterialButton secondButton = rootView.findViewById(id);
        if (secondButton == null) {
            throw missingView(rootView, id);
        }
        id = R.id.third_button;
        MaterialButton thirdButton = rootView.findViewById(id);
        if (thirdButton == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other root type fails at this cast with a
        // ClassCastException, after all three buttons were found.
        return new FragGpsbWifiResetInstructionsBinding((LinearLayout) rootView, firstButton, secondButton, thirdButton);
    }

    /**
     * Returns the exception for bind to throw, with the full resource name of the missing id from
     * the root's resources.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
