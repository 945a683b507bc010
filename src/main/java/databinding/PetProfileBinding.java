/*
 * Holds typed references to the pet profile layout's twelve views: the LinearLayout root, three
 * images, seven texts and the products list. Both inflate overloads build the view tree and pass
 * it to bind. bind finds each child by id and hands them all to the constructor, and code that
 * already has the tree can call bind directly. If any child is absent, bind throws the exception
 * from missingView instead of returning a binding with null fields.
 */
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
    public final TextView toolbarTitle;
    public final TextView editPets;
    public final ImageView ivBackground;
    public final ImageView ivPetProfile;
    public final TextView petType;
    public final TextView petBreed;
    public final TextView petGender;
    public final TextView petBirthday;
    public final TextView petWeight;
    public final RecyclerView recyclerViewPetProducts;

    /**
     * Stores each view as given, with no null checks; only bind ensures that none of them is null.
     */
    public PetProfileBinding(LinearLayout rootView, ImageView backArrow, TextView toolbarTitle, TextView editPets, ImageView ivBackground, ImageView ivPetProfile, TextView petType, TextView petBreed, TextView petGender, TextView petBirthday, TextView petWeight, RecyclerView recyclerViewPetProducts) {
        this.rootView = rootView;
        this.backArrow = backArrow;
        this.toolbarTitle = toolbarTitle;
        this.editPets = editPets;
        this.ivBackground = ivBackground;
        this.ivPetProfile = ivPetProfile;
        this.petType = petType;
        this.petBreed = petBreed;
        this.petGender = petGender;
        this.petBirthday = petBirthday;
        this.petWeight = petWeight;
        this.recyclerViewPetProducts = recyclerViewPetProducts;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PetProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attachToParent is true, then adds the root
     * itself, so the binding always wraps the layout's own LinearLayout and never parent. A
     * non-null parent still supplies layout params during inflation. Passing true with a null
     * parent throws at addView.
     */
    public static PetProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.act_pet_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The id local is reassigned before each lookup, so the throw names exactly the view that was
     * absent. Lookups run in field order and stop at the first miss, and findViewById searches the
     * whole subtree, rootView included.
     */
    public static PetProfileBinding bind(View rootView) {
        int id = 0;
        id = R.id.back_arrow;
        ImageView backArrow = rootView.findViewById(id);
        if (backArrow == null) {
            throw missingView(rootView, id);
        }
        id = R.id.toolbar_title;
        TextView toolbarTitle = rootView.findViewById(id);
        if (toolbarTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.edit_pets;
        TextView editPets = rootView.findViewById(id);
        if (editPets == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_background;
        ImageView ivBackground = rootView.findViewById(id);
        if (ivBackground == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_pet_profile;
        ImageView ivPetProfile = rootView.findViewById(id);
        if (ivPetProfile == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_type;
        TextView petType = rootView.findViewById(id);
        if (petType == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_breed;
        TextView petBreed = rootView.findViewById(id);
        if (petBreed == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_gender;
        TextView petGender = rootView.findViewById(id);
        if (petGender == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_birthday;
        TextView petBirthday = rootView.findViewById(id);
        if (petBirthday == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pet_weight;
        TextView petWeight = rootView.findViewById(id);
        if (petWeight == null) {
            throw missingView(rootView, id);
        }
        id = R.id.recycler_view_pet_products;
        RecyclerView recyclerViewPetProducts = rootView.findViewById(id);
        if (recyclerViewPetProducts == null) {
            throw missingView(rootView, id);
        }
        // Throws ClassCastException if rootView is not a LinearLayout, for example when bind is
        // given a child view instead of the layout's root.
        return new PetProfileBinding((LinearLayout) rootView, backArrow, toolbarTitle, editPets, ivBackground, ivPetProfile, petType, petBreed, petGender, petBirthday, petWeight, recyclerViewPetProducts);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw and the
     * compiler sees that the branch ends there. The message carries the resource name of the id
     * that failed.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
