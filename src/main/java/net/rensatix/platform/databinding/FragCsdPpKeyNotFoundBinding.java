/*
 * Binds the five text views of the key-not-found layout to final fields; the binding holds no
 * buttons or images. inflate loads the layout and forwards its root to bind. bind resolves each id
 * in turn, throws a NullPointerException naming the first id it cannot find, and casts the root to
 * LinearLayout.
 */
package net.rensatix.platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout frag_csd_pp_key_not_found (the pet pairing sheet shown when no key was found), written in the shape of the generated ones.
 */
public final class FragCsdPpKeyNotFoundBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView bodyText;
    public final TextView playText;
    public final TextView appreciationText;
    public final TextView genericBodyText;
    public final TextView genericBodyText2;

    public FragCsdPpKeyNotFoundBinding(LinearLayout rootView, TextView bodyText, TextView playText, TextView appreciationText, TextView genericBodyText, TextView genericBodyText2) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.playText = playText;
        this.appreciationText = appreciationText;
        this.genericBodyText = genericBodyText;
        this.genericBodyText2 = genericBodyText2;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragCsdPpKeyNotFoundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation uses parent only for layout params, and the view joins parent through addView when
     * attachToParent is true. A null parent is therefore allowed only with false.
     */
    public static FragCsdPpKeyNotFoundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.frag_csd_pp_key_not_found, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragCsdPpKeyNotFoundBinding bind(View rootView) {
        // id starts unassigned. Each lookup sets it before its null check, so missingView always
        // receives the id that just failed.
        int id;
        id = R.id.body_text;
        TextView bodyText = rootView.findViewById(id);
        if (bodyText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.play_text;
        TextView playText = rootView.findViewById(id);
        if (playText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.appreciation_text;
        TextView appreciationText = rootView.findViewById(id);
        if (appreciationText == null) {
            throw missingView(rootView, id);
        }
        id = R.id.generic_body_text;
        TextView genericBodyText = rootView.findViewById(id);
        if (genericBodyText == null) {
            throw missingView(rootView, id);
        }
        // generic_body_text2 is its own id, separate from generic_body_text, and a layout holding
        // only the first still fails at this check.
        id = R.id.generic_body_text2;
        TextView genericBodyText2 = rootView.findViewById(id);
        if (genericBodyText2 == null) {
            throw missingView(rootView, id);
        }
        return new FragCsdPpKeyNotFoundBinding((LinearLayout) rootView, bodyText, playText, appreciationText, genericBodyText, genericBodyText2);
    }

    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
