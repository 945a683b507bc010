/*
 * Holds the views of the sign-in form as final fields, so a screen can read input, show progress
 * and report status without view lookups. Values go in once through the constructor, which takes
 * the views in the same order the fields are declared, and getRoot returns the scroll view given
 * as root. No inflate or bind method is declared here, so the caller has to find and pass every
 * view, and nothing here checks them for null.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binding for layout account_form: a ScrollView root and the views the screen keeps.
 */
public final class AccountFormBinding implements ViewBinding {
    public final ScrollView rootView;

    public final MaterialButton actionButton;

    public final MaterialButton forgotPasswordButton;

    public final TextInputEditText emailInput;

    public final TextInputEditText passwordInput;

    public final ProgressBar signInProgress;

    public final ImageView statusIcon;

    public final TextView statusTitle;

    public final TextView statusBody;

    public AccountFormBinding(ScrollView rootView, MaterialButton actionButton, MaterialButton forgotPasswordButton, TextInputEditText emailInput, TextInputEditText passwordInput, ProgressBar signInProgress, ImageView statusIcon, TextView statusTitle, TextView statusBody) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.forgotPasswordButton = forgotPasswordButton;
        this.emailInput = emailInput;
        this.passwordInput = passwordInput;
        this.signInProgress = signInProgress;
        this.statusIcon = statusIcon;
        this.statusTitle = statusTitle;
        this.statusBody = statusBody;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }
}
