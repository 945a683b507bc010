/*
 * Holds a top and a bottom button and a list of both, top first, built once in the constructor.
 * Equality and hashing look only at the two buttons, since the list is derived from them.
 */
package app.welralix;

import android.widget.Button;

import kotlin.jvm.internal.Intrinsics;

import app.util3.CollectionsHelper;

import com.google.android.material.button.MaterialButton;

import java.util.List;

public final class NextButtonPair {
    public final List buttons;
    public final Button bottomButton;
    public final Button topButton;

    public NextButtonPair(MaterialButton materialButton, MaterialButton materialButton2) {
        this.topButton = materialButton;
        this.bottomButton = materialButton2;
        // The list is fixed at construction, so it keeps referring to these two buttons.
        this.buttons = CollectionsHelper.listOfItems(new Button[]{materialButton, materialButton2});
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NextButtonPair)) {
            return false;
        }
        NextButtonPair nextButtonPair = (NextButtonPair) other;
        return Intrinsics.areEqual(this.topButton, nextButtonPair.topButton) && Intrinsics.areEqual(this.bottomButton, nextButtonPair.bottomButton);
    }

    public final int hashCode() {
        // Top's hash times 31 plus bottom's hash; both buttons must be non-null here.
        return this.bottomButton.hashCode() + (this.topButton.hashCode() * 31);
    }

    public final String toString() {
        return "NextButton(topButton=" + this.topButton + ", bottomButton=" + this.bottomButton + ")";
    }
}
