package app.image.codec

import android.graphics.Bitmap

/** Where a decoder gets the bitmaps it draws into and gives back the ones it no longer needs. */
interface BitmapFactoryCallback {
    fun createBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun recycleBitmap(bitmap: Bitmap)
}
