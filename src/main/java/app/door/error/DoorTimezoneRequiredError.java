/*
 * Error code for a missing door timezone; INSTANCE carries the fixed message, the constructor any
 * other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class DoorTimezoneRequiredError extends ErrorCode {

    public static final DoorTimezoneRequiredError INSTANCE = new DoorTimezoneRequiredError("Door Timezone is Required");

    public DoorTimezoneRequiredError(String errorMessage) {
        super(errorMessage);
    }
}
