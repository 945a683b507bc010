package components;

import java.security.MessageDigest;

/**
 * Adds an image option's value to the disk-cache key digest (app.image.codec.Option's updater).
 */
public interface DigestCallback {
    void updateDigest(byte[] keyBytes, Object value, MessageDigest digest);
}
