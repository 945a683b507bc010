/*
 * Holds typed references to the views of the email support screen: a submit button, two
 * TextInputLayouts, two AutoCompleteTextViews, a body EditText, an error TextView and a nested
 * back-button binding. It has no inflate or bind method, so each field is exactly what its
 * constructor received, with no lookup or null check of its own.
 */
package databinding;

import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of layout act_email_support, written in the shape of the generated ones
 * (ActEmailSupport$BindingInitializer looks the views up and builds it).
 */
public final class ActEmailSupportBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialButton btnSubmitEmailSupport;
    public final TextInputLayout drpSelectProduct;
    public final EditText etEmailBody;
    /**
     * A nested binding object rather than a View, passed in already built.
     */
    public final BackButtonBinding inclBackButton;
    public final TextInputLayout tilReplyTo;
    public final TextView tvEmailBodyError;
    public final AutoCompleteTextView tvReplyTo;
    public final AutoCompleteTextView tvSelectProduct;

    /**
     * Positional arguments of repeated types: the two TextInputLayout and the two
     * AutoCompleteTextView arguments can be swapped without a compile error.
     */
    public ActEmailSupportBinding(LinearLayout rootView, MaterialButton btnSubmitEmailSupport, TextInputLayout drpSelectProduct, EditText etEmailBody, BackButtonBinding inclBackButton, TextInputLayout tilReplyTo, TextView tvEmailBodyError, AutoCompleteTextView tvReplyTo, AutoCompleteTextView tvSelectProduct) {
        this.rootView = rootView;
        this.btnSubmitEmailSupport = btnSubmitEmailSupport;
        this.drpSelectProduct = drpSelectProduct;
        this.etEmailBody = etEmailBody;
        this.inclBackButton = inclBackButton;
        this.tilReplyTo = tilReplyTo;
        this.tvEmailBodyError = tvEmailBodyError;
        this.tvReplyTo = tvReplyTo;
        this.tvSelectProduct = tvSelectProduct;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
