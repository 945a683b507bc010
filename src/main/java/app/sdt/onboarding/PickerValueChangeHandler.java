/*
 * Number picker listener for PinInputFragment that rebuilds the PIN from the changed picker and
 * its new value, then stores it as the pin of the view model of a ConnectCollarFragment. That
 * fragment is reached through two listener links: PinInputFragment's listener, then the dialog's
 * own listener.
 */
package app.sdt.onboarding;

import android.widget.NumberPicker;

public final class PickerValueChangeHandler implements NumberPicker.OnValueChangeListener {
    public final PinInputFragment fragment;

    public PickerValueChangeHandler(PinInputFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
        PinInputFragment.Companion companion = PinInputFragment.Companion;
        PinInputFragment fragment = this.fragment;
        // buildPin is given the picker and newValue only; oldValue plays no part.
        String pin = fragment.buildPin(picker, newValue);
        PinSetupHost listener = fragment.listener;
        if (listener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        // The listener must be a PinSetupDialogFragment. Any other PinSetupHost fails this
        // cast.
        PinSetupDialogFragment pinSetupDialogFragment = (PinSetupDialogFragment) listener;
        // Either unset listener throws UninitializedPropertyAccessException, so the pin is stored
        // only when both links are set.
        if (pinSetupDialogFragment.listener == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("listener");
            throw null;
        }
        ((ConnectCollarFragment) pinSetupDialogFragment.listener).getViewModel().pin = pin;
    }
}
