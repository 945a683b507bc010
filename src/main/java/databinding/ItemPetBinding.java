/*
 * Wraps the layout_pet_list_adapter_006d row. inflate creates the row, optionally attaches it, and
 * passes the root to bind. bind requires an avatar ImageView and a label TextView and throws a
 * NullPointerException naming the first id it cannot find. The binding keeps the root and both
 * views in final fields for the caller to fill.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

/**
 * View binding of layout layout_pet_list_adapter_006d, written in the shape of the generated ones.
 */
public final class ItemPetBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivPetAvatar;
    public final TextView label;

    public ItemPetBinding(LinearLayout rootView, ImageView ivPetAvatar, TextView label) {
        this.rootView = rootView;
        this.ivPetAvatar = ivPetAvatar;
        this.label = label;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemPetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only shapes the root's layout params here; attaching is done separately, so a
        // null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.layout_pet_list_adapter_006d, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPetBinding bind(View rootView) {
        int id = 0;
        id = R.id.iv_pet_avatar;
        // The lookup covers the whole subtree, and the assignment casts the found view, so a
        // widget of another class at iv_pet_avatar throws ClassCastException.
        ImageView ivPetAvatar = rootView.findViewById(id);
        if (ivPetAvatar == null) {
            throw missingView(rootView, id);
        }
        id = R.id.label;
        TextView label = rootView.findViewById(id);
        if (label == null) {
            throw missingView(rootView, id);
        }
        // Both views are non-null at this point; the cast requires a LinearLayout root.
        return new ItemPetBinding((LinearLayout) rootView, ivPetAvatar, label);
    }

    /**
     * For a missing label the message ends in id/label.
     */
    private static NullPointerException missingView(View rootView, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
