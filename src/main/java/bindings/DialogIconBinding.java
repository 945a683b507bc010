/*
 * Inflates the dialog_icon layout and looks up its icon, title, message and two buttons, so a
 * dialog gets all five views at once. bind checks them in layout order and throws on the first one
 * missing, naming its resource. inflate never attaches during inflation and adds the root to the
 * parent afterwards only when asked, then binds it.
 */
package bindings;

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
 * View binding of layout dialog_icon (an icon, a title, a message, a confirming and a cancelling
 * button), written in the shape of the generated ones.
 */
public final class DialogIconBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvMessage;
    public final MaterialButton btnConfirm;
    public final MaterialButton btnCancel;

    public DialogIconBinding(LinearLayout rootView, ImageView ivIcon, TextView tvTitle, TextView tvMessage, MaterialButton btnConfirm, MaterialButton btnCancel) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.btnConfirm = btnConfirm;
        this.btnCancel = btnCancel;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogIconBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout's own root, not the parent, and
        // bind must receive that root.
        View root = inflater.inflate(R.layout.dialog_icon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogIconBinding bind(View rootView) {
        // id is set again before each lookup, so missingView names the lookup that just failed;
        // for example, tv_message when the icon and title were found.
        int id;
        id = R.id.iv_icon;
        ImageView ivIcon = rootView.findViewById(id);
        if (ivIcon == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_title;
        TextView tvTitle = rootView.findViewById(id);
        if (tvTitle == null) {
            throw missingView(rootView, id);
        }
        id = R.id.tv_message;
        TextView tvMessage = rootView.findViewById(id);
        if (tvMessage == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_confirm;
        MaterialButton btnConfirm = rootView.findViewById(id);
        if (btnConfirm == null) {
            throw missingView(rootView, id);
        }
        id = R.id.btn_cancel;
        MaterialButton btnCancel = rootView.findViewById(id);
        if (btnCancel == null) {
            throw missingView(rootView, id);
        }
        // The cast needs the layout's root to be a LinearLayout.
        return new DialogIconBinding((LinearLayout) rootView, ivIcon, tvTitle, tvMessage, btnConfirm, btnCancel);
    }

    /**
     * Returns the exception rather than throwing it, so each check in bind reads as a throw;
     * getResourceName turns the int id into its package:type/name form for the message.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
