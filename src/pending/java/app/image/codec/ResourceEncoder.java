package app.image.codec;

import I1.c_2;

public interface ResourceEncoder extends FileEncoder {
  /**
   * Adds an options-dependent encode strategy to the FileEncoder contract.
   */
  c_2 getEncodeStrategy(Options options);
}
