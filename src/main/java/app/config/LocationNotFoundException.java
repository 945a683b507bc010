/*
 * Checked exception for a missing location or address. The int constructor picks the message:
 * "Location not found." only for code 5 and "Address not found." for any other code.
 */
package app.config;

public final class LocationNotFoundException extends Exception {

    public LocationNotFoundException(int code) {
        super(code != 5 ? "Address not found." : "Location not found.");
    }

    public LocationNotFoundException() {
    }

    public LocationNotFoundException(String str) {
        super(str);
    }

    public LocationNotFoundException(String str, Throwable th) {
        super(str, th);
    }

    public LocationNotFoundException(Throwable th) {
        super(th);
    }
}
