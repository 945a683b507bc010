/*
 * Holds a single InputStream in a final field, exactly as passed in.
 */
package app.image.codec;

import java.io.InputStream;

public final class StreamWrapper {
    public final InputStream   stream;

    public StreamWrapper(InputStream oldStream) {
        this.stream = oldStream;
    }
}
