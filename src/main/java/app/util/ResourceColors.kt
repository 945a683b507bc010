package app.util

import android.content.res.Resources
import androidx.core.content.res.ResourcesCompat

/** A colour resource resolved with no theme. */
object ResourceColors {
    fun get(resources: Resources, colorRes: Int): Int = ResourcesCompat.getColor(resources, colorRes, null)
}
