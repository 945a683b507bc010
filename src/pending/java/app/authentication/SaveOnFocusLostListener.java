/*
 * Focus listener for a sign-up text field that saves the field's text through the fragment's view
 * model when focus leaves it, but only after the field has gained focus at least once.
 */
package app.authentication;

import android.view.View;

import databinding.TextInputFieldBinding;

public final class SaveOnFocusLostListener implements View.OnFocusChangeListener {
    public final TextInputFieldBinding binding;
    /**
     * Starts true so a focus loss seen before any gain saves nothing; once focus arrives it never
     * becomes true again.
     */
    public boolean firstFocus = true;
    public final SignUpFragment owner;

    public SaveOnFocusLostListener(SignUpFragment signUpFragment, TextInputFieldBinding textInputFieldBinding) {
        this.owner = signUpFragment;
        this.binding = textInputFieldBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            this.firstFocus = false;
        }
        // Save only once the field has been focused and then left
        if (!hasFocus && !this.firstFocus) {
            SignUpFragmentCompanion companion = SignUpFragment.Companion;
            this.owner.getViewModel().saveInput(String.valueOf(this.binding.editText.getText()));
        }
    }
}
