/*
 * Inflates the picker_screen layout and wraps its ConstraintLayout root with a back button, a
 * continue button, a RecyclerView and a title. All three inflate overloads end in the
 * three-argument one, which inflates without attaching, adds the view to the parent if asked, then
 * binds. bind casts the lookups directly and passes them on, so an id absent from the layout
 * leaves its field null instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the picker_screen layout. */
public final class PickerScreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btnContinue;
    public final RecyclerView itemList;
    public final TextView title;

    public PickerScreenBinding(ConstraintLayout root, PsArrowBackButtonView btnBack, MaterialButton btnContinue, RecyclerView itemList, TextView title) {
        this.root = root;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.itemList = itemList;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static PickerScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Keeps parent for layout params but never attaches the inflated view to it.
     */
    public static PickerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * When attachToParent is true, parent must be non-null or addView throws.
     */
    public static PickerScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.picker_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Field names and ids differ: btnContinue comes from R.id.circleImageView, itemList from
     * list_2 and title from firstView_6. findViewById returns null for an absent id and the casts
     * pass null through. A root that is not a ConstraintLayout throws ClassCastException.
     */
    public static PickerScreenBinding bind(View view) {
        return new PickerScreenBinding((ConstraintLayout) view, (PsArrowBackButtonView) view.findViewById(R.id.backButton), (MaterialButton) view.findViewById(R.id.circleImageView), (RecyclerView) view.findViewById(R.id.list_2), (TextView) view.findViewById(R.id.firstView_6));
    }
}
