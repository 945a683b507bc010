/*
 * Pairs two MaterialButtons as a left/right toggle: bind installs a ButtonClickHandler on each,
 * and select activates the chosen button, deactivates the other and can report the choice to a
 * callback.
 */
package app.sdt.onboarding;

import com.google.android.material.button.MaterialButton;

public final class ToggleButtons {
    public static void bind(MaterialButton buttonLeft, MaterialButton buttonRight, kotlin.jvm.functions.Function1 onChangedValue) {
        buttonLeft.setOnClickListener(new ButtonClickHandler(buttonLeft, buttonRight, onChangedValue, 0));
        buttonRight.setOnClickListener(new ButtonClickHandler(buttonLeft, buttonRight, onChangedValue, 1));
    }

    // The flags in "defaults" choose which arguments take their default values.
    public static void select(ToggleButtons toggleButtons, MaterialButton buttonLeft, MaterialButton buttonRight,
            MaterialButton selectedButton, boolean isLeftSelected, kotlin.jvm.functions.Function1 onChangedValue, int defaults) {
        // Bit 8 forces isLeftSelected to true, bit 0x10 turns on notification and bit 0x20 swaps
        // in a callback that does nothing; example: 24 yields true and notifies, 16 keeps the
        // passed value and notifies.
        if ((defaults & 8) != 0) {
            isLeftSelected = true;
        }
        int notify = (defaults & 0x10) != 0 ? 1 : 0;
        if ((defaults & 0x20) != 0) {
            onChangedValue = (kotlin.jvm.functions.Function1<Boolean, kotlin.Unit>) value -> kotlin.Unit.INSTANCE;
        }
        // Both buttons are cleared before the selected one is set, so selectedButton always ends
        // activated, even when it is one of the pair.
        buttonRight.setActivated(false);
        buttonLeft.setActivated(false);
        selectedButton.setActivated(true);
        if (notify != 0) {
            onChangedValue.invoke(isLeftSelected);
        }
    }
}
