package pools

import android.graphics.Bitmap

/** A bitmap pool of the image decoder: a bitmap whose pixels may be reused as they are, and the pool's release. */
interface ImageDecoderCallback {
    fun createBitmapFallback(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun clearMemory()
}
