/*
 * Adds to FileEncoder the choice of an EncodeStrategy for given options.
 */
package app.image.codec;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder extends FileEncoder {
  EncodeStrategy getEncodeStrategy(Options options);
}
