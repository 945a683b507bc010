/*
 * Inflates or binds a layout with two buttons and two text views, finding each by id and throwing
 * a NullPointerException naming the first one that is absent. The constructor stores each view
 * under two field names that point to the same object, so a change through either name shows
 * through the other. The one-argument inflate also demands a button_container LinearLayout, which
 * bind and the three-argument inflate do not check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import net.rensatix.platform.R;

public final class ConstraintTwoButtonTwoTextBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final MaterialButton primaryButton;
    @NonNull
    public final MaterialButton secondaryButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    /** The same four views under the names the info dialogs (app.binding.InfoDialogFragment) read. */
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvSummary;
    @NonNull
    public final MaterialButton btnPrimary;
    @NonNull
    public final MaterialButton btnSecondary;

    /**
     * Both name sets come from the same four arguments, so tvTitle == titleText, tvSummary ==
     * subtitleText, btnPrimary == primaryButton and btnSecondary == secondaryButton; no view is
     * created or copied.
     */
    public ConstraintTwoButtonTwoTextBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialButton primaryButton,
            @NonNull MaterialButton secondaryButton,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText
    ) {
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.tvTitle = titleText;
        this.tvSummary = subtitleText;
        this.btnPrimary = primaryButton;
        this.btnSecondary = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root is detached and gets no container layout params. Unlike
     * bind, the chain also requires button_container, which is checked but not stored.
     */
    @NonNull
    public static ConstraintTwoButtonTwoTextBinding inflate(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.constraint_two_button_two_text, null, false);
        // id is reassigned before every lookup, so when the chain stops it names the first missing
        // view; e.g. with both buttons found but no button_container, the message uses
        // R.id.button_container.
        int id = R.id.primary_button;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.secondary_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = R.id.button_container;
                LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (buttonContainer != null) {
                    id = R.id.title_text;
                    TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = R.id.subtitle_text;
                        TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            return new ConstraintTwoButtonTwoTextBinding((ConstraintLayout) view, primaryButton, secondaryButton, titleText, subtitleText);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }


    /** Inflates into parent's layout params (added to it when attachToParent), then binds. */
    @NonNull
    public static ConstraintTwoButtonTwoTextBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout params from parent
        // without adding the view; addView attaches it only when asked, so attachToParent true
        // needs a non-null parent.
        View view = inflater.inflate(R.layout.constraint_two_button_two_text, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs the four-view check without button_container, so this path accepts layouts
        // that the one-argument inflate would reject.
        return bind(view);
    }

    /** Binds an already inflated constraint_two_button_two_text layout. */
    @NonNull
    public static ConstraintTwoButtonTwoTextBinding bind(@NonNull View view) {
        // Lookups run in a fixed order, primary, secondary, title, subtitle, and stop at the first
        // null.
        int id = R.id.primary_button;
        MaterialButton primaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (primaryButton != null) {
            id = R.id.secondary_button;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton != null) {
                id = R.id.title_text;
                TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText != null) {
                    id = R.id.subtitle_text;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        // The root cast needs view to be a ConstraintLayout; another root type
                        // fails with ClassCastException rather than the missing-view exception.
                        return new ConstraintTwoButtonTwoTextBinding((ConstraintLayout) view, primaryButton, secondaryButton, titleText, subtitleText);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
    }
}
