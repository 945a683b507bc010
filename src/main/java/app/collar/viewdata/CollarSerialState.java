/*
 * Pet-collar load state holding a serial number, which is stored unchecked and may be null.
 */
package app.collar.viewdata;

public final class CollarSerialState implements PetCollarLoadState {
    public final String serialNumber;

    public CollarSerialState(String str) {
        this.serialNumber = str;
    }
}
