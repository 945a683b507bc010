/*
 * Binds the smf_add_pet_card layout, a LinearLayout root holding a MaterialCardView with id
 * mcv_add_pet. Both inflate overloads end in bind, which resolves that card or throws a
 * NullPointerException naming the missing id.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout smf_add_pet_card (the add-a-pet card of the feeder onboarding), written in the shape of the generated ones.
 */
public final class SmfAddPetCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialCardView mcvAddPet;

    public SmfAddPetCardBinding(LinearLayout rootView, MaterialCardView mcvAddPet) {
        this.rootView = rootView;
        this.mcvAddPet = mcvAddPet;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SmfAddPetCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then attaches the root to parent only when attachToParent is true. A null
     * parent with attach requested fails at addView.
     */
    public static SmfAddPetCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.smf_add_pet_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * findViewById matches the root or any descendant carrying mcv_add_pet. The returned binding
     * always holds a non-null card, and the cast requires a LinearLayout root.
     */
    public static SmfAddPetCardBinding bind(View rootView) {
        int id;
        id = R.id.mcv_add_pet;
        MaterialCardView mcvAddPet = rootView.findViewById(id);
        if (mcvAddPet == null) {
            throw missingView(rootView, id);
        }
        return new SmfAddPetCardBinding((LinearLayout) rootView, mcvAddPet);
    }

    /**
     * Resolves the id through the root's Resources into a resource name for the exception message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
