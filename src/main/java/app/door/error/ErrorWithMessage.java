/*
 * Error code with no shared instance, so each use supplies its own message.
 */
package app.door.error;

import app.errors.ErrorCode;

public
final
class ErrorWithMessage extends ErrorCode {

    public ErrorWithMessage(String errorMessage) {
        super(errorMessage);
    }
}
