/*
 * Contract to test whether a source is decodable and to decode it into a Resource sized width by
 * height.
 */
package app.image.codec;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {
  boolean handles(Object source, Options options) throws IOException;
  Resource decode(Object source, int width, int height, Options options) throws IOException;
}
