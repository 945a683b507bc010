/*
 * Binds the header of a text-input screen: a title and back, left and right buttons under a
 * LinearLayout root. inflate creates the layout and passes its root to bind, which finds each of
 * the four views by ID and fails fast on the first one that is missing. TextInputRowBinding also
 * calls bind on its included header.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/**
 * View binding of layout text_input_header, written in the shape of the generated ones.
 */
public final class TextInputHeaderBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView title;
    public final MaterialButton btnBack;
    public final MaterialButton btnLeft;
    public final MaterialButton btnRight;

    public TextInputHeaderBinding(LinearLayout rootView, TextView title, MaterialButton btnBack, MaterialButton btnLeft, MaterialButton btnRight) {
        this.rootView = rootView;
        this.title = title;
        this.btnBack = btnBack;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TextInputHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with false and adding by hand makes sure bind receives the header root, not the
     * parent. attachToParent true with a null parent throws a NullPointerException at addView.
     */
    public static TextInputHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_input_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is updated before each lookup, so the exception raised for a missing view names that
     * view. The checks run in the order title, back, left, right, and only the first missing one
     * is reported.
     */
    public static TextInputHeaderBinding bind(View rootView) {
        int id = 0;
        id = R.id.title;
        TextView title = rootView.findViewById(id);
        if (title == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_back;
        MaterialButton btnBack = rootView.findViewById(id);
        if (btnBack == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_left;
        MaterialButton btnLeft = rootView.findViewById(id);
        if (btnLeft == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_right;
        MaterialButton btnRight = rootView.findViewById(id);
        if (btnRight == null) {
            throw missingView(rootView, id);
        }
        // All four views are non-null by now. The cast throws ClassCastException if the root is
        // not a LinearLayout.
        return new TextInputHeaderBinding((LinearLayout) rootView, title, btnBack, btnLeft, btnRight);
    }

    /**
     * Returns the exception rather than throwing it, so each caller writes throw and the compiler
     * sees that path ends. getResourceName turns the numeric ID into its package:type/name form
     * for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
