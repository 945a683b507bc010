/*
 * Error code for an unestablished broker connection; INSTANCE carries the fixed message, the
 * constructor any other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class BrokerConnectionError extends ErrorCode {

    public static final BrokerConnectionError INSTANCE = new BrokerConnectionError("Connection with the broker Not Established");

    public BrokerConnectionError(String errorMessage) {
        super(errorMessage);
    }
}
