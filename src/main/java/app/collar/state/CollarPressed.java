/*
 * Collar state that records which PsLteCollar the user pressed, compared through that collar's own
 * equals.
 */
package app.collar.state;

import kotlin.jvm.internal.Intrinsics;
import net.rensatix.platform.data.models.lte.PsLteCollar;

public final class CollarPressed implements PetCollarState {
    public final PsLteCollar selectedCollar;

    public CollarPressed(PsLteCollar selectedCollar) {
        // No null check here; hashCode dereferences selectedCollar, so a null collar only fails
        // when the object is hashed.
        this.selectedCollar = selectedCollar;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof CollarPressed)) {
            return false;
        } else {
            CollarPressed collarPressed = (CollarPressed) object;
            if (!Intrinsics.areEqual(this.selectedCollar, collarPressed.selectedCollar)) {
                return false;
            }
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return this.selectedCollar.hashCode();
    }

    @Override
    public final String toString() {
        // The printed name is "PressedCollar" rather than the class name, so search logs for that
        // string.
        StringBuilder sb = new StringBuilder("PressedCollar(selectedCollar=");
        sb.append(this.selectedCollar);
        sb.append(')');
        return sb.toString();
    }
}
