package streams;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads one license text out of the licenses file that holds them all. */
public final class StreamUtils {
    private StreamUtils() {
    }

    /**
     * The length bytes at offset of the stream, as UTF-8 text; the stream is closed. A stream that
     * ends early gives the text read so far.
     */
    public static String readLicense(InputStream stream, long offset, int length) {
        try (InputStream in = stream) {
            long toSkip = offset;
            while (toSkip > 0) {
                long skipped = in.skip(toSkip);
                if (skipped <= 0) {
                    break;
                }
                toSkip -= skipped;
            }
            byte[] bytes = new byte[length];
            int read = 0;
            while (read < length) {
                int n = in.read(bytes, read, length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException("Failed to read license text", e);
        }
    }
}
