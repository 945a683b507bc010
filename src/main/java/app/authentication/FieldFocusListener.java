/*
 * Reacts to focus changes for two kinds of input field, chosen by the kind given at construction.
 * Kind 0 serves a box of a code-entry screen: gaining focus empties the box, then either clears
 * the fragment's showingError flag or, when that flag was already false, fades out the error text,
 * resets every code box and marks the focused one. Any other kind runs the fragment's validator on
 * the row's current text and passes the focus flag and whether an error came back to
 * applyFieldState. The fragment and target are cast per kind, so they must match the kind given.
 */
package app.authentication;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.binding.TextInputRowBinding;
import app.fragments.TextInputFieldFragment;
import kotlin.jvm.internal.Intrinsics;
import app.util3.ViewExtensions;
import app.validation.FieldValidator;

public final class FieldFocusListener implements View.OnFocusChangeListener {
    public final Fragment fragment;
    /**
     * Selects the branch in onFocusChange: 0 is the code box, any other value the validated text
     * row.
     */
    public final int kind;
    /**
     * An EditText for kind 0 and a TextInputRowBinding otherwise; cast without a check when focus
     * changes.
     */
    public final Object target;

    public FieldFocusListener(Fragment fragment, Object obj, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.target = obj;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // z starts true; kind 0 turns it into "an error was being shown", the default branch into
        // "the text has a validation error".
        boolean z = true;
        switch (this.kind) {
            case 0:
                AuthCodeFragment authCodeFragment = (AuthCodeFragment) this.fragment;
                EditText editText = (EditText) this.target;
                AuthCodeFragment.Companion authCodeCompanion = AuthCodeFragment.Companion;
                Intrinsics.checkNotNullParameter(authCodeFragment, "this$0");
                Intrinsics.checkNotNullParameter(editText, "$etCode");
                if (hasFocus) {
                    CharSequence text = editText.getText();
                    Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    // A focused box always starts empty; clear() runs only when there is text to
                    // remove.
                    if (text.length() > 0) {
                        editText.getText().clear();
                    }
                    // When an error was showing, this focus only lowers the flag and skips the
                    // reset below, so the error text and box styling stay until a later focus.
                    if (!authCodeFragment.showingError) {
                        z = false;
                    } else {
                        authCodeFragment.showingError = false;
                    }
                    // Reset the error state of all code fields and highlight the focused one
                    if (!z) {
                        TextView tvEmailError = authCodeFragment.getBinding().tvEmailError;
                        Intrinsics.checkNotNullExpressionValue(tvEmailError, "tvEmailError");
                        ViewExtensions.fadeOutGone(tvEmailError);
                        EditText[] codeFields = authCodeFragment.getCodeFields();
                        // The bound is fixed at 6, so getCodeFields must return at least six boxes
                        // or this throws ArrayIndexOutOfBoundsException.
                        for (int i = 0; i < 6; i++) {
                            EditText editText2 = codeFields[i];
                            editText2.setBackgroundResource(2131230853);
                            editText2.setHint("");
                        }
                        // Set after the loop so the focused box ends with its own background
                        // rather than the shared one.
                        editText.setBackgroundResource(2131230856);
                        return;
                    }
                    return;
                }
                return;
            default:
                TextInputFieldFragment textInputFieldFragment = (TextInputFieldFragment) this.fragment;
                TextInputRowBinding textInputRowBinding = (TextInputRowBinding) this.target;
                TextInputFieldFragment.Companion textInputFieldFragmentCompanion = TextInputFieldFragment.Companion;
                Intrinsics.checkNotNullParameter(textInputFieldFragment, "this$0");
                Intrinsics.checkNotNullParameter(textInputRowBinding, "$this_with");
                FieldValidator inputValidator = textInputFieldFragment.getValidator();
                // With no validator, validate stays null and the field counts as error-free.
                Object validate = inputValidator != null ? inputValidator.errorFor(String.valueOf(textInputRowBinding.editText.getText())) : null;
                if (validate == null) {
                    z = false;
                }
                textInputFieldFragment.applyFieldState(hasFocus, z);
                return;
        }
    }
}
