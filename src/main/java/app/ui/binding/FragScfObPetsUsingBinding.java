/*
 * Wraps the inflated frag_scf_ob_pets_using view tree and exposes its views as final fields, with
 * the ScrollView root returned by getRoot. A caller either inflates the layout through inflate,
 * which hands the new root to bind, or passes an already inflated root straight to bind. bind
 * looks up each view by id and throws a NullPointerException naming the first id it cannot find.
 * It then passes the views to the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout frag_scf_ob_pets_using: the litter box's "who uses it" step, with the
 * add-pet card bound as a nested MultiLayoutBinding.
 */
public final class FragScfObPetsUsingBinding implements ViewBinding {
    public final ScrollView rootView;
    public final PsArrowBackButtonView btnBack;
    public final MaterialButton btnContinue;
    public final MaterialButton btnSkip;
    /**
     * Holds the result of MultiLayoutBinding.bindCard for the view found under cardTextView, not
     * the raw view itself.
     */
    public final MultiLayoutBinding btAddPets;
    public final RecyclerView rvPets;
    public final TextView tvHeader;

    public FragScfObPetsUsingBinding(ScrollView rootView, PsArrowBackButtonView btnBack, MaterialButton btnContinue,
            MaterialButton btnSkip, MultiLayoutBinding btAddPets, RecyclerView rvPets, TextView tvHeader) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnContinue = btnContinue;
        this.btnSkip = btnSkip;
        this.btAddPets = btAddPets;
        this.rvPets = rvPets;
        this.tvHeader = tvHeader;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragScfObPetsUsingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragScfObPetsUsingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params from it. Attaching is
        // done by hand below, so calling with attachToParent true and a null parent fails inside
        // addView.
        View root = inflater.inflate(R.layout.frag_scf_ob_pets_using, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragScfObPetsUsingBinding bind(View rootView) {
        // Java evaluates arguments left to right, so when several views are absent the exception
        // names the first missing one in argument order. The cast throws ClassCastException if the
        // root is not a ScrollView.
        return new FragScfObPetsUsingBinding((ScrollView) rootView, required(rootView, R.id.backButton),
                required(rootView, R.id.circleImageView), required(rootView, R.id.btn1),
                MultiLayoutBinding.bindCard(required(rootView, R.id.cardTextView)),
                required(rootView, R.id.firstList), required(rootView, R.id.colorTextView3Id));
    }

    /**
     * T is inferred from where the result is used. A view of the wrong class therefore surfaces as
     * a ClassCastException at the caller, not as the NullPointerException thrown here.
     */
    private static <T extends View> T required(View rootView, int id) {
        T view = rootView.findViewById(id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return view;
    }
}
