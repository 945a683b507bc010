/*
 * Error code for an unset tag found value; INSTANCE carries the fixed message, constructor any
 * other.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class TagValueUnsetError extends ErrorCode {

    public static final TagValueUnsetError INSTANCE = new TagValueUnsetError("Tag Found Value is not set");

    public TagValueUnsetError(String errorMessage) {
        super(errorMessage);
    }
}
