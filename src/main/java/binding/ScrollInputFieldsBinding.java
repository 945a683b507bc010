/*
 * Holds the views of the scroll_input_fields layout: a ScrollView root, a button, two text inputs,
 * a progress bar, an image, a text input layout and a text view. All are final and set by the
 * constructor in that order, from views the builder has already found in one tree. getRoot returns
 * the root typed as View.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/** View binding of the scroll_input_fields layout; ViewBindingFactory (app.selretra.onboarding) builds it. */
public final class ScrollInputFieldsBinding implements ViewBinding {
    public final ScrollView rootView;
    public final MaterialButton button;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final TextInputLayout inputLayout;
    public final TextView textView;

    /**
     * The two inputs share one type, so swapping them at the call site still compiles; argument
     * order alone decides which is firstInput.
     */
    public ScrollInputFieldsBinding(ScrollView rootView, MaterialButton button, TextInputEditText firstInput, TextInputEditText secondInput, ProgressBar progressBar, ImageView imageView, TextInputLayout inputLayout, TextView textView) {
        this.rootView = rootView;
        this.button = button;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.inputLayout = inputLayout;
        this.textView = textView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
