/*
 * Gives typed access to the views of a scan preparation layout: a pet avatar image, two buttons, a
 * screen title and a key image. Both inflate overloads end in bind. bind looks up each of the five
 * child views by id in order, throws a NullPointerException naming the first one absent, and
 * otherwise passes all five with the root to the constructor.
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
 * View binding of layout frag_csd_pp_prepare_scan, written in the shape of the generated ones.
 */
public final class FragCsdPpPrepareScanBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivPetAvatar;
    public final MaterialButton nextStep;
    public final MaterialButton btnSwitchKey;
    public final TextView screenTitle;
    public final ImageView selectKeyImage;

    /**
     * The arguments must follow the same order as the positional call in bind. nextStep and
     * btnSwitchKey share a type, so swapping them would compile and bind the wrong buttons.
     */
    public FragCsdPpPrepareScanBinding(LinearLayout rootView, ImageView ivPetAvatar, MaterialButton nextStep, MaterialButton btnSwitchKey, TextView screenTitle, ImageView selectKeyImage) {
        this.rootView = rootView;
        this.ivPetAvatar = ivPetAvatar;
        this.nextStep = nextStep;
        this.btnSwitchKey = btnSwitchKey;
        this.screenTitle = screenTitle;
        this.selectKeyImage = selectKeyImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdPpPrepareScanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdPpPrepareScanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached separately, so when attachToParent is false
        // the caller gets a root with layout parameters but no parent.
        View root = inflater.inflate(R.layout.frag_csd_pp_prepare_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdPpPrepareScanBinding bind(View rootView) {
        // The first missing view ends the bind; lookups after it are never made.
        int id = 0;
        id = R.id.iv_pet_avatar;
        ImageView ivPetAvatar = rootView.findViewById(id);
        if (ivPetAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.next_step;
        MaterialButton nextStep = rootView.findViewById(id);
        if (nextStep == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_switch_key;
        MaterialButton btnSwitchKey = rootView.findViewById(id);
        if (btnSwitchKey == null) {
            throw missingView(rootView, id);
        }
        id = R.id.screen_title;
        TextView screenTitle = rootView.findViewById(id);
        if (screenTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.select_key_image;
        ImageView selectKeyImage = rootView.findViewById(id);
        if (selectKeyImage == null) {
            throw missingView(rootView, id);
        }
        // All five lookups succeeded. The cast to LinearLayout is the only remaining way to fail.
        return new FragCsdPpPrepareScanBinding((LinearLayout) rootView, ivPetAvatar, nextStep, btnSwitchKey, screenTitle, selectKeyImage);
    }

    /**
     * Creates, but does not throw, the exception whose message carries the resource name of the
     * missing id.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
