/*
 * Gives typed access to the views of a "key found" layout: two buttons, a pet avatar image, a note
 * title, a label and a key image. The inflate overloads produce a root and hand it to bind, and
 * callers that already own an inflated root can call bind directly. bind finds the six child views
 * by id in a fixed order, throws on the first one missing, and passes the results to the
 * constructor.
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
 * View binding of layout frag_csd_pp_key_found, written in the shape of the generated ones.
 */
public final class FragCsdPpKeyFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton nextStep;
    public final MaterialButton pickAnotherCsd;
    public final ImageView ivPetAvatar;
    public final TextView noteTitle;
    public final TextView useKeyLabel;
    public final ImageView selectKeyImage;

    /**
     * Each argument is kept as is. The constructor itself does no lookups and no null checks,
     * which are left to bind.
     */
    public FragCsdPpKeyFoundBinding(LinearLayout rootView, MaterialButton nextStep, MaterialButton pickAnotherCsd, ImageView ivPetAvatar, TextView noteTitle, TextView useKeyLabel, ImageView selectKeyImage) {
        this.rootView = rootView;
        this.nextStep = nextStep;
        this.pickAnotherCsd = pickAnotherCsd;
        this.ivPetAvatar = ivPetAvatar;
        this.noteTitle = noteTitle;
        this.useKeyLabel = useKeyLabel;
        this.selectKeyImage = selectKeyImage;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdPpKeyFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragCsdPpKeyFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the root. The next lines add it to the parent only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.frag_csd_pp_key_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdPpKeyFoundBinding bind(View rootView) {
        // id is updated before each lookup, so missingView always receives the id that just
        // failed.
        int id = 0;
        id = R.id.next_step;
        MaterialButton nextStep = rootView.findViewById(id);
        if (nextStep == null) {
            throw missingView(rootView, id);
        }
        id = R.id.pick_another_csd;
        MaterialButton pickAnotherCsd = rootView.findViewById(id);
        if (pickAnotherCsd == null) {
            throw missingView(rootView, id);
        }
        id = R.id.iv_pet_avatar;
        ImageView ivPetAvatar = rootView.findViewById(id);
        if (ivPetAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.note_title;
        TextView noteTitle = rootView.findViewById(id);
        if (noteTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.use_key_label;
        TextView useKeyLabel = rootView.findViewById(id);
        if (useKeyLabel == null) {
            throw missingView(rootView, id);
        }
        id = R.id.select_key_image;
        ImageView selectKeyImage = rootView.findViewById(id);
        if (selectKeyImage == null) {
            throw missingView(rootView, id);
        }
        // The root must be a LinearLayout; any other type fails on this cast after all the lookups
        // have passed.
        return new FragCsdPpKeyFoundBinding((LinearLayout) rootView, nextStep, pickAnotherCsd, ivPetAvatar, noteTitle, useKeyLabel, selectKeyImage);
    }

    /**
     * The name comes from the root's Resources, so the message shows the id's resource name rather
     * than its number.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
