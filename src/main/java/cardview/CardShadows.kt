package cardview

import kotlin.math.cos

/** The room a card's shadow takes around it (with the extra for rounded corners when content must not overlap them). */
object CardShadows {
    private val COS_45 = cos(Math.toRadians(45.0))
    private const val SHADOW_MULTIPLIER = 1.5f

    @JvmStatic
    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize * SHADOW_MULTIPLIER

    @JvmStatic
    fun horizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float =
        if (addPaddingForCorners) (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        else maxShadowSize
}
