/*
 * Binds the key_details screen, which shows a fob key group and a microchip group in two cards,
 * with names, a frequency, a tag id, a key number, pet names and an unpair button. inflate builds
 * the layout and passes its ConstraintLayout root to bind. bind looks up all eleven child views,
 * stops at the first one missing, and calls the full constructor. A shorter constructor takes the
 * first eight views and finds the last four itself under the root; getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/**
 * View binding of layout key_details, written in the shape of the generated ones.
 */
public final class KeyDetailsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialButton btnUnpairPet;
    public final MaterialCardView cardOne;
    public final MaterialCardView cardTwo;
    public final LinearLayout llFobKeyGroupSectionContainer;
    public final LinearLayout llMicrochipGroupSectionContainer;
    public final TextView frequencyText;
    public final TextView tvFobName;
    public final TextView tagIdText;
    public final TextView tvFobKeyNumber;
    public final TextView tvFobPetName;
    public final TextView tvMicrochipPetName;

    /**
     * Stores each view as given, keeping the rootView parameter in the field root; nothing here is
     * checked for null.
     */
    public KeyDetailsBinding(ConstraintLayout rootView, MaterialButton btnUnpairPet, MaterialCardView cardOne, MaterialCardView cardTwo, LinearLayout llFobKeyGroupSectionContainer, LinearLayout llMicrochipGroupSectionContainer, TextView frequencyText, TextView tvFobName, TextView tagIdText, TextView tvFobKeyNumber, TextView tvFobPetName, TextView tvMicrochipPetName) {
        this.root = rootView;
        this.btnUnpairPet = btnUnpairPet;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.llFobKeyGroupSectionContainer = llFobKeyGroupSectionContainer;
        this.llMicrochipGroupSectionContainer = llMicrochipGroupSectionContainer;
        this.frequencyText = frequencyText;
        this.tvFobName = tvFobName;
        this.tagIdText = tagIdText;
        this.tvFobKeyNumber = tvFobKeyNumber;
        this.tvFobPetName = tvFobPetName;
        this.tvMicrochipPetName = tvMicrochipPetName;
    }

    /** The form ViewBinderFactory kind 7 builds; the remaining text views are looked up under rootView. */
    public KeyDetailsBinding(ConstraintLayout rootView, MaterialButton btnUnpairPet, MaterialCardView cardOne, MaterialCardView cardTwo, LinearLayout llFobKeyGroupSectionContainer, LinearLayout llMicrochipGroupSectionContainer, TextView frequencyText, TextView tvFobName) {
        // Uses the same four ids that bind uses, but with no null check, so an id missing from the
        // layout becomes a null field instead of an exception.
        this(rootView, btnUnpairPet, cardOne, cardTwo, llFobKeyGroupSectionContainer, llMicrochipGroupSectionContainer, frequencyText, tvFobName,
                rootView.findViewById(R.id.textView_0776), rootView.findViewById(R.id.textView_080c),
                rootView.findViewById(R.id.tv_fob_pet_name), rootView.findViewById(R.id.tv_microchip_pet_name));
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static KeyDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static KeyDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // As in the other inflate methods, the parent only lends layout params; attaching happens
        // afterwards, and true with a null parent throws.
        View root = inflater.inflate(R.layout.key_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static KeyDetailsBinding bind(View rootView) {
        // Several field names differ from their ids. btnUnpairPet comes from materialButton_011b,
        // frequencyText from bodyText2, tvFobName from errorText2, tagIdText from textView_0776
        // and tvFobKeyNumber from textView_080c. Renaming a field does not change what it binds;
        // only these ids do.
        int id = R.id.materialButton_011b;
        MaterialButton btnUnpairPet = rootView.findViewById(id);
        if (btnUnpairPet == null) throw missingView(rootView, id);
        // cardOne binds materialCard and cardTwo binds materialCard2, in that order.
        id = R.id.materialCard;
        MaterialCardView cardOne = rootView.findViewById(id);
        if (cardOne == null) throw missingView(rootView, id);
        id = R.id.materialCard2;
        MaterialCardView cardTwo = rootView.findViewById(id);
        if (cardTwo == null) throw missingView(rootView, id);
        // The fob key container is linearLayout_0468 and the microchip container is
        // linearLayout_047a.
        id = R.id.linearLayout_0468;
        LinearLayout llFobKeyGroupSectionContainer = rootView.findViewById(id);
        if (llFobKeyGroupSectionContainer == null) throw missingView(rootView, id);
        id = R.id.linearLayout_047a;
        LinearLayout llMicrochipGroupSectionContainer = rootView.findViewById(id);
        if (llMicrochipGroupSectionContainer == null) throw missingView(rootView, id);
        id = R.id.bodyText2;
        TextView frequencyText = rootView.findViewById(id);
        if (frequencyText == null) throw missingView(rootView, id);
        id = R.id.errorText2;
        TextView tvFobName = rootView.findViewById(id);
        if (tvFobName == null) throw missingView(rootView, id);
        id = R.id.textView_0776;
        TextView tagIdText = rootView.findViewById(id);
        if (tagIdText == null) throw missingView(rootView, id);
        id = R.id.textView_080c;
        TextView tvFobKeyNumber = rootView.findViewById(id);
        if (tvFobKeyNumber == null) throw missingView(rootView, id);
        id = R.id.tv_fob_pet_name;
        TextView tvFobPetName = rootView.findViewById(id);
        if (tvFobPetName == null) throw missingView(rootView, id);
        id = R.id.tv_microchip_pet_name;
        TextView tvMicrochipPetName = rootView.findViewById(id);
        if (tvMicrochipPetName == null) throw missingView(rootView, id);
        // Arguments follow the full constructor's order. Swapping two views of the same type here
        // would compile and bind the wrong view without any error.
        return new KeyDetailsBinding((ConstraintLayout) rootView, btnUnpairPet, cardOne, cardTwo, llFobKeyGroupSectionContainer, llMicrochipGroupSectionContainer, frequencyText, tvFobName, tagIdText, tvFobKeyNumber, tvFobPetName, tvMicrochipPetName);
    }

    private static NullPointerException missingView(View rootView, int id) {
        // Builds the error from the full resource name of the missing id; callers throw it.
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
