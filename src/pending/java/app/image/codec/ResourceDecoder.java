package app.image.codec;

import K1.G_2;

import java.io.IOException;

public interface ResourceDecoder {
  /**
   * Reports whether source with these options is accepted before decode runs.
   */
  boolean handles(Object source, Options options) throws IOException;
  G_2 decode(Object source, int width, int height, Options options) throws IOException;
}
