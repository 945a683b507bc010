/*
 * Inflates and binds a scrolling layout with two buttons and two texts. The shorter inflate
 * overloads default parent to null and attachToParent to false. The three-argument form inflates,
 * adds the view to the parent if asked and then calls bind, which looks up each child by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import net.rensatix.platform.R;

/** View binding of the card_text layout. */
public final class CardTextBinding implements ViewBinding {
    public final ScrollView root;
    public final MaterialButton firstButton;
    public final MaterialButton secondButton;
    public final TextView firstText;
    public final TextView secondText;

    public CardTextBinding(ScrollView root, MaterialButton firstButton, MaterialButton secondButton, TextView firstText, TextView secondText) {
        this.root = root;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    public ScrollView getRoot() {
        return root;
    }

    public static CardTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the returned view is the ScrollView root that bind casts, not the
        // parent.
        View view = inflater.inflate(R.layout.card_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CardTextBinding bind(View view) {
        // Views are found with unchecked findViewById and cast, so a missing id leaves that field
        // null, and a view of another type throws ClassCastException. firstText comes from the
        // primaryText id and secondText from primary_6.
        return new CardTextBinding((ScrollView) view, (MaterialButton) view.findViewById(R.id.firstButton_2), (MaterialButton) view.findViewById(R.id.secondButton_11), (TextView) view.findViewById(R.id.primaryText), (TextView) view.findViewById(R.id.primary_6));
    }
}
