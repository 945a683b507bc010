/*
 * Groups the seven views of a sign-in form, among them a code input, an action button, a progress
 * bar and a status icon, title and body, so a screen can reach each one as a field instead of
 * looking it up by ID. No inflate or bind method is declared here, so whoever builds it must find
 * the views first.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for layout sign_in_form: a LinearLayout root and the views the screen keeps.
 */
public final class SignInFormBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final MaterialButton actionButton;

    public final TextInputEditText codeInput;

    public final ProgressBar signInProgress;

    public final ImageView statusIcon;

    public final TextView statusTitle;

    public final TextView statusBody;

    /**
     * Each argument is stored as given with no check, so a null passed in stays null in its field.
     */
    public SignInFormBinding(LinearLayout rootView, MaterialButton actionButton, TextInputEditText codeInput, ProgressBar signInProgress, ImageView statusIcon, TextView statusTitle, TextView statusBody) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.codeInput = codeInput;
        this.signInProgress = signInProgress;
        this.statusIcon = statusIcon;
        this.statusTitle = statusTitle;
        this.statusBody = statusBody;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
