/*
 * Error code for an expired birth certificate; INSTANCE holds the fixed message, the constructor
 * takes any other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class BirthCertificateExpiredError extends ErrorCode {

    public static final BirthCertificateExpiredError INSTANCE = new BirthCertificateExpiredError("The birth certificate has expired");

    public BirthCertificateExpiredError(String errorMessage) {
        super(errorMessage);
    }
}
