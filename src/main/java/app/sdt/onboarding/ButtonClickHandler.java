/*
 * Click listener that ToggleButtons.bind puts on each button of a left/right pair; a click selects
 * its own button through ToggleButtons.select and reports the choice to onChangedValue. Both
 * handlers of a pair hold the same two buttons and callback and differ only in variant.
 */
package app.sdt.onboarding;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class ButtonClickHandler implements View.OnClickListener {
    /**
     * 0 marks the left button's handler; any other value makes the handler act for the right
     * button.
     */
    public final int variant;
    public final MaterialButton buttonLeft;
    public final MaterialButton buttonRight;
    public final kotlin.jvm.functions.Function1 onChangedValue;

    public ButtonClickHandler(MaterialButton buttonLeft, MaterialButton buttonRight, kotlin.jvm.functions.Function1 onChangedValue, int variant) {
        this.variant = variant;
        this.buttonLeft = buttonLeft;
        this.buttonRight = buttonRight;
        this.onChangedValue = onChangedValue;
    }

    @Override
    public final void onClick(View view) {
        int variant = this.variant;
        kotlin.jvm.functions.Function1 onChangedValue = this.onChangedValue;
        MaterialButton buttonRight = this.buttonRight;
        MaterialButton buttonLeft = this.buttonLeft;
        // The last argument is a bit set: 24 is 0x10 plus 8, so select notifies and forces the
        // value to true, while 16 is only 0x10, so it notifies with the false passed in.
        switch (variant) {
            case 0:
                // Left button: value defaults to true and the callback is notified.
                ToggleButtons.select(null, buttonLeft, buttonRight, buttonLeft, false, onChangedValue, 24);
                return;
            default:
                // Right button: passes false and the callback is notified.
                ToggleButtons.select(null, buttonLeft, buttonRight, buttonRight, false, onChangedValue, 16);
                return;
        }
    }
}
