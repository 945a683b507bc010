/*
 * Binds an inflated ScrollView layout by checking for two buttons and two subtitle text views in a
 * fixed order, then keeps the buttons as button and button2. Any absent child stops the chain with
 * a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

public final class ScrollButtonPairBinding implements ViewBinding {

    @NonNull
    public final ScrollView root;
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final MaterialButton button2;

    public ScrollButtonPairBinding(
            @NonNull ScrollView root,
            @NonNull MaterialButton button,
            @NonNull MaterialButton button2
    ) {
        this.root = root;
        this.button = button;
        this.button2 = button2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ScrollButtonPairBinding bind(@NonNull View view) {
        // keep_training_button becomes the field button and stop_session_button becomes button2;
        // the subtitle lookups only gate success.
        int id = R.id.keep_training_button;
        MaterialButton keepTrainingButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (keepTrainingButton != null) {
            id = R.id.stop_session_button;
            MaterialButton stopSessionButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (stopSessionButton != null) {
                id = R.id.subtitle1;
                TextView subtitle1 = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitle1 != null) {
                    // If subtitle1 is found but subtitle2 is not, id equals R.id.subtitle2 when
                    // the chain stops, so the message names subtitle2.
                    id = R.id.subtitle2;
                    TextView subtitle2 = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitle2 != null) {
                        // The root must be a ScrollView for this cast to pass.
                        return new ScrollButtonPairBinding((ScrollView) view, keepTrainingButton, stopSessionButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}
