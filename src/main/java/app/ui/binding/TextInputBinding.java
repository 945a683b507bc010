/*
 * Holds the views of a single text-entry screen: a back-arrow button, a button, the text input and
 * a text view for errors, all under a LinearLayout root.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import net.rensatix.platform.views.common.widgets.PsArrowBackButtonView;

/**
 * View binding of layout text_input, built view by view by its factory.
 */
public final class TextInputBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final PsArrowBackButtonView backButton;
    public final MaterialButton button;
    public final TextInputEditText input;
    public final TextView errorText;

    /**
     * The caller passes every view already found. Nothing is checked or wired up here, so
     * listeners and error display are set up by the screen.
     */
    public TextInputBinding(LinearLayout rootView, PsArrowBackButtonView backButton, MaterialButton button, TextInputEditText input, TextView errorText) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.button = button;
        this.input = input;
        this.errorText = errorText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
