/*
 * Binds the pet assignment screen: two buttons, a progress bar, a pet list with a bottom fade and
 * a description text under a ConstraintLayout root. bind looks the views up one id at a time and
 * throws on the first missing one, naming it. The constructor can also be called directly with
 * views already at hand. The fields are final, and getRoot returns the root as a ConstraintLayout.
 */
package app.ui.binding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.views.fenbeno.customViews.PsSDTRecyclerViewBottomFade;

/**
 * Binding for layout fragment_csd_assign_pet: a ConstraintLayout root and the views the screen keeps.
 */
public final class AssignPetBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final MaterialButton button;

    public final MaterialButton input;

    public final ProgressBar pbLoadingContent;

    public final PsSDTRecyclerViewBottomFade rvPetsList;

    public final TextView tvTitle;

    public AssignPetBinding(ConstraintLayout rootView, MaterialButton button, MaterialButton input, ProgressBar pbLoadingContent, PsSDTRecyclerViewBottomFade rvPetsList, TextView tvTitle) {
        this.rootView = rootView;
        this.button = button;
        this.input = input;
        this.pbLoadingContent = pbLoadingContent;
        this.rvPetsList = rvPetsList;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static AssignPetBinding bind(android.view.View rootView) {
        // id holds the id being looked up, so the exception message reports the resource name of
        // whichever view came back null.
        int id;
        // Field names differ from the ids they are read from: button takes no_button, input takes
        // yes_button, pbLoadingContent takes progress, rvPetsList takes pet_list and tvTitle takes
        // customise_description. Search by id, not by field name, when editing the layout.
        id = net.rensatix.platform.R.id.no_button;
        MaterialButton button = rootView.findViewById(id);
        if (button == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.yes_button;
        MaterialButton input = rootView.findViewById(id);
        if (input == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.progress;
        ProgressBar pbLoadingContent = rootView.findViewById(id);
        if (pbLoadingContent == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.pet_list;
        PsSDTRecyclerViewBottomFade rvPetsList = rootView.findViewById(id);
        if (rvPetsList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = net.rensatix.platform.R.id.customise_description;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new AssignPetBinding((ConstraintLayout) rootView, button, input, pbLoadingContent, rvPetsList, tvTitle);
    }
}
