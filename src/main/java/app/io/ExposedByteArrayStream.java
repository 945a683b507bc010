/*
 * ByteArrayOutputStream that exposes its internal array; only its first size() bytes hold written
 * data.
 */
package app.io;

import java.io.ByteArrayOutputStream;

public
final
class ExposedByteArrayStream extends ByteArrayOutputStream {

    public final byte[] getBuffer() {
        return this.buf;
    }

    public ExposedByteArrayStream(int initialSize) {
        super(initialSize);
    }
}
