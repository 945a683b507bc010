package app.schedule.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import app.accountsettings.EmailEditFragment;
import app.fragments.TextInputFieldFragment;
import app.ui.binding.TextInputRowBinding;
import app.util3.ViewExtensions;

import com.google.android.material.button.MaterialButton;

/**
 * A TextWatcher whose reaction to text changes depends on its mode.
 *
 * @param mode The operation mode of the watcher.
 *             - 0: Passes the text of an EditText to a callback while the watcher is detached from it.
 *             - 1: Shows the right button of a text input row and passes the trimmed text to the fragment.
 *             - other: Passes the text to a callback and stops watching the email input.
 */
public final class TextChangeWatcher implements TextWatcher {
    /**
     * mode fixes the types that target and callback are cast to. A mismatched pair throws
     * ClassCastException in afterTextChanged, not at construction.
     */
    public final int mode;
    public final Object target; // Holds EditText, TextInputRowBinding, or EmailEditFragment depending on mode
    public final Object callback; // Text callback or TextInputFieldFragment based on mode

    public TextChangeWatcher(int mode, Object target, Object callback) {
        this.mode = mode;
        this.target = target;
        this.callback = callback;
    }

    /**
     * This constructor always gives mode 2, which is handled by the default branch.
     */
    public TextChangeWatcher(kotlin.jvm.functions.Function1 multiCallback, EmailEditFragment emailEditFragment) {
        this.mode = 2;
        this.callback = multiCallback;
        this.target = emailEditFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int count, int after) {
        // No implementation needed
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (mode) {
            case 0 -> {
                EditText editText = (EditText) target;
                // The watcher is detached while the callback runs, so edits the callback makes to
                // this EditText do not re-enter it. If the callback throws, it stays detached.
                editText.removeTextChangedListener(this);

                ((kotlin.jvm.functions.Function1) callback).invoke(String.valueOf(s));
                editText.addTextChangedListener(this);
            }
            case 1 -> {
                // Show the right button
                MaterialButton rightButton = (MaterialButton) ((TextInputRowBinding) target).header.btnRight;
                ViewExtensions.fadeIn(rightButton);

                ((TextInputFieldFragment) callback).updateValidation(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(s)).toString());
            }
            default -> {
                ((kotlin.jvm.functions.Function1) callback).invoke(String.valueOf(s));
                EmailEditFragment emailEditFragment = (EmailEditFragment) target;
                // The watcher is removed after the first change, so per attachment the callback
                // runs at most once.
                emailEditFragment.getBinding().etEmail.removeTextChangedListener(this);
            }
        }
    }
}
