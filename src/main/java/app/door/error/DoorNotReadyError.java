/*
 * Error code for a door not yet ready for upgrading; INSTANCE carries the fixed message,
 * constructor any other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class DoorNotReadyError extends ErrorCode {

    public static final DoorNotReadyError INSTANCE = new DoorNotReadyError("The door is not ready yet for upgrading");

    public DoorNotReadyError(String errorMessage) {
        super(errorMessage);
    }
}
