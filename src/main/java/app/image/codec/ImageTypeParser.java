/*
 * Contract for reading an image's type and its orientation from either a ByteBuffer or an
 * InputStream. The orientation methods also take a Glide ArrayPool, and all four may throw
 * IOException.
 */
package app.image.codec;

import com.bumptech.glide.load.ImageHeaderParser;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public interface ImageTypeParser {
    ImageHeaderParser.ImageType getTypeFromBuffer(ByteBuffer imageBuffer) throws IOException;
    ImageHeaderParser.ImageType getTypeFromStream(InputStream imageStream) throws IOException;
    int getOrientationFromBuffer(ByteBuffer imageBuffer, ArrayPool bytePool) throws IOException;
    int getOrientationFromStream(InputStream imageStream, ArrayPool bytePool) throws IOException;
}
