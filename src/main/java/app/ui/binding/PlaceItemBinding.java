package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for the two icon-and-two-lines rows: place_item (Wi-Fi troubleshooting, kind 0) and
 * place_item_00a8 (suggested places, kind 1). The second line is the description of a
 * troubleshooting step or the address of a place.
 */
public final class PlaceItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final ImageView icon;

    public final TextView description;

    public final TextView address;

    public final TextView title;

    public final int kind;

    public PlaceItemBinding(ConstraintLayout rootView, ImageView icon, TextView description, TextView title, int kind) {
        this.rootView = rootView;
        this.icon = icon;
        this.description = description;
        this.address = description;
        this.title = title;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
