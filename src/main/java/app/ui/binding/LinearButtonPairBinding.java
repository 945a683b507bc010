/*
 * Inflates the linear_button_pari layout and checks for two buttons and two text views by id,
 * keeping only the buttons with the LinearLayout root. A missing child aborts with a
 * NullPointerException naming that child's resource. The layout can be created only through
 * inflate, since no bind method exists here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

public final class LinearButtonPairBinding implements ViewBinding {

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;

    public LinearButtonPairBinding(
            @NonNull LinearLayout root,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static LinearButtonPairBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the returned root is detached and carries no container layout
        // params.
        View view = inflater.inflate(R.layout.linear_button_pari, null, false);
        int id = R.id.primary_button;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.secondary_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                // The title and subtitle views must be present for inflate to succeed even though
                // they are not passed to the constructor; if title_textview is missing, id still
                // equals R.id.title_textview and the message names it.
                id = R.id.title_textview;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.subtitle_textview;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        return new LinearButtonPairBinding((LinearLayout) view, primaryButton, secondaryButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }

}
