/*
 * BLE connection state holding the PsLteProductFound for a found collar; equality and hash defer
 * to that object.
 */
package app.cradle.state;

import checks.Checks;
import net.rensatix.platform.data.models.lte.PsLteProductFound;

/** State carrying the found collar. */
public final class Success implements BleConnectionState {
    public final PsLteProductFound collarFound;

    public Success(PsLteProductFound collarFound) {
        this.collarFound = collarFound;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Success)) {
            return false;
        }
        Success success = (Success) other;
        // Two states are equal when Checks.valuesEqual reports their found-collar values equal;
        // hashCode uses the same field, so equal states hash alike.
        return Checks.valuesEqual(this.collarFound, success.collarFound);
    }

    @Override
    public int hashCode() {
        return this.collarFound.hashCode();
    }

    @Override
    public String toString() {
        return "Success(collarFound=" + this.collarFound + ")";
    }
}
