/*
 * Error code for an undelivered broker message; INSTANCE carries the fixed message, the
 * constructor any other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class BrokerDeliveryError extends ErrorCode {

    public static final BrokerDeliveryError INSTANCE = new BrokerDeliveryError("Message to the broker has not been delivered");

    public BrokerDeliveryError(String errorMessage) {
        super(errorMessage);
    }
}
