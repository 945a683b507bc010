/*
 * Writes a data object to a File under Options and returns whether it succeeded.
 */
package app.image.codec;

import java.io.File;

public interface FileEncoder {
  boolean encode(Object data, File file, Options options);
}
