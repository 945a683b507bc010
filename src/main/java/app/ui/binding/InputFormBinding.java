/*
 * Holds the views of an input form: a LinearLayout with a back button, an action button, a
 * labelled text field and an auto-complete field. There is no inflate or bind here, so whoever
 * creates it must find each view and pass it to the constructor. getRoot returns the LinearLayout
 * so the binding can stand in wherever a ViewBinding is expected.
 */
package app.ui.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/** View binding of the input_form layout. */
public final class InputFormBinding implements ViewBinding {
    public final LinearLayout root;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton actionButton;
    /**
     * inputLayout and input are separate arguments; the constructor does not check that input sits
     * inside inputLayout.
     */
    public final TextInputLayout inputLayout;
    public final EditText input;
    public final TextView label;
    public final AutoCompleteTextView autoComplete;

    public InputFormBinding(LinearLayout root, PsArrowBackButtonView backButton, MaterialButton actionButton, TextInputLayout inputLayout, EditText input, TextView label, AutoCompleteTextView autoComplete) {
        this.root = root;
        this.backButton = backButton;
        this.actionButton = actionButton;
        this.inputLayout = inputLayout;
        this.input = input;
        this.label = label;
        this.autoComplete = autoComplete;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
