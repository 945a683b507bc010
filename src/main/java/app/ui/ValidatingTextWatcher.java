/*
 * Text watcher for WifiPasswordFragment that reacts only in afterTextChanged and updates the
 * connect button. classId 0 only re-checks the button. Any other value first clears the shown
 * errors, then re-checks.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

public final class ValidatingTextWatcher implements TextWatcher {
    public final int classId;
    public final WifiPasswordFragment fragment;

    public ValidatingTextWatcher(WifiPasswordFragment wifiPasswordFragment, int i) {
        this.classId = i;
        this.fragment = wifiPasswordFragment;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        switch (this.classId) {
            case 0:
                WifiPasswordFragment wifiPasswordFragment = this.fragment;
                // The button is disabled whenever validateInputs returns true and enabled when it
                // returns false.
                wifiPasswordFragment.getBinding().btnConnect.setEnabled(!wifiPasswordFragment.validateInputs());
                return;
            default:
                // Errors are cleared before validation, so validateInputs runs with no errors left
                // over from the previous check.
                this.fragment.clearErrors();
                WifiPasswordFragment wifiPasswordFragment2 = this.fragment;
                wifiPasswordFragment2.getBinding().btnConnect.setEnabled(!wifiPasswordFragment2.validateInputs());
                return;
        }
    }
}
