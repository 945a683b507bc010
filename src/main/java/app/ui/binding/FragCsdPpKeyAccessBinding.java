/*
 * Gives typed access to the views of a key access layout: an outer container, two option groups
 * each made of a text, an image and a container, a next button, an info text and a pet avatar
 * image. Both inflate overloads end in bind. bind looks up all ten child views by id in a fixed
 * order and throws a NullPointerException naming the first one absent. When every view is found,
 * bind builds the binding with the root cast to LinearLayout. Each field is final, so a binding
 * never changes which views it points to.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_pp_key_access, written in the shape of the generated ones.
 */
public final class FragCsdPpKeyAccessBinding implements ViewBinding {
    public final LinearLayout rootView;
    /**
     * howLayout is a LinearLayout in its own right, separate from the root. Both ll containers are
     * LinearLayouts too, and a view of another type under one of these ids fails at the assignment
     * in bind.
     */
    public final LinearLayout howLayout;
    public final TextView tvFobKey;
    public final ImageView optionFobKeyImage;
    public final LinearLayout llFobKeyContainer;
    public final TextView tvMicrochip;
    public final ImageView optionMicrochipImage;
    public final LinearLayout llMicrochipContainer;
    public final MaterialButton nextStep;
    public final TextView crateInfo;
    public final ImageView ivPetAvatar;

    /**
     * The parameter order matches the order in which bind looks the views up, and bind calls this
     * constructor positionally. Reordering either one would silently swap views of the same type,
     * for example the two TextViews or the two containers.
     */
    public FragCsdPpKeyAccessBinding(LinearLayout rootView, LinearLayout howLayout, TextView tvFobKey, ImageView optionFobKeyImage, LinearLayout llFobKeyContainer, TextView tvMicrochip, ImageView optionMicrochipImage, LinearLayout llMicrochipContainer, MaterialButton nextStep, TextView crateInfo, ImageView ivPetAvatar) {
        this.rootView = rootView;
        this.howLayout = howLayout;
        this.tvFobKey = tvFobKey;
        this.optionFobKeyImage = optionFobKeyImage;
        this.llFobKeyContainer = llFobKeyContainer;
        this.tvMicrochip = tvMicrochip;
        this.optionMicrochipImage = optionMicrochipImage;
        this.llMicrochipContainer = llMicrochipContainer;
        this.nextStep = nextStep;
        this.crateInfo = crateInfo;
        this.ivPetAvatar = ivPetAvatar;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdPpKeyAccessBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdPpKeyAccessBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told never to attach, so the root is added to the parent at most once,
        // by the explicit addView below.
        View root = inflater.inflate(R.layout.frag_csd_pp_key_access, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdPpKeyAccessBinding bind(View rootView) {
        // The lookups go in layout order, starting at how_layout and ending at iv_pet_avatar. If
        // several views are missing, only the first one in this order is reported.
        int id = 0;
        id = R.id.how_layout;
        LinearLayout howLayout = rootView.findViewById(id);
        if (howLayout == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_fob_key;
        TextView tvFobKey = rootView.findViewById(id);
        if (tvFobKey == null) {
            throw missingView(rootView, id);
        }
        id = R.id.option_fob_key_image;
        ImageView optionFobKeyImage = rootView.findViewById(id);
        if (optionFobKeyImage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_fob_key_container;
        LinearLayout llFobKeyContainer = rootView.findViewById(id);
        if (llFobKeyContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_microchip;
        TextView tvMicrochip = rootView.findViewById(id);
        if (tvMicrochip == null) {
            throw missingView(rootView, id);
        }
        id = R.id.option_microchip_image;
        ImageView optionMicrochipImage = rootView.findViewById(id);
        if (optionMicrochipImage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.ll_microchip_container;
        LinearLayout llMicrochipContainer = rootView.findViewById(id);
        if (llMicrochipContainer == null) {
            throw missingView(rootView, id);
        }
        id = R.id.next_step;
        MaterialButton nextStep = rootView.findViewById(id);
        if (nextStep == null) {
            throw missingView(rootView, id);
        }
        id = R.id.crate_info;
        TextView crateInfo = rootView.findViewById(id);
        if (crateInfo == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_pet_avatar;
        ImageView ivPetAvatar = rootView.findViewById(id);
        if (ivPetAvatar == null) {
            throw missingView(rootView, id);
        }
        // Once control reaches here, all ten lookups returned a view.
        return new FragCsdPpKeyAccessBinding((LinearLayout) rootView, howLayout, tvFobKey, optionFobKeyImage, llFobKeyContainer, tvMicrochip, optionMicrochipImage, llMicrochipContainer, nextStep, crateInfo, ivPetAvatar);
    }

    /**
     * getResourceName turns the numeric id into its full resource name for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
