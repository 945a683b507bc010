/*
 * An IOException raised when a stream is reset; it keeps the ConnectionFailure code and puts it in
 * the message.
 */
package app.net.frames;

import java.io.IOException;

public final class StreamResetException extends IOException {
    public final ConnectionFailure errorCode;

    public StreamResetException(ConnectionFailure errorCode) {
        super("stream was reset: " + ((Object) errorCode));
        this.errorCode = errorCode;
    }
}
