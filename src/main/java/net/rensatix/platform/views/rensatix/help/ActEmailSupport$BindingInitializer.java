/*
 * Supplies the email support screen's view binding as a Kotlin Function0. invoke inflates
 * act_email_support and looks up each required child view by id in a fixed order, keeping the id
 * being sought in viewId. When every lookup succeeds it builds an ActEmailSupportBinding from the
 * root and the nine parts the binding keeps. When a lookup fails it drops to a single exception
 * that names the missing id. ActEmailSupport hands an instance to a lazy delegate, so this work
 * runs on the first getBinding call.
 */
package net.rensatix.platform.views.rensatix.help;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ActEmailSupportBinding;
import databinding.BackButtonBinding;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;

import inflation.LayoutInflaterHelper;

import net.rensatix.platform.R;

// Lazily inflates act_email_support and binds its views
public final class ActEmailSupport$BindingInitializer extends Lambda implements Function0 {
    /**
     * The activity whose layout inflater is used; the binding's views belong to it.
     */
    public final AppCompatActivity activity;

    /**
     * The 0 passed up is the arity of Function0: invoke takes no arguments.
     */
    public ActEmailSupport$BindingInitializer(AppCompatActivity activity) {
        super(0);
        this.activity = activity;
    }

    // Inflates the layout and fails on the first missing required view
    @Override
    public final Object invoke() {
        // Inflated with no parent and not attached, so the caller must set the returned root as
        // its content view.
        View view = LayoutInflaterHelper.inflate(this.activity, "layoutInflater", R.layout.act_email_support, null, false);
        // viewId is updated before every lookup, so when a lookup fails it still holds the id that
        // was missing; the error at the end relies on this.
        int viewId = R.id.appBarLayout;
        // Some views, such as this app bar, the divider, the toolbar and several titles, are only
        // checked for presence and are not handed to the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout)) != null) {
            viewId = R.id.btnSubmitEmailSupport;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnSubmitEmailSupport);
            if (materialButton != null) {
                viewId = R.id.divider1;
                if (ViewBindings.findChildViewById(view, R.id.divider1) != null) {
                    viewId = R.id.drpSelectProduct;
                    TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.drpSelectProduct);
                    if (textInputLayout != null) {
                        viewId = R.id.etEmailBody;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.etEmailBody);
                        if (editText != null) {
                            viewId = R.id.inclBackButton;
                            View inclBackButton = ViewBindings.findChildViewById(view, R.id.inclBackButton);
                            // The included layout's root is cast to LinearLayout and used for both
                            // fields of its BackButtonBinding; a root of another type throws
                            // ClassCastException here instead of the missing view error.
                            if (inclBackButton != null) {
                                // Bind the included back button layout
                                BackButtonBinding inclBackButtonBinding = new BackButtonBinding((LinearLayout) inclBackButton, (LinearLayout) inclBackButton);
                                // The inflated root must itself be a LinearLayout; it becomes the
                                // binding's root view.
                                LinearLayout linearLayout = (LinearLayout) view;
                                // The reply field's TextInputLayout goes into the binding;
                                // tvReplyTo below is its text view.
                                viewId = R.id.tilReplyTo;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.tilReplyTo);
                                if (textInputLayout2 != null) {
                                    viewId = R.id.toolbar;
                                    if (((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar)) != null) {
                                        viewId = R.id.tvEmailBodyError;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmailBodyError);
                                        if (textView != null) {
                                            viewId = R.id.tvEmailSupportTitle;
                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvEmailSupportTitle)) != null) {
                                                viewId = R.id.tvHowCanWeHelpDescription;
                                                if (((TextView) ViewBindings.findChildViewById(view, R.id.tvHowCanWeHelpDescription)) != null) {
                                                    viewId = R.id.tvHowCanWeHelpTitle;
                                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.tvHowCanWeHelpTitle)) != null) {
                                                        viewId = R.id.tvListeningDescription;
                                                        if (((TextView) ViewBindings.findChildViewById(view, R.id.tvListeningDescription)) != null) {
                                                            viewId = R.id.tvListeningTitle;
                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvListeningTitle)) != null) {
                                                                viewId = R.id.tvReplyTo;
                                                                AutoCompleteTextView replyTo = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.tvReplyTo);
                                                                if (replyTo != null) {
                                                                    viewId = R.id.tvReplyToTitle;
                                                                    // Found and checked, but not passed to the binding.
                                                                    TextView replyToTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvReplyToTitle);
                                                                    if (replyToTitle != null) {
                                                                        viewId = R.id.tvSelectProduct;
                                                                        AutoCompleteTextView selectProduct = (AutoCompleteTextView) ViewBindings.findChildViewById(view, R.id.tvSelectProduct);
                                                                        if (selectProduct != null) {
                                                                            viewId = R.id.tvWhichProductTitle;
                                                                            // The eighteenth and last lookup; only when all
                                                                            // eighteen ids are found does control reach the
                                                                            // return.
                                                                            if (((TextView) ViewBindings.findChildViewById(view, R.id.tvWhichProductTitle)) != null) {
                                                                                // Return the bound layout
                                                                                return new ActEmailSupportBinding(linearLayout, materialButton,
                                                                                        textInputLayout,editText,
                                                                                        inclBackButtonBinding, textInputLayout2,
                                                                                        textView, replyTo, selectProduct);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns the remembered
        // numeric id into its full resource name for the message.
        String resName = view.getResources().getResourceName(viewId);
        // Thrown on purpose, so a layout lacking a required view fails on the first binding access
        // rather than at some later use of that view.
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
