package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout act_pet_profile, written in the shape of the generated ones.
 */
public final class PetProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backArrow;
    public final TextView editPets;
    public final RecyclerView recyclerViewPetProducts;

    public PetProfileBinding(LinearLayout rootView, ImageView backArrow, TextView editPets, RecyclerView recyclerViewPetProducts) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.editPets = editPets;
        this.recyclerViewPetProducts = recyclerViewPetProducts;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PetProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PetProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_pet_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PetProfileBinding bind(View rootView) {
        int id = 0;
        id = R.id.back_arrow;
        ImageView backArrow = rootView.findViewById(id);
        if (backArrow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.edit_pets;
        TextView editPets = rootView.findViewById(id);
        if (editPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler_view_pet_products;
        RecyclerView recyclerViewPetProducts = rootView.findViewById(id);
        if (recyclerViewPetProducts == null) {
            throw missingView(rootView, id);
        }
        return new PetProfileBinding((LinearLayout) rootView, backArrow, editPets, recyclerViewPetProducts);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
