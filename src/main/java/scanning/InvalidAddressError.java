package scanning;

import java.util.List;

/** None of the addresses a scan was asked to look for is a valid MAC address. */
public final class InvalidAddressError extends IllegalArgumentException {
    public final List addresses;

    public InvalidAddressError(List addresses) {
        super("Invalid MAC addresses: " + addresses);
        this.addresses = addresses;
    }
}
