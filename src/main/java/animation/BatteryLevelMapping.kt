package animation

import com.google.android.material.animation.AnimationUtils

/** Linear interpolation between two positions, as the tab indicator moves. */
object BatteryLevelMapping {
    @JvmStatic
    fun interpolate(start: Int, fraction: Float, end: Int): Int = AnimationUtils.lerp(start, end, fraction)
}
