/*
 * Inflates and binds a list cell: a MaterialCardView root holding one TextView, which bind looks
 * up by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import net.rensatix.platform.R;

/** View binding of the cell_text layout: a card holding one line of text. */
public final class CellTextBinding implements ViewBinding {
    public final MaterialCardView card;
    public final TextView textView;

    public CellTextBinding(MaterialCardView card, TextView textView) {
        this.card = card;
        this.textView = textView;
    }

    @Override
    public MaterialCardView getRoot() {
        return card;
    }

    /**
     * There is no parentless overload. The parent is always given but never attached to, so the
     * card's layout params resolve against it and attaching is left to the caller.
     */
    public static CellTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static CellTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.cell_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CellTextBinding bind(View view) {
        // The text is found under the tvTimeZone id without a null check; if that id is absent,
        // textView is null rather than an exception.
        return new CellTextBinding((MaterialCardView) view, (TextView) view.findViewById(R.id.tvTimeZone));
    }
}
