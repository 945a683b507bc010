/*
 * Holds the views of a login form under a LinearLayout: a back button, a submit button, code and
 * password fields each with its own TextInputLayout, a progress bar, a status icon and a message
 * text. There is no inflate or bind, so the caller finds all ten views and passes them in. Each
 * edit field and its TextInputLayout are separate fields, so the layout and the text field are
 * each reached directly.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout login_form, built view by view by its factory.
 */
public final class LoginFormBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final TextInputEditText codeInput;
    public final TextInputEditText passwordInput;
    public final ProgressBar progress;
    public final ImageView statusIcon;
    public final TextInputLayout codeInputLayout;
    public final TextInputLayout passwordInputLayout;
    public final TextView message;

    /**
     * codeInput comes before passwordInput, and codeInputLayout before passwordInputLayout;
     * swapping either pair compiles but crosses the two fields.
     */
    public LoginFormBinding(LinearLayout rootView, PsArrowBackButtonView backButton, MaterialButton button, TextInputEditText codeInput, TextInputEditText passwordInput, ProgressBar progress, ImageView statusIcon, TextInputLayout codeInputLayout, TextInputLayout passwordInputLayout, TextView message) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button = button;
        this.codeInput = codeInput;
        this.passwordInput = passwordInput;
        this.progress = progress;
        this.statusIcon = statusIcon;
        this.codeInputLayout = codeInputLayout;
        this.passwordInputLayout = passwordInputLayout;
        this.message = message;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
